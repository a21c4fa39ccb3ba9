/*
 * Holds a list of DataBean records, each with thirteen String fields and plain getters and
 * setters. DataBean is Serializable and holds only Strings, so one record can be handed on whole
 * through Java serialization. Nothing here checks or converts any value.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

//验车列表 GETCODECHECK
public class CheckCarBaoceBean {

    /**
     * Null until set; readers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Every field in this record stays null until its setter runs.
         */
        private String codelisttid;
        private String status;
        private String inscompany;
        private String brandName;
        private String vehicleName;
        private String carLicense;
        private String carOwnerName;
        private String carOwnerPhone;
        /**
         * codecount and partcount are Strings, so any arithmetic on them needs parsing first.
         */
        private String codecount;
        private String partcount;
        /**
         * appointmenttime is a raw String with no date parsing applied here.
         */
        private String appointmenttime;
        private String checkaddress;
        private String createusername;

        public String getCodelisttid() {
            return codelisttid;
        }

        public void setCodelisttid(String codelisttid) {
            this.codelisttid = codelisttid;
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

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarOwnerName() {
            return carOwnerName;
        }

        public void setCarOwnerName(String carOwnerName) {
            this.carOwnerName = carOwnerName;
        }

        public String getCarOwnerPhone() {
            return carOwnerPhone;
        }

        public void setCarOwnerPhone(String carOwnerPhone) {
            this.carOwnerPhone = carOwnerPhone;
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

        public String getAppointmenttime() {
            return appointmenttime;
        }

        public void setAppointmenttime(String appointmenttime) {
            this.appointmenttime = appointmenttime;
        }

        public String getCheckaddress() {
            return checkaddress;
        }

        public void setCheckaddress(String checkaddress) {
            this.checkaddress = checkaddress;
        }

        public String getCreateusername() {
            return createusername;
        }

        public void setCreateusername(String createusername) {
            this.createusername = createusername;
        }
    }
}
