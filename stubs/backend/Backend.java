/*
 * Replacement for the app's backend servers (string resources Api, ApiCustom, ApiFidelity and ROOT
 * with URLJSON, URLFUNCTION, URLFUNCTIONV), which can't be had here. A small HTTP server on
 * 127.0.0.1:8765 that reads the body JSONParser sends ({"session":{...}, <params>}) and answers in
 * the reply format POST.kt checks ({"error":false, "data":...} or {"error":true, "errorMsg":...,
 * "errorCode":...}). Its data lives in memory, seeded from backend/seed.json.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Backend {
    public static final int PORT = 8765;
    private static Backend running;

    interface Handler {
        JSONObject handle(JSONObject request) throws JSONException;
    }

    /** Thrown by a handler to answer {"error":true, "errorMsg":message, "errorCode":code}. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Answers the bytes of a file (a PDF, a PNG, a page) served by GET at its path, for the query string. */
    interface FileHandler {
        byte[] get(String query) throws IOException, JSONException;
    }

    final Map<String, Handler> routes = new HashMap<>();
    /** Files by path, typed by their extension (.pdf, .html) or else PNG. */
    final Map<String, FileHandler> files = new HashMap<>();
    /** Handlers of get/object by params.object, and of Discovery.php by typeSearch. */
    final Map<String, Handler> objects = new HashMap<>();
    final Map<String, Handler> searches = new HashMap<>();
    public JSONObject data;

    /** Starts the server once per process; later calls return it. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            Backend backend = new Backend();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", backend::serve);
            server.start();
            running = backend;
        }
        return running;
    }

    Backend() {
        reset();
        routes.put("/api/put/register-app", this::registerApp);
        routes.put("/api/get/object", r -> dispatch(objects, r.optJSONObject("params") == null ? "" : r.getJSONObject("params").optString("object"), r));
        routes.put("/json/Discovery.php", r -> dispatch(searches, r.optString("typeSearch"), r));
        // Each area of the app registers its endpoints from its own class here.
        Accounts.register(this);
        Settings.register(this);
        HomeData.register(this);
        Cards.register(this);
        Push.register(this);
        Legacy.register(this);
        Places.register(this);
        Catalogue.register(this);
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend/seed.json", e);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend on http://127.0.0.1:" + PORT + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/img/")) {
            send(exchange, 200, "image/png", image(exchange.getRequestURI().getPath()));
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/video/")) {
            send(exchange, 200, "video/mp4", VIDEO);
            return;
        }
        JSONObject reply;
        int status = 200;
        String path = exchange.getRequestURI().getPath();
        String action = exchange.getRequestURI().getQuery();
        if (files.containsKey(path)) {
            byte[] file;
            try {
                synchronized (this) {
                    file = files.get(path).get(action);
                }
            } catch (Failure f) {
                send(exchange, f.code, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            } catch (JSONException e) {
                send(exchange, 400, "text/plain; charset=utf-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", file);
            return;
        }
        Handler handler = routes.get(action == null ? path : path + "?" + action);
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!data.optString("secret").equals(exchange.getRequestHeaders().getFirst("X-Auth-Secret"))) {
                status = 401;
                reply = new JSONObject();
            } else if (handler == null) {
                status = 404;
                reply = new JSONObject();
            } else {
                synchronized (this) {
                    reply = handler.handle(new JSONObject(body.isEmpty() ? "{}" : body));
                }
            }
        } catch (Failure f) {
            reply = error(f.code, f.getMessage());
        } catch (JSONException e) {
            reply = error(400, "Richiesta non valida: " + e.getMessage());
        }
        send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The videos the data names (/video/<name>.mp4): a placeholder, an MP4's bare ftyp box (no stream is played here). */
    static final byte[] VIDEO = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};

    /** The pictures the data names (/img/<name>.png): a placeholder, one solid colour per name. */
    static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The request's "params" member; a request without it is refused. */
    static JSONObject params(JSONObject request) {
        JSONObject params = request.optJSONObject("params");
        if (params == null) {
            throw new Failure(400, "Parametri mancanti");
        }
        return params;
    }

    static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("error", false).put("data", data);
    }

    static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("error", true).put("errorMsg", message).put("errorCode", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject dispatch(Map<String, Handler> kinds, String kind, JSONObject request) throws JSONException {
        Handler handler = kinds.get(kind);
        if (handler == null) {
            throw new Failure(404, "Tipo sconosciuto: " + kind);
        }
        return handler.handle(request);
    }

    // ---- users and sessions ------------------------------------------------------------------

    JSONObject userById(int id) {
        JSONArray users = data.optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optInt("id") == id) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    JSONObject userByEmail(String email) {
        JSONArray users = data.optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optString("email").equalsIgnoreCase(email)) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    /** A new session hash for the user, which register-app then accepts. */
    String newSession(JSONObject user) throws JSONException {
        String hash = UUID.randomUUID().toString().replace("-", "");
        data.getJSONObject("sessions").put(hash, user.getInt("id"));
        return hash;
    }

    /**
     * The user of the request's session, or null when it names none. A session whose hash the
     * server doesn't know (any more) is refused with 403.
     */
    JSONObject sessionUser(JSONObject request) {
        JSONObject session = request.optJSONObject("session");
        String id = session == null ? "" : session.optString("idUserSession");
        if (id.isEmpty()) {
            return null;
        }
        JSONObject sessions = data.optJSONObject("sessions");
        String hash = session.optString("hash");
        JSONObject user = userById(Integer.parseInt(id));
        if (hash.isEmpty() || sessions.optInt(hash) != Integer.parseInt(id) || user == null || user.optBoolean("disabled")) {
            throw new Failure(403, "Sessione scaduta");
        }
        return user;
    }

    JSONObject loggedUser(JSONObject request) {
        JSONObject user = sessionUser(request);
        if (user == null) {
            throw new Failure(401, "Accedi per continuare");
        }
        return user;
    }

    /** The user as the app stores it: everything but the password. */
    static JSONObject publicUser(JSONObject user) throws JSONException {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("password");
        return copy;
    }

    // ---- put/register-app ----------------------------------------------------------------------

    /**
     * Registers the device's push token and answers the site, the translations and, for a known
     * session, the user.
     */
    private JSONObject registerApp(JSONObject request) throws JSONException {
        JSONObject params = params(request);
        JSONObject user = sessionUser(request);
        String deviceId = params.optString("deviceId");
        JSONObject device = new JSONObject()
                .put("regId", "logout".equals(params.optString("action")) ? "" : params.optString("regId"))
                .put("userId", user == null ? 0 : user.getInt("id"));
        data.getJSONObject("devices").put(deviceId, device);

        JSONObject site = new JSONObject(data.getJSONObject("site").toString());
        site.put("uniqueId", "android-" + deviceId);
        JSONObject reply = ok(new JSONObject().put("registered", true)).put("site", site);
        String group = params.optJSONObject("get") == null ? "" : params.optJSONObject("get").optString("translations");
        JSONObject translations = data.getJSONObject("translations").optJSONObject(group);
        if (translations != null) {
            reply.put("translations", translations);
        }
        if (user != null) {
            reply.put("user", publicUser(user));
        }
        return reply;
    }
}
