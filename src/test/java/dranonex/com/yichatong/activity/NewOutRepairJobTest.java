/*
 * Fills a new out-repair order end to end on FindHelpWxActivity, started from the out-repair
 * list's add button. Each step (licence camera and crop, claim lookup, city list, shop list, parts
 * list, gallery) is built from the intent the form started, and its result is handed back through
 * back() or receiveResult. After the submit, the form's result code 101 is passed to the list,
 * which must show the new order, and the test opens that order's detail to check the stored
 * values. Native graphics mode lets the written JPEG bytes decode as real images.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.camera.CameraManager2;
import dranonex.com.yichatong.camera.licensecamera.CropActivity;

import com.example.refreshview.CustomRefreshView;
import com.luck.picture.lib.ui.PicturePickActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A new out-repair order from the list's "+": licence, claim lookup, region, shop, duty, part, photos; photos
 * decoded as the app's start decodes them (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobTest.ShadowShootingCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewOutRepairJobTest extends JobTest {

    @Test
    public void fillsTheFormFromTheClaimAndTheListShowsTheNewOrder() throws Exception {
        // Camera, storage and location permissions are granted up front, and storage is reported
        // mounted, so none of the screens stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone's screen is in touch mode, where only a window of an app targeting below 28 gets an initial focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = login("zhangsan", "123456");
        tapHomeIcon(main, "新建外修");
        // The home icon's intent is only consumed here; the form is opened later from the list.
        next(main, FindHelpWxActivity.class);
        tapHomeIcon(main, "外修单");
        WxListActivity list = Robolectric.buildActivity(WxListActivity.class, next(main, WxListActivity.class)).setup().get();
        final RecyclerView orders = ((CustomRefreshView) list.findViewById(R.id.wx_refresh_cv)).getRecyclerView();
        // The list's existing order must be on screen before the add button is used.
        waitForRow(orders, "工单号：WX20240306801");
        list.findViewById(R.id.wx_right_title).performClick();
        Intent toForm = next(list, FindHelpWxActivity.class);
        final FindHelpWxActivity form = Robolectric.buildActivity(FindHelpWxActivity.class, toForm).setup().get();
        // Robolectric's activity reports only the focus it is handed: the window's own
        shadowOf(form).setCurrentFocus(form.getWindow().getCurrentFocus());
        form.findViewById(R.id.fh_sure).performClick();
        // Submitting an empty form is refused first with the region message.
        waitForToast("请选择区域");

        // the licence first, before any field is touched: framed camera, crop, upload, and the OCR that recognises nothing
        form.findViewById(R.id.afh_iv_xingshizheng).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bottom_camera).performClick();
        Intent toCrop = next(form, CropActivity.class);
        final CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        surfaceReady((SurfaceView) crop.findViewById(R.id.crop_preview));
        // Files in the camera folder are counted before the shot (0 if the folder does not exist
        // yet).
        File shots = new File(CameraManager2.strDir);
        int kept = shots.exists() ? shots.list().length : 0;
        crop.findViewById(R.id.crop_shutter).performClick();
        waitFor("the cropped licence", new Condition() {
            @Override
            public boolean met() {
                // The crop screen finishes by itself once the shot is cropped and saved.
                return crop.isFinishing();
            }
        });
        String path = shadowOf(crop).getResultIntent().getStringExtra("IMAGE_PATH");
        // The crop is written to the path the form asked for in its request.
        assertEquals(toCrop.getStringExtra("IMAGE_PATH"), path);
        assertTrue(new File(path).length() > 0);
        // the full shot was only a step: the camera's folder keeps no more than before
        assertEquals(kept, shots.list().length);
        back(form, toCrop, crop);
        // With its result back, the form runs recognition on the licence, which finds nothing.
        waitForToast("未识别到行驶证信息");
        assertEquals("解析失败", text(form, R.id.afh_tv_wx_status));
        assertEquals("请重新上传行驶证", text(form, R.id.afh_tv_wx_carinfo));

        // the claim number suggests known claims; the picked one fills car, VIN and repair shop
        EditText claim = form.findViewById(R.id.afh_ce_bah);
        claim.requestFocus();
        shadowOf(form).setCurrentFocus(claim);
        // A partial claim number brings up matching claims; waitForRow returns the row showing the
        // full number, which is then tapped.
        claim.setText("RP2024030");
        waitForRow(((CustomRefreshView) form.findViewById(R.id.afh_crv_list_bah)).getRecyclerView(), "RP20240305002").performClick();
        waitForText(form, R.id.afh_ce_chepaihao, "浙A54321");
        assertEquals("LGBH52E09LY123456", text(form, R.id.asru_tv_vin));
        assertEquals("杭州安驰汽车维修", text(form, R.id.asru_tv_hz_name));
        // The claim also fills the region, and the city list below replaces it.
        assertEquals("杭州市", text(form, R.id.afh_ce_quyu));

        form.findViewById(R.id.afh_ll_quyu).performClick();
        Intent toCities = next(form, CityListActivity.class);
        // The city list is asked for with user type sort "4".
        assertEquals("4", toCities.getStringExtra("userTypeSort"));
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, toCities).setup().get();
        final ListView cityList = cities.findViewById(R.id.acl_ll_city);
        View nanjing = waitForRow(cityList, "南京市");
        // Item clicks on a ListView need the row's adapter position, which getPositionForView
        // supplies.
        cityList.performItemClick(nanjing, cityList.getPositionForView(nanjing), 0);
        back(form, toCities, cities);
        assertEquals("南京市", text(form, R.id.afh_ce_quyu));

        // another repair shop: registered shops, picked from the shop list
        form.findViewById(R.id.asru_rl_hzxlc).performClick();
        // The popup's ihcx_rl_yi entry opens the registered-shop list with flag "help".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ihcx_rl_yi).performClick();
        Intent toShops = next(form, XlclistActivity.class);
        assertEquals("help", toShops.getStringExtra("flag"));
        XlclistActivity shops = Robolectric.buildActivity(XlclistActivity.class, toShops).setup().get();
        waitForRow(((CustomRefreshView) shops.findViewById(R.id.expand_recycler)).getRecyclerView(), "杭州顺达汽修厂").performClick();
        // The shop list finishes itself on the pick, and no result is handed back, yet the form
        // shows the picked name.
        assertTrue(shops.isFinishing());
        assertEquals("杭州顺达汽修厂", text(form, R.id.asru_tv_hz_name));

        ((RecyclerView) form.findViewById(R.id.afhwx_rv_ze)).getChildAt(0).performClick();

        form.findViewById(R.id.asru_rl_pname).performClick();
        Intent toParts = next(form, SelPJActivity.class);
        SelPJActivity parts = Robolectric.buildActivity(SelPJActivity.class, toParts).setup().get();
        waitForRow((RecyclerView) parts.findViewById(R.id.sel_pj_you), "大灯").performClick();
        back(form, toParts, parts);
        assertEquals("大灯", text(form, R.id.asru_tv_pname));

        form.findViewById(R.id.fh_sure).performClick();
        // The photo of the part to repair is the last requirement before submitting.
        waitForToast("请上传待修配件照片");

        // a parts photo from the gallery
        final RecyclerView photos = form.findViewById(R.id.fh_rv_pjqd);
        // The add tile is the first child while the list is empty.
        photos.getChildAt(0).findViewById(R.id.show_img_iv).performClick();
        PicturePickActivity picker = Robolectric.buildActivity(PicturePickActivity.class, next(form, PicturePickActivity.class)).setup().get();
        File photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "part.jpg"));
        // The picker's own started intent is answered with the file's Uri, as the gallery would
        // answer.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitFor("the uploaded photo", new Condition() {
            @Override
            public boolean met() {
                // Two items means the uploaded photo plus the add tile.
                return photos.getAdapter().getItemCount() == 2;
            }
        });

        form.findViewById(R.id.fh_sure).performClick();
        // Submitting shows a confirmation dialog carrying the VIN, and its confirm button sends
        // the order.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("LGBH52E09LY123456", ((TextView) confirm.findViewById(R.id.dd_tv_message_vin)).getText().toString());
        confirm.findViewById(R.id.dd_input_tv_confirm).performClick();
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        // The form closes with result code 101, which the list below receives.
        assertEquals(101, shadowOf(form).getResultCode());

        // Handing 101 to the list makes it reload, so the new order's row appears.
        shadowOf(list).receiveResult(toForm, 101, null);
        View created = waitForRow(orders, "大灯");
        assertEquals("浙A54321", ((TextView) created.findViewById(R.id.item_wx_tv_gd_cph)).getText().toString());
        assertEquals("南京市", ((TextView) created.findViewById(R.id.item_wx_tv_gd_position)).getText().toString());
        // A new order has no quotes yet.
        assertEquals("0家报价中", ((TextView) created.findViewById(R.id.item_wx_tv_gd_money)).getText().toString());
        created.performClick();
        final WxGddetailActivity stored = Robolectric.buildActivity(WxGddetailActivity.class, next(list, WxGddetailActivity.class)).setup().get();
        // The detail loads asynchronously, so the test waits for the shop name before checking the
        // duty and VIN.
        waitForText(stored, R.id.gd_detail_tv_xlc_name, "杭州顺达汽修厂");
        assertEquals("全责", text(stored, R.id.gd_detail_tv_ze));
        assertEquals("LGBH52E09LY123456", text(stored, R.id.gd_detail_tv_vin));
    }

    /** Hands the finished screen's result back to the form, as Android does. */
    private static void back(Activity form, Intent request, Activity done) {
        // Checking that the screen finished first makes the test fail if a screen never closed.
        assertTrue(done.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static File jpeg(File file) throws Exception {
        // The parent folder is created first because FileOutputStream does not create directories.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // a whole picture: native graphics decode it, as a phone does the gallery's photo
        out.write(ShadowShootingCamera.sScene);
        out.close();
        return file;
    }
}
