/*
 * Connects the widgets of an inflated image list screen to fields of an ImgListActivity, and sends
 * their clicks to one handler on that activity. The ButterKnife runtime calls bind first, passing
 * a Finder and a source to search. Each view is looked up by resource id, cast to its field's
 * declared type and stored on the target. Most views also get a debounced click listener that
 * forwards to target.onViewClicked. unbind later sets every one of the same 28 fields back to
 * null.
 */
package dranonex.com.yichatong.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.NoScrollScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T extends ImgListActivity lets one binder also serve subclasses, which inherit
 * the same fields and onViewClicked method.
 */
public class ImgListActivity$$ViewBinder<T extends ImgListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds 28 fields in a fixed order, one lookup each. If a lookup or cast fails partway,
     * ButterKnife throws, and every field after the failing one stays unassigned. target is final
     * because each anonymous listener below captures it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each id, so the instance cast into the field is the same one
        // that gets the listener.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so this layout
        // must contain every id below. The description string is used only in that error message,
        // and it says both the field and the method being bound.
        view = (View) finder.findRequiredView(source, R.id.hb_fh, "field 'mHbFh' and method 'onViewClicked'");
        // castView throws if the found view is not a HeaderBar, naming this field in the message,
        // so a layout type change shows up here at bind time.
        target.mHbFh = (HeaderBar) finder.castView(view, R.id.hb_fh, "field 'mHbFh'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // Called through DebouncingOnClickListener, which ignores a second click that arrives
            // before the first has been handled on the main thread.
            @Override
            public void doClick(View clicked) {
                // Every listener in this method calls the same onViewClicked and passes the
                // clicked view. A tap on hb_fh and a tap on ail_tv_save both reach that one
                // method, which has to tell them apart from the view it receives, for example by
                // its id.
                target.onViewClicked(clicked);
            }
        });

        // Like every bound widget, this field's type is fixed by the cast. Changing the field to
        // another widget type means changing the cast and the layout together.
        view = (View) finder.findRequiredView(source, R.id.afh_iv_xingshizheng, "field 'mAfhIvXingshizheng' and method 'onViewClicked'");
        target.mAfhIvXingshizheng = (ImageView) finder.castView(view, R.id.afh_iv_xingshizheng, "field 'mAfhIvXingshizheng'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only this field and the five LinearLayouts at the end are bound with no click listener,
        // so 22 of the 28 views forward clicks and these six are plain references.
        target.ail_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ail_ll, "field 'ail_ll'"), R.id.ail_ll, "field 'ail_ll'");
        // The following groups of ids repeat one pattern for each variant: an ImageView, a
        // matching "_del" ImageView and an enclosing RelativeLayout. All three are clickable and
        // all go to the same handler.
        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_zheng, "field 'mApdIvPjZheng' and method 'onViewClicked'");
        target.mApdIvPjZheng = (ImageView) finder.castView(view, R.id.apd_iv_pj_zheng, "field 'mApdIvPjZheng'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The "_del" view has its own listener, separate from the image beside it. The handler
        // sees this view rather than the image, so the two can act differently.
        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_zheng_del, "field 'mApdIvPjZhengDel' and method 'onViewClicked'");
        target.mApdIvPjZhengDel = (ImageView) finder.castView(view, R.id.apd_iv_pj_zheng_del, "field 'mApdIvPjZhengDel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The RelativeLayout gets a listener too. A tap on the layout, outside its child images,
        // still reaches onViewClicked with the layout itself as the argument.
        view = (View) finder.findRequiredView(source, R.id.apd_rv_zheng, "field 'mApdRvZheng' and method 'onViewClicked'");
        target.mApdRvZheng = (RelativeLayout) finder.castView(view, R.id.apd_rv_zheng, "field 'mApdRvZheng'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The zuo group follows the same image, delete and layout pattern as the zheng group
        // above.
        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_zuo, "field 'mApdIvPjZuo' and method 'onViewClicked'");
        target.mApdIvPjZuo = (ImageView) finder.castView(view, R.id.apd_iv_pj_zuo, "field 'mApdIvPjZuo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_zuo_del, "field 'mApdIvPjZuoDel' and method 'onViewClicked'");
        target.mApdIvPjZuoDel = (ImageView) finder.castView(view, R.id.apd_iv_pj_zuo_del, "field 'mApdIvPjZuoDel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_rv_zuo, "field 'mApdRvZuo' and method 'onViewClicked'");
        target.mApdRvZuo = (RelativeLayout) finder.castView(view, R.id.apd_rv_zuo, "field 'mApdRvZuo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The you group repeats the same three-view pattern.
        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_you, "field 'mApdIvPjYou' and method 'onViewClicked'");
        target.mApdIvPjYou = (ImageView) finder.castView(view, R.id.apd_iv_pj_you, "field 'mApdIvPjYou'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_you_del, "field 'mApdIvPjYouDel' and method 'onViewClicked'");
        target.mApdIvPjYouDel = (ImageView) finder.castView(view, R.id.apd_iv_pj_you_del, "field 'mApdIvPjYouDel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_rv_you, "field 'mApdRvYou' and method 'onViewClicked'");
        target.mApdRvYou = (RelativeLayout) finder.castView(view, R.id.apd_rv_you, "field 'mApdRvYou'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The bei group breaks the naming pattern. Its second view uses the id apd_iv_pj_you_bei,
        // not a "_del" id, and is bound to mApdIvPjYouBei.
        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_bei, "field 'mApdIvPjBei' and method 'onViewClicked'");
        target.mApdIvPjBei = (ImageView) finder.castView(view, R.id.apd_iv_pj_bei, "field 'mApdIvPjBei'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // This id shares the apd_iv_pj_you prefix but is a separate view and field from
        // mApdIvPjYou and mApdIvPjYouDel above, so each of the three gets its own reference.
        view = (View) finder.findRequiredView(source, R.id.apd_iv_pj_you_bei, "field 'mApdIvPjYouBei' and method 'onViewClicked'");
        target.mApdIvPjYouBei = (ImageView) finder.castView(view, R.id.apd_iv_pj_you_bei, "field 'mApdIvPjYouBei'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_rv_bei, "field 'mApdRvBei' and method 'onViewClicked'");
        target.mApdRvBei = (RelativeLayout) finder.castView(view, R.id.apd_rv_bei, "field 'mApdRvBei'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Four TextViews follow, each with a click listener of its own, and all four feed the same
        // single handler.
        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_zq, "field 'mApdTvPjZq' and method 'onViewClicked'");
        target.mApdTvPjZq = (TextView) finder.castView(view, R.id.apd_tv_pj_zq, "field 'mApdTvPjZq'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_yq, "field 'mApdTvPjYq' and method 'onViewClicked'");
        target.mApdTvPjYq = (TextView) finder.castView(view, R.id.apd_tv_pj_yq, "field 'mApdTvPjYq'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_zh, "field 'mApdTvPjZh' and method 'onViewClicked'");
        target.mApdTvPjZh = (TextView) finder.castView(view, R.id.apd_tv_pj_zh, "field 'mApdTvPjZh'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.apd_tv_pj_yh, "field 'mApdTvPjYh' and method 'onViewClicked'");
        target.mApdTvPjYh = (TextView) finder.castView(view, R.id.apd_tv_pj_yh, "field 'mApdTvPjYh'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The save TextView takes part in the same shared onViewClicked dispatch as every other
        // clickable view here.
        view = (View) finder.findRequiredView(source, R.id.ail_tv_save, "field 'ail_tv_save' and method 'onViewClicked'");
        target.ail_tv_save = (TextView) finder.castView(view, R.id.ail_tv_save, "field 'ail_tv_save'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Both RecyclerViews get a plain click listener on the list view itself. That listener is
        // separate from any click handling the item views set up.
        view = (View) finder.findRequiredView(source, R.id.fh_rv_pjqd, "field 'mFhRvPjqd' and method 'onViewClicked'");
        target.mFhRvPjqd = (RecyclerView) finder.castView(view, R.id.fh_rv_pjqd, "field 'mFhRvPjqd'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fh_rv, "field 'mFhRv' and method 'onViewClicked'");
        target.mFhRv = (RecyclerView) finder.castView(view, R.id.fh_rv, "field 'mFhRv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The NoScrollScrollView is cast to that exact subclass, so the layout must declare this
        // custom view and not a plain ScrollView.
        view = (View) finder.findRequiredView(source, R.id.afh_scv, "field 'mAfhScv' and method 'onViewClicked'");
        target.mAfhScv = (NoScrollScrollView) finder.castView(view, R.id.afh_scv, "field 'mAfhScv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This lookup and the four after it bind containers only. A missing id still throws here,
        // even though these views have no listener.
        target.img_list_ll_xijie = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.img_list_ll_xijie, "field 'img_list_ll_xijie'"), R.id.img_list_ll_xijie, "field 'img_list_ll_xijie'");
        // The four "Father" layouts are separate views from the clickable RelativeLayouts bound
        // earlier. Each needs its own id in the layout.
        target.apdRvZhengFather = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.apd_rv_zheng_father, "field 'apdRvZhengFather'"), R.id.apd_rv_zheng_father, "field 'apdRvZhengFather'");
        target.apdRvZuoFather = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.apd_rv_zuo_father, "field 'apdRvZuoFather'"), R.id.apd_rv_zuo_father, "field 'apdRvZuoFather'");
        target.apdRvYouFather = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.apd_rv_you_father, "field 'apdRvYouFather'"), R.id.apd_rv_you_father, "field 'apdRvYouFather'");
        target.apdRvBeiFather = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.apd_rv_bei_father, "field 'apdRvBeiFather'"), R.id.apd_rv_bei_father, "field 'apdRvBeiFather'");
    }

    /**
     * Clears each field that bind assigned, in the same order and 28 in total. After unbind, the
     * activity's widget fields are null again until bind runs, so code that reads them after
     * unbind must handle null.
     */
    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The listeners that bind attached stay on the
        // views, and this method does not touch them.
        target.mHbFh = null;
        target.mAfhIvXingshizheng = null;
        target.ail_ll = null;
        target.mApdIvPjZheng = null;
        target.mApdIvPjZhengDel = null;
        target.mApdRvZheng = null;
        target.mApdIvPjZuo = null;
        target.mApdIvPjZuoDel = null;
        target.mApdRvZuo = null;
        target.mApdIvPjYou = null;
        target.mApdIvPjYouDel = null;
        target.mApdRvYou = null;
        target.mApdIvPjBei = null;
        target.mApdIvPjYouBei = null;
        target.mApdRvBei = null;
        target.mApdTvPjZq = null;
        target.mApdTvPjYq = null;
        target.mApdTvPjZh = null;
        target.mApdTvPjYh = null;
        target.ail_tv_save = null;
        target.mFhRvPjqd = null;
        target.mFhRv = null;
        target.mAfhScv = null;
        target.img_list_ll_xijie = null;
        target.apdRvZhengFather = null;
        target.apdRvZuoFather = null;
        target.apdRvYouFather = null;
        // A field added to bind also has to be added here, or its reference outlives unbind.
        target.apdRvBeiFather = null;
    }
}
