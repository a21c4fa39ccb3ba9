/*
 * Holds a String status and message plus a list of ResultBean rows, each with six String fields
 * and one double amount, all with plain accessors. Only amount is numeric; every other value,
 * including lossListStatus and createDate, is kept as text for the reader to interpret.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//审核列表 GetCheckLossListInfo
public class CheckListBean {

    private String status;
    private String message;
    /**
     * Null until set; readers check it before iterating.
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

        private String lossListOrderNo;
        /**
         * lossListStatus is a String, so it is compared by text rather than as a number.
         */
        private String lossListStatus;
        private String reportNum;
        private String vehicleName;
        private String vin;
        /**
         * createDate is a raw String; no date parsing happens here.
         */
        private String createDate;
        /**
         * The only numeric field; a double defaults to 0.0 when never set, so an unset amount
         * cannot be told apart from zero.
         */
        private double amount;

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
    }
}
