/*
 * Binds the seven views of MyCameraNewActivity's layout to its fields and sends their clicks to
 * its single onViewClicked method; unbind later clears those fields. For each id, bind looks the
 * view up in the source, casts it to the field's declared type, stores it on the target and
 * attaches a debouncing click listener.
 */
package dranonex.com.yichatong.camera;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound lets the same binder serve MyCameraNewActivity and any subclass, writing
 * straight into its package-visible fields.
 */
public class MyCameraNewActivity$$ViewBinder<T extends MyCameraNewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the text names the
        // field and method so that error points at the failing binding.
        view = finder.findRequiredView(source, R.id.camera_preview_new, "field 'mCameraPreviewNew' and method 'onViewClicked'");
        // castView casts the found view to the field's type, SurfaceView here, and reports the
        // same id and field name if the cast fails.
        target.mCameraPreviewNew = finder.castView(view, R.id.camera_preview_new, "field 'mCameraPreviewNew'");
        // DebouncingOnClickListener drops a click arriving before the previous one's main-thread
        // reset has run, so a fast double tap on any bound view reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, which tells the views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reco_recognize_bar_new, "field 'pb' and method 'onViewClicked'");
        target.pb = finder.castView(view, R.id.reco_recognize_bar_new, "field 'pb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.amc_rv_hs_new, "field 'mAmcRvHsNew' and method 'onViewClicked'");
        target.mAmcRvHsNew = finder.castView(view, R.id.amc_rv_hs_new, "field 'mAmcRvHsNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.oc_tv_new_back, "field 'oc_tv_back' and method 'onViewClicked'");
        target.oc_tv_back = finder.castView(view, R.id.oc_tv_new_back, "field 'oc_tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.camera_shutter_new, "field 'mShutter' and method 'onViewClicked'");
        target.mShutter = finder.castView(view, R.id.camera_shutter_new, "field 'mShutter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.oc_tv_new_confirm, "field 'oc_tv_confirm' and method 'onViewClicked'");
        target.oc_tv_confirm = finder.castView(view, R.id.oc_tv_new_confirm, "field 'oc_tv_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mycamera_camera_menu, "field 'mMycameraCameraMenu' and method 'onViewClicked'");
        target.mMycameraCameraMenu = finder.castView(view, R.id.mycamera_camera_menu, "field 'mMycameraCameraMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the same seven fields bind set, so the activity no longer holds the views; the click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mCameraPreviewNew = null;
        target.pb = null;
        target.mAmcRvHsNew = null;
        target.oc_tv_back = null;
        target.mShutter = null;
        target.oc_tv_confirm = null;
        target.mMycameraCameraMenu = null;
    }
}
