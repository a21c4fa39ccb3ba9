/*
 * Holds a list response: message, status and total as text, plus a list of result rows, each
 * describing one search order with ids, a vehicle name, status codes and a supplier count. Only
 * the implicit no-argument constructors exist, so values come in through setters or a reflective
 * mapper, and unset references stay null. Nothing is parsed or validated; flags, sort keys and
 * dates are all strings left for callers to interpret.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class XJphotoBean {


    /**
     * message : ok
     * status : 200
     * total : 1
     * result : [{"isEdit":"0","askListStatusSort":"3","helpMeSearchTid":"E3A6A6FB403A4EF6B218759DD9E1CB1D","createDate":"1512983271476","helpMeSearchOrderNo":"EO90GH712935590","reportNum":"04-桃源-B-100","vin":"","vehicleName":"福特2015款褶がが法国FOR-TY","helpMeSearchStatus":"0","supplierCount":10,"jumpCode":"1"}]
     */

    private String message;
    private String status;
    /**
     * total is a String here, unlike the int in WxDetailBean, so the sample count of 1 arrives as
     * the text "1" and needs parsing before any arithmetic.
     */
    private String total;
    /**
     * result is null, not an empty list, until set; the sample shows a single row.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * isEdit, askListStatusSort, helpMeSearchStatus and jumpCode hold small codes as Strings, so
     * checks against them compare text; supplierCount is the only int and defaults to 0.
     */
    public static class ResultBean {
        /**
         * isEdit : 0
         * askListStatusSort : 3
         * helpMeSearchTid : E3A6A6FB403A4EF6B218759DD9E1CB1D
         * createDate : 1512983271476
         * helpMeSearchOrderNo : EO90GH712935590
         * reportNum : 04-桃源-B-100
         * vin :
         * vehicleName : 福特2015款褶がが法国FOR-TY
         * helpMeSearchStatus : 0
         * supplierCount : 10
         * jumpCode : 1
         * dealReason :
         */

        private String isEdit;
        private String askListStatusSort;
        private String helpMeSearchTid;
        /**
         * createDate is kept as raw text; turning it into a date is left to the caller.
         */
        private String createDate;
        private String helpMeSearchOrderNo;
        private String reportNum;
        private String vin;
        private String vehicleName;
        private String helpMeSearchStatus;
        private int supplierCount;
        private String jumpCode;
        private String dealReason;
        /**
         * lossListTid is not in the documented key list above, so a payload matching that list
         * leaves it null.
         */
        private String lossListTid;

        public String getDealReason() {
            return dealReason;
        }

        public void setDealReason(String dealReason) {
            this.dealReason = dealReason;
        }

        public String getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(String lossListTid) {
            this.lossListTid = lossListTid;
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

        public String getAskListStatusSort() {
            return askListStatusSort;
        }

        public void setAskListStatusSort(String askListStatusSort) {
            this.askListStatusSort = askListStatusSort;
        }

        public String getHelpMeSearchTid() {
            return helpMeSearchTid;
        }

        public void setHelpMeSearchTid(String helpMeSearchTid) {
            this.helpMeSearchTid = helpMeSearchTid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getHelpMeSearchOrderNo() {
            return helpMeSearchOrderNo;
        }

        public void setHelpMeSearchOrderNo(String helpMeSearchOrderNo) {
            this.helpMeSearchOrderNo = helpMeSearchOrderNo;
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

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getHelpMeSearchStatus() {
            return helpMeSearchStatus;
        }

        public void setHelpMeSearchStatus(String helpMeSearchStatus) {
            this.helpMeSearchStatus = helpMeSearchStatus;
        }

        public int getSupplierCount() {
            return supplierCount;
        }

        public void setSupplierCount(int supplierCount) {
            this.supplierCount = supplierCount;
        }


    }
}
