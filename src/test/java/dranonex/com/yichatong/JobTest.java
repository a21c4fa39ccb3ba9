package dranonex.com.yichatong;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;
import java.net.URL;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's job tests: each test class gets a fresh backend stand-in (stubs/server) at the address the app
 * reads from the system property yichatong.server, and waits for replies that OkHttp delivers to the main looper.
 */
public abstract class JobTest {

    private static BackendServer server;

    public interface Condition {
        boolean met();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        URL base = new URL(AppConfig.BASE_URL);
        server = new BackendServer(base.getPort(), new File("stubs/server/backend/seed.json"));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
