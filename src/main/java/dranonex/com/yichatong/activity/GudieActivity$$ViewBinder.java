/*
 * Finds the guide screen's banner and enter button by id, casts them to their field types and
 * stores them on the activity; unbind clears both. No listeners are attached here, so the activity
 * wires its own.
 */
package dranonex.com.yichatong.activity;

import android.view.View;
import android.widget.TextView;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

public class GudieActivity$$ViewBinder<T extends GudieActivity> implements ButterKnife.ViewBinder<T> {
    public GudieActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mGudieBanner = (Banner)finder.castView((View)finder.findRequiredView(source, R.id.gudie_banner, "field \'mGudieBanner\'"), R.id.gudie_banner, "field \'mGudieBanner\'");
        target.btn_in = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.btn_in, "field \'btn_in\'"), R.id.btn_in, "field \'btn_in\'");
    }

    public void unbind(T target) {
        target.mGudieBanner = null;
        target.btn_in = null;
    }
}
