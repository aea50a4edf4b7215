/*
 * Part of the backend replacement (see Backend.java): the store finder's places
 * (Api get/object/attivita), the likes of the detail page (Api put/likeIt) and the photos and
 * videos of a place or catalogue object (ROOT+URLJSON Discovery.php, typeSearch foto/video), over
 * seed.json's "places" and "objects". Also the list helpers Catalogue shares.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Places {
    private Places() {
    }

    static void register(Backend b) {
        b.routes.put("/api/get/object/attivita", r -> list(b, r));
        b.routes.put("/api/put/likeIt", r -> like(b, r));
        b.searches.put("foto", r -> media(b, r, "photos"));
        b.searches.put("video", r -> media(b, r, "videos"));
    }

    /**
     * Places of params.in whose address matches qAddress, each with its distance in km from the
     * session's location (0 without one); that location also limits them to filter.distance.radius
     * and orders them for orderBy "distance".
     */
    private static JSONObject list(Backend b, JSONObject request) throws JSONException {
        JSONObject params = Backend.params(request);
        JSONObject filter = params.optJSONObject("filter") == null ? new JSONObject() : params.getJSONObject("filter");
        JSONObject here = request.getJSONObject("session").optJSONObject("location");
        JSONObject distance = filter.optJSONObject("distance");
        String in = params.optString("in");
        String query = params.optString("qAddress").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject place : published(b.data.getJSONArray("places"), b.sessionUser(request))) {
            JSONObject location = place.getJSONObject("location");
            String address = (location.optString("address") + " " + location.optString("addressCity") + " " + location.optString("cityName")).toLowerCase(Locale.ROOT);
            if (!in.isEmpty() && !in.equals(place.getJSONObject("info").optString("in"))) {
                continue;
            }
            if (!address.contains(query) || !ofType(place, filter)) {
                continue;
            }
            double km = here == null ? 0 : km(here.optDouble("lat"), here.optDouble("lng"), location.optDouble("lat"), location.optDouble("lng"));
            if (here != null && distance != null && distance.has("radius") && km > distance.optDouble("radius")) {
                continue;
            }
            location.put("distance", Math.round(km * 10) / 10.0);
            found.add(place);
        }
        if ("distance".equals(params.optString("orderBy")) && here != null) {
            found.sort(Comparator.comparingDouble(p -> p.optJSONObject("location").optDouble("distance")));
        } else if ("az".equals(params.optString("orderBy"))) {
            found.sort(Comparator.comparing(p -> p.optString("name")));
        }
        return page(params, found);
    }

    /** Toggles the session user's like of the object; newValue says whether it is liked now. */
    private static JSONObject like(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.loggedUser(request);
        JSONObject object = Backend.params(request).optJSONObject("object");
        if (object == null) {
            throw new Backend.Failure(400, "Parametri mancanti");
        }
        JSONObject item = find(b, object.optString("label"), object.optString("id"));
        boolean likes = toggleLike(item, user);
        return Backend.ok(new JSONObject().put("id", item.get("id")).put("liked", likes))
                .put("newValue", likes)
                .put("msg", likes ? "Aggiunto ai preferiti" : "Rimosso dai preferiti");
    }

    /** Likes the item for the user, or takes the like back; true when it is liked now. */
    static boolean toggleLike(JSONObject item, JSONObject user) throws JSONException {
        JSONArray liked = item.getJSONArray("liked");
        boolean likes = !liked(item, user);
        if (likes) {
            liked.put(user.getInt("id"));
        } else {
            for (int i = liked.length() - 1; i >= 0; i--) {
                if (liked.getInt(i) == user.getInt("id")) {
                    liked.remove(i);
                }
            }
        }
        return likes;
    }

    /** The object's photos or videos, a-z by title, at most limitItemList of them. */
    private static JSONObject media(Backend b, JSONObject request, String kind) throws JSONException {
        JSONObject where = request.optJSONObject("where");
        if (where == null) {
            throw new Backend.Failure(400, "Parametri mancanti");
        }
        JSONArray all = find(b, where.optString("type"), where.optString("id")).optJSONArray(kind);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; all != null && i < all.length(); i++) {
            items.add(all.getJSONObject(i));
        }
        if ("a-z".equals(request.optString("orderBy"))) {
            items.sort(Comparator.comparing(m -> m.optString("title")));
        }
        int limit = request.optInt("limitItemList", items.size());
        return Backend.ok(new JSONArray(items.subList(0, Math.min(limit, items.size()))));
    }

    // ---- helpers shared with Catalogue -------------------------------------------------------

    /** Copies of the items as the app reads them: label, the user's like, without the server's own keys. */
    static List<JSONObject> published(JSONArray items, JSONObject user) throws JSONException {
        List<JSONObject> copies = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject copy = new JSONObject(item.toString());
            copy.remove("liked");
            copy.remove("photos");
            copy.remove("videos");
            copy.put("label", copy.getString("type"));
            copy.put("interactions", new JSONObject().put("user", new JSONObject().put("iLiked", liked(item, user))));
            copy.put("nums", new JSONObject().put("likes", item.getJSONArray("liked").length()));
            if (item.has("photos")) {
                copy.getJSONObject("nums").put("photo", item.getJSONArray("photos").length());
            }
            copies.add(copy);
        }
        return copies;
    }

    static boolean liked(JSONObject item, JSONObject user) throws JSONException {
        JSONArray liked = item.getJSONArray("liked");
        for (int i = 0; user != null && i < liked.length(); i++) {
            if (liked.getInt(i) == user.getInt("id")) {
                return true;
            }
        }
        return false;
    }

    /** Whether the item is of filter.type.id, when one is given. */
    static boolean ofType(JSONObject item, JSONObject filter) {
        JSONObject type = filter.optJSONObject("type");
        String id = type == null ? "" : type.optString("id");
        return id.isEmpty() || id.equals(item.optJSONObject("category") == null ? "" : item.optJSONObject("category").optString("id"));
    }

    /** Page params.page of params.limit items: data, total and nextPage; position is 1-based in the whole result. */
    static JSONObject page(JSONObject params, List<JSONObject> items) throws JSONException {
        int limit = Math.max(1, params.optInt("limit", 50));
        int from = Math.max(0, params.optInt("page")) * limit;
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(items.size(), from + limit); i++) {
            data.put(items.get(i).put("position", i + 1));
        }
        return Backend.ok(data).put("total", items.size()).put("nextPage", from + limit < items.size());
    }

    /** The place or catalogue object of that type and id. */
    static JSONObject find(Backend b, String type, String id) throws JSONException {
        for (String key : new String[]{"places", "objects"}) {
            JSONArray items = b.data.getJSONArray(key);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("type").equals(type) && item.getString("id").equals(id)) {
                    return item;
                }
            }
        }
        throw new Backend.Failure(404, "Scheda non trovata");
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
