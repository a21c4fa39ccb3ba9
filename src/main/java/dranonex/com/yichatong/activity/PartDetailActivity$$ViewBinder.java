/*
 * Connects the part-detail screen's layout views to the activity's fields and sends taps on three
 * of them to its click handler. bind finds each required view by id through the Finder, casts it
 * to the field's declared type and stores it on the target. The send, scan and reason views also
 * get a debouncing listener that forwards to target.onViewClicked, which then switches on the view
 * id. unbind sets all fourteen fields back to null. bind has to run before the activity touches
 * any of these fields, and after unbind they must not be used.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.widget.MyGridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class PartDetailActivity$$ViewBinder<T extends dranonex.com.yichatong.activity.PartDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the layout has no
   * view with that id. A renamed or removed id therefore breaks the screen at bind time, not later
   * at a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'");
    target.hbFh = finder.castView(view, R.id.hb_fh, "field 'hbFh'");
    // The send view is both a field and a click source, so one lookup serves both and its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_bind_detail_send, "field 'tvBindDetailSend' and method 'onViewClicked'");
    target.tvBindDetailSend = finder.castView(view, R.id.tv_bind_detail_send, "field 'tvBindDetailSend'");
    // The debouncing listener drops a second tap that arrives before the current one has been
    // handled, so a rapid double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_name, "field 'tvBindDetailPartInfoPartName'");
    target.tvBindDetailPartInfoPartName = finder.castView(view, R.id.tv_bind_detail_part_info_part_name, "field 'tvBindDetailPartInfoPartName'");
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_oe, "field 'tvBindDetailPartInfoPartOe'");
    target.tvBindDetailPartInfoPartOe = finder.castView(view, R.id.tv_bind_detail_part_info_part_oe, "field 'tvBindDetailPartInfoPartOe'");
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_price, "field 'tvBindDetailPartInfoPartPrice'");
    target.tvBindDetailPartInfoPartPrice = finder.castView(view, R.id.tv_bind_detail_part_info_part_price, "field 'tvBindDetailPartInfoPartPrice'");
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_qua, "field 'tvBindDetailPartInfoPartQua'");
    target.tvBindDetailPartInfoPartQua = finder.castView(view, R.id.tv_bind_detail_part_info_part_qua, "field 'tvBindDetailPartInfoPartQua'");
    view = finder.findRequiredView(source, R.id.gv_bind_detail_part_info_part_orgin, "field 'gvBindDetailPartInfoPartOrgin'");
    target.gvBindDetailPartInfoPartOrgin = finder.castView(view, R.id.gv_bind_detail_part_info_part_orgin, "field 'gvBindDetailPartInfoPartOrgin'");
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_scan_status, "field 'tvBindDetailPartInfoPartScanStatus'");
    target.tvBindDetailPartInfoPartScanStatus = finder.castView(view, R.id.tv_bind_detail_part_info_part_scan_status, "field 'tvBindDetailPartInfoPartScanStatus'");
    view = finder.findRequiredView(source, R.id.tv_bind_detail_scan, "field 'tvBindDetailScan' and method 'onViewClicked'");
    // castView casts to the declared type of the target field, which for this view is ImageView.
    target.tvBindDetailScan = finder.castView(view, R.id.tv_bind_detail_scan, "field 'tvBindDetailScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_scan_tv_status, "field 'tvBindDetailPartInfoPartScanTvStatus'");
    target.tvBindDetailPartInfoPartScanTvStatus = finder.castView(view, R.id.tv_bind_detail_part_info_part_scan_tv_status, "field 'tvBindDetailPartInfoPartScanTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_bind_detail_part_info_part_scan_code, "field 'tvBindDetailPartInfoPartScanCode'");
    target.tvBindDetailPartInfoPartScanCode = finder.castView(view, R.id.tv_bind_detail_part_info_part_scan_code, "field 'tvBindDetailPartInfoPartScanCode'");
    view = finder.findRequiredView(source, R.id.gv_bind_detail_part_info_part_camera, "field 'gvBindDetailPartInfoPartCamera'");
    target.gvBindDetailPartInfoPartCamera = finder.castView(view, R.id.gv_bind_detail_part_info_part_camera, "field 'gvBindDetailPartInfoPartCamera'");
    view = finder.findRequiredView(source, R.id.scro, "field 'scro'");
    target.scro = finder.castView(view, R.id.scro, "field 'scro'");
    // The reason view is the third click source; its taps reach the same onViewClicked, which
    // tells the three apart by id.
    view = finder.findRequiredView(source, R.id.tv_resaon, "field 'tvResaon' and method 'onViewClicked'");
    target.tvResaon = finder.castView(view, R.id.tv_resaon, "field 'tvResaon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the references lets the views be collected once the activity releases its layout; the
   * click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.hbFh = null;
    target.tvBindDetailSend = null;
    target.tvBindDetailPartInfoPartName = null;
    target.tvBindDetailPartInfoPartOe = null;
    target.tvBindDetailPartInfoPartPrice = null;
    target.tvBindDetailPartInfoPartQua = null;
    target.gvBindDetailPartInfoPartOrgin = null;
    target.tvBindDetailPartInfoPartScanStatus = null;
    target.tvBindDetailScan = null;
    target.tvBindDetailPartInfoPartScanTvStatus = null;
    target.tvBindDetailPartInfoPartScanCode = null;
    target.gvBindDetailPartInfoPartCamera = null;
    target.scro = null;
    target.tvResaon = null;
  }
}
