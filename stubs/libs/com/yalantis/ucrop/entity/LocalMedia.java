// Stand-in for com.yalantis.ucrop.entity.LocalMedia (as bundled with PictureSelector v1): one picked
// or previewed image.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
