/*
 * Connects the views of TempCheckCarDetailActivity's layout to its @Bind fields and sends clicks
 * on six of them to one onViewClicked method. bind looks up each id in the source, casts the view
 * to the field's declared type and stores it on the target. unbind clears the same fields again.
 * Every lookup is required, so a layout missing any of these ids fails as soon as binding starts.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound type is a type parameter, so a subclass of the activity can use this binder, because
 * every field is reached through target.
 */
public class TempCheckCarDetailActivity$$ViewBinder<T extends TempCheckCarDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent. The quoted text names the field and
        // method for that error message. The same view is then cast for the field and given the
        // click listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Each debounced listener forwards to the one onViewClicked, which tells views apart by
        // id. A new clickable view added here also needs a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one expression. castView fails if the
        // view in the layout is not of the field's declared type.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.hbFh = finder.castView(finder.findRequiredView(source, R.id.hb_fh, "field 'hbFh'"), R.id.hb_fh, "field 'hbFh'");
        view = finder.findRequiredView(source, R.id.tv_temp_code, "field 'tvTempCode' and method 'onViewClicked'");
        target.tvTempCode = finder.castView(view, R.id.tv_temp_code, "field 'tvTempCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bluetooth, "field 'tvBluetooth' and method 'onViewClicked'");
        target.tvBluetooth = finder.castView(view, R.id.tv_bluetooth, "field 'tvBluetooth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_checkcar, "field 'tvCheckcar' and method 'onViewClicked'");
        target.tvCheckcar = finder.castView(view, R.id.tv_checkcar, "field 'tvCheckcar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layBottom = finder.castView(finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
        target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFixCompany = finder.castView(finder.findRequiredView(source, R.id.tv_fix_company, "field 'tvFixCompany'"), R.id.tv_fix_company, "field 'tvFixCompany'");
        target.tvPartCount = finder.castView(finder.findRequiredView(source, R.id.tv_part_count, "field 'tvPartCount'"), R.id.tv_part_count, "field 'tvPartCount'");
        // lv is only bound here; the activity gives it an adapter later, when part data arrives.
        target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        target.layRe = finder.castView(finder.findRequiredView(source, R.id.lay_re, "field 'layRe'"), R.id.lay_re, "field 'layRe'");
    }

    @Override
    public void unbind(T target) {
        // Sets every field bound above back to null, so the activity stops holding view
        // references. The click listeners stay attached to the views themselves.
        target.back = null;
        target.tvTitle = null;
        target.hbFh = null;
        target.tvTempCode = null;
        target.tvBluetooth = null;
        target.tvCheckcar = null;
        target.layBottom = null;
        target.tvCompany = null;
        target.tvCar = null;
        target.tvFixCompany = null;
        target.tvPartCount = null;
        target.lv = null;
        target.layRe = null;
    }
}
