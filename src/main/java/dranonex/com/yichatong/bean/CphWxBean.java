/*
 * Holds a String status and a three-level result: a ResultBean wrapping a list of
 * ReportNumInfoBean records, each with fifteen String fields and plain getters and setters. A
 * reader reaches one record through getResult().getReportNumInfo().get(i), and each step of that
 * chain can be null if it was never set. Nothing here converts, checks or derives a value.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//报案号关联车辆 GetLinKageDetail
public class CphWxBean {

    private String status;
    /**
     * A single object, not a list; null until set.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The only field of ResultBean; null until set, so check it before indexing.
         */
        private List<ReportNumInfoBean> reportNumInfo;

        public List<ReportNumInfoBean> getReportNumInfo() {
            return reportNumInfo;
        }

        public void setReportNumInfo(List<ReportNumInfoBean> reportNumInfo) {
            this.reportNumInfo = reportNumInfo;
        }

        /**
         * Static nested two levels deep, created as CphWxBean.ResultBean.ReportNumInfoBean without
         * outer instances.
         */
        public static class ReportNumInfoBean {

            /**
             * Every one of the fifteen fields is a String and stays null until its setter runs.
             */
            private String city;
            private String carLicense;
            /**
             * repairTrueName and repairUserName are two separate values and are not linked in
             * code.
             */
            private String repairTrueName;
            private String repairUserName;
            private String vin;
            /**
             * recordTime is kept as raw text; no date parsing happens here.
             */
            private String recordTime;
            private String brandName;
            private String familyName;
            private String groupName;
            private String gearBox;
            private String engineStyle;
            /**
             * displacement is a String, so any numeric use needs parsing first.
             */
            private String displacement;
            private String vehicleName;
            private String carRemark;
            /**
             * The last of the fifteen String fields, with its accessors just below.
             */
            private String drivingLicense;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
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

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getFamilyName() {
                return familyName;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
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

            public String getCarRemark() {
                return carRemark;
            }

            public void setCarRemark(String carRemark) {
                this.carRemark = carRemark;
            }

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }
        }
    }
}
