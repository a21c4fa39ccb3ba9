/*
 * Holds a detail response: a message, a status, a total count and one result object that groups
 * four sections, namely order data, repair contact data, parts data with an image list, and
 * outside-repair contact data. No constructor is declared, so the implicit no-argument one leaves
 * every reference null and total at 0 until setters or a reflective mapper fill them. Callers
 * reach data by chaining getResult() into a section getter, and each step may return null if that
 * part was not supplied. Nothing here is computed or checked; values are stored and returned as
 * given.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class WxDetailBean {

    /**
     * message : ok
     * status : 200
     * result : {"orderInfo":{...},"repairInfo":{...},"partsInfo":{...},"outRepairInfo":{...}}
     * total : 0
     */

    private String message;
    /**
     * status is a String, not a number, so a check against a code such as the sample 200 must
     * compare text.
     */
    private String status;
    private ResultBean result;
    /**
     * total is a primitive int, so an absent value reads as 0 rather than null; XJphotoBean keeps
     * its total as a String instead.
     */
    private int total;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Each of the four sections is a separate nested type with its own getters; none is created by
     * default, so getRepairInfo() and the others return null unless set.
     */
    public static class ResultBean {

        private OrderInfoBean orderInfo;
        private RepairInfoBean repairInfo;
        private PartsInfoBean partsInfo;
        private OutRepairInfoBean outRepairInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public RepairInfoBean getRepairInfo() {
            return repairInfo;
        }

        public void setRepairInfo(RepairInfoBean repairInfo) {
            this.repairInfo = repairInfo;
        }

        public PartsInfoBean getPartsInfo() {
            return partsInfo;
        }

        public void setPartsInfo(PartsInfoBean partsInfo) {
            this.partsInfo = partsInfo;
        }

        public OutRepairInfoBean getOutRepairInfo() {
            return outRepairInfo;
        }

        public void setOutRepairInfo(OutRepairInfoBean outRepairInfo) {
            this.outRepairInfo = outRepairInfo;
        }

        /**
         * Every field is a String, including configStatusSort, whose sample value is a small
         * number; ordering by it as text puts "10" before "9", so convert it before sorting
         * numerically.
         */
        public static class OrderInfoBean {
            /**
             * outRepairTid : 12
             * outRepairNo : SW1022
             * carInfo : 米兰MR20 2009款 基本型
             * reportNum : PTY04540198415
             * dutyName : 比例复核
             * qualityName : 无明显瑕疵
             * carLicense :
             * city : 天津
             * configStatusName : 已关闭
             * configStatusSort : 9
             * vin : 12xl32
             */

            private String outRepairTid;
            private String outRepairNo;
            private String carInfo;
            private String reportNum;
            private String dutyName;
            private String qualityName;
            private String carLicense;
            private String city;
            private String configStatusName;
            private String configStatusSort;
            private String vin;

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getConfigStatusSort() {
                return configStatusSort;
            }

            public void setConfigStatusSort(String configStatusSort) {
                this.configStatusSort = configStatusSort;
            }

            public String getConfigStatusName() {
                return configStatusName;
            }

            public void setConfigStatusName(String configStatusName) {
                this.configStatusName = configStatusName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public String getQualityName() {
                return qualityName;
            }

            public void setQualityName(String qualityName) {
                this.qualityName = qualityName;
            }

            public String getOutRepairTid() {
                return outRepairTid;
            }

            public void setOutRepairTid(String outRepairTid) {
                this.outRepairTid = outRepairTid;
            }

            public String getOutRepairNo() {
                return outRepairNo;
            }

            public void setOutRepairNo(String outRepairNo) {
                this.outRepairNo = outRepairNo;
            }

            public String getCarInfo() {
                return carInfo;
            }

            public void setCarInfo(String carInfo) {
                this.carInfo = carInfo;
            }

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
            }

            public String getDutyName() {
                return dutyName;
            }

            public void setDutyName(String dutyName) {
                this.dutyName = dutyName;
            }
        }

        /**
         * Has the same four String fields as OutRepairInfoBean, which adds outRepairDetailTid; the
         * two are separate types, so code filling one from the other must copy each field by hand.
         */
        public static class RepairInfoBean {

            private String repairUserName;
            private String phone;
            private String repairTrueName;
            private String fldaddress;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRepairTrueName() {
                return repairTrueName;
            }

            public void setRepairTrueName(String repairTrueName) {
                this.repairTrueName = repairTrueName;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            public String getFldaddress() {
                return fldaddress;
            }

            public void setFldaddress(String fldaddress) {
                this.fldaddress = fldaddress;
            }
        }

        /**
         * price and minPrice are primitive doubles, so a missing value reads as 0.0, which looks
         * the same as a real zero; createDate stays a String and is never parsed here.
         */
        public static class PartsInfoBean {
            /**
             * createDate : 2017-11-06
             * partName : 压碎玻璃：压碎
             * remark :
             * price : 5000.0
             * minPrice : 60.0
             * imagesInfo : [{"imageUrl":"..."}]
             */

            private String createDate;
            private String partName;
            private String remark;
            private double price;
            private double minPrice;
            /**
             * imagesInfo is null, not empty, until it is set, so iterate only after a null check.
             */
            private List<ImagesInfoBean> imagesInfo;

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public List<ImagesInfoBean> getImagesInfo() {
                return imagesInfo;
            }

            public void setImagesInfo(List<ImagesInfoBean> imagesInfo) {
                this.imagesInfo = imagesInfo;
            }

            /**
             * Wraps one imageUrl; unlike the image beans in TjXjBean it has no constructor taking
             * the URL, only the default one plus a setter.
             */
            public static class ImagesInfoBean {

                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }
        }

        /**
         * Mirrors RepairInfoBean's four contact fields and adds outRepairDetailTid, the one value
         * that sets this section's shape apart from the repair section.
         */
        public static class OutRepairInfoBean {

            private String repairUserName;
            private String phone;
            private String repairTrueName;
            private String fldaddress;
            private String outRepairDetailTid;

            public String getOutRepairDetailTid() {
                return outRepairDetailTid;
            }

            public void setOutRepairDetailTid(String outRepairDetailTid) {
                this.outRepairDetailTid = outRepairDetailTid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRepairTrueName() {
                return repairTrueName;
            }

            public void setRepairTrueName(String repairTrueName) {
                this.repairTrueName = repairTrueName;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            public String getFldaddress() {
                return fldaddress;
            }

            public void setFldaddress(String fldaddress) {
                this.fldaddress = fldaddress;
            }
        }
    }
}
