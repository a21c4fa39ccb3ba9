/*
 * Holds a String status and one ResultBean with storeName and userName, all through plain getters
 * and setters.
 */
package dranonex.com.yichatong.bean;

//承修单位账号 CheckAccountInfo
public class CheckXlcPhoneBean {

    private String status;
    /**
     * A single object rather than a list; null until set.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String storeName;
        private String userName;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
