/*
 * Holds one detail record as a three-part envelope: a status string, a message string and a
 * ResultBean payload. The payload splits into static nested classes for the car, the base record,
 * the per-part rows, the totals, the buttons and the images. Each nested class is only fields with
 * matching getters and setters. Nothing here computes, validates or links values. Every getter
 * returns exactly the reference or number its setter last stored, and a field never set keeps the
 * Java default of null, 0, 0.0 or false.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//定损单详情 GetLossListDetail
public class JudgeDetailBean {

    /**
     * Kept as text and never compared or parsed in this class, so the code that reads it decides
     * which value means success.
     */
    private String status;
    private String message;
    /**
     * Null until setResult is called, so reading any nested section through getResult() without a
     * null check throws NullPointerException when no payload was stored.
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

    /**
     * Payload container; the nested types below are declared static, so each can be created on its
     * own, as in new ResultBean.CarInfoBean(), without an outer ResultBean instance.
     */
    public static class ResultBean {

        /**
         * A single image string, held apart from the imageCertificateInfo list; nothing here keeps
         * the two in step.
         */
        private String imageInfo;
        /**
         * Both counts are primitive int, so a count that was never set reads as 0 and cannot be
         * told apart from a real zero.
         */
        private int askListCountInfo;
        private int cartCountInfo;
        /**
         * Nested sections default to null like the lists, so getCarInfo(), getBaseInfo() and
         * getLossInfo() may each return null.
         */
        private CarInfoBean carInfo;
        private BaseInfoBean baseInfo;
        /**
         * List fields start null, not empty, so callers that iterate them must handle null as well
         * as an empty list; the getters hand back the stored list itself, so changes made through
         * a returned list are seen by every later caller.
         */
        private List<LossDetailInfoBean> lossDetailInfo;
        private LossInfoBean lossInfo;
        /**
         * Each entry holds an ID, a title and a boolean status; the list order is kept exactly as
         * set, and this class applies no sorting or filtering.
         */
        private List<ButtonsInfoBean> buttonsInfo;
        private List<ImageCertificateInfoBean> imageCertificateInfo;

        public String getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(String imageInfo) {
            this.imageInfo = imageInfo;
        }

        public int getAskListCountInfo() {
            return askListCountInfo;
        }

        public void setAskListCountInfo(int askListCountInfo) {
            this.askListCountInfo = askListCountInfo;
        }

        public int getCartCountInfo() {
            return cartCountInfo;
        }

        public void setCartCountInfo(int cartCountInfo) {
            this.cartCountInfo = cartCountInfo;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public List<LossDetailInfoBean> getLossDetailInfo() {
            return lossDetailInfo;
        }

        /**
         * Stores the caller's list reference rather than a copy, so from then on the caller and
         * this bean share one list.
         */
        public void setLossDetailInfo(List<LossDetailInfoBean> lossDetailInfo) {
            this.lossDetailInfo = lossDetailInfo;
        }

        public LossInfoBean getLossInfo() {
            return lossInfo;
        }

        public void setLossInfo(LossInfoBean lossInfo) {
            this.lossInfo = lossInfo;
        }

        public List<ButtonsInfoBean> getButtonsInfo() {
            return buttonsInfo;
        }

        public void setButtonsInfo(List<ButtonsInfoBean> buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        public List<ImageCertificateInfoBean> getImageCertificateInfo() {
            return imageCertificateInfo;
        }

        public void setImageCertificateInfo(List<ImageCertificateInfoBean> imageCertificateInfo) {
            this.imageCertificateInfo = imageCertificateInfo;
        }

        /**
         * Vehicle section of the payload; every field except carPrice is text.
         */
        public static class CarInfoBean {

            private String vin;
            private String vehicleName;
            /**
             * Year is kept as a String, so no numeric range or format is enforced; comparing years
             * as strings goes by characters, so "9" sorts after "10".
             */
            private String carYear;
            private String carLicense;
            /**
             * Held as double, so a decimal price is a binary approximation: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, and sums printed without formatting can show such tails.
             */
            private double carPrice;
            /**
             * Kept as a String, so any arithmetic on it needs parsing first.
             */
            private String paintNum;

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public String getCarYear() {
                return carYear;
            }

            public void setCarYear(String carYear) {
                this.carYear = carYear;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public double getCarPrice() {
                return carPrice;
            }

            public void setCarPrice(double carPrice) {
                this.carPrice = carPrice;
            }

            public String getPaintNum() {
                return paintNum;
            }

            public void setPaintNum(String paintNum) {
                this.paintNum = paintNum;
            }
        }

        /**
         * Three text fields with no required values; any of them may stay null.
         */
        public static class BaseInfoBean {

            private String reportNum;
            private String repairTrueName;
            private String repairUserName;

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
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
        }

        /**
         * One row of the lossDetailInfo list; the three Tid fields are plain text that this class
         * never relates to anything else.
         */
        public static class LossDetailInfoBean {

            private String lossDetailTid;
            private String askReplyDetailTid;
            private String partsInfoTid;
            private String partName;
            private String oeCode;
            private String origin;
            private String factory;
            /**
             * partCount and buyPartsCount are separate ints: nothing here keeps buyPartsCount at
             * or below partCount, and either reads 0 when unset.
             */
            private int partCount;
            /**
             * Several price fields follow, and none is derived from another in this class; for
             * example, partAmount is not recomputed when partCount or partPrice changes.
             */
            private double partPrice;
            private double sellPrice;
            private double price_4s;
            /**
             * An int rather than a boolean, so any int value is accepted and stored unchanged; it
             * reads 0 when unset.
             */
            private int directsupply;
            private String orderStatus;
            private int buyPartsCount;
            /**
             * needGoodType and needGoodRemark are independent strings, so one may be set while the
             * other stays null or empty.
             */
            private String needGoodType;
            private String needGoodRemark;
            private double woodenPrice;
            /**
             * Stored as given; this class does not check the text's format.
             */
            private String priceColorHex;
            /**
             * A file name held as plain text; nothing here joins it to imageInfo or to any image
             * entry.
             */
            private String imgFileName;
            private double partAmount;
            /**
             * Rate is text rather than a number, so it must be parsed before any arithmetic.
             */
            private String rate;
            /**
             * supplierName and supplierTid are set separately and can disagree; this class keeps
             * no link between them.
             */
            private String supplierName;
            private String supplierTid;

            public String getLossDetailTid() {
                return lossDetailTid;
            }

            public void setLossDetailTid(String lossDetailTid) {
                this.lossDetailTid = lossDetailTid;
            }

            public String getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(String askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public String getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(String partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }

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

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public int getPartCount() {
                return partCount;
            }

            public void setPartCount(int partCount) {
                this.partCount = partCount;
            }

            public double getPartPrice() {
                return partPrice;
            }

            public void setPartPrice(double partPrice) {
                this.partPrice = partPrice;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }

            /**
             * The accessor keeps the field's underscore, so the JavaBeans property name is
             * price_4s.
             */
            public double getPrice_4s() {
                return price_4s;
            }

            public void setPrice_4s(double price_4s) {
                this.price_4s = price_4s;
            }

            public int getDirectsupply() {
                return directsupply;
            }

            public void setDirectsupply(int directsupply) {
                this.directsupply = directsupply;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getBuyPartsCount() {
                return buyPartsCount;
            }

            public void setBuyPartsCount(int buyPartsCount) {
                this.buyPartsCount = buyPartsCount;
            }

            public String getNeedGoodType() {
                return needGoodType;
            }

            public void setNeedGoodType(String needGoodType) {
                this.needGoodType = needGoodType;
            }

            public String getNeedGoodRemark() {
                return needGoodRemark;
            }

            public void setNeedGoodRemark(String needGoodRemark) {
                this.needGoodRemark = needGoodRemark;
            }

            public double getWoodenPrice() {
                return woodenPrice;
            }

            public void setWoodenPrice(double woodenPrice) {
                this.woodenPrice = woodenPrice;
            }

            public String getPriceColorHex() {
                return priceColorHex;
            }

            public void setPriceColorHex(String priceColorHex) {
                this.priceColorHex = priceColorHex;
            }

            public String getImgFileName() {
                return imgFileName;
            }

            public void setImgFileName(String imgFileName) {
                this.imgFileName = imgFileName;
            }

            public double getPartAmount() {
                return partAmount;
            }

            public void setPartAmount(double partAmount) {
                this.partAmount = partAmount;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getSupplierTid() {
                return supplierTid;
            }

            public void setSupplierTid(String supplierTid) {
                this.supplierTid = supplierTid;
            }
        }

        /**
         * Totals for the whole record, each stored on its own: amount is not computed from
         * partsAmount, paintAmount, workHourAmount and the rest, and subtractAmount is not applied
         * to anything, so a caller that changes one value must set any related total itself.
         */
        public static class LossInfoBean {

            private String lossListOrderNo;
            /**
             * Status is text; no set of allowed values is enforced here.
             */
            private String lossListStatus;
            private double amount;
            private double partsAmount;
            private double partsSellAmount;
            private double partsIncomeAmount;
            private double incomeAmount;
            private double paintAmount;
            private double workHourAmount;
            private double extraAmount;
            private double sendAmount;
            private double scrapAmount;
            private double otherAmount;
            private double subtractAmount;
            private double woodenAmount;
            /**
             * partsCount and buyPartsCount share names with fields on the LossDetailInfoBean rows
             * but are not counted from lossDetailInfo; they hold whatever was set.
             */
            private int partsCount;
            private int buyPartsCount;
            /**
             * Each remark matches an amount only by name (otherRemark with otherAmount,
             * subtractRemark with subtractAmount), and either can be set without the other.
             */
            private String otherRemark;
            private String subtractRemark;
            private String lossRemark;
            /**
             * Both dates are plain strings with no parsing or time-zone handling, so ordering them
             * compares characters unless they are parsed first.
             */
            private String submitDate;
            private String approvalDate;
            /**
             * Defaults to false when never set; the getter uses the JavaBeans is-prefix form, so
             * the property name is againStatusSort.
             */
            private boolean againStatusSort;

            public String getLossListOrderNo() {
                return lossListOrderNo;
            }

            public void setLossListOrderNo(String lossListOrderNo) {
                this.lossListOrderNo = lossListOrderNo;
            }

            public String getLossListStatus() {
                return lossListStatus;
            }

            public void setLossListStatus(String lossListStatus) {
                this.lossListStatus = lossListStatus;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getPartsAmount() {
                return partsAmount;
            }

            public void setPartsAmount(double partsAmount) {
                this.partsAmount = partsAmount;
            }

            public double getPartsSellAmount() {
                return partsSellAmount;
            }

            public void setPartsSellAmount(double partsSellAmount) {
                this.partsSellAmount = partsSellAmount;
            }

            public double getPartsIncomeAmount() {
                return partsIncomeAmount;
            }

            public void setPartsIncomeAmount(double partsIncomeAmount) {
                this.partsIncomeAmount = partsIncomeAmount;
            }

            public double getIncomeAmount() {
                return incomeAmount;
            }

            public void setIncomeAmount(double incomeAmount) {
                this.incomeAmount = incomeAmount;
            }

            public double getPaintAmount() {
                return paintAmount;
            }

            public void setPaintAmount(double paintAmount) {
                this.paintAmount = paintAmount;
            }

            public double getWorkHourAmount() {
                return workHourAmount;
            }

            public void setWorkHourAmount(double workHourAmount) {
                this.workHourAmount = workHourAmount;
            }

            public double getExtraAmount() {
                return extraAmount;
            }

            public void setExtraAmount(double extraAmount) {
                this.extraAmount = extraAmount;
            }

            public double getSendAmount() {
                return sendAmount;
            }

            public void setSendAmount(double sendAmount) {
                this.sendAmount = sendAmount;
            }

            public double getScrapAmount() {
                return scrapAmount;
            }

            public void setScrapAmount(double scrapAmount) {
                this.scrapAmount = scrapAmount;
            }

            public double getOtherAmount() {
                return otherAmount;
            }

            public void setOtherAmount(double otherAmount) {
                this.otherAmount = otherAmount;
            }

            public double getSubtractAmount() {
                return subtractAmount;
            }

            public void setSubtractAmount(double subtractAmount) {
                this.subtractAmount = subtractAmount;
            }

            public double getWoodenAmount() {
                return woodenAmount;
            }

            public void setWoodenAmount(double woodenAmount) {
                this.woodenAmount = woodenAmount;
            }

            public int getPartsCount() {
                return partsCount;
            }

            public void setPartsCount(int partsCount) {
                this.partsCount = partsCount;
            }

            public int getBuyPartsCount() {
                return buyPartsCount;
            }

            public void setBuyPartsCount(int buyPartsCount) {
                this.buyPartsCount = buyPartsCount;
            }

            public String getOtherRemark() {
                return otherRemark;
            }

            public void setOtherRemark(String otherRemark) {
                this.otherRemark = otherRemark;
            }

            public String getSubtractRemark() {
                return subtractRemark;
            }

            public void setSubtractRemark(String subtractRemark) {
                this.subtractRemark = subtractRemark;
            }

            public String getLossRemark() {
                return lossRemark;
            }

            public void setLossRemark(String lossRemark) {
                this.lossRemark = lossRemark;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public void setSubmitDate(String submitDate) {
                this.submitDate = submitDate;
            }

            public String getApprovalDate() {
                return approvalDate;
            }

            public void setApprovalDate(String approvalDate) {
                this.approvalDate = approvalDate;
            }

            public boolean isAgainStatusSort() {
                return againStatusSort;
            }

            public void setAgainStatusSort(boolean againStatusSort) {
                this.againStatusSort = againStatusSort;
            }
        }

        /**
         * One button entry; status defaults to false, so an entry built without setStatus reads as
         * false.
         */
        public static class ButtonsInfoBean {

            /**
             * Upper-case field name: the accessors are getID and setID, and JavaBeans
             * introspection keeps ID as the property name because its first two letters are
             * capitals.
             */
            private String ID;
            private String title;
            private boolean status;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Wraps one imageUrl string per list entry, stored as given with no format check.
         */
        public static class ImageCertificateInfoBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
