/*
 * Wraps a list of entries, each holding four strings: codelisttid, partName, oecode and code.
 * There is no status or message field, so only the data list can be read from this object, and it
 * stays null until setData is called.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//验车配件 GETCODELISTDETAIL
public class TempCheckPartBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String codelisttid;
        private String partName;
        /**
         * Spelled oecode in lower case while other beans here use oeCode, so the accessor here is
         * getOecode, not getOeCode.
         */
        private String oecode;
        private String code;

        public String getCodelisttid() {
            return codelisttid;
        }

        public void setCodelisttid(String codelisttid) {
            this.codelisttid = codelisttid;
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
