/*
 * Holds an image-upload reply: a String status, a message and a list of ResultBean entries, each
 * carrying one imageUrl string. Members are plain stored values without checks.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//图片上传 ImageUpload
public class FindHelpImgBean {

    private String status;
    private String message;
    /**
     * One entry per returned URL; null unless assigned, so check it before reading the first
     * element.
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

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
