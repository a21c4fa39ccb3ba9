/*
 * Holds a response envelope of a status string, a message string and a ResultBean describing one
 * vehicle: its vin, brand, family and group names, gearbox, engine style, displacement, vehicle
 * name and a remark. The class is plain data with getters and setters only; every field defaults
 * to null, and nothing is parsed or validated.
 */
package dranonex.com.yichatong.bean;

//行驶证解析 ResolutionImages
public class JxXszBean {

    private String status;
    private String message;
    /**
     * Null until set, so reading the vehicle fields needs a null check on getResult() first.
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

        private String vin;
        /**
         * Kept as text; no date parsing, range check or time-zone handling happens here.
         */
        private String recordTime;
        /**
         * brandName, familyName and groupName are three independent strings; this class has no
         * rule that they belong together.
         */
        private String brandName;
        private String familyName;
        private String groupName;
        private String gearBox;
        private String engineStyle;
        /**
         * Displacement is a String rather than a number, so arithmetic on it needs parsing first.
         */
        private String displacement;
        /**
         * Stored on its own and not built from the brand, family and group names above.
         */
        private String vehicleName;
        private String carRemark;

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
    }
}
