/*
 * Stand-in for Firebase's RemoteMessage (firebase-messaging, not served here): a data message, its
 * data being the string extras of the bundle it is made from.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Only data messages are sent here, so there is never a notification block. */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
    }
}
