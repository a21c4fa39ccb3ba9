/*
 * Carries one repair submission as a flat set of values plus three lists of image entries, shaped
 * like the key list in the class doc comment. Every value arrives through a single all-argument
 * constructor, getters read values back, and setters let most of them be replaced afterwards.
 * DamageLocationBean, PartsMatterBean and OtherImageBean each wrap an image URL, the first also a
 * remark, and the caller builds them before passing them in as lists. Nothing is copied, validated
 * or defaulted, so null or empty lists pass through unchanged.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class TjXjBean {

    /**
     * repairDepotUserTid : a
     * drivingLicense : a
     * carPrice : a
     * partsMessage : a
     * reportNum : a
     * paintNum : a
     * province : a
     * userTid : a
     * app : a
     * city : a
     * userToken : a
     * carLicense : a
     * damageLocation : [{"locationRemark":"a","imageUrl":"a"}]
     * partsMatter : [{"imageUrl":"a"}]
     * otherImage : [{"imageUrl":"a"}]
     */
    //工时费
    private double workHourAmount;
    //修理人
    private String repairUserName;
    //负责人
    private String repairTrueName;
    //修理厂质量等级
    private String repairLV;

    private String repairDepotUserTid;
    private String drivingLicense;
    /**
     * carPrice, reportNum and paintNum are text rather than numbers, so no arithmetic or range
     * check happens on them here; workHourAmount is the only numeric field in the class.
     */
    private String carPrice;
    private String partsMessage;
    private String reportNum;
    private String paintNum;
    private String province;
    private String userTid;
    private String app;
    private String city;
    /**
     * userTid, app and userToken also appear together in XjAdddingsunBean, where they travel in
     * the same object as the request data.
     */
    private String userToken;
    private String carLicense;
    /**
     * The three lists are stored as given, with no copy taken, so later changes the caller makes
     * to those list objects show through the getters.
     */
    private List<DamageLocationBean> damageLocation;
    private List<PartsMatterBean> partsMatter;
    private List<OtherImageBean> otherImage;
    /**
     * vin and appFrom are filled only by the constructor; the class has no getter or setter for
     * them, so they cannot be read or changed through accessors after construction.
     */
    private String vin;
    private String appFrom;

    /**
     * Parameter order differs from field order: repairUserName sits between userToken and
     * carLicense, repairTrueName and repairLV follow carLicense, and vin and appFrom come last.
     * The first fifteen parameters are all String, so swapping two at a call site still compiles,
     * and callers must match this exact order. With no no-argument constructor, every instance
     * needs all 21 values, though any reference among them may be null.
     */
    public TjXjBean(String repairDepotUserTid, String drivingLicense, String carPrice, String partsMessage, String reportNum, String paintNum, String province, String userTid, String app, String city, String userToken, String repairUserName, String carLicense, String repairTrueName, String repairLV, double workHourAmount, List<DamageLocationBean> damageLocation, List<PartsMatterBean> partsMatter, List<OtherImageBean> otherImage,String vin,String appFrom) {
        this.repairDepotUserTid = repairDepotUserTid;
        this.drivingLicense = drivingLicense;
        this.carPrice = carPrice;
        this.partsMessage = partsMessage;
        this.reportNum = reportNum;
        this.paintNum = paintNum;
        this.province = province;
        this.userTid = userTid;
        this.app = app;
        this.city = city;
        this.userToken = userToken;
        this.repairUserName = repairUserName;
        this.carLicense = carLicense;
        this.repairTrueName = repairTrueName;
        this.repairLV = repairLV;
        this.workHourAmount = workHourAmount;
        this.damageLocation = damageLocation;
        this.partsMatter = partsMatter;
        this.otherImage = otherImage;
        this.vin = vin;
        this.appFrom = appFrom;
    }

    public double getWorkHourAmount() {
        return workHourAmount;
    }

    /**
     * Any double is accepted, including negative, NaN or infinite values, and no rounding is
     * applied.
     */
    public void setWorkHourAmount(double workHourAmount) {

        this.workHourAmount = workHourAmount;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getRepairTrueName() {
        return repairTrueName;
    }

    public void setRepairTrueName(String repairTrueName) {
        this.repairTrueName = repairTrueName;
    }

    public String getRepairLV() {
        return repairLV;
    }

    public void setRepairLV(String repairLV) {
        this.repairLV = repairLV;
    }

    public String getRepairDepotUserTid() {
        return repairDepotUserTid;
    }

    public void setRepairDepotUserTid(String repairDepotUserTid) {
        this.repairDepotUserTid = repairDepotUserTid;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getPartsMessage() {
        return partsMessage;
    }

    public void setPartsMessage(String partsMessage) {
        this.partsMessage = partsMessage;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getPaintNum() {
        return paintNum;
    }

    public void setPaintNum(String paintNum) {
        this.paintNum = paintNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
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
     * Pairs a locationRemark text with one imageUrl; both are set in the constructor, and either
     * may be null.
     */
    public static class DamageLocationBean {
        /**
         * locationRemark : a
         * imageUrl : a
         */

        private String locationRemark;
        private String imageUrl;

        public DamageLocationBean(String locationRemark, String imageUrl) {
            this.locationRemark = locationRemark;
            this.imageUrl = imageUrl;
        }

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
     * Holds a single imageUrl with the same shape as OtherImageBean, but as a separate type, so
     * the partsMatter and otherImage lists cannot be mixed up at compile time.
     */
    public static class PartsMatterBean {
        /**
         * imageUrl : a
         */

        private String imageUrl;

        public PartsMatterBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Same single-field shape as PartsMatterBean, kept as its own type for the otherImage list.
     */
    public static class OtherImageBean {
        /**
         * imageUrl : a
         */

        private String imageUrl;

        public OtherImageBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
