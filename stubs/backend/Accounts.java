/*
 * Replacement for the accounts part of the app's backend (string resource Api): logging in and
 * registering with an e-mail and a password (each hands out a session hash that put/register-app
 * then accepts), and the e-mail confirmation: the mail's link (GET /confirm.html?<token>) marks the
 * address verified. Users, sessions and the mails sent live in the
 * Backend's data (seed keys users, sessions, mails).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

class Accounts {
    static void register(Backend b) {
        b.routes.put("/api/put/user-web-login", r -> login(b, r));
        b.routes.put("/api/put/user-web-register", r -> signUp(b, r));
        b.routes.put("/api/send/confirmAccount", r -> confirmAccount(b, r));
        b.files.put("/confirm.html", token -> confirm(b, token));
    }

    /** The user and a new session hash, for the right e-mail and password of an active user. */
    private static JSONObject login(Backend b, JSONObject request) throws JSONException {
        JSONObject p = Backend.params(request);
        JSONObject user = b.userByEmail(p.optString("email"));
        if (user == null || !user.optString("password").equals(p.optString("password"))) {
            throw new Backend.Failure(401, "E-mail o password non corretti");
        }
        if (user.optBoolean("disabled")) {
            throw new Backend.Failure(401, "Questo account è stato disattivato");
        }
        return session(b, user);
    }

    private static JSONObject session(Backend b, JSONObject user) throws JSONException {
        return Backend.ok(new JSONObject().put("user", Backend.publicUser(user)).put("hash", b.newSession(user)));
    }

    /** A new user, not yet verified, who gets a confirmation mail and is logged in. */
    private static JSONObject signUp(Backend b, JSONObject request) throws JSONException {
        JSONObject p = Backend.params(request);
        String email = p.optString("email").trim();
        if (p.optString("name").trim().isEmpty() || p.optString("surname").trim().isEmpty()) {
            throw new Backend.Failure(400, "Nome e cognome sono obbligatori");
        }
        if (!email.contains("@")) {
            throw new Backend.Failure(400, "Indirizzo e-mail non valido");
        }
        if (p.optString("password").length() < 5) {
            throw new Backend.Failure(400, "La password deve avere almeno 5 caratteri");
        }
        if (b.userByEmail(email) != null) {
            throw new Backend.Failure(409, "Esiste già un account con questa e-mail");
        }
        JSONArray users = b.data.getJSONArray("users");
        int id = 0;
        for (int i = 0; i < users.length(); i++) {
            id = Math.max(id, users.getJSONObject(i).getInt("id"));
        }
        JSONObject user = new JSONObject().put("id", id + 1).put("password", p.getString("password"))
                .put("email", email).put("emailVerify", false)
                .put("name", p.getString("name").trim()).put("surname", p.getString("surname").trim())
                .put("nickname", "").put("avatar", "").put("totalAmm", "1").put("privileges", new JSONObject());
        users.put(user);
        mail(b, user);
        return session(b, user);
    }

    /** Sends the session user the mail that confirms their address. */
    private static JSONObject confirmAccount(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        if (Backend.params(request).optInt("userId") != user.getInt("id")) {
            throw new Backend.Failure(401, "Utente non valido");
        }
        if (user.optBoolean("emailVerify")) {
            throw new Backend.Failure(400, "Il tuo indirizzo e-mail è già confermato");
        }
        mail(b, user);
        return Backend.ok(new JSONObject().put("email", user.getString("email"))).put("send", true);
    }

    /**
     * Records a confirmation mail to the user's address, with the link it carries, and prints it.
     * The token comes from the secret, the user and the address, so a run's links can be known.
     */
    static void mail(Backend b, JSONObject user) throws JSONException {
        String token = UUID.nameUUIDFromBytes((b.data.optString("secret") + ":" + user.getInt("id") + ":" + user.getString("email"))
                .getBytes(StandardCharsets.UTF_8)).toString();
        String link = "http://127.0.0.1:" + Backend.PORT + "/confirm.html?" + token;
        b.data.getJSONArray("mails").put(new JSONObject().put("to", user.getString("email"))
                .put("type", "confirmAccount").put("userId", user.getInt("id"))
                .put("token", token).put("link", link));
        System.out.println("Mail to " + user.getString("email") + ": confirm the address at " + link);
    }

    /** The page of a mail's link: the address it was sent to is verified now. */
    private static byte[] confirm(Backend b, String token) throws JSONException {
        JSONArray mails = b.data.getJSONArray("mails");
        for (int i = mails.length() - 1; i >= 0; i--) {
            JSONObject mail = mails.getJSONObject(i);
            JSONObject user = b.userById(mail.getInt("userId"));
            if (mail.getString("token").equals(token) && user != null && user.getString("email").equals(mail.getString("to"))) {
                user.put("emailVerify", true);
                return ("<p>Indirizzo " + mail.getString("to") + " confermato.</p>").getBytes(StandardCharsets.UTF_8);
            }
        }
        throw new Backend.Failure(404, "Link non valido o scaduto");
    }
}
