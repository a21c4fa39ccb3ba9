/*
 * Models the inquiry-detail reply: a String status, a message and a ResultBean with the report
 * number, licence plate, car price, paint count, repairer names, a parts message and the
 * driving-licence image, plus three image lists. DamageLocationBean pairs a location remark with
 * an image URL, while PartsMatterBean and OtherImageBean each hold only an image URL. Unlike
 * GetPhotoBean, every level here has setters, so the object can be built or changed in code as
 * well as read.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//询价详情 GetHelpMeSearchDetail
public class HelpDetailBean {

    private String status;
    private String message;
    /**
     * Null unless assigned, so callers must check it before reading report or image fields.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String reportNum;
        private String carLicense;
        /**
         * Both carPrice and paintNum are Strings here, whereas EditLossFixDetailBean holds them as
         * double and int. Moving values between the two therefore needs parsing, which throws
         * NumberFormatException on non-numeric text.
         */
        private String carPrice;
        private String paintNum;
        private String repairTrueName;
        private String repairUserName;
        private String partsMessage;
        /**
         * A single image reference, unlike the three list fields that follow.
         */
        private String drivingLicense;
        /**
         * Each of the three lists may be null or empty on its own, and the three image groups are
         * kept apart rather than merged.
         */
        private List<DamageLocationBean> damageLocation;
        private List<PartsMatterBean> partsMatter;
        private List<OtherImageBean> otherImage;

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getPaintNum() {
            return paintNum;
        }

        public void setPaintNum(String paintNum) {
            this.paintNum = paintNum;
        }

        public String getRepairTrueName() {
            return repairTrueName;
        }

        public void setRepairTrueName(String repairTrueName) {
            this.repairTrueName = repairTrueName;
        }

        public String getRepairUserName() {
            return repairUserName;
        }

        public void setRepairUserName(String repairUserName) {
            this.repairUserName = repairUserName;
        }

        public String getPartsMessage() {
            return partsMessage;
        }

        public void setPartsMessage(String partsMessage) {
            this.partsMessage = partsMessage;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public List<DamageLocationBean> getDamageLocation() {
            return damageLocation;
        }

        public void setDamageLocation(List<DamageLocationBean> damageLocation) {
            this.damageLocation = damageLocation;
        }

        public List<PartsMatterBean> getPartsMatter() {
            return partsMatter;
        }

        public void setPartsMatter(List<PartsMatterBean> partsMatter) {
            this.partsMatter = partsMatter;
        }

        public List<OtherImageBean> getOtherImage() {
            return otherImage;
        }

        public void setOtherImage(List<OtherImageBean> otherImage) {
            this.otherImage = otherImage;
        }

        /**
         * The only image type here that carries a descriptive remark alongside its URL.
         */
        public static class DamageLocationBean {

            private String locationRemark;
            private String imageUrl;

            public String getLocationRemark() {
                return locationRemark;
            }

            public void setLocationRemark(String locationRemark) {
                this.locationRemark = locationRemark;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Same shape as OtherImageBean but a distinct type, so a list of one cannot be assigned to
         * a field of the other.
         */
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
