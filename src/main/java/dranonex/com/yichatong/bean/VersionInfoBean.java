/*
 * Holds one response as a status string and one nested ResultBean with four fields; unlike the
 * other response beans it has no message field, and nothing is validated.
 */
package dranonex.com.yichatong.bean;

//版本信息 GetAppVersionInfo
public class VersionInfoBean {

    private String status;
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

        /**
         * An int, so versions compare numerically (12 > 9), whereas appVersion is a String and
         * "12" sorts before "9" when compared as text.
         */
        private int appNumber;
        private String appVersion;
        private String appUpdateMessage;
        private String appDownloadUrl;

        public int getAppNumber() {
            return appNumber;
        }

        public void setAppNumber(int appNumber) {
            this.appNumber = appNumber;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppUpdateMessage() {
            return appUpdateMessage;
        }

        public void setAppUpdateMessage(String appUpdateMessage) {
            this.appUpdateMessage = appUpdateMessage;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public void setAppDownloadUrl(String appDownloadUrl) {
            this.appDownloadUrl = appDownloadUrl;
        }
    }
}
