/*
 * The framework's calls to the legacy servers and the route log, in the backend replacement (see
 * Backend.java): ROOT+URLFUNCTIONV likeIt.php (toggles the user's "voglio" on an item, the same like
 * as the detail page's put/likeIt) and Discovery.php (the URLJSON Discovery.php lookup by typeSearch,
 * answered with "error":"0" as Discovery reads it), and Api put/route (each page opened, data
 * "visits").
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Legacy {
    static void register(Backend b) {
        b.routes.put("/functionv/likeIt.php", r -> likeIt(b, r));
        b.routes.put("/functionv/Discovery.php", r -> b.routes.get("/json/Discovery.php").handle(r).put("error", "0"));
        b.routes.put("/api/put/route", r -> route(b, r));
    }

    private static JSONObject likeIt(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        if (request.optString("idCosa").isEmpty() || request.optString("typeCosa").isEmpty()) {
            throw new Backend.Failure(400, "idCosa e typeCosa richiesti");
        }
        if (!"voglio".equals(request.optString("cosa"))) {
            throw new Backend.Failure(400, "Preferenza sconosciuta: " + request.optString("cosa"));
        }
        boolean liked = Places.toggleLike(Places.find(b, request.getString("typeCosa"), request.getString("idCosa")), user);
        return new JSONObject().put("error", "0").put("result", liked).put("data", new JSONObject().put("liked", liked));
    }

    private static JSONObject route(Backend b, JSONObject request) throws JSONException {
        JSONObject params = request.optJSONObject("params");
        if (params == null || params.optString("url").isEmpty()) {
            throw new Backend.Failure(400, "url mancante");
        }
        JSONObject user = b.sessionUser(request);
        JSONArray visits = b.data.getJSONArray("visits");
        visits.put(new JSONObject().put("url", params.getString("url")).put("urlVal", params.optString("urlVal"))
                .put("referer", params.optString("referer")).put("data", params.opt("data")).put("userId", user == null ? 0 : user.getInt("id")));
        return Backend.ok(new JSONObject().put("visits", visits.length()));
    }
}
