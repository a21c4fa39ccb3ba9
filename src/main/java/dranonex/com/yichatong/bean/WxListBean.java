/*
 * Holds one list response: a status string, a message string and a List of ResultBean rows, each a
 * flat record of ten Strings, one int and one double. Nothing here sorts, filters or checks the
 * rows, and result stays null until setResult is called.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//外修工单列表 GetOutRepairList
public class WxListBean {

    private String status;
    private String message;
    /**
     * Null and empty differ for callers: null means no list was set, an empty list means zero
     * rows; code that iterates must guard against null.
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

        private String outRepairTid;
        private String outRepairNo;
        private String imgFileName;
        private String carLicense;
        private String partName;
        private String carInfo;
        private String city;
        /**
         * Kept as a raw String with no parsing; text comparison only follows time order when every
         * value shares one zero-padded layout.
         */
        private String createDate;
        /**
         * A String too, so text order puts "10" before "9"; parse it before sorting numerically.
         */
        private String configStatusSort;
        private String configStatusName;
        /**
         * Primitive int, so a missing value reads as 0 rather than null.
         */
        private int allReplyCount;
        /**
         * A double like the other price fields, so 0.1 + 0.2 reads as 0.30000000000000004; round
         * before display.
         */
        private double price;

        public String getOutRepairTid() {
            return outRepairTid;
        }

        public void setOutRepairTid(String outRepairTid) {
            this.outRepairTid = outRepairTid;
        }

        public String getOutRepairNo() {
            return outRepairNo;
        }

        public void setOutRepairNo(String outRepairNo) {
            this.outRepairNo = outRepairNo;
        }

        public String getImgFileName() {
            return imgFileName;
        }

        public void setImgFileName(String imgFileName) {
            this.imgFileName = imgFileName;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(String carInfo) {
            this.carInfo = carInfo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getConfigStatusSort() {
            return configStatusSort;
        }

        public void setConfigStatusSort(String configStatusSort) {
            this.configStatusSort = configStatusSort;
        }

        public String getConfigStatusName() {
            return configStatusName;
        }

        public void setConfigStatusName(String configStatusName) {
            this.configStatusName = configStatusName;
        }

        public int getAllReplyCount() {
            return allReplyCount;
        }

        public void setAllReplyCount(int allReplyCount) {
            this.allReplyCount = allReplyCount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
