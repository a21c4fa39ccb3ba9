/*
 * Holds one response: status, message and a ResultBean carrying a single lossListTid string;
 * nothing is validated, so a missing id reads as null.
 */
package dranonex.com.yichatong.bean;

//询价单加入定损单 AddLossDetail
public class XjaddDsBean {

    private String status;
    private String message;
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
         * The only payload field; callers must check that getResult() is not null before reading
         * it.
         */
        private String lossListTid;

        public String getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(String lossListTid) {
            this.lossListTid = lossListTid;
        }
    }
}
