/*
 * Holds a response envelope of status, message and a ResultBean with a user's identifiers, tokens,
 * company, region, image URLs and a few settings. It only stores what its setters receive. Nothing
 * is derived, checked or persisted here, and every unset field keeps the Java default.
 */
package dranonex.com.yichatong.bean;

//登录 LOGIN / 修改密码 UpdatePassWord
public class LoginBean {

    private String status;
    private String message;
    /**
     * Null until set, so callers must check getResult() for null before reading any user field.
     */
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

        private String userTid;
        /**
         * userToken and token are two separate strings with no relation enforced here; setting one
         * leaves the other unchanged.
         */
        private String userToken;
        private String token;
        private String trueName;
        private String phone;
        private String companyName;
        private String insCompanyTid;
        /**
         * nimAccid and nimToken form a pair only by name; either may be null while the other is
         * set.
         */
        private String nimAccid;
        private String nimToken;
        /**
         * province and city are free text, with no check that the city lies in the province.
         */
        private String province;
        private String city;
        /**
         * Both image fields are plain strings stored as given, with no URL validation.
         */
        private String partTypeImageUrl;
        private String backgroundPic;
        private String appClassifyCode;
        /**
         * Held as double, so a rate such as 0.1 is stored as a binary approximation, and products
         * with it may need rounding for display; it reads 0.0 when unset.
         */
        private double directIncreaseRate;
        /**
         * An int whose allowed values are not defined here; an unset value reads 0, the same as an
         * explicit 0.
         */
        private int lossScheme;
        /**
         * Defaults to false when never set; the getter uses the is-prefix, so the JavaBeans
         * property is needWorkHours.
         */
        private boolean needWorkHours;

        public String getUserTid() {
            return userTid;
        }

        public void setUserTid(String userTid) {
            this.userTid = userTid;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getInsCompanyTid() {
            return insCompanyTid;
        }

        public void setInsCompanyTid(String insCompanyTid) {
            this.insCompanyTid = insCompanyTid;
        }

        public String getNimAccid() {
            return nimAccid;
        }

        public void setNimAccid(String nimAccid) {
            this.nimAccid = nimAccid;
        }

        public String getNimToken() {
            return nimToken;
        }

        public void setNimToken(String nimToken) {
            this.nimToken = nimToken;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPartTypeImageUrl() {
            return partTypeImageUrl;
        }

        public void setPartTypeImageUrl(String partTypeImageUrl) {
            this.partTypeImageUrl = partTypeImageUrl;
        }

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public String getAppClassifyCode() {
            return appClassifyCode;
        }

        public void setAppClassifyCode(String appClassifyCode) {
            this.appClassifyCode = appClassifyCode;
        }

        public double getDirectIncreaseRate() {
            return directIncreaseRate;
        }

        public void setDirectIncreaseRate(double directIncreaseRate) {
            this.directIncreaseRate = directIncreaseRate;
        }

        public int getLossScheme() {
            return lossScheme;
        }

        public void setLossScheme(int lossScheme) {
            this.lossScheme = lossScheme;
        }

        public boolean isNeedWorkHours() {
            return needWorkHours;
        }

        public void setNeedWorkHours(boolean needWorkHours) {
            this.needWorkHours = needWorkHours;
        }
    }
}
