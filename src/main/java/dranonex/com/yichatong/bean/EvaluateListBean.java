/*
 * Models a loss-list reply: a String status, a message and a list of ResultBean rows. Each row
 * describes one loss sheet by its id, order number, status text, report number, vehicle, VIN,
 * creation date, amount, an edit flag and a jump code. Status, isEdit and jumpCode are Strings, so
 * any check against them is a string comparison, not a numeric one.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//定损单列表 GetLossListInfo / GetHistoryLossList
public class EvaluateListBean {

    /**
     * A String here, while DsdQueryPushBean uses an int status, so success checks differ between
     * the two.
     */
    private String status;
    private String message;
    /**
     * Null unless assigned, and a null list and an empty list are distinct states for callers.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String lossListTid;
        private String lossListOrderNo;
        private String lossListStatus;
        private String reportNum;
        private String vehicleName;
        private String vin;
        private String createDate;
        /**
         * The only numeric field in a row; it defaults to 0.0 when never set.
         */
        private double amount;
        private String isEdit;
        /**
         * Kept as raw text, and this class attaches no meaning to its values.
         */
        private String jumpCode;

        public String getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(String lossListTid) {
            this.lossListTid = lossListTid;
        }

        public String getLossListOrderNo() {
            return lossListOrderNo;
        }

        public void setLossListOrderNo(String lossListOrderNo) {
            this.lossListOrderNo = lossListOrderNo;
        }

        public String getLossListStatus() {
            return lossListStatus;
        }

        public void setLossListStatus(String lossListStatus) {
            this.lossListStatus = lossListStatus;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(String isEdit) {
            this.isEdit = isEdit;
        }

        public String getJumpCode() {
            return jumpCode;
        }

        public void setJumpCode(String jumpCode) {
            this.jumpCode = jumpCode;
        }
    }
}
