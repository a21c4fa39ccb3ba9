package dranonex.com.yichatong.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.bean.ItemType1;
import dranonex.com.yichatong.bean.ItemType3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two-level repair-shop list of ChangeXlcActivity: the group opens into its shops, a shop tap picks it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeXlcExpandRvAdapterTest {

    private final List<EventMsg> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg);
    }

    private static ItemType3 shop(String userName, String storeName) {
        return new ItemType3(userName, "张三", "13800000000", "4", "地址", "1.2km", storeName, "", "104.06", "30.67", "0.5");
    }

    @Test
    public void expandAllOpensGroupsAndAShopTapReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MultiItemEntity> res = new ArrayList<>();
        ItemType1 group = new ItemType1("相关修理厂", "");
        group.addSubItem(shop("xlc1", "甲修理厂"));
        group.addSubItem(shop("xlc2", "乙修理厂"));
        res.add(group);
        ChangeXlcExpandRvAdapter adapter = new ChangeXlcExpandRvAdapter(activity, res);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.expandAll();
        adapter.expandAll();
        assertEquals(3, adapter.getItemCount());
        assertEquals(ChangeXlcExpandRvAdapter.TYPE_LEVEL_0, adapter.getItemViewType(0));
        assertEquals(ChangeXlcExpandRvAdapter.TYPE_LEVEL_1, adapter.getItemViewType(2));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getChildCount());
        assertEquals("甲修理厂", ((TextView) list.getChildAt(1).findViewById(R.id.ixa_tv_name)).getText().toString());

        EventBus.getDefault().register(this);
        try {
            list.getChildAt(2).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals("judge_change_xlc", events.get(0).getMsg());
        assertEquals("乙修理厂", events.get(0).getMsg2());
        assertEquals("xlc2", events.get(0).getMsg3());
        assertTrue(activity.isFinishing());
    }
}
