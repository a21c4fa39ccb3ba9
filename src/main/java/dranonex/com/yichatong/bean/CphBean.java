/*
 * Models a query reply that holds a status, a message, a total count and a list of result records,
 * each record carrying vehicle and repair details and a list of damage locations. The classes only
 * store and return values; total is its own field, and nothing here keeps it equal to the size of
 * result.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class CphBean {

    /**
     * status : 1
     * message : 查询成功
     * total : 2
     */

    private String status;
    private String message;
    private int total;
    /**
     * No constructor is declared, so the implicit no-argument one leaves this list null until
     * setResult runs.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Status is text, so a check for the sample value must compare against the String "1", not the
     * number 1.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Six of its fields, carLicense, carPrice, repairUserName, repairTrueName, paintNum and
     * reportNum, share names and types with fields of BcDsdbean, so they copy across without
     * conversion; drivingLicense and damageLocation have no counterpart there.
     */
    public static class ResultBean {

        private String carLicense;
        private String drivingLicense;
        private double carPrice;
        private String repairUserName;
        private String repairTrueName;
        private String paintNum;
        private String reportNum;
        private List<DamageLocationBean> damageLocation;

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

        public double getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(double carPrice) {
            this.carPrice = carPrice;
        }

        public String getPaintNum() {
            return paintNum;
        }

        public void setPaintNum(String paintNum) {
            this.paintNum = paintNum;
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

        /**
         * Pairs an image address with a text remark such as the sample above; both are plain
         * Strings and either may be null.
         */
        public static class DamageLocationBean {
            /**
             * locationRemark : 主油箱
             */

            private String imageUrl;
            private String locationRemark;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLocationRemark() {
                return locationRemark;
            }

            public void setLocationRemark(String locationRemark) {
                this.locationRemark = locationRemark;
            }
        }
    }
}
