/*
 * Checks the request that JSONParser.makeHttpRequest sends and the reply it returns, against a
 * local HttpServer that captures each request's body, X-Auth-Secret header and raw query and
 * answers with a numbered JSON reply. serve() must run before a request: it starts the server,
 * initializes the app database and returns the base URL, and tearDown stops the server after each
 * test. The tests then read the captured fields to check how parameters are encoded, which session
 * members are added, and how GET parameters travel.
 */
package daltatro.inc.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {
    private HttpServer server;
    /**
     * Captured from the last request and overwritten by each one. replies counts the answers the
     * server has given in this test.
     */
    private String body;
    private String secret;
    private String query;
    private int replies;

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) closes at once, without waiting for exchanges still in progress.
            server.stop(0);
        }
    }

    /** A server of the test's own: it keeps each request's body, secret and query, and numbers its replies. */
    private String serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            secret = ex.getRequestHeaders().getFirst("X-Auth-Secret");
            query = ex.getRequestURI().getRawQuery();
            // Pre-increment, so the first reply carries 1 and the second carries 2.
            byte[] out = ("{\"error\":false,\"data\":[],\"reply\":" + ++replies + "}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // The database is initialized in every test, including those that never touch it
        // themselves.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).initialize();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private JSONObject send(HashMap<String, Object> params) throws Exception {
        // Starts a new server on each call, so send suits tests that make a single request.
        return new JSONParser().makeHttpRequest(RuntimeEnvironment.getApplication(), serve(), "POST", params);
    }

    @Test
    public void bodyHoldsTheSessionAndTheParamsAsTheCodeWritesThem() throws Exception {
        HashMap<String, Object> inner = new HashMap<>();
        inner.put("name", "Mario");
        inner.put("empty", "");
        inner.put("count", 5);
        inner.put("on", true);
        // After sending, the boolean and the integer keep their JSON types, but the double arrives
        // as the string "2.5".
        inner.put("list", new ArrayList<Object>(Arrays.asList(true, 3, "a", 2.5)));
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", inner);
        // A JSONObject value is sent as nested JSON, which reads back as an object with id 7.
        params.put("object", new JSONObject().put("id", 7));

        assertEquals(false, send(params).getBoolean("error"));
        assertEquals("miocpm-app-secret", secret);
        assertTrue(body, body.contains("\"count\":5") && body.contains("\"on\":true"));
        assertTrue(body, body.contains("\"list\":[true,3,\"a\",\"2.5\"]"));
        // A member whose value is an empty string is dropped from the body, key and all.
        assertFalse(body, body.contains("empty"));

        JSONObject sent = new JSONObject(body);
        assertEquals("Mario", sent.getJSONObject("params").getString("name"));
        assertEquals(7, sent.getJSONObject("object").getInt("id"));
        JSONObject session = sent.getJSONObject("session");
        // The session carries the language under both spellings, Language and language.
        assertEquals("it", session.getString("Language"));
        assertEquals("it", session.getString("language"));
        assertEquals("android", session.getJSONObject("device").getString("type"));
        assertEquals("1", session.getJSONObject("device").getString("code"));
        // logged out, no site and no position: those members are left out
        assertFalse(session.has("idUserSession") || session.has("location") || session.getJSONObject("device").has("uniqueId"));
    }

    @Test
    public void sessionCarriesTheUserAndTheStoredPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHandler db = new DatabaseHandler(app);
        db.initialize();
        // A user row with id 4 and hash h4. The session then holds them as the string
        // idUserSession "4" and as hash.
        db.getWritableDatabase().execSQL("INSERT INTO user (id, hash) VALUES (?, ?)", new Object[]{4, "h4"});
        HashMap<String, Object> position = new HashMap<>();
        position.put("lat", "45.5");
        position.put("lng", "11.5");
        // The empty address is dropped like any empty value, so the location sent has three
        // members: lat, lng and label.
        position.put("address", "");
        position.put("label", "nearme");
        db.insertRow("location", position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("q", "x");

        send(params);
        JSONObject session = new JSONObject(body).getJSONObject("session");
        assertEquals("4", session.getString("idUserSession"));
        assertEquals("h4", session.getString("hash"));
        JSONObject location = session.getJSONObject("location");
        assertEquals("45.5 11.5 nearme 3", location.getString("lat") + " " + location.getString("lng") + " "
                + location.getString("label") + " " + location.length());
    }

    @Test
    public void aSecondRequestOnTheSameParserGetsItsOwnReply() throws Exception {
        // One server and one parser serve two requests. The second answer carries reply 2, so the
        // parser returns each request's own answer and not the first one again.
        String url = serve();
        JSONParser parser = new JSONParser();
        parser.makeHttpRequest(RuntimeEnvironment.getApplication(), url, "POST", new HashMap<>());
        assertEquals(2, parser.makeHttpRequest(RuntimeEnvironment.getApplication(), url, "POST", new HashMap<>()).getInt("reply"));
    }

    @Test
    public void aGetRequestSendsItsParamsEncoded() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // An unencoded "&" or "#" would split or cut the query. The server gets the params as
        // URL-encoded JSON in the query string, which decodes back to the same text.
        params.put("q", "olio & gas #2");
        new JSONParser().makeHttpRequest(RuntimeEnvironment.getApplication(), serve(), "GET", params);
        assertEquals("olio & gas #2", new JSONObject(URLDecoder.decode(query, "UTF-8")).getString("q"));
    }
}
