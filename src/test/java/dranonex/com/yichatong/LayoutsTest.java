/*
 * Inflates each layout named in LAYOUTS under the app theme and checks that every listed view id
 * exists in it and is an instance of the stated class. Each entry is split into a layout name and
 * id=class pairs. Layout and id numbers are looked up by name through the resources, and viewClass
 * turns each class name into a Class for the instance check.
 */
package dranonex.com.yichatong;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /**
     * Each entry reads "layout: id=Class id=Class ...". The class is "View", a simple
     * android.widget name, or a fully qualified name.
     */
    private static final String[] LAYOUTS = {
            "activity_temp_check_car_detail: back=ImageView hb_fh=RelativeLayout lay_bottom=LinearLayout"
                    + " lay_re=RelativeLayout lv=ListView tv_bluetooth=TextView tv_car=TextView"
                    + " tv_checkcar=TextView tv_company=TextView tv_fix_company=TextView"
                    + " tv_part_count=TextView tv_temp_code=TextView tv_title=TextView",
            "fragment_xunjia_detail_bj: fragment_xj_detail_bj_bb=TextView fragment_xj_detail_bj_jifen_test=TextView"
                    + " fragment_xj_detail_bj_ll_zui=LinearLayout fragment_xj_detail_bj_pinzhi=TextView"
                    + " fragment_xj_detail_bj_rv=android.support.v7.widget.RecyclerView"
                    + " fragment_xj_detail_bj_zuidi=TextView xunjia_iv_shuoming=ImageView"
                    + " xunjia_ll_shuoming=LinearLayout",
            "item_xj_detail_type1: ixj_detail_iv_img=ImageView ixj_detail_iv_right=ImageView"
                    + " ixj_detail_lv=android.support.v7.widget.RecyclerView ixj_detail_tv_4s_price=TextView"
                    + " ixj_detail_tv_oe=TextView ixj_detail_tv_pname=TextView ixj_detail_tv_shui=TextView"
                    + " ixj_detail_tv_woodenPrice=TextView",
            "item_loss_detail_list: item_tv_center_left_name=TextView item_tv_center_left_name_show=TextView"
                    + " item_tv_center_right_name=TextView item_tv_center_right_name_show=TextView"
                    + " item_tv_name=TextView item_tv_name_show=TextView item_tv_num=TextView"
                    + " item_tv_num_show=TextView item_tv_part_money=TextView item_tv_part_num=TextView"
                    + " iv_cg_status=ImageView iv_del=ImageView lay_down=LinearLayout lay_s2a=LinearLayout"
                    + " lay_up=LinearLayout tv_add=TextView tv_cg_status=TextView tv_count=TextView"
                    + " tv_loss_item_summary=TextView tv_oe_4s=TextView tv_sub=TextView v_s2a_left=View"
                    + " v_s2a_right=View",
            "item_expandable_type2: ixa_iv_pic=ImageView ixa_iv_to_phone=View ixa_rb_star=RatingBar"
                    + " ixa_tv_dst=TextView ixa_tv_info=TextView ixa_tv_name=TextView ixa_tv_phone=TextView"
                    + " ixa_tv_title=TextView tv_wbb=TextView",
            "updata_version: dialog_btn_cancel=TextView dialog_btn_sure=ImageView dialog_content=TextView"
                    + " dialog_version=TextView",
            "item_camera: bottom_camera=LinearLayout bottom_photo=LinearLayout pop_layout=View",
    };

    @Test
    public void layoutsHoldTheirBoundViews() throws Exception {
        // Theme attributes used in the layouts can only resolve through a themed context, so
        // inflation runs under AppTheme rather than the bare application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        String pkg = context.getPackageName();
        for (String entry : LAYOUTS) {
            // The limit of 2 splits only at the first colon and eats the whitespace after it, e.g.
            // "item_camera: bottom_camera=LinearLayout ..." gives "item_camera" and
            // "bottom_camera=LinearLayout ...".
            String[] parts = entry.split(":\\s*", 2);
            int layout = context.getResources().getIdentifier(parts[0], "layout", pkg);
            // getIdentifier returns 0 when no layout has that name, so a misspelt or removed
            // layout fails here with its name as the message.
            assertNotEquals(parts[0], 0, layout);
            // Passing a FrameLayout parent with attachToRoot false lets the root's layout params
            // be built against a parent, while the layout's own root is what comes back.
            View root = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
            for (String binding : parts[1].split("\\s+")) {
                String[] idAndClass = binding.split("=");
                int id = context.getResources().getIdentifier(idAndClass[0], "id", pkg);
                View view = root.findViewById(id);
                // The message names both the layout and the missing id, e.g. "updata_version has
                // no dialog_btn_sure".
                assertNotNull(parts[0] + " has no " + idAndClass[0], view);
                Class<?> type = viewClass(idAndClass[1]);
                // isInstance also accepts subclasses, so a custom widget extending TextView passes
                // for "TextView". The message gives the class that was actually inflated.
                assertTrue(parts[0] + "/" + idAndClass[0] + " is " + view.getClass().getName(), type.isInstance(view));
            }
        }
    }

    /**
     * "View" is special-cased because View lives in android.view, not android.widget. A name with
     * a dot is loaded as given, e.g. "android.support.v7.widget.RecyclerView", and any other name
     * gets the android.widget prefix, e.g. "RatingBar" becomes android.widget.RatingBar. An
     * unknown name throws and fails the test.
     */
    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        if (name.equals("View")) {
            return View.class;
        }
        return Class.forName(name.contains(".") ? name : "android.widget." + name);
    }
}
