// Stand-in for com.luck.picture.lib.model.PictureConfig (PictureSelector v1): opens the picker with
// the settings given to init() and hands the picked images to the callback.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.ui.PicturePickActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static final PictureConfig sPictureConfig = new PictureConfig();
    private static FunctionConfig sConfig = new FunctionConfig();
    private OnSelectResultCallback mResultCallback;

    public static void init(FunctionConfig config) {
        sConfig = config;
    }

    public static PictureConfig getPictureConfig() {
        return sPictureConfig;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback resultCallback) {
        mResultCallback = resultCallback;
        // Opens an invisible activity that hands the choice to the system image picker, whereas
        // the library opens its own image grid.
        Intent intent = new Intent(activity, PicturePickActivity.class);
        intent.putExtra(PicturePickActivity.EXTRA_CONFIG, sConfig);
        activity.startActivity(intent);
    }

    public OnSelectResultCallback getResultCallback() {
        return mResultCallback;
    }
}
