/*
 * The card's endpoints of the backend replacement (see Backend.java): a client's movements
 * (fidelity get/listMov) and their PDF statement (fidelity generate/pdf/receipts-list, the file
 * served under /files/), the card holder's data (custom get/card, put/card), and the chart
 * service's replacement (Chart.java) at /chart. Data: seed.json "movements" (client id → its
 * movements), "campaigns" and "cards" (ean → holder).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Cards {
    private static final String[] HOLDER = {"nome", "cognome", "email", "datanascita", "tel", "cell", "nazione", "prov", "citta", "cap", "indirizzo"};
    private static final String[] CONSENTS = {"accept_promo", "accept_commercial", "accept_research"};

    static void register(Backend b) {
        b.routes.put("/fidelity/get/listMov", r -> listMov(b, r));
        b.routes.put("/fidelity/generate/pdf/receipts-list", r -> statement(b, r));
        b.routes.put("/custom/get/card", r -> Backend.ok(new JSONArray().put(new JSONObject(ownCard(b, r, Backend.params(r).optString("ean")).toString()))));
        b.routes.put("/custom/put/card", r -> putCard(b, r));
        b.files.put("/chart", Chart::qr);
    }

    /** The movements of the client the params name (the logged user's own or its father's), filtered, ordered and paged as asked. */
    private static JSONObject movements(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        JSONObject params = Backend.params(request);
        JSONObject obj = user.getJSONObject("obj");
        int clientId = params.optInt("clientId");
        if (clientId == 0 || (clientId != obj.optInt("id") && clientId != obj.getJSONObject("info").optInt("fatherId"))) {
            throw new Backend.Failure(401, "Cliente non abilitato");
        }
        JSONArray campaigns = b.data.getJSONArray("campaigns");
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = b.data.getJSONObject("movements").optJSONArray(String.valueOf(clientId));
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject mov = new JSONObject(all.getJSONObject(i).toString());
            JSONObject campaign = null;
            for (int c = 0; c < campaigns.length(); c++) {
                if (campaigns.getJSONObject(c).getInt("id") == mov.optInt("campaignId")) {
                    campaign = campaigns.getJSONObject(c);
                }
            }
            String wanted = params.optString("campaignId", "active");
            if (campaign == null || ("active".equals(wanted) ? !campaign.optBoolean("active") : !wanted.equals(campaign.optString("id")))) {
                continue;
            }
            String[] ymd = mov.getString("date").substring(0, 10).split("-");
            mov.put("date", new JSONObject().put("dd", ymd[2]).put("mm", ymd[1]).put("aaaa", ymd[0])
                    .put("dateUS", mov.getString("date")).put("dateEU", ymd[2] + "/" + ymd[1] + "/" + ymd[0] + mov.getString("date").substring(10)));
            mov.getJSONObject("pdv").put("address", mov.getJSONObject("pdv").optString("indirizzo"));
            mov.put("campagna", campaign.getString("name")).put("eancard", user.getJSONObject("cliente").optString("ean"));
            found.add(mov);
        }
        int sign = "dateAsc".equals(params.optString("orderBy")) ? 1 : -1;
        found.sort((x, y) -> sign * x.optJSONObject("date").optString("dateUS").compareTo(y.optJSONObject("date").optString("dateUS")));
        int limit = params.optInt("limit", 50);
        int from = params.optInt("page") * limit;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + limit); i++) {
            page.put(found.get(i));
        }
        return new JSONObject().put("mov", page).put("nextPage", from + limit < found.size()).put("user", user);
    }

    /** A client without movements gets no "mov", which the app reports as none found. */
    private static JSONObject listMov(Backend b, JSONObject request) throws JSONException {
        JSONObject found = movements(b, request);
        JSONArray mov = found.getJSONArray("mov");
        if (mov.length() == 0) {
            return Backend.ok(new JSONObject().put("total", 0));
        }
        return Backend.ok(mov).put("mov", mov).put("nextPage", found.getBoolean("nextPage"));
    }

    /** Writes the statement of those movements as a PDF, served at the address answered. */
    private static JSONObject statement(Backend b, JSONObject request) throws JSONException {
        JSONObject found = movements(b, request);
        JSONArray mov = found.getJSONArray("mov");
        JSONObject user = found.getJSONObject("user");
        String ean = user.getJSONObject("cliente").optString("ean");
        List<String> lines = new ArrayList<>();
        lines.add("Estratto conto carta " + ean + " - " + user.optString("name") + " " + user.optString("surname"));
        lines.add(mov.length() == 0 ? "Nessun movimento" : "Campagna " + mov.getJSONObject(0).getString("campagna"));
        lines.add("");
        int points = 0;
        for (int i = 0; i < mov.length(); i++) {
            JSONObject m = mov.getJSONObject(i);
            points += m.optInt("points");
            lines.add(String.format(Locale.ITALY, "%s  %-40s  EUR %8.2f  %+6d punti  %s", m.getJSONObject("date").getString("dateEU"),
                    m.getJSONObject("pdv").optString("nome"), m.optDouble("total", 0), m.optInt("points"), m.optString("causalTxt")));
        }
        lines.add("");
        lines.add("Totale punti: " + points);
        String name = "estratto-" + ean + ".pdf";
        byte[] pdf = pdf(lines);
        b.files.put("/files/" + name, query -> pdf);
        return Backend.ok(new JSONObject().put("movements", mov.length()))
                .put("fileDownload", "http://127.0.0.1:" + Backend.PORT + "/files/" + name).put("nameFile", name);
    }

    /** A minimal PDF: the lines in Courier, 60 to a page. */
    static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >>");
        StringBuilder kids = new StringBuilder();
        int pages = 0;
        for (int first = 0; first == 0 || first < lines.size(); first += 60) {
            StringBuilder text = new StringBuilder("BT /F1 8 Tf 30 800 Td 12 TL\n");
            for (String line : lines.subList(first, Math.min(lines.size(), first + 60))) {
                text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
            }
            text.append("ET");
            objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + objects.size() + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
            pages++;
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The card with that ean, when it is the logged user's. */
    private static JSONObject ownCard(Backend b, JSONObject request, String ean) throws JSONException {
        JSONObject user = b.loggedUser(request);
        JSONObject card = b.data.getJSONObject("cards").optJSONObject(ean);
        if (card == null || !ean.equals(user.getJSONObject("cliente").optString("ean"))) {
            throw new Backend.Failure(404, "Card non trovata");
        }
        return card;
    }

    /** Saves the holder's data; a new e-mail address gets a confirmation message (sentConfirmEmail). */
    private static JSONObject putCard(Backend b, JSONObject request) throws JSONException {
        JSONObject params = Backend.params(request);
        JSONObject card = ownCard(b, request, params.optString("ean"));
        if (params.optInt("id") != card.getInt("id")) {
            throw new Backend.Failure(404, "Card non trovata");
        }
        if (params.optString("nome").trim().isEmpty() || params.optString("cognome").trim().isEmpty()) {
            throw new Backend.Failure(400, "Nome e cognome obbligatori");
        }
        String email = params.optString("email").trim();
        if (!email.isEmpty() && !email.contains("@")) {
            throw new Backend.Failure(400, "Indirizzo e-mail non valido");
        }
        boolean newEmail = !email.equalsIgnoreCase(card.optString("email"));
        for (String key : HOLDER) {
            card.put(key, params.optString(key).trim());
        }
        for (String key : CONSENTS) {
            card.put(key, params.optInt(key) == 1);
        }
        if (newEmail) {
            JSONObject user = b.loggedUser(request);
            user.getJSONObject("cliente").put("email", email);
            user.getJSONObject("obj").getJSONObject("contacts").put("email", email);
        }
        return Backend.ok(new JSONObject().put("id", card.getInt("id"))).put("sentConfirmEmail", newEmail && !email.isEmpty());
    }
}
