/*
 * Holds one detail response: status, message and a single ResultBean with five strings plus a List
 * of BrandsBean, each BrandsBean wrapping one brand string. Reading a brand goes getResult(), then
 * getBrands(), then getBrand() on an element, and each step can return null.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//修理厂详情 GetRepairDepotDetail
public class XlcDetailBean {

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

        private String storeName;
        private String trueName;
        private String phone;
        private String address;
        /**
         * An opaque String; the bean does not restrict it to any set of values.
         */
        private String cooperateType;
        /**
         * Each element wraps one string rather than the list holding strings directly, so three
         * brands are three BrandsBean objects; null when never set, which differs from an empty
         * list.
         */
        private List<BrandsBean> brands;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCooperateType() {
            return cooperateType;
        }

        public void setCooperateType(String cooperateType) {
            this.cooperateType = cooperateType;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public void setBrands(List<BrandsBean> brands) {
            this.brands = brands;
        }

        public static class BrandsBean {

            private String brand;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }
        }
    }
}
