/*
 * Holds the photo set for an inquiry: a String status, a message and a ResultBean with one
 * driving-licence image string plus three lists for damage-location, parts and other images. The
 * outer class and ResultBean expose only getters, so they are read-only through the shown methods;
 * only the parts and other-image entries have setters for their imageUrl. The nested classes
 * mirror those in HelpDetailBean but are separate types, so values cannot be passed between the
 * two without copying.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//询价图片
public class GetPhotoBean {

    private String status;
    private String message;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String drivingLicense;
        private List<DamageLocationBean> damageLocation;
        private List<PartsMatterBean> partsMatter;
        private List<OtherImageBean> otherImage;

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public List<DamageLocationBean> getDamageLocation() {
            return damageLocation;
        }

        public List<PartsMatterBean> getPartsMatter() {
            return partsMatter;
        }

        public List<OtherImageBean> getOtherImage() {
            return otherImage;
        }

        public static class DamageLocationBean {

            /**
             * Pairs a location remark with its image URL; both are read-only here.
             */
            private String locationRemark;
            private String imageUrl;

            public String getLocationRemark() {
                return locationRemark;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }

        public static class PartsMatterBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        public static class OtherImageBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
