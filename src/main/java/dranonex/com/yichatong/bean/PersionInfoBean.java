/*
 * Response holder for a user's profile: a status string, a message string and a result with nine
 * string fields. They cover user and true names, three image-related strings, store and act names,
 * phone and sex. Every value, sex included, is a String, so this class never yields numeric codes.
 * No constructors are declared, so all fields begin null until set.
 */
package dranonex.com.yichatong.bean;

//个人信息 GetUserInfoDetail
public class PersionInfoBean {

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

    /**
     * Every getter here returns null for a field that was never set, since no field has a default.
     */
    public static class ResultBean {

        private String userName;
        private String trueName;
        /**
         * headImage, imageUrl and imageLink are three independent strings; setting one never
         * changes the others, so code that shows a picture must choose which one to read.
         */
        private String headImage;
        private String imageUrl;
        private String imageLink;
        private String storeName;
        private String actName;
        /**
         * Kept as a String, so leading zeros and symbols such as a plus sign survive, which a
         * numeric field would lose.
         */
        private String phone;
        /**
         * Plain text; the class checks no set of allowed values.
         */
        private String sex;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
