package dranonex.com.yichatong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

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

    /** Logs in on LoginActivity as a user types it, and opens the MainActivity it starts. */
    protected static MainActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        return Robolectric.buildActivity(MainActivity.class, next(login, MainActivity.class)).setup().get();
    }

    /** Waits for the activity to start the given screen, and returns the intent it started it with. */
    protected static Intent next(final Activity from, final Class<? extends Activity> to) {
        final Intent[] found = new Intent[1];
        waitFor(to.getSimpleName() + " started", new Condition() {
            @Override
            public boolean met() {
                Intent intent = shadowOf(from).getNextStartedActivity();
                if (intent != null && intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(to.getName())) {
                    found[0] = intent;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }
}
