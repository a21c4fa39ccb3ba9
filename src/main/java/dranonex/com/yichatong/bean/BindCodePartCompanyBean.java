/*
 * Holds a list of per-part DataBean records with String fields and plain accessors. DataBean is
 * Serializable and holds only Strings, so a record can be passed whole through Java serialization.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

//赋码配件 GETCODELISTDETAIL
public class BindCodePartCompanyBean {

    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String tid;
        private String partName;
        private String oecode;
        private String origin;
        /**
         * price is a String; summing or formatting it requires parsing, and it may be null.
         */
        private String price;
        private String code;
        private String remark;
        /**
         * ispass is a String rather than a boolean, so readers test its text.
         */
        private String ispass;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getOecode() {
            return oecode;
        }

        public void setOecode(String oecode) {
            this.oecode = oecode;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIspass() {
            return ispass;
        }

        public void setIspass(String ispass) {
            this.ispass = ispass;
        }
    }
}
