/*
 * Walks the unique-code flow: login, the task list, an order's parts, the part screen with the
 * scanner, a reason and photos, then the saved result on the order and task list. A second test
 * checks a pull-up while the server is down. Each screen is built with Robolectric from the intent
 * its predecessor started. Results from the scanner, camera and gallery are handed back with
 * receiveResult. Shared steps such as login, next, waitFor, waitForRow, tapInDialog and
 * pullUpWithTheServerDown come from JobTest.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.utils.FileUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Binding a scanned unique code to a part of a 未赋码 order, with a reason and photos. */
@RunWith(RobolectricTestRunner.class)
public class BindCodeJobTest extends JobTest {

    @Test
    public void scansAndBindsACodeThenTheOrderIsInProgress() throws Exception {
        // Granted before any screen opens, so the scanner and gallery paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "唯一码");
        // Kept as a controller so the task list can be paused and resumed later to reload it.
        ActivityController<BindCodeActivity> tasks = Robolectric.buildActivity(BindCodeActivity.class, next(main, BindCodeActivity.class)).setup();
        ListView todo = list(tasks.get(), "赋码申请");
        click(todo, "杭州顺达汽修厂");
        Intent toOrder = next(tasks.get(), BindCodePartBaoceDetailActivity.class);
        assertEquals("已选", toOrder.getStringExtra("type"));
        ActivityController<BindCodePartBaoceDetailActivity> order = Robolectric.buildActivity(BindCodePartBaoceDetailActivity.class, toOrder).setup();
        final ListView parts = order.get().findViewById(R.id.lv);
        click(parts, "前保险杠皮");
        // After the tap, the order's part label lists both of its parts joined by 、.
        assertEquals("前保险杠皮、左前大灯总成", text(order.get(), R.id.tv_bind_code_p_detail_part));
        Intent toPart = next(order.get(), PartDetailActivity.class);
        assertEquals("scan", toPart.getStringExtra("type"));
        // Pausing and stopping the order now lets restart().resume() later take it through the
        // lifecycle of a screen being returned to.
        order.pause().stop();
        PartDetailActivity part = Robolectric.buildActivity(PartDetailActivity.class, toPart).setup().get();

        // a QR code that holds a web address is refused, a plain code is taken
        assertEquals("获取识别内容异常，请重试或更换二维码重新扫描", scan(part, "http://example.com/part/1"));
        // An accepted code is reported as "有-" followed by the code. The code then shows on the
        // part screen.
        assertEquals("有-E2801160600002092A3B4C41", scan(part, "E2801160600002092A3B4C41"));
        assertEquals("E2801160600002092A3B4C41", text(part, R.id.tv_bind_detail_part_info_part_scan_code));

        part.findViewById(R.id.tv_resaon).performClick();
        // The reasons dialog has no known id for its list, so the first ListView is searched for
        // under its content view.
        ListView reasons = withList(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        click(reasons, "配件已装车");
        assertEquals("配件已装车", text(part, R.id.tv_resaon));

        // a photo from the camera and one from the gallery
        GridView photos = part.findViewById(R.id.gv_bind_detail_part_info_part_camera);
        Intent shot = pickPhoto(part, photos, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // the camera app writes the photo where the uri given to it points: the app's picture folder
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file must exist under the uri's last path segment in the app's picture folder before
        // the result arrives. The grid then holds one photo plus the add cell, so its count is 2.
        write(new File(FileUtils.getBaseDirPath(part), output.getLastPathSegment()));
        shadowOf(part).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(2, photos.getAdapter().getCount());
        Intent pick = pickPhoto(part, photos, "从相册中选择");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tag.jpg"));
        // The gallery result carries the picked file as a file uri in its data.
        shadowOf(part).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(3, photos.getAdapter().getCount());

        part.findViewById(R.id.tv_bind_detail_send).performClick();
        // Sending asks for confirmation; the dialog's positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitForToast("赋码成功");
        assertTrue(part.isFinishing());

        // back on the order the part shows its code; the order has moved to 赋码中
        order.restart().resume();
        waitForRow(parts, "配件已装车  标签已赋码");
        click(parts, "前保险杠皮");
        Intent toDetail = next(order.get(), PartDetailActivity.class);
        assertEquals("detail", toDetail.getStringExtra("type"));
        PartDetailActivity bound = Robolectric.buildActivity(PartDetailActivity.class, toDetail).setup().get();
        assertEquals("E2801160600002092A3B4C41", text(bound, R.id.tv_bind_detail_part_info_part_scan_code));
        // Opened with type "detail", the part is read-only, so the send button is hidden.
        assertEquals(View.GONE, bound.findViewById(R.id.tv_bind_detail_send).getVisibility());
        // Pause and resume reload the tab fragments. The order has then moved to the 赋码中 tab, and
        // "1/2" means one of its two parts is bound.
        tasks.pause().resume();
        View doing = waitForRow(list(tasks.get(), "赋码中"), "杭州顺达汽修厂");
        assertEquals("1/2", ((TextView) doing.findViewById(R.id.tv_bind_code_baoce_part_num)).getText().toString());
    }

    @Test
    public void aPullUpWithoutNetworkSaysSo() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "唯一码");
        BindCodeActivity tasks = Robolectric.buildActivity(BindCodeActivity.class, next(main, BindCodeActivity.class)).setup().get();
        ListView todo = list(tasks, "赋码申请");
        waitForRow(todo, "杭州顺达汽修厂");
        // With the server down, pulling up on the loaded list must toast 无网络连接.
        pullUpWithTheServerDown(todo, "无网络连接");
    }

    /** Opens the scanner from the part, shows it a QR code, and returns the toast the part shows for what it read. */
    private static String scan(PartDetailActivity part, String content) throws Exception {
        part.findViewById(R.id.tv_bind_detail_scan).performClick();
        Intent toScan = next(part, ScanActivity.class);
        final ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, toScan).setup().get();
        // The scanner's surface view is backed by Robolectric's fake holder.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.scan_preview)).getFakeSurfaceHolder();
        // Calling surfaceCreated on each registered callback by hand starts the scanner's preview
        // path, after which its mCamera field is read.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The scanner's camera is a private field, so it is reached through reflection to feed it
        // a preview frame.
        Field field = ScanActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        shadowOf((Camera) field.get(scanner)).invokePreviewCallback(frame(content, 640, 480));
        waitFor("the code read", new Condition() {
            @Override
            public boolean met() {
                return scanner.isFinishing();
            }
        });
        // The scanner's result code and intent are passed back to the part as if the scanner had
        // returned, so the part shows its toast for what was read.
        shadowOf(part).receiveResult(toScan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return ShadowToast.getTextOfLatestToast();
    }

    /** A camera preview frame (its luminance plane) that shows the QR code in the middle. */
    private static byte[] frame(String content, int width, int height) throws Exception {
        // The QR code is rendered at 300x300 and centred in the frame. For 640x480 it starts at x
        // = (640-300)/2 = 170 and y = (480-300)/2 = 90.
        BitMatrix code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        // width*height*3/2 is the size of a YUV420 frame: a luminance plane of width*height bytes
        // followed by half as many chroma bytes, which stay zero. For 640x480 that is 460800
        // bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x - (width - 300) / 2;
                int cy = y - (height - 300) / 2;
                boolean dark = cx >= 0 && cy >= 0 && cx < 300 && cy < 300 && code.get(cx, cy);
                // Only the luminance plane is filled: dark modules are 0, and everything else,
                // including the border around the code, is 255.
                yuv[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return yuv;
    }

    /** Taps the grid's add cell and the sheet's choice; returns the intent of the camera or gallery it opens. */
    private static Intent pickPhoto(PartDetailActivity part, GridView photos, String choice) {
        // The add cell is always the grid's last item, so its position is count - 1.
        int add = photos.getAdapter().getCount() - 1;
        // A fresh view for that position is built and passed to performItemClick, so the click
        // does not depend on the grid having laid out its children.
        photos.performItemClick(photos.getAdapter().getView(add, null, photos), add, 0);
        tapInDialog(choice);
        // Returns the intent the chosen camera or gallery action started, for receiveResult to
        // answer later.
        return shadowOf(part).getNextStartedActivity();
    }

    /** The list of the tab whose fragment shows the status. */
    private static ListView list(BindCodeActivity tasks, String type) {
        // The tabs are told apart by the "type" argument of their fragments. Null is returned when
        // no fragment shows that status.
        for (Fragment page : tasks.getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("type"))) {
                return ((PullToRefreshListView) page.getView().findViewById(R.id.lv)).getRefreshableView();
            }
        }
        return null;
    }

    /** Waits for the row showing the text and taps it as a list item. */
    private static void click(ListView list, String text) {
        View row = waitForRow(list, text);
        // The position comes from the row view itself, so a row scrolled away from index 0 still
        // clicks the right item.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /**
     * Depth-first search returning the first ListView under the view, or null when there is none
     * or the view is not a ViewGroup.
     */
    private static ListView withList(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            ListView found = child instanceof ListView ? (ListView) child : withList(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A small photo, as a camera or the gallery leaves it. */
    private static File write(File file) throws Exception {
        // A blank 40x30 RGB JPEG is enough for the screen to count it as a photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
