/*
 * Holds one list response: status, message and a List of ResultBean entries, each with pname,
 * pcode and two separate lists of single-url wrappers, send and get. SendBean and GetBean have the
 * same shape but are distinct types, so a SendBean cannot go into the get list without copying its
 * url.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//验件照片 PhotoCheck
public class YanjianPhotoBean {

    private String status;
    private String message;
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

        private String pname;
        private String pcode;
        private List<SendBean> send;
        /**
         * The field is named get, so its accessor is getGet(); either list can be null or empty
         * independently of the other, for example two send urls and zero get urls.
         */
        private List<GetBean> get;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPcode() {
            return pcode;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public List<SendBean> getSend() {
            return send;
        }

        public void setSend(List<SendBean> send) {
            this.send = send;
        }

        public List<GetBean> getGet() {
            return get;
        }

        public void setGet(List<GetBean> get) {
            this.get = get;
        }

        public static class SendBean {

            /**
             * A bare String; nothing checks that it is well formed before use.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class GetBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
