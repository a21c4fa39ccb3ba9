package dranonex.com.yichatong;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.activity.EvaluateAllListActivity;
import dranonex.com.yichatong.activity.LoginActivity;
import dranonex.com.yichatong.activity.LossDetailCommonActivity;
import dranonex.com.yichatong.activity.MainActivity;
import dranonex.com.yichatong.camera.CameraManager;
import dranonex.com.yichatong.fragment.LossListFragment;

import com.example.refreshview.CustomRefreshView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.BackendServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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

    /** Robolectric's camera, with a lens that focuses at once and a shutter that takes a real 800×600 photo. */
    @Implements(Camera.class)
    public static class ShadowShootingCamera extends ShadowCamera {
        public static final byte[] sScene = scene();
        @RealObject
        private Camera mReal;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            callback.onAutoFocus(true, mReal);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(sScene, mReal);
        }

        private static byte[] scene() {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            try {
                ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return jpeg.toByteArray();
        }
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

    /** CameraManager fixes its folder when it loads, under the first test's storage: each test has its own. */
    @Before
    public void cameraFolderInThisTestsStorage() {
        CameraManager.strDir = Environment.getExternalStorageDirectory().getPath() + "/yctCra/yctCra_camera";
    }

    /** The app's EventBus outlives a test: the screens a test left open stop receiving the next tests' events. */
    @After
    public void releaseSubscribers() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<Object>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        EventBus.getDefault().removeAllStickyEvents();
        // a test ended right after a ButterKnife click leaves its one-click-per-frame guard shut for the next tests
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** FileProvider keeps the folders of the first test that used it; each test has folders of its own. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The text that a screen's view shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text that a view within a row shows. */
    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the screen's view shows this text. */
    protected static void waitForText(final Activity screen, final int id, final String text) {
        waitFor(text, new Condition() {
            @Override
            public boolean met() {
                return text(screen, id).equals(text);
            }
        });
    }

    /** Waits until the recycler list holds count items. */
    protected static void waitForRows(final RecyclerView rows, final int count) {
        waitFor(count + " rows", new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == count;
            }
        });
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

    /** The preview surface comes up, as the window shows it. */
    protected static void surfaceReady(SurfaceView preview) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, preview.getWidth(), preview.getHeight());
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

    /** Waits for the home tab's icons and taps the one with the given title, as a user does. */
    protected static void tapHomeIcon(MainActivity main, final String title) {
        final RecyclerView icons = main.findViewById(R.id.main_rv_shang);
        final View[] found = new View[1];
        waitFor("home icon " + title, new Condition() {
            @Override
            public boolean met() {
                for (int i = 0; i < icons.getChildCount(); i++) {
                    TextView text = icons.getChildAt(i).findViewById(R.id.item_main_tv_title);
                    if (text != null && text.getText().toString().equals(title)) {
                        found[0] = icons.getChildAt(i);
                    }
                }
                return found[0] != null;
            }
        });
        found[0].performClick();
    }

    /** Taps the home tab's 定损单 icon and opens the loss lists screen it starts. */
    protected static EvaluateAllListActivity lossLists(MainActivity main) {
        tapHomeIcon(main, "定损单");
        return Robolectric.buildActivity(EvaluateAllListActivity.class, next(main, EvaluateAllListActivity.class)).setup().get();
    }

    /** Waits for the loss lists screen's seven lists and taps the one at this position; returns the list. */
    protected static RecyclerView tapLossList(EvaluateAllListActivity lists, int index) {
        final RecyclerView rows = ((CustomRefreshView) lists.findViewById(R.id.evaluate_all_lv_list_new)).getRecyclerView();
        waitFor("the loss lists", new Condition() {
            @Override
            public boolean met() {
                return rows.getAdapter().getItemCount() == 7;
            }
        });
        row(rows, index).performClick();
        return rows;
    }

    /** The list's row at this position, once the main looper has run and the list is laid out to hold every row. */
    protected static View row(RecyclerView list, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    /** The page at the URL (as a web screen loads it from the backend), as text. */
    protected static String fetch(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Asks the backend's JSON API the way the app does (a POST of a JSON body), and returns the reply. */
    protected static String post(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Logs in and opens the 我的 tab, from where the account screens start. */
    protected static MainActivity mineTab(String username, String password) {
        MainActivity main = login(username, password);
        main.findViewById(R.id.main_rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** In the 我的 tab, taps the tool (修改密码, Q&A, 意见反馈, 联系客服) with the given title. */
    protected static void tapMineTool(MainActivity main, String title) {
        RecyclerView tools = main.findViewById(R.id.am_rv_gongju);
        tools.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 720, 600);
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (((TextView) tools.getChildAt(i).findViewById(R.id.item_my_tv_test)).getText().toString().equals(title)) {
                tools.getChildAt(i).performClick();
                return;
            }
        }
        fail("no tool " + title);
    }

    /**
     * The list of the shown LossListFragment for enumName, held by the screen itself (LossActivity) or by one of its
     * fragments (the 定损单 tab); null while there is none.
     */
    protected static ListView lossList(FragmentActivity screen, String enumName) {
        ListView list = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            List<Fragment> pages = new ArrayList<>(fragment.getChildFragmentManager().getFragments());
            pages.add(fragment);
            for (Fragment page : pages) {
                if (page instanceof LossListFragment && page.getView() != null && enumName.equals(page.getArguments().getString("enumName"))) {
                    list = ((PullToRefreshListView) page.getView().findViewById(R.id.ptrlv)).getRefreshableView();
                }
            }
        }
        return list;
    }

    /**
     * In the 定损单 tab (the loss-document screens of lossScheme "6"), searches for the keyword, taps the one document
     * the 全部 list then shows, and opens the LossDetailCommonActivity it starts once its detail has loaded.
     */
    protected static ActivityController<LossDetailCommonActivity> openLossDocument(final MainActivity main, String keyWord) {
        main.findViewById(R.id.main_rb_dingsun).performClick();
        final ListView[] all = new ListView[1];
        waitFor("the 全部 list", new Condition() {
            @Override
            public boolean met() {
                all[0] = lossList(main, "All");
                return all[0] != null && all[0].getAdapter() != null;
            }
        });
        final Object before = all[0].getAdapter();
        ((EditText) main.findViewById(R.id.et_loss_search)).setText(keyWord);
        waitFor("the document found", new Condition() {
            @Override
            public boolean met() {
                return all[0].getAdapter() != before && all[0].getAdapter().getCount() == 3;
            }
        });
        all[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        all[0].layout(0, 0, 1080, 2000);
        all[0].getChildAt(1).findViewById(R.id.lay_item).performClick();
        final ActivityController<LossDetailCommonActivity> detail = Robolectric.buildActivity(LossDetailCommonActivity.class,
                next(main, LossDetailCommonActivity.class)).setup();
        waitFor("the document's detail", new Condition() {
            @Override
            public boolean met() {
                return ((TextView) detail.get().findViewById(R.id.tv_order_status)).getText().length() > 0;
            }
        });
        return detail;
    }

    /** The device allows the app its location and has a network fix at this place. */
    protected static void locateAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Taps the row showing this text in the dialog shown last (an action sheet's item, a dialog's button). */
    protected static void tapInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (row == null) {
            fail("no " + text + " in the dialog");
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags the pull-to-refresh list up past its end, which asks for the next page. */
    protected static void pullUp(ListView list) {
        PullToRefreshListView refresh = (PullToRefreshListView) list.getParent();
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** Pulls the list up while the backend is down, and waits for the toast the failed request shows. */
    protected static void pullUpWithTheServerDown(ListView list, String toast) throws Exception {
        stopServer();
        try {
            pullUp(list);
            waitForToast(toast);
        } finally {
            startServer();
        }
    }

    /** Waits for the list's row (a direct child) that shows this text, and returns it. */
    protected static View waitForRow(final ViewGroup list, final String text) {
        final View[] row = new View[1];
        waitFor("row " + text, new Condition() {
            @Override
            public boolean met() {
                for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                    if (withText(list.getChildAt(i), text) != null) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            }
        });
        return row[0];
    }

    /** Waits for the toast with this text (SDToast posts from OkHttp's threads). */
    protected static void waitForToast(final String text) {
        waitFor("toast " + text, new Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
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
