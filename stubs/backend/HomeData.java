/*
 * Replacement for the backend's main-screen endpoints: ApiCustom get/overview (a client's points
 * and home slides), Api get/notifications (the user's notifications), and the per-user part of the
 * site that put/register-app sends (site.home: points, slides, unread notifications). Data: seed.json
 * "clients" (by client id) and "notifications" (by user id).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeData {
    private HomeData() {
    }

    static void register(Backend b) {
        Backend.Handler registerApp = b.routes.get("/api/put/register-app");
        b.routes.put("/api/put/register-app", r -> withUserHome(b, r, registerApp.handle(r)));
        b.routes.put("/custom/get/overview", r -> overview(b, r));
        b.routes.put("/api/get/notifications", r -> notifications(b, r));
    }

    /** The session's client: its points and slides in site.home, and its user's unread count. */
    private static JSONObject withUserHome(Backend b, JSONObject request, JSONObject reply) throws JSONException {
        JSONObject home = reply.optJSONObject("site") == null ? null : reply.getJSONObject("site").optJSONObject("home");
        if (home == null) {
            return reply;
        }
        JSONObject user = b.sessionUser(request);
        int unread = 0;
        JSONArray list = user == null ? null : b.data.getJSONObject("notifications").optJSONArray(user.optString("id"));
        for (int i = 0; list != null && i < list.length(); i++) {
            if (!list.getJSONObject(i).optBoolean("read")) {
                unread++;
            }
        }
        home.getJSONObject("nums").put("notifications", unread);
        JSONObject obj = user == null ? null : user.optJSONObject("obj");
        JSONObject client = obj != null && "clienti".equals(obj.optString("type")) ? b.data.getJSONObject("clients").optJSONObject(obj.optString("id")) : null;
        if (client != null) {
            home.put("amount", client.getInt("amount"));
            home.put("page", client.getJSONObject("page"));
        }
        return reply;
    }

    /** params.clientId: that client's points and home slides, for its own user only. */
    private static JSONObject overview(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        JSONObject params = request.optJSONObject("params");
        String clientId = params == null ? "" : params.optString("clientId");
        JSONObject obj = user.optJSONObject("obj");
        JSONObject client = b.data.getJSONObject("clients").optJSONObject(clientId);
        if (client == null || obj == null || !"clienti".equals(obj.optString("type")) || !clientId.equals(obj.optString("id"))) {
            throw new Backend.Failure(404, "Cliente non trovato");
        }
        return Backend.ok(new JSONObject().put("amount", client.getInt("amount")).put("home", client.getJSONObject("page")));
    }

    /** The session user's notifications; listing them marks them read. */
    private static JSONObject notifications(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        JSONArray list = b.data.getJSONObject("notifications").optJSONArray(user.optString("id"));
        if (list == null) {
            list = new JSONArray();
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(new JSONObject(list.getJSONObject(i).toString()));
            list.getJSONObject(i).put("read", true);
        }
        return Backend.ok(out);
    }
}
