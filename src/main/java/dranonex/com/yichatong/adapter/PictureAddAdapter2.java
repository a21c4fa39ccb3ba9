/*
 * Feeds a list-style view with picture slots, one row per PictureBean; a row shows either an
 * add-picture placeholder or a chosen local image with a delete button. getView reuses rows
 * through a ViewHolder kept as the view tag and stamps the delete button with the row position.
 * The shared itemDelClick listener reads that position back and forwards it to the observer given
 * at construction.
 */
package dranonex.com.yichatong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.PictureBean;
import dranonex.com.yichatong.listener.FggWdjjObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class PictureAddAdapter2 extends BaseListAdapter<PictureBean> {
    /**
     * Receives delete clicks; only the three-argument constructor sets it.
     */
    private FggWdjjObserver fggWdjjObserver;

    public PictureAddAdapter2(Context mContext) {
        super(mContext);
    }

    public PictureAddAdapter2(Context mContext, List<PictureBean> dataList, FggWdjjObserver fggWdjjObserver) {
        super(mContext, dataList);
        this.fggWdjjObserver = fggWdjjObserver;

    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.workorder_addpic_item2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PictureBean pictureBean = dataList.get(position);
        // The position is stamped again on every call because a reused row may now stand for a
        // different item; for row 2 the tag becomes 2, and a click reports 2.
        viewHolder.cancelButtonImg.setTag(position);
        viewHolder.cancelButtonImg.setOnClickListener(itemDelClick);


        // Status 0 shows the placeholder and hides delete, and status 1 shows the local file and
        // shows delete; any other value matches neither case, so the row keeps what it last
        // displayed.
        switch (pictureBean.getStatus()) {
            case 0:
                viewHolder.cancelButtonImg.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.add_picture).into(viewHolder.workordeAddpicIv);
                break;
            case 1:
                viewHolder.cancelButtonImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataList.get(position).getLocalUrl()).into(viewHolder.workordeAddpicIv);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.workorde_addpic_iv)
        ImageView workordeAddpicIv;
        @Bind(R.id.tv_setpic)
        TextView tvSetpic;
        @Bind(R.id.lay_pic)
        LinearLayout layPic;
        @Bind(R.id.cancelButtonImg)
        ImageView cancelButtonImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer stored by getView.
            int pos = (int) v.getTag();
            fggWdjjObserver.itemDel(v, pos);
        }
    };
}
