package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

/**
 * Base of the app's tests: the backend replacement runs with its seed data, and the app's POSTs
 * run their request at once, so a test sees each reply after idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start();
        backend.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs what is due on the main looper, delayed tasks included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
