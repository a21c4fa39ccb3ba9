/*
 * Connects the city list screen's layout views to its fields and sends their clicks to one
 * handler. bind finds each required view by id in source, casts it into the matching field of the
 * target, and gives every view except the city ListView a click listener that calls
 * target.onViewClicked with the clicked view. unbind sets the same nine fields back to null, so
 * bind has to run before the activity touches any of them.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not in source, and the description string names the
   * field and method in that error. So every id listed here must exist in the layout the target
   * has already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acl_hb_title, "field 'mAclHbTitle' and method 'onViewClicked'");
    target.mAclHbTitle = finder.castView(view, R.id.acl_hb_title, "field 'mAclHbTitle'");
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap runs onViewClicked only
    // once. The handler then tells the views apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acl_et_search, "field 'mAclEtSearch' and method 'onViewClicked'");
    target.mAclEtSearch = finder.castView(view, R.id.acl_et_search, "field 'mAclEtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acl_tv_quxiao, "field 'mAclTvQuxiao' and method 'onViewClicked'");
    target.mAclTvQuxiao = finder.castView(view, R.id.acl_tv_quxiao, "field 'mAclTvQuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acl_tv_position, "field 'mAclTvPosition' and method 'onViewClicked'");
    target.mAclTvPosition = finder.castView(view, R.id.acl_tv_position, "field 'mAclTvPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acl_ll_pos_city, "field 'mAclLlPosCity' and method 'onViewClicked'");
    target.mAclLlPosCity = finder.castView(view, R.id.acl_ll_pos_city, "field 'mAclLlPosCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The ListView gets no click listener here because its row clicks are handled by the item
    // listener that changeData installs.
    view = finder.findRequiredView(source, R.id.acl_ll_city, "field 'mAclLlCity'");
    target.mAclLlCity = finder.castView(view, R.id.acl_ll_city, "field 'mAclLlCity'");
    view = finder.findRequiredView(source, R.id.acl_tv_dialog, "field 'mAclTvDialog' and method 'onViewClicked'");
    target.mAclTvDialog = finder.castView(view, R.id.acl_tv_dialog, "field 'mAclTvDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acl_sb_sidrbar, "field 'mAclSbSidrbar' and method 'onViewClicked'");
    target.mAclSbSidrbar = finder.castView(view, R.id.acl_sb_sidrbar, "field 'mAclSbSidrbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acl_fl, "field 'mAclFl' and method 'onViewClicked'");
    target.mAclFl = finder.castView(view, R.id.acl_fl, "field 'mAclFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, which
   * still hold the target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.mAclHbTitle = null;
    target.mAclEtSearch = null;
    target.mAclTvQuxiao = null;
    target.mAclTvPosition = null;
    target.mAclLlPosCity = null;
    target.mAclLlCity = null;
    target.mAclTvDialog = null;
    target.mAclSbSidrbar = null;
    target.mAclFl = null;
  }
}
