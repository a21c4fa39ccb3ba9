/*
 * Keeps one picture's int status together with a local path string, an image data string and an
 * Android Bitmap. All four are passed in through the single four-argument constructor, so the
 * class has no empty form. The setters can replace each value afterwards.
 */
package dranonex.com.yichatong.bean;

import android.graphics.Bitmap;

//配件照片（本地）
public class PictureBean {

    private int status;
    private String localUrl;
    private String imagedata;
    /**
     * Holds a reference to the Bitmap, so its pixel memory stays reachable for as long as this
     * object is.
     */
    private Bitmap pictureBmp;

    public PictureBean(int status, String localUrl, String imagedata, Bitmap pictureBmp) {
        this.status = status;
        this.localUrl = localUrl;
        this.imagedata = imagedata;
        this.pictureBmp = pictureBmp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getImagedata() {
        return imagedata;
    }

    public void setImagedata(String imagedata) {
        this.imagedata = imagedata;
    }

    public Bitmap getPictureBmp() {
        return pictureBmp;
    }

    public void setPictureBmp(Bitmap pictureBmp) {
        this.pictureBmp = pictureBmp;
    }
}
