/*
 * Lists system notices in a RecyclerView, one SystemNoticeBean per row, with title, intro,
 * creation date and a badge. The holder looks its views up once by id. Each bind registers the row
 * for clicks through the base adapter and then fills three text views and the badge from the bean
 * at the holder's layout position.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.SystemMsgBean;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class SystemMsgAdapter extends BaseRecycleViewAdapter{

    List<SystemMsgBean.ResultBean.SystemNoticeBean> dataList;
    Context mContext;
    public SystemMsgAdapter(Context context, List<SystemMsgBean.ResultBean.SystemNoticeBean> cars) {
        super(context);
        this.dataList=cars;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_system_msg));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount(){
        return  dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        /**
         * HeadImageView comes from the NIM UI kit, so item_system_msg must declare that class
         * under img_head for the cast in the constructor to succeed.
         */
        HeadImageView img_head;
        TextView tv_nickname;
        TextView tv_message;
        TextView tv_date_time;
        ImageView system_iv_url;
        TextView ial_tv_msg_number;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            img_head=(HeadImageView)itemView.findViewById(R.id.img_head);
            tv_nickname=(TextView)itemView.findViewById(R.id.tv_nickname);
            tv_message=(TextView)itemView.findViewById(R.id.tv_message);
            tv_date_time=(TextView)itemView.findViewById(R.id.tv_date_time);
            system_iv_url=(ImageView)itemView.findViewById(R.id.system_iv_url);
            ial_tv_msg_number=(TextView)itemView.findViewById(R.id.ial_tv_msg_number);
        }

        void onBind(){


            // The same layout position is used for the click registration and for every list
            // lookup below.
            this.pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            // The title goes into the view named for a nickname and the intro into the message
            // view; empty values blank the view, so a reused row shows no stale text.
            if (!TextUtils.isEmpty(dataList.get(pos).getNoticeTitle())){
                tv_nickname.setText(dataList.get(pos).getNoticeTitle());
            }else {
                tv_nickname.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getNoticeIntro())){
                tv_message.setText(dataList.get(pos).getNoticeIntro());
            }else {
                tv_message.setText("");
            }

            // The creation date is shown as the bean's own string, with no parsing or formatting
            // here.
            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())){
                tv_date_time.setText(dataList.get(pos).getCreateDate());
            }else {
                tv_date_time.setText("");
            }

            // Unread notices show the badge
            if (dataList.get(pos).isStatus()){
                ial_tv_msg_number.setVisibility(View.GONE);
            }else {
                ial_tv_msg_number.setVisibility(View.VISIBLE);
            }

        }

    }

}
