/*
 * Connects the change-password screen's header bar and three password inputs to the activity's
 * fields. bind looks up each view by its layout id and casts it to the field's type. unbind sets
 * the same four fields back to null. A missing id makes findRequiredView fail, and the quoted
 * field name is used in that error message.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.ClearEditText;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.ButterKnife;

public class ModifyPsdActivity$$ViewBinder<T extends ModifyPsdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The id is passed twice, once to find the view and once to cast it, so a failure message
        // can name both the id and the field.
        target.mAmpHbTitle = (HeaderBar) finder.castView((View) finder.findRequiredView(source, R.id.amp_hb_title, "field 'mAmpHbTitle'"), R.id.amp_hb_title, "field 'mAmpHbTitle'");
        target.mModifyEtOldPsd = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.modify_et_old_psd, "field 'mModifyEtOldPsd'"), R.id.modify_et_old_psd, "field 'mModifyEtOldPsd'");
        target.mModifyEtNewPsd = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.modify_et_new_psd, "field 'mModifyEtNewPsd'"), R.id.modify_et_new_psd, "field 'mModifyEtNewPsd'");
        target.mModifyEtNewPsdConfirm = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.modify_et_new_psd_confirm, "field 'mModifyEtNewPsdConfirm'"), R.id.modify_et_new_psd_confirm, "field 'mModifyEtNewPsdConfirm'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its view references once it is unbound.
        target.mAmpHbTitle = null;
        target.mModifyEtOldPsd = null;
        target.mModifyEtNewPsd = null;
        target.mModifyEtNewPsdConfirm = null;
    }
}
