package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;


/**
 * Base of the app's tests: the backend replacement runs with its seed data, and the app's POSTs
 * run their request at once, so a test sees each reply after idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.reset();
        firstRun(false);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the folders of the first test's app; each test has its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Logged in as that seeded user: a session the server knows, stored as UserFunctions.login stores it. */
    protected void loggedInAs(int id) throws Exception {
        backend.data.getJSONObject("sessions").put("session-" + id, id);
        daltatro.inc.library.DatabaseHandler db = new daltatro.inc.library.DatabaseHandler(org.robolectric.RuntimeEnvironment.getApplication());
        db.initialize();
        db.getWritableDatabase().execSQL("INSERT INTO user (id, hash) VALUES (?, ?)", new Object[]{id, "session-" + id});
    }

    /** Whether the app starts as on its first run, with the help; tests start past it unless they say so. */
    protected static void firstRun(boolean first) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("firstRun", first).commit();
    }

    /** Runs what is due on the main looper, delayed tasks included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
