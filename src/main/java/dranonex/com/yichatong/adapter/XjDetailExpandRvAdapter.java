/*
 * Lists part-inquiry detail rows through a multi-type quick adapter that maps item types 1 and 2
 * to their own layouts. Only type-1 rows are filled: each shows a part name and OE code, blank
 * when empty, and a tap only logs the row's position. Type-2 rows get their layout, but convert
 * sets no fields on them.
 */
package dranonex.com.yichatong.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.XunjiaItem1;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class XjDetailExpandRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 1;//类型一
    public static final int TYPE_LEVEL_1 = 2;//类型二

    public XjDetailExpandRvAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_xj_detail_type1);
        addItemType(TYPE_LEVEL_1, R.layout.item_xj_detail_type2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0: {
                // The cast relies on every item reporting type 1 being a XunjiaItem1; any other
                // class would throw ClassCastException.
                final XunjiaItem1 type1 = ( XunjiaItem1) item;
                helper.setText( R.id.ixj_detail_tv_pname,TextUtils.isEmpty(type1.getPartName())?"":""+type1.getPartName());
                helper.setText( R.id.ixj_detail_tv_oe,TextUtils.isEmpty(type1.getOeCode())?"":""+type1.getOeCode());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time, so the value is the row's current place, or
                        // NO_POSITION (-1) once the row is gone.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);

                    }
                });
                break;
            }
        }
    }
}
