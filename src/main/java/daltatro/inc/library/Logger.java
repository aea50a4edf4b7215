package daltatro.inc.library;

import android.util.Log;

/**
 * Debug log of any value, Strings and StringBuilders alike.
 */
public class Logger {
    public static void dd(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
