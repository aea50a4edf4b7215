/*
 * Runs POST requests end to end and checks the order of the AsyncResponse callbacks and what each
 * one receives. post() records each callback name in calls, with Error's kind, message and code,
 * keeps the JSON handed to Success or Error in reply, and idles so the work finishes before the
 * checks. Requests go either to the app's API URL from R.string.Api or to a local HttpServer that
 * answers every request with one fixed text and is stopped in tearDown.
 */
package daltatro.inc.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.AppTest;
import it.evtevan.miocpm.R;

public class PostTest extends AppTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();
    private JSONObject reply;
    private HttpServer other;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DatabaseHandler(activity).initialize();
    }

    @After
    public void tearDown() {
        if (other != null) {
            other.stop(0);
        }
    }

    private void post(String url, HashMap<String, Object> params) {
        new POST(activity, new POST.AsyncResponse() {
            @Override
            public void Success(JSONObject json) {
                calls.add("Success");
                // Error overwrites reply too, so reply holds the JSON from the last Success or
                // Error call.
                reply = json;
            }
            @Override
            public void Error(JSONObject json, String error, String msg, int code) {
                calls.add("Error " + error + " " + msg + " " + code);
                reply = json;
            }
            @Override
            public void Finish(JSONObject json) {
                calls.add("Finish");
            }
            @Override
            public void Loading() {
                calls.add("Loading");
            }
        }, url, params).execute();
        // idle runs the queued work, so every callback has fired by the time post returns.
        idle();
    }

    private String api() {
        return activity.getString(R.string.Api) + "put/register-app";
    }

    /**
     * The register fields are nested under "params". errorReplyGivesItsMessage sends regId at the
     * top level without this wrapper.
     */
    private static HashMap<String, Object> registerParams() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("regId", "token-1");
        params.put("action", "login");
        params.put("deviceId", "device-1");
        params.put("get", new JSONObject().put("translations", "app"));
        HashMap<String, Object> p = new HashMap<>();
        p.put("params", params);
        return p;
    }

    /** A server of the test's own that answers every request with the given text. */
    private String serve(String answer) throws Exception {
        // Port 0 lets the system pick a free port.
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        other.start();
        return "http://127.0.0.1:" + other.getAddress().getPort() + "/";
    }

    @Test
    public void goodReplyIsSuccessThenFinish() throws Exception {
        post(api(), registerParams());
        assertEquals(List.of("Loading", "Success", "Finish"), calls);
        // The reply's site.uniqueId is the deviceId that was sent, with "android-" in front.
        assertEquals("android-device-1", reply.getJSONObject("site").getString("uniqueId"));
        assertEquals("+39 0444 123456", reply.getJSONObject("translations").getString("app_contacts_number"));
    }

    @Test
    public void errorReplyGivesItsMessage() throws Exception {
        HashMap<String, Object> noParams = new HashMap<>();
        noParams.put("regId", "token-1");
        post(api(), noParams);
        // The Error callback gets code 500 while the reply's own errorCode is 400, so the two
        // values differ.
        assertEquals(List.of("Loading", "Error error Parametri mancanti 500", "Finish"), calls);
        assertEquals(400, reply.getInt("errorCode"));
    }

    @Test
    public void replyWithoutDataIsNoResultAfterSuccess() throws Exception {
        post(serve("{\"error\":false}"), new HashMap<>());
        // A reply with error false but no data still calls Success first, then reports noresult
        // with code 404.
        assertEquals(List.of("Loading", "Success", "Error noresult Nessun risultato 404", "Finish"), calls);
    }

    @Test
    public void replyWithoutErrorFlagIsAnError() throws Exception {
        post(serve("{\"data\":[1]}"), new HashMap<>());
        // Without the error flag, Success is skipped and Error comes with kind "error" and code
        // 404.
        assertEquals(List.of("Loading", "Error error Nessun risultato 404", "Finish"), calls);
    }

    @Test
    public void aReplyThatIsNoJsonIsOneErrorThenFinish() throws Exception {
        post(serve("Servizio non disponibile"), new HashMap<>());
        // A reply that cannot be parsed as JSON gives a single nojson Error with code 500, still
        // followed by Finish.
        assertEquals(List.of("Loading", "Error nojson Errore risposta del server, una segnalazione è stata inviata 500", "Finish"), calls);
    }
}
