/*
 * Holds the reply to saving a loss sheet: a String status, a message and a ResultBean whose dans
 * list holds DansBean entries, each with one danImageUrl string. Members are plain stored values.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//保存定损单 SaveLossInfo
public class JifenXunzhangBean {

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
         * Two levels of nesting, result and then dans, separate the status from the URLs, and
         * either level may be null unless assigned.
         */
        private List<DansBean> dans;

        public List<DansBean> getDans() {
            return dans;
        }

        public void setDans(List<DansBean> dans) {
            this.dans = dans;
        }

        public static class DansBean {

            private String danImageUrl;

            public String getDanImageUrl() {
                return danImageUrl;
            }

            public void setDanImageUrl(String danImageUrl) {
                this.danImageUrl = danImageUrl;
            }
        }
    }
}
