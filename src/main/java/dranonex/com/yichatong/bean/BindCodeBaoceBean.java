/*
 * Holds a list of DataBean records, each a set of String fields with getters and setters. DataBean
 * implements Serializable and all its fields are Strings, so a whole record can go through Java
 * serialization, for example in a Bundle or Intent extra.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

//赋码列表 GETCODELIST
public class BindCodeBaoceBean {

    /**
     * Null until set; a missing list and an empty one are different cases for readers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, created as BindCodeBaoceBean.DataBean without an outer instance.
     */
    public static class DataBean implements Serializable {

        private String tid;
        private String company;
        /**
         * status is text, so it is compared with string equality.
         */
        private String status;
        private String inscompany;
        /**
         * codecount and partcount are Strings, so counting or sorting by them needs parsing, with
         * null and non-numeric text handled by the reader.
         */
        private String codecount;
        private String partcount;
        private String vehicleName;
        private String vin;
        private String address;
        /**
         * ttime is a raw String; no date parsing or format is applied here.
         */
        private String ttime;
        private String createusername;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInscompany() {
            return inscompany;
        }

        public void setInscompany(String inscompany) {
            this.inscompany = inscompany;
        }

        public String getCodecount() {
            return codecount;
        }

        public void setCodecount(String codecount) {
            this.codecount = codecount;
        }

        public String getPartcount() {
            return partcount;
        }

        public void setPartcount(String partcount) {
            this.partcount = partcount;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTtime() {
            return ttime;
        }

        public void setTtime(String ttime) {
            this.ttime = ttime;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }
    }
}
