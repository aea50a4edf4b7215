/*
 * Replacement for the account settings part of the app's backend (string resources Api, and ROOT
 * with URLJSON and URLFUNCTION): notification topics, password, customer profile, e-mail, profile,
 * disabling the account, the contact form and the site's pages. Its data lives in the Backend's
 * data (seed keys users, sessions, topics, pages, customers, forms, mails).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

class Settings {
    static void register(Backend b) {
        b.routes.put("/json/NotificationsSetting.php?action=list", r -> topics(b, r));
        b.routes.put("/json/NotificationsSetting.php?action=save", r -> saveTopics(b, r));
        b.routes.put("/api/put/user-web-password", r -> password(b, r));
        b.objects.put("clienti", r -> customer(b, r));
        b.routes.put("/api/put/customers", r -> saveCustomer(b, r));
        b.routes.put("/api/put/user-web-email", r -> email(b, r));
        b.routes.put("/json/usersetting/controller.php?action=disattiva", r -> disable(b, r));
        b.routes.put("/api/put/form", r -> form(b, r));
        b.routes.put("/json/paneladmin/menu-list.php", r -> page(b, r));
        b.searches.put("user", r -> profile(b, r));
        b.routes.put("/function/usersetting/controller.php?action=saveInfo", r -> saveProfile(b, r));
    }

    /** The session user, who must be the one the request names. */
    private static JSONObject self(Backend b, JSONObject request, int id) {
        JSONObject user = b.loggedUser(request);
        if (user.optInt("id") != id) {
            throw new Backend.Failure(401, "Utente non valido");
        }
        return user;
    }

    // ---- notification topics ------------------------------------------------------------------

    /** The key of the account the app names ({type, id}), which must be the session user's. */
    private static String account(Backend b, JSONObject request) {
        JSONObject user = b.loggedUser(request);
        JSONObject account = request.optJSONObject("user");
        String type = account == null ? "" : account.optString("type");
        int id = account == null ? 0 : account.optInt("id");
        JSONObject panel = user.optJSONObject("controlpanel");
        boolean own = type.equals("clienti") || type.equals("attivita")
                ? panel != null && panel.optString("type").equals(type) && panel.optInt("id") == id
                : user.optInt("id") == id;
        if (!own) {
            throw new Backend.Failure(401, "Utente non valido");
        }
        return type + "-" + id;
    }

    /** Every group of topics, each topic with the account's push and e-mail choice (push on by default). */
    private static JSONObject topics(Backend b, JSONObject request) throws JSONException {
        JSONObject chosen = b.data.getJSONObject("topics").getJSONObject("choices").optJSONObject(account(b, request));
        JSONArray groups = new JSONArray(b.data.getJSONObject("topics").getJSONArray("groups").toString());
        for (int g = 0; g < groups.length(); g++) {
            JSONArray items = groups.getJSONObject(g).getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject choice = chosen == null ? null : chosen.optJSONObject(item.getString("topic"));
                item.put("push", choice == null || choice.optBoolean("push"));
                item.put("email", choice != null && item.optBoolean("emailExist") && choice.optBoolean("email"));
            }
        }
        return Backend.ok(groups);
    }

    private static JSONObject saveTopics(Backend b, JSONObject request) throws JSONException {
        String account = account(b, request);
        JSONArray items = request.optJSONArray("data");
        if (items == null) {
            throw new Backend.Failure(400, "Parametri mancanti");
        }
        JSONObject chosen = b.data.getJSONObject("topics").getJSONObject("choices").optJSONObject(account);
        if (chosen == null) {
            chosen = new JSONObject();
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            chosen.put(item.getString("topic"), new JSONObject().put("push", item.optBoolean("push")).put("email", item.optBoolean("email")));
        }
        b.data.getJSONObject("topics").getJSONObject("choices").put(account, chosen);
        return Backend.ok(new JSONObject().put("saved", items.length()));
    }

    // ---- password, e-mail, disabling ----------------------------------------------------------

    /** Checks the old password, sets the new one and ends the user's other sessions when asked. */
    private static JSONObject password(Backend b, JSONObject request) throws JSONException {
        JSONObject p = Backend.params(request);
        JSONObject user = self(b, request, p.optInt("id"));
        if (!user.getString("password").equals(p.optString("oldPassword"))) {
            throw new Backend.Failure(400, "La password attuale non è corretta");
        }
        String password = p.optString("newPassword");
        if (password.length() < 5) {
            throw new Backend.Failure(400, "La password deve avere almeno 5 caratteri");
        }
        if (!password.equals(p.optString("newPasswordRip"))) {
            throw new Backend.Failure(400, "Password non corrispondenti");
        }
        user.put("password", password);
        if (p.optBoolean("cancelSession")) {
            String keep = p.optBoolean("cancelSessionExcludeThisHash") ? request.getJSONObject("session").optString("hash") : "";
            endSessions(b, user, keep);
        }
        return Backend.ok(new JSONObject().put("id", user.getInt("id")));
    }

    private static void endSessions(Backend b, JSONObject user, String keep) {
        Iterator<String> hashes = b.data.optJSONObject("sessions").keys();
        while (hashes.hasNext()) {
            String hash = hashes.next();
            if (b.data.optJSONObject("sessions").optInt(hash) == user.optInt("id") && !hash.equals(keep)) {
                hashes.remove();
            }
        }
    }

    private static JSONObject email(Backend b, JSONObject request) throws JSONException {
        JSONObject p = Backend.params(request);
        JSONObject user = self(b, request, p.optInt("id"));
        boolean sent = changeEmail(b, user, p.optString("email").trim());
        return Backend.ok(new JSONObject().put("email", user.getString("email"))).put("sentConfirmEmail", sent);
    }

    /**
     * Gives the user a new address, everywhere the user's data holds it; on a site that requires
     * verified addresses it is unverified until confirmed, and the confirmation mail is sent.
     */
    private static boolean changeEmail(Backend b, JSONObject user, String email) throws JSONException {
        if (email.equalsIgnoreCase(user.getString("email"))) {
            return false;
        }
        if (!email.contains("@")) {
            throw new Backend.Failure(400, "Indirizzo e-mail non valido");
        }
        if (b.userByEmail(email) != null) {
            throw new Backend.Failure(409, "Esiste già un account con questa e-mail");
        }
        user.put("email", email);
        JSONObject obj = user.optJSONObject("obj");
        if (obj != null) {
            obj.getJSONObject("info").put("email", email);
            obj.getJSONObject("contacts").put("email", email);
            JSONObject customer = b.data.getJSONObject("customers").optJSONObject(obj.optString("id"));
            if (customer != null) {
                customer.getJSONObject("contacts").put("email", email);
            }
        }
        if (user.optJSONObject("cliente") != null) {
            user.getJSONObject("cliente").put("email", email);
        }
        if (!b.data.getJSONObject("site").optBoolean("requiredEmailVerify")) {
            return false;
        }
        user.put("emailVerify", false);
        Accounts.mail(b, user);
        return true;
    }

    /** Disables the account of the session user who gives the right password, and ends its sessions. */
    private static JSONObject disable(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        if (!user.getString("password").equals(request.optString("password"))) {
            throw new Backend.Failure(400, "La password non è corretta");
        }
        user.put("disabled", true).put("disabledReason", request.optString("motivo"));
        endSessions(b, user, "");
        return Backend.ok(new JSONObject().put("disabled", true));
    }

    // ---- customer profile ---------------------------------------------------------------------

    /** The customer of the session user's card, as get/object answers it. */
    private static JSONObject ownCustomer(Backend b, JSONObject request, int id) throws JSONException {
        JSONObject obj = b.loggedUser(request).optJSONObject("obj");
        if (obj == null || !obj.optString("type").equals("clienti") || obj.optInt("id") != id) {
            throw new Backend.Failure(401, "Cliente non valido");
        }
        JSONObject customer = b.data.getJSONObject("customers").optJSONObject(String.valueOf(id));
        if (customer == null) {
            throw new Backend.Failure(404, "Cliente non trovato");
        }
        return customer;
    }

    private static JSONObject customer(Backend b, JSONObject request) throws JSONException {
        return Backend.ok(ownCustomer(b, request, Backend.params(request).optInt("id")));
    }

    /** Saves the name, birth date and country, consents, phone numbers and address; the user's own copy follows. */
    private static JSONObject saveCustomer(Backend b, JSONObject request) throws JSONException {
        JSONObject p = Backend.params(request);
        JSONObject customer = ownCustomer(b, request, p.optInt("id"));
        JSONObject info = p.optJSONObject("info");
        JSONObject contacts = p.optJSONObject("contacts");
        JSONObject location = p.optJSONObject("location");
        if (info == null || contacts == null || location == null) {
            throw new Backend.Failure(400, "Parametri mancanti");
        }
        if (info.optString("name").trim().isEmpty() || info.optString("surname").trim().isEmpty()) {
            throw new Backend.Failure(400, "Nome e cognome sono obbligatori");
        }
        JSONObject check = request.optJSONObject("check");
        if (check != null && check.optBoolean("cell") && !contacts.optString("cell").matches("(\\+?[0-9 ]{6,16})?")) {
            throw new Backend.Failure(400, "Numero di cellulare non valido");
        }
        for (String key : new String[]{"name", "surname", "accept_promo", "accept_commercial", "accept_research"}) {
            customer.getJSONObject("info").put(key, key.startsWith("accept") ? info.optInt(key) == 1 : info.getString(key).trim());
        }
        customer.getJSONObject("info").put("dateBirthdayEU", info.optString("dateBirthdayEU")).put("countryBirth", info.optString("countryBirth"));
        customer.getJSONObject("contacts").put("tel", contacts.optString("tel")).put("cell", contacts.optString("cell"));
        customer.getJSONObject("location").put("cityName", location.optString("cityName")).put("cap", location.optString("cap")).put("address", location.optString("address")).put("province", location.optString("province"));
        JSONObject obj = b.loggedUser(request).getJSONObject("obj");
        obj.getJSONObject("info").put("name", customer.getJSONObject("info").getString("name")).put("surname", customer.getJSONObject("info").getString("surname"));
        obj.getJSONObject("contacts").put("cell", contacts.optString("cell"));
        return Backend.ok(new JSONObject().put("id", customer.getInt("id"))).put("sentConfirmEmail", false);
    }

    // ---- profile (Discovery.php typeSearch "user", saveInfo) ----------------------------------

    private static JSONObject profile(Backend b, JSONObject request) throws JSONException {
        JSONObject user = self(b, request, request.optInt("idTypeSearch"));
        JSONObject dataUser = new JSONObject().put("id", user.getInt("id")).put("nome", user.optString("name"))
                .put("cognome", user.optString("surname")).put("email", user.getString("email")).put("telefono", user.optString("phone"));
        return Backend.ok(new JSONArray().put(new JSONObject().put("dataUser", dataUser)));
    }

    private static JSONObject saveProfile(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        if (request.optString("nome").trim().isEmpty() || request.optString("cognome").trim().isEmpty()) {
            throw new Backend.Failure(400, "Nome e cognome sono obbligatori");
        }
        changeEmail(b, user, request.optString("email").trim());
        user.put("name", request.getString("nome").trim()).put("surname", request.getString("cognome").trim()).put("phone", request.optString("telefono"));
        return Backend.ok(new JSONObject().put("id", user.getInt("id")));
    }

    // ---- contact form and site pages ----------------------------------------------------------

    /** Keeps the message, with the session user when there is one. */
    private static JSONObject form(Backend b, JSONObject request) throws JSONException {
        JSONObject p = Backend.params(request);
        JSONObject user = b.sessionUser(request);
        if (!p.optString("email").contains("@")) {
            throw new Backend.Failure(400, "Indirizzo e-mail non valido");
        }
        if (p.optString("testo").trim().length() < 5) {
            throw new Backend.Failure(400, "Scrivi il testo della richiesta");
        }
        JSONArray forms = b.data.getJSONArray("forms");
        JSONObject message = new JSONObject(p.toString()).put("id", forms.length() + 1).put("userId", user == null ? 0 : user.getInt("id"));
        forms.put(message);
        return Backend.ok(new JSONObject().put("id", message.getInt("id")));
    }

    private static JSONObject page(Backend b, JSONObject request) throws JSONException {
        JSONObject page = b.data.getJSONObject("pages").optJSONObject(request.optString("label"));
        if (page == null) {
            throw new Backend.Failure(404, "Pagina non trovata");
        }
        return Backend.ok(new JSONArray().put(new JSONObject(page.toString()).put("label", request.optString("label"))));
    }
}
