/*
 * Describes linked inquiry sheets through a nested ResultBean holding the order number, status
 * text, a status sort key, the vehicle name and the creation date, all as Strings. The outer class
 * declares no fields of its own and only serves as the container for that nested type.
 */
package dranonex.com.yichatong.bean;

//关联询价单
public class GuanLianXjBean {

    public static class ResultBean {

        private String askListOrderNo;
        private String status;
        /**
         * Stored as text, so if it is compared as a String, "10" orders before "9".
         */
        private String askListStatusSort;
        private String vehicleName;
        private String createDate;

        public String getAskListOrderNo() {
            return askListOrderNo;
        }

        public void setAskListOrderNo(String askListOrderNo) {
            this.askListOrderNo = askListOrderNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAskListStatusSort() {
            return askListStatusSort;
        }

        public void setAskListStatusSort(String askListStatusSort) {
            this.askListStatusSort = askListStatusSort;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
