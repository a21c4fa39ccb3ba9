/*
 * Holds one response as plain fields: a status string, a message string and a single nested
 * ResultBean, all read and written only through getter/setter pairs. Nothing is checked or
 * converted, so a field that is never set stays null, and price stays 0.0.
 */
package dranonex.com.yichatong.bean;

//外修改价/更换单位 UpdateOutRepairPrice, UpdateOutRepair
public class UpdataWxPriceBean {

    private String status;
    private String message;
    /**
     * A single object here, not a list; null until setResult is called.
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

        /**
         * Stored as a binary double, so decimal amounts are not exact: 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing or comparing with equality.
         */
        private double price;
        /**
         * Kept as a String, so any id format passes through unchanged.
         */
        private String outRepairDetailTid;
        private String repairTrueName;
        private String repairUserName;
        private String phone;
        private String fldaddress;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getOutRepairDetailTid() {
            return outRepairDetailTid;
        }

        public void setOutRepairDetailTid(String outRepairDetailTid) {
            this.outRepairDetailTid = outRepairDetailTid;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFldaddress() {
            return fldaddress;
        }

        public void setFldaddress(String fldaddress) {
            this.fldaddress = fldaddress;
        }
    }
}
