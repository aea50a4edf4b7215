/*
 * The push side of the backend replacement (see Backend.java): the FCM data messages the server
 * would send a user's devices, one per push token put/register-app recorded (data "devices"), with
 * the payload FirebaseReceiver reads; and the legacy device registration PushReg.php (FunctionGDM),
 * recorded in the same place.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Push {
    static void register(Backend b) {
        b.routes.put("/json/PushReg.php", r -> pushReg(b, r));
    }

    /** The data message of notification id for each device of the user that holds a push token. */
    public static List<Map<String, String>> messages(Backend b, int userId, int id, String title, String message, JSONObject routing) throws JSONException {
        List<Map<String, String>> messages = new ArrayList<>();
        JSONObject devices = b.data.getJSONObject("devices");
        Iterator<String> it = devices.keys();
        while (it.hasNext()) {
            JSONObject device = devices.getJSONObject(it.next());
            if (device.optInt("userId") != userId || device.optString("regId").isEmpty()) {
                continue;
            }
            Map<String, String> data = new HashMap<>();
            data.put("title", title);
            data.put("message", message);
            data.put("regIdDB", device.getString("regId"));
            data.put("idNotifica", String.valueOf(id));
            data.put("idNotify", String.valueOf(id));
            data.put("routing", routing.toString());
            messages.add(data);
        }
        return messages;
    }

    /** Records the device's token for userIdReg (the session's user, or 0 for none), and answers the site and the session's user. */
    private static JSONObject pushReg(Backend b, JSONObject request) throws JSONException {
        JSONObject user = b.sessionUser(request);
        int userId = request.optInt("userIdReg");
        if (userId != 0 && (user == null || userId != user.getInt("id"))) {
            throw new Backend.Failure(401, "Utente diverso dalla sessione");
        }
        String deviceId = request.optString("androidIdDevice");
        b.data.getJSONObject("devices").put(deviceId, new JSONObject()
                .put("regId", "logout".equals(request.optString("action")) ? "" : request.optString("regid"))
                .put("userId", userId));
        JSONObject reply = Backend.ok(new JSONObject().put("registered", true))
                .put("site", new JSONObject(b.data.getJSONObject("site").toString()).put("uniqueId", "android-" + deviceId));
        if (user != null) {
            reply.put("user", Backend.publicUser(user));
        }
        return reply;
    }
}
