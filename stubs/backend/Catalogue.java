/*
 * Part of the backend replacement (see Backend.java): the catalogues of Api get/object by
 * params.object: gifts, initiatives and the flyers' products, over seed.json's "objects" and
 * "flyers", with their filters, orders, pages, category counts and the products' filter lists, and
 * each flyer as a PDF (GET /files/volantino.pdf?<code>).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    private Catalogue() {
    }

    static void register(Backend b) {
        for (String kind : new String[]{"gift", "eventi", "_fidelity_products"}) {
            b.objects.put(kind, r -> list(b, r, kind));
        }
        b.files.put("/files/volantino.pdf", code -> flyer(b, code));
    }

    private static JSONObject list(Backend b, JSONObject request, String kind) throws JSONException {
        JSONObject params = Backend.params(request);
        JSONObject filter = params.optJSONObject("filter") == null ? new JSONObject() : params.getJSONObject("filter");
        JSONObject liked = filter.optJSONObject("liked");
        JSONObject user = liked == null ? b.sessionUser(request) : b.loggedUser(request);
        String query = params.optString("q").toLowerCase(Locale.ROOT);
        String today = LocalDate.now().toString();
        List<String> imports = imports(b, params.optString("importCode"));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject item : Places.published(b.data.getJSONArray("objects"), user)) {
            JSONObject info = item.getJSONObject("info");
            if (!item.getString("type").equals(kind)) {
                continue;
            }
            if (liked != null && !item.getJSONObject("interactions").getJSONObject("user").getBoolean("iLiked")) {
                continue;
            }
            if (!(item.optString("name") + " " + item.optString("description")).toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            if ("today".equals(params.optString("date")) && !current(info.getJSONObject("date"), today)) {
                continue;
            }
            if (params.has("pointsFrom") && info.optInt("fromPoints") < params.optInt("pointsFrom")) {
                continue;
            }
            if (params.has("pointsTo") && info.optInt("fromPoints") > params.optInt("pointsTo")) {
                continue;
            }
            if (kind.equals("_fidelity_products")) {
                if (!imports.contains(info.getJSONObject("import").optString("code"))) {
                    continue;
                }
                if (!chosen(params.optString("repartId"), info.getJSONObject("repart"))) {
                    continue;
                }
                if (!chosen(params.optString("brandId"), info.getJSONObject("brand"))) {
                    continue;
                }
                if (params.optBoolean("hidePrice")) {
                    info.put("hidePrice", true);
                }
            }
            matching.add(item);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : matching) {
            if (Places.ofType(item, filter)) {
                found.add(item);
            }
        }
        Comparator<JSONObject> order = order(params.optString("orderBy"));
        if (order != null) {
            found.sort(order);
        }
        JSONObject reply = Places.page(params, found).put("category", categories(matching));
        if (request.optJSONObject("get") != null) {
            reply.put("filters", filters(b, request.getJSONObject("get"), matching));
        }
        return reply;
    }

    /** Whether the entry is the one chosen; no id ("" or none, as "Tutti" sends) means any. */
    private static boolean chosen(String id, JSONObject entry) {
        return id.isEmpty() || id.equals(entry.optString("id"));
    }

    /** The flyer of that code as a PDF: its name, then each of its products with its price. */
    private static byte[] flyer(Backend b, String code) throws JSONException {
        JSONArray flyers = b.data.getJSONArray("flyers");
        for (int i = 0; i < flyers.length(); i++) {
            if (!flyers.getJSONObject(i).getString("code").equals(code)) {
                continue;
            }
            List<String> lines = new ArrayList<>();
            lines.add(flyers.getJSONObject(i).getString("name"));
            lines.add("");
            JSONArray objects = b.data.getJSONArray("objects");
            for (int o = 0; o < objects.length(); o++) {
                JSONObject info = objects.getJSONObject(o).getJSONObject("info");
                if (info.has("import") && code.equals(info.getJSONObject("import").optString("code"))) {
                    lines.add(String.format(Locale.ITALY, "%-40s  EUR %6.2f", objects.getJSONObject(o).getString("name"), info.optDouble("pru")));
                }
            }
            return Cards.pdf(lines);
        }
        throw new Backend.Failure(404, "Volantino non trovato");
    }

    /** The import codes of importCode: "active" stands for every active flyer's. */
    private static List<String> imports(Backend b, String importCode) throws JSONException {
        List<String> codes = new ArrayList<>();
        JSONArray flyers = b.data.getJSONArray("flyers");
        for (int i = 0; i < flyers.length(); i++) {
            JSONObject flyer = flyers.getJSONObject(i);
            if (importCode.equals(flyer.getString("code")) || ("active".equals(importCode) && flyer.getBoolean("active"))) {
                codes.add(flyer.getString("code"));
            }
        }
        return codes;
    }

    private static boolean current(JSONObject date, String today) throws JSONException {
        return date.getJSONObject("from").getString("date").compareTo(today) <= 0 && date.getJSONObject("to").getString("date").compareTo(today) >= 0;
    }

    /** The order codes of array_order_value and array_order__fidelity_products_value; "" keeps the data's order. */
    private static Comparator<JSONObject> order(String orderBy) {
        switch (orderBy) {
            case "priorityAsc":
                return Comparator.comparingInt(i -> i.optInt("priority"));
            case "lastInsert":
                return Comparator.comparingInt((JSONObject i) -> i.optInt("id")).reversed();
            case "az":
                return Comparator.comparing(i -> i.optString("name").toLowerCase(Locale.ROOT));
            case "dateAsc":
                return Comparator.comparing(i -> i.optJSONObject("info").optJSONObject("date").optJSONObject("from").optString("date"));
            case "pointsAsc":
                return Comparator.comparingInt(i -> i.optJSONObject("info").optInt("fromPoints"));
            case "pointsDesc":
                return Comparator.comparingInt((JSONObject i) -> i.optJSONObject("info").optInt("fromPoints")).reversed();
            default:
                return null;
        }
    }

    /** "All" first, then each category of the matching items with how many there are. */
    private static JSONArray categories(List<JSONObject> items) throws JSONException {
        Map<String, JSONObject> byId = new LinkedHashMap<>();
        byId.put("", new JSONObject().put("idcurr", "").put("nome", "Tutte le categorie").put("url", "all").put("countFilter", items.size()));
        for (JSONObject item : items) {
            JSONObject category = item.getJSONObject("category");
            JSONObject entry = byId.computeIfAbsent(category.getString("id"), id -> new JSONObject());
            entry.put("idcurr", category.getString("id")).put("nome", category.getString("txt"))
                    .put("url", category.getString("txt").toLowerCase(Locale.ROOT)).put("countFilter", entry.optInt("countFilter") + 1);
        }
        return new JSONArray(byId.values());
    }

    /** The products' reparts and brands among the matching items, and the active flyers when asked. */
    private static JSONObject filters(Backend b, JSONObject get, List<JSONObject> items) throws JSONException {
        Map<String, JSONObject> reparts = new LinkedHashMap<>();
        Map<String, JSONObject> brands = new LinkedHashMap<>();
        for (JSONObject item : items) {
            JSONObject info = item.getJSONObject("info");
            if (get.has("reparts") && info.has("repart")) {
                reparts.put(info.getJSONObject("repart").getString("id"), info.getJSONObject("repart"));
            }
            if (get.has("brands") && info.has("brand")) {
                brands.put(info.getJSONObject("brand").getString("id"), info.getJSONObject("brand"));
            }
        }
        JSONArray volantini = new JSONArray();
        JSONArray flyers = b.data.getJSONArray("flyers");
        for (int i = 0; get.optBoolean("volantini") && i < flyers.length(); i++) {
            JSONObject flyer = flyers.getJSONObject(i);
            if (flyer.getBoolean("active")) {
                volantini.put(new JSONObject().put("id", flyer.get("id")).put("name", flyer.get("name")).put("info", new JSONObject().put("code", flyer.get("code"))));
            }
        }
        return new JSONObject().put("reparts", new JSONArray(reparts.values())).put("brands", new JSONArray(brands.values())).put("volantini", volantini);
    }
}
