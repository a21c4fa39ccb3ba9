/*
 * Gathers a vehicle and repair record into one object. It holds city, reportNum, licence strings,
 * vin and vin2, brand, series, model, gearbox, engine, displacement and vehicleName, along with
 * part, duty and remark fields, userTid, userToken, app and a list of image URLs. All of these are
 * set in a single 26-argument constructor. Every scalar field is a String, so nothing here parses
 * or validates numbers, dates or codes. There is no no-arg constructor, so objects are built in
 * one call and the setters only change fields afterwards.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class TjWxGdBean {
    private String city;
    private String reportNum;
    private String carLicense;
    private String repairUserName;
    private String repairTrueName;
    private String dutyType;
    /**
     * Kept as unparsed text, so any period arithmetic must parse it first.
     */
    private String qualityTime;//质保时间
    private String partName;
    private String partsTypeTid;
    /**
     * drivingLicense and carLicense are independent strings, and nothing links or cross-checks
     * them.
     */
    private String drivingLicense;
    private String remark;
    private String vin;
    /**
     * vin2 is stored next to vin, and nothing here compares the two or requires them to be equal.
     */
    private String vin2;
    private String brandName;  //品牌
    /**
     * Unparsed text, so sorting by recordTime uses string order unless it is parsed first.
     */
    private String recordTime;//记录时间
    private String familyName;//车系
    private String carRemark;

    private String groupName;//车型
    private String gearBox;//变速箱
    private String engineStyle;//发动机型号
    /**
     * Stored as text, so a value such as "1.6" stays "1.6" and no numeric range check happens.
     */
    private String displacement;//排量
    private String vehicleName;
    private String userTid;
    private String userToken;
    private String app; //应用标识

    /**
     * The constructor keeps the caller's list reference, so later changes to that list appear
     * here. The list may be null.
     */
    private List<PartsMatterImagesListBean> partsMatterImagesList;

    /**
     * Takes 26 arguments, 25 of them Strings, in the order shown. Because neighbouring parameters
     * share the String type, the compiler cannot catch a swap such as passing vin2 where vin goes,
     * so callers must match the order exactly.
     */
    public TjWxGdBean(String city, String reportNum, String carLicense, String repairUserName, String repairTrueName, String dutyType, String qualityTime,
                      String partName, String partsTypeTid, String drivingLicense, String remark, String vin, String vin2, String brandName, String recordTime, String familyName, String carRemark,
                      String groupName, String gearBox, String engineStyle, String displacement, String vehicleName,
                      String userTid, String userToken, String app, List<PartsMatterImagesListBean> partsMatterImagesList) {
        this.city = city;
        this.reportNum = reportNum;
        this.carLicense = carLicense;
        this.repairUserName = repairUserName;
        this.repairTrueName = repairTrueName;
        this.dutyType = dutyType;
        this.qualityTime = qualityTime;
        this.partName = partName;
        this.partsTypeTid = partsTypeTid;
        this.drivingLicense = drivingLicense;
        this.remark = remark;
        this.vin = vin;
        this.vin2 = vin2;
        this.brandName = brandName;
        this.recordTime = recordTime;
        this.familyName = familyName;
        this.carRemark = carRemark;
        this.groupName = groupName;
        this.gearBox = gearBox;
        this.engineStyle = engineStyle;
        this.displacement = displacement;
        this.vehicleName = vehicleName;
        this.userTid = userTid;
        this.userToken = userToken;
        this.app = app;
        this.partsMatterImagesList = partsMatterImagesList;
    }

    public String getVin2() {
        return vin2;
    }

    public void setVin2(String vin2) {
        this.vin2 = vin2;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPartsTypeTid() {
        return partsTypeTid;
    }

    public void setPartsTypeTid(String partsTypeTid) {
        this.partsTypeTid = partsTypeTid;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getCarRemark() {
        return carRemark;
    }

    public void setCarRemark(String carRemark) {
        this.carRemark = carRemark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getQualityTime() {
        return qualityTime;
    }

    public void setQualityTime(String qualityTime) {
        this.qualityTime = qualityTime;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGearBox() {
        return gearBox;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public String getEngineStyle() {
        return engineStyle;
    }

    public void setEngineStyle(String engineStyle) {
        this.engineStyle = engineStyle;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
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

    public List<PartsMatterImagesListBean> getPartsMatterImagesList() {
        return partsMatterImagesList;
    }

    public void setPartsMatterImagesList(List<PartsMatterImagesListBean> partsMatterImagesList) {
        this.partsMatterImagesList = partsMatterImagesList;
    }

    /**
     * One image entry holding only a URL. Unlike SaveImgsBean.LossListImageInfoBean it carries no
     * image type.
     */
    public static class PartsMatterImagesListBean {

        private String imageUrl;
        /**
         * The only constructor takes the URL, so there is no no-arg form, and the URL may still be
         * null since nothing checks it.
         */
        public PartsMatterImagesListBean(String imageUrl) {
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
