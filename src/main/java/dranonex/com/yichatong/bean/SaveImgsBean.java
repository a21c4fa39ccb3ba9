/*
 * Bundles a lossListTid, userTid, userToken and app value with a list of images, where each image
 * is an imageUrl plus an imageType. Both classes take every field in their constructor and store
 * it as given, and the setters allow later changes. Neither class has a no-arg constructor.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//报损提交图片
public class SaveImgsBean {

    /**
     * lossListTid is a String here but an int in QueryLossBean.DataBean, so moving a value across
     * needs conversion; for example 1024 becomes "1024".
     */
    private String lossListTid;
    private String userTid;
    private String userToken;
    private String app; //应用标识

    /**
     * The constructor keeps the caller's list reference itself, so later changes to that list show
     * up in this object.
     */
    private List<LossListImageInfoBean> lossListImageInfo;

    public SaveImgsBean(String lossListTid, String userTid, String userToken, String app, List<LossListImageInfoBean> lossListImageInfo) {
        this.lossListTid = lossListTid;
        this.userTid = userTid;
        this.userToken = userToken;
        this.app = app;
        this.lossListImageInfo = lossListImageInfo;
    }

    public String getLossListTid() {
        return lossListTid;
    }

    public void setLossListTid(String lossListTid) {
        this.lossListTid = lossListTid;
    }

    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public List<LossListImageInfoBean> getLossListImageInfo() {
        return lossListImageInfo;
    }

    public void setLossListImageInfo(List<LossListImageInfoBean> lossListImageInfo) {
        this.lossListImageInfo = lossListImageInfo;
    }

    /**
     * One image entry. Both fields are required by the only constructor but may still be null,
     * since nothing checks them.
     */
    public static class LossListImageInfoBean {

        private String imageUrl;
        private String imageType; //图片类型

        public LossListImageInfoBean(String imageUrl, String imageType) {
            this.imageUrl = imageUrl;
            this.imageType = imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }
    }
}
