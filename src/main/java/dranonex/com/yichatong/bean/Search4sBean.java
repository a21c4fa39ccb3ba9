/*
 * Response holder whose status, message and result list have getters but no setters or
 * constructor, so they can be filled only by reflection, such as field-based deserialization. Each
 * result gives a part name, a double price_4s, a brand name and an OE code, and each of those does
 * have setters.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//4S价格查询 Search4sPrice
public class Search4sBean {

    private String status;
    private String message;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String partName;
        /**
         * A double defaulting to 0.0, so a result without a price reads as zero.
         */
        private double price_4s;
        private String brandName;
        private String oeCode;

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public double getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(double price_4s) {
            this.price_4s = price_4s;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getOeCode() {
            return oeCode;
        }

        public void setOeCode(String oeCode) {
            this.oeCode = oeCode;
        }
    }
}
