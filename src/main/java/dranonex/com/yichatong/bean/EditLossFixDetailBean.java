/*
 * Carries repair and vehicle details for a loss-edit query. The outer class wraps a single
 * DataBean holding the repairer names, report number, vehicle name, VIN, licence plate, car price
 * and paint count. Getters return the stored value unchanged, and setters replace it without
 * validation.
 */
package dranonex.com.yichatong.bean;

//维修及车辆信息 QUERYEDITLOSS
public class EditLossFixDetailBean {

    /**
     * Null unless assigned, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String repairTrueName;
        private String repairUserName;
        private String reportNum;
        private String vehicleName;
        private String vin;
        private String carLicense;
        /**
         * Stored as a double, unlike the String carPrice in HelpDetailBean, so moving a value
         * between the two needs a conversion.
         */
        private double carPrice;
        /**
         * An int field, so it reads 0 when never set.
         */
        private int paintNum;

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

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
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

        public int getPaintNum() {
            return paintNum;
        }

        public void setPaintNum(int paintNum) {
            this.paintNum = paintNum;
        }
    }
}
