/*
 * Response holder with status, message and a result describing one part: name, OE code, a double
 * price_4s, a factory remark, an image URL string and the strings imgNum and loadNum. No
 * constructors are declared, so a fresh result has null strings and a 0.0 price.
 */
package dranonex.com.yichatong.bean;

//配件详情 GetPartsInfo
public class PjDetailBean {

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

        private String partName;
        private String oeCode;
        /**
         * A double that defaults to 0.0, so a missing price reads as zero rather than null;
         * NewCapSelectCheckBean stores its price_4s as a String instead.
         */
        private double price_4s;
        private String factoryRemark;
        private String imageUrl;
        /**
         * imgNum and loadNum are Strings, so any numeric use of them needs parsing first.
         */
        private String imgNum;
        private String loadNum;

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getOeCode() {
            return oeCode;
        }

        public void setOeCode(String oeCode) {
            this.oeCode = oeCode;
        }

        public double getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(double price_4s) {
            this.price_4s = price_4s;
        }

        public String getFactoryRemark() {
            return factoryRemark;
        }

        public void setFactoryRemark(String factoryRemark) {
            this.factoryRemark = factoryRemark;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImgNum() {
            return imgNum;
        }

        public void setImgNum(String imgNum) {
            this.imgNum = imgNum;
        }

        public String getLoadNum() {
            return loadNum;
        }

        public void setLoadNum(String loadNum) {
            this.loadNum = loadNum;
        }
    }
}
