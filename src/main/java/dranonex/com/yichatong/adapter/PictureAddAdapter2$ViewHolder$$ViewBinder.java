/*
 * Fills and clears the four view fields of PictureAddAdapter2.ViewHolder. ButterKnife.bind(this,
 * view) in that holder's constructor reaches this class through its name. bind runs once per
 * inflated row, and unbind resets the same fields to null.
 */
package dranonex.com.yichatong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class PictureAddAdapter2$ViewHolder$$ViewBinder<T extends PictureAddAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each pair looks the id up in source and fails with the quoted field description if the
        // view is missing, then casts the found view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'");
        target.workordeAddpicIv = finder.castView(view, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'");
        view = finder.findRequiredView(source, R.id.tv_setpic, "field 'tvSetpic'");
        target.tvSetpic = finder.castView(view, R.id.tv_setpic, "field 'tvSetpic'");
        view = finder.findRequiredView(source, R.id.lay_pic, "field 'layPic'");
        target.layPic = finder.castView(view, R.id.lay_pic, "field 'layPic'");
        view = finder.findRequiredView(source, R.id.cancelButtonImg, "field 'cancelButtonImg'");
        target.cancelButtonImg = finder.castView(view, R.id.cancelButtonImg, "field 'cancelButtonImg'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the holder no longer references the row's
        // views.
        target.workordeAddpicIv = null;
        target.tvSetpic = null;
        target.layPic = null;
        target.cancelButtonImg = null;
    }
}
