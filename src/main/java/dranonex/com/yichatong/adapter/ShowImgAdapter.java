/*
 * Shows picked LocalMedia images in a RecyclerView grid, optionally followed by one add cell, and
 * reports add, image and delete taps through three optional listeners. isAddItem and getItemCount
 * share one rule for when the add cell exists, and onBindViewHolder uses it to pick which cell to
 * draw. The adapter keeps the caller's list and only reads it; after a delete callback the caller
 * must change the list and notify the adapter.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dranonex.com.yichatong.R;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 图片九宫格：已选图片在前，未满 maxImageNumber 时末尾是"添加"格。
 * isAdd 为 true 时显示"添加"格；type 为 1 时图片可删除
 */
public class ShowImgAdapter extends RecyclerView.Adapter<ShowImgAdapter.ViewHolder> {
    /**
     * Each cell's height is the parent width divided by this, e.g. a 1080 px wide grid gives 270
     * px cells, which are square only when the grid also has 4 columns.
     */
    private static final int SPAN_COUNT = 4;
    private final Context mContext;
    private final List<LocalMedia> mList;
    private final boolean isAdd;
    /**
     * 1 shows the delete icon on image cells; any other value, including the default 0, hides it.
     */
    private int type;
    /**
     * Once the list holds this many images the add cell is dropped.
     */
    private int maxImageNumber = 9;
    private OnItemAddClickListener mOnItemAddClickListener;
    private OnImgItemClickListener mOnImgItemClickListener;
    private OnItemImgDeletListener mOnItemImgDeletListener;

    public interface OnItemAddClickListener {
        void onItemAddClick(int position);
    }

    public interface OnImgItemClickListener {
        void onImgClick(int position);
    }

    public interface OnItemImgDeletListener {
        void onDeleteImg(int position);
    }

    public ShowImgAdapter(Context context, List<LocalMedia> list, boolean isAdd) {
        mContext = context;
        mList = list;
        this.isAdd = isAdd;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read on every count query and bind, so a change after attachment needs a notify call to
     * redraw.
     */
    public void setMaxImageNumber(int maxImageNumber) {
        this.maxImageNumber = maxImageNumber;
    }

    public void setOnItemAddClickListener(OnItemAddClickListener listener) {
        mOnItemAddClickListener = listener;
    }

    public void setOnImgItemClickListener(OnImgItemClickListener listener) {
        mOnImgItemClickListener = listener;
    }

    public void setOnItemImgDeletListener(OnItemImgDeletListener listener) {
        mOnItemImgDeletListener = listener;
    }

    /**
     * The add cell is the slot just past the last image: with 3 images and a cap of 9, position 3
     * is the add cell; with 9 images no position qualifies.
     */
    private boolean isAddItem(int position) {
        return isAdd && position == mList.size() && mList.size() < maxImageNumber;
    }

    @Override
    public int getItemCount() {
        // Must agree with isAddItem: 3 images under a cap of 9 give 4 cells, 9 images give 9. A
        // list longer than the cap still shows every image, with no add cell.
        return isAdd && mList.size() < maxImageNumber ? mList.size() + 1 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_img, parent, false);
        // Width is 0 before the parent's first layout; the height from item_show_img is then kept.
        if (parent.getWidth() > 0) {
            view.getLayoutParams().height = parent.getWidth() / SPAN_COUNT;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Returns early so the add cell never reads mList at position == size, which would be out
        // of range.
        if (isAddItem(position)) {
            holder.ivDel.setVisibility(View.GONE);
            holder.iv.setImageResource(R.drawable.add_picture);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemAddClickListener != null) {
                        // The position is read at click time so it stays right after items shift.
                        mOnItemAddClickListener.onItemAddClick(holder.getAdapterPosition());
                    }
                }
            });
            return;
        }
        Glide.with(mContext).load(mList.get(position).getPath()).into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImgItemClickListener != null) {
                    mOnImgItemClickListener.onImgClick(holder.getAdapterPosition());
                }
            }
        });
        // Set on every bind because a recycled holder may come from the add cell, which hid the
        // icon.
        holder.ivDel.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION (-1) means the row is being removed or not laid out yet; the tap is
                // dropped rather than reporting -1.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemImgDeletListener != null) {
                    mOnItemImgDeletListener.onDeleteImg(pos);
                }
            }
        });
    }

    /**
     * Holds the main image and the delete icon, looked up once when the view is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.show_img_iv);
            ivDel = (ImageView) itemView.findViewById(R.id.show_img_del);
        }
    }
}
