// Stand-in for com.luck.picture.lib.model.FunctionConfig (PictureSelector v1): the picker settings.
// Picking goes through the system picker, so the settings of the library's own grid, camera tile,
// crop and compression screens have nothing to act on.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionConfig implements Serializable {
    public static final int MODE_SINGLE = 2;

    private int selectMode = 1;
    private int maxSelectNum = 9;
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /** At most this many images come back, pre-selected ones included; 0 or less means no limit. */
    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /** Images already chosen: they head the result, before the newly picked ones. */
    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectMedia);
    }

    public void setType(int type) {
    }

    public void setImageSpanCount(int imageSpanCount) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
    }

    public void setCompress(boolean compress) {
    }

    public void setCompressFlag(int compressFlag) {
    }

    public void setCompressQuality(int compressQuality) {
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
    }

    public void setThemeStyle(int themeStyle) {
    }
}
