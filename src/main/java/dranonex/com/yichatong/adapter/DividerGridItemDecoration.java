/*
 * Draws grid dividers for a RecyclerView using a single drawable. getItemOffsets reserves a gap to
 * the right of and below each item, based on the item's adapter position and the span count of a
 * GridLayoutManager or StaggeredGridLayoutManager. onDraw then paints a horizontal strip under
 * each attached child and a vertical strip to its right. The drawable's intrinsic width sizes both
 * the vertical strips and the right gap, and its intrinsic height sizes both the horizontal strips
 * and the bottom gap, so the two paths stay in step only through that one drawable.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import dranonex.com.yichatong.R;

/**
 * 网格type recycleview的分割线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by drawing and offset code: intrinsic width is the vertical divider thickness and
     * right gap, intrinsic height is the horizontal divider thickness and bottom gap.
     */
    private Drawable mDivider; //分割线drawable

    /**
     * Uses the app's default grid divider drawable.
     */
    public DividerGridItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context,
                R.drawable.xswiperecycler_divider_grid);
    }

    /**
     * rid is a drawable resource id; its intrinsic size decides every gap this decoration
     * reserves.
     */
    public DividerGridItemDecoration(Context context, int rid) {
        mDivider = ContextCompat.getDrawable(context, rid);
    }

    /**
     * 绘制横向与竖直分割线
     **/
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the item views are drawn, so the strips sit underneath
        // the children and show only in the gaps reserved by getItemOffsets.
        drawGridHorizontal(c, parent);
        drawGridVertical(c, parent);
    }

    /**
     * 获取列数.
     *
     * @param parent
     */
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any other layout manager; in that case isLastRow and isLastColumn both
        // return false, so every item gets both a right and a bottom gap.
        int spanCount = -1;
        //获取该 RecyclerView当前的 layout manager
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * 画横向分割线
     *
     * @param c
     * @param parent
     */
    public void drawGridHorizontal(Canvas c, RecyclerView parent) {
        // Only children currently attached to the RecyclerView are drawn, not every adapter item.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            // The strip spans from the child's left margin edge to past its right margin by one
            // divider width, so it also fills the corner where the vertical strip ends; e.g. left
            // 0, right 100, no margins, a 2x2 divider and bottom 50 give bounds (0, 50, 102, 52).
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView
                    .getLayoutParams();
            //获取left
            final int left = childView.getLeft() - params.leftMargin;
            //获取right
            final int right = childView.getRight() + params.rightMargin
                    + mDivider.getIntrinsicWidth();
            //获取top
            final int top = childView.getBottom() + params.bottomMargin;
            //获取bottom
            final int bottom = top + mDivider.getIntrinsicHeight();
            //设置边界
            mDivider.setBounds(left, top, right, bottom);
            //开始绘制
            mDivider.draw(c);
        }
    }

    /**
     * 画竖直分割线
     *
     * @param c
     * @param parent
     */
    public void drawGridVertical(Canvas c, RecyclerView parent) {
        // Vertical strips cover only the child's height plus its top and bottom margins; the
        // corner below is left to the horizontal strip.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView
                    .getLayoutParams();
            final int top = childView.getTop() - params.topMargin;
            final int bottom = childView.getBottom() + params.bottomMargin;
            //获取left
            final int left = childView.getRight() + params.rightMargin;
            // Width comes from the drawable, matching the right gap set in getItemOffsets.
            final int right = left + mDivider.getIntrinsicWidth();
            //设置边界
            mDivider.setBounds(left, top, right, bottom);
            //开始绘制
            mDivider.draw(c);
        }
    }

    /**
     * 判断是否是最后一列（需要画出底部的分割线),最后一列直接偏移出去range没有什么影响,如果计管其最右边将不会有间隔
     *
     * @param parent
     * @param view
     * @param spanCount
     * @param childCount
     */
    private boolean isLastColumn(RecyclerView parent, View view, int spanCount,
                                 int childCount) {
        //RecyclerView-View的位置
        int pos = ((RecyclerView.LayoutParams) view
                .getLayoutParams()).getViewLayoutPosition();
        // pos is the item's layout position, so these checks count items in order and treat each
        // one as one span wide.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With spanCount 3, positions 2, 5, 8 and so on are last in their row.
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids are checked by orientation, because in a horizontal grid the columns
            // are filled downward, not across.
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // Rounds the item count down to a multiple of spanCount; with 10 items and span 3
                // this gives 9, so only position 9 counts as last column, and with 9 items none
                // does.
                childCount = childCount - childCount % spanCount;
                //如果是最后一列，则不需要绘制右边
                if (pos >= childCount)
                    return true;
            }
        }
        // Reached for other layout managers, or when no rule above matched.
        return false;
    }

    /**
     * 判断是否是最后一行（需要画出右边边的分割线),计算需要的offset偏移,需要偏移出range,让其有个间隔
     *
     * @param parent
     * @param view
     * @param spanCount
     * @param childCount
     */
    private boolean isLastRow(RecyclerView parent, View view, int spanCount,
                              int childCount) {
        //RecyclerView-View的位置
        int pos = ((RecyclerView.LayoutParams) view
                .getLayoutParams()).getViewLayoutPosition();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Exact fill: the final spanCount positions form the last row, e.g. 9 items at span 3 make
        // positions 6 to 8 last. Partial fill: only positions past the rounded-down count, e.g. 10
        // items give position 9.
        if (layoutManager instanceof GridLayoutManager) {
            //如果流布局正好填充满
            if (childCount % spanCount == 0) {
                //如果是最后一行，则不需要绘制底部
                if (pos >= childCount - spanCount)
                    return true;
            } else {
                //如果不能填充满
                childCount = childCount - childCount % spanCount;
                //如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Remainder 0 becomes spanCount, so a full final row still counts: 9 items at span 3
            // give 9 - 3 = 6, while 10 items give 10 - 1 = 9.
            int remainder = childCount % spanCount;
            if (remainder == 0) {
                remainder = spanCount;
            }
            childCount = childCount - remainder;
            // 如果是最后一行，则不需要绘制底部
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // For vertical staggered grids, items at or beyond that index are in the final
                // row.
                if (pos >= childCount)
                    return true;
            } else {
                // For horizontal staggered grids, rows run across, so the last item of every
                // span-sized group is on the final row.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        // Any other layout manager never reports a last row.
        return false;
    }

    /**
     * 为item设置边界偏移
     **/
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // May be -1 for non-grid layout managers, which the two checks below tolerate.
        int spanCount = getSpanCount(parent);
        // Counts every adapter item, not only attached children, so the last row and column are
        // found from the full data set.
        int childCount = parent.getAdapter().getItemCount();
        // Last row is tested first, so an item that is both in the last row and last column gets
        // only a right gap; with 9 items at span 3, position 8 gets a right gap, position 5 a
        // bottom gap, and position 0 both.
        if (isLastRow(parent, view, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
        {
            //设置右边,偏移出range
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, view, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
        {
            //设置下面,偏移出range
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            //设置右边,偏移出range
            //设置下面,偏移出range
            outRect.set(0, 0, mDivider.getIntrinsicWidth(),
                    mDivider.getIntrinsicHeight());
        }
    }
}
