/*
 * Holds a page of loss records together with an int status, a message and a total, where each
 * record is one DataBean in the data list. The outer class and DataBean both implement
 * Serializable, so Java serialization of the object can reach each record. No method checks or
 * converts anything: every getter returns the field exactly as set. Unset fields keep Java
 * defaults, which are 0 for numbers and null for the strings and the list.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

public class QueryLossBean implements Serializable {

    /**
     * status is an int here but a String in SystemMsgBean, so code shared between the two cannot
     * compare status the same way.
     */
    private int status;
    private String message;
    /**
     * total is stored on its own and nothing ties it to data.size(), so a caller must not assume
     * the two match.
     */
    private int total;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list reference that was set, not a copy, or null if setData was never called, so
     * a caller should check for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One loss record. It implements Serializable so that serializing the outer bean also covers
     * every element of its list.
     */
    public static class DataBean implements Serializable{


        /**
         * amount and incomeAmount are floats, so fractional values carry float rounding; for
         * example 0.1f is held as about 0.100000001, and sums built from them should be rounded
         * before display.
         */
        private float amount; //保险估损
        private float incomeAmount;//进件估损
        /**
         * lossConfigStatus and lossStatus are Strings, so comparisons must use equals rather than
         * ==.
         */
        private String lossConfigStatus;

        private String jumpCode;//本地跳转标识

        private int lossListTid;

        private String reportNum;//保险公司报案号

        private String vin;

        private String repairTrueName;

        private String vehicleName;

        private String lossStatus;
        private String lossStatusName;
        /**
         * isEdit is a plain int with no boolean conversion, so any value is accepted and stored as
         * given.
         */
        private int isEdit;

        /**
         * createTime is an int, so it cannot hold a value above Integer.MAX_VALUE (2147483647).
         */
        private int createTime;

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public float getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(float incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getLossConfigStatus() {
            return lossConfigStatus;
        }

        public void setLossConfigStatus(String lossConfigStatus) {
            this.lossConfigStatus = lossConfigStatus;
        }

        public String getJumpCode() {
            return jumpCode;
        }

        public void setJumpCode(String jumpCode) {
            this.jumpCode = jumpCode;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(int lossListTid) {
            this.lossListTid = lossListTid;
        }

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getRepairTrueName() {
            return repairTrueName;
        }

        public void setRepairTrueName(String repairTrueName) {
            this.repairTrueName = repairTrueName;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getLossStatusName() {
            return lossStatusName;
        }

        public void setLossStatusName(String lossStatusName) {
            this.lossStatusName = lossStatusName;
        }

        public String getLossStatus() {
            return lossStatus;
        }

        public void setLossStatus(String lossStatus) {
            this.lossStatus = lossStatus;
        }

        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }

}
