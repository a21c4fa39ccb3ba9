/*
 * Holds one loss-detail response as a tree of plain beans. The outer object carries status,
 * message and total beside a single DataBean. DataBean carries scalar figures plus nested objects
 * and lists for buttons, plans, images, part names, parts, share, base and car data. Every class
 * has only a getter and setter per field, with no logic, validation or derived values, so whatever
 * fills the fields decides all contents. Each class implements Serializable and declares no
 * constructor, so instances are built through the implicit no-arg constructor and then setters or
 * field reflection.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the runtime computes one from the class
 * shape. Adding, removing or retyping a field here or in any nested class changes that value, and
 * data serialized by an earlier build will then fail to read back.
 */
public class LossDetailBean implements Serializable {

    private DataBean data;
    /**
     * Primitive, so a value that is never set reads as 0 rather than null, and callers cannot tell
     * an absent status from a zero one.
     */
    private int status;
    private String message;
    /**
     * Kept on the outer object next to data rather than inside it. Like status, it defaults to 0
     * when never set.
     */
    private int total;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static, so it can be created without an enclosing LossDetailBean, which no-arg reflective
     * construction needs. It must stay Serializable because the outer class holds it in a
     * non-transient field and Java serialization writes it along with the outer object.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored as its own number and not computed from parts, so nothing here keeps it equal to
         * the size of the parts list or to the sum of each part's partCount.
         */
        private int partCount;
        private String lossStatusName;
        /**
         * isUrgePrice and isForcedPush are int flags, not booleans. The bean accepts any int, and
         * an unset flag is 0.
         */
        private int isUrgePrice;
        private ShareBean share;
        private int lossListTid;
        private int isForcedPush;
        private BaseBean base;
        /**
         * incomeAmount, paintAmount and amount are independent doubles, and none is derived from
         * plans or parts. Binary floating point does not hold most decimal amounts exactly; for
         * example, 0.1 + 0.2 gives 0.30000000000000004, so summing these for display may need
         * rounding.
         */
        private double incomeAmount;
        private double paintAmount;
        private CarBean car;
        /**
         * lossStatus is the raw status value and lossStatusName is separate text. Each is set on
         * its own, and nothing keeps the two in step.
         */
        private String lossStatus;
        private double amount;
        /**
         * The field is named btttons while its accessors use Bttons. A mapper that binds by field
         * name and one that binds by bean property will therefore look for different keys when
         * filling this list.
         */
        private List<BttonsBean> btttons;
        private List<PlansBean> plans;
        private List<ImagesBean> images;
        private List<PartNamesBean> partNames;
        private List<PartsBean> parts;
        private String closedReason;
        private String lossListOrderNo;

        public String getClosedReason() {
            return closedReason;
        }

        public void setClosedReason(String closedReason) {
            this.closedReason = closedReason;
        }

        public int getIsUrgePrice() {
            return isUrgePrice;
        }

        public void setIsUrgePrice(int isUrgePrice) {
            this.isUrgePrice = isUrgePrice;
        }

        public int getIsForcedPush() {
            return isForcedPush;
        }

        public void setIsForcedPush(int isForcedPush) {
            this.isForcedPush = isForcedPush;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(int lossListTid) {
            this.lossListTid = lossListTid;
        }

        public String getLossListOrderNo() {
            return lossListOrderNo;
        }

        public void setLossListOrderNo(String lossListOrderNo) {
            this.lossListOrderNo = lossListOrderNo;
        }

        public double getPaintAmount() {
            return paintAmount;
        }

        public void setPaintAmount(double paintAmount) {
            this.paintAmount = paintAmount;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made by the caller show up
         * in this bean. The same holds for the other list getters here, and each returns null
         * until its setter is called.
         */
        public List<BttonsBean> getBttons() {
            return btttons;
        }

        public void setBttons(List<BttonsBean> btttons) {
            this.btttons = btttons;
        }

        public int getPartCount() {
            return partCount;
        }

        public void setPartCount(int partCount) {
            this.partCount = partCount;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }


        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getLossStatus() {
            return lossStatus;
        }

        public void setLossStatus(String lossStatus) {
            this.lossStatus = lossStatus;
        }

        public String getLossStatusName() {
            return lossStatusName;
        }

        public void setLossStatusName(String lossStatusName) {
            this.lossStatusName = lossStatusName;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public List<PartNamesBean> getPartNames() {
            return partNames;
        }

        public void setPartNames(List<PartNamesBean> partNames) {
            this.partNames = partNames;
        }

        public List<PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }



        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Element type of btttons. Each entry pairs a buttonCode with a label and an int isShow
         * flag, and which codes exist and how isShow is tested are left to callers.
         */
        public static class BttonsBean implements Serializable {

            private String buttonName;
            private int isShow;
            private String buttonCode;

            public String getButtonName() {
                return buttonName;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getButtonCode() {
                return buttonCode;
            }

            public void setButtonCode(String buttonCode) {
                this.buttonCode = buttonCode;
            }

        }

        /**
         * One entry of plans. lossPlanId is a String while lossListTid on DataBean is an int, so
         * identifiers in these beans are compared in different types.
         */
        public static class PlansBean implements Serializable {

            private double incomeAmount;
            private String lossPlanId;
            /**
             * Held per entry; nothing here ensures that exactly one plan in the list has it set,
             * or that any plan does.
             */
            private int isCurrentPlan;
            private double amount;
            private String approvalStatusName;
            private String planName;
            /**
             * Held apart from incomeAmount and amount, and no relation among the three is computed
             * in this class.
             */
            private double partsIncomeAmount;

            public String getLossPlanId() {
                return lossPlanId;
            }

            public void setLossPlanId(String lossPlanId) {
                this.lossPlanId = lossPlanId;
            }

            public double getPartsIncomeAmount() {
                return partsIncomeAmount;
            }

            public void setPartsIncomeAmount(double partsIncomeAmount) {
                this.partsIncomeAmount = partsIncomeAmount;
            }

            public int getIsCurrentPlan() {
                return isCurrentPlan;
            }

            public void setIsCurrentPlan(int isCurrentPlan) {
                this.isCurrentPlan = isCurrentPlan;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public double getIncomeAmount() {
                return incomeAmount;
            }

            public void setIncomeAmount(double incomeAmount) {
                this.incomeAmount = incomeAmount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getApprovalStatusName() {
                return approvalStatusName;
            }

            public void setApprovalStatusName(String approvalStatusName) {
                this.approvalStatusName = approvalStatusName;
            }

        }



        /**
         * Wraps a single imageUrl string so that images holds objects rather than plain strings.
         */
        public static class ImagesBean implements Serializable {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * A lighter view of a part holding only a name and an id. The id here is spelled
         * partInfoTid while PartsBean uses partsInfoTid, so code that joins the two lists must
         * call each getter by its own name.
         */
        public static class PartNamesBean implements Serializable {

            private String partName;
            private int partInfoTid;

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public int getPartInfoTid() {
                return partInfoTid;
            }

            public void setPartInfoTid(int partInfoTid) {
                this.partInfoTid = partInfoTid;
            }


        }

        /**
         * One entry of parts, with ids, sourcing text, approval text and two prices. The ints
         * default to 0 and the Strings to null when not filled. lossPrice is a double while
         * price_4s is text, so the two prices need different handling before they can be compared.
         */
        public static class PartsBean implements Serializable {

            private String approvalResult;
            private int isBuy;
            private int lossDetailTid;
            private String origin;
            private String color;
            private int partCount;

            // 4S店价格
            private String price_4s;

            /**
             * An int kept beside the text origin. Any ordering by it is left to callers, since
             * this bean does no sorting.
             */
            private int originSort;
            private String partName;
            private int askReplyDetailTid;
            private String approvalReason;
            private String oeCode;
            private int partsInfoTid;
            private String factory;

            public String getApprovalResult() {
                return approvalResult;
            }

            public void setApprovalResult(String approvalResult) {
                this.approvalResult = approvalResult;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getLossDetailTid() {
                return lossDetailTid;
            }

            public void setLossDetailTid(int lossDetailTid) {
                this.lossDetailTid = lossDetailTid;
            }

            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }

            public int getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(int partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }

            public String getOeCode() {
                return oeCode;
            }

            public void setOeCode(String oeCode) {
                this.oeCode = oeCode;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public int getOriginSort() {
                return originSort;
            }

            public void setOriginSort(int originSort) {
                this.originSort = originSort;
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

            public double getLossPrice() {
                return lossPrice;
            }

            public void setLossPrice(double lossPrice) {
                this.lossPrice = lossPrice;
            }

            /**
             * Declared below its accessors; field position within a class does not affect access
             * in Java, so getLossPrice and setLossPrice work regardless of where this line sits.
             */
            private double lossPrice;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getApprovalReason() {
                return approvalReason;
            }

            public void setApprovalReason(String approvalReason) {
                this.approvalReason = approvalReason;
            }

            /**
             * Returned as text, unlike lossPrice, so any arithmetic first needs parsing by the
             * caller, and that parse fails on non-numeric text or null.
             */
            public String getPrice_4s() {
                return price_4s;
            }

            public void setPrice_4s(String price_4s) {
                this.price_4s = price_4s;
            }
        }



        /**
         * Groups a title and an imageUrl under DataBean's share field. It is a separate type from
         * ImagesBean even though both hold an imageUrl.
         */
        public static class ShareBean implements Serializable {

            private String title;
            private String imageUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Groups reportNum with two repair-name strings. All three are plain text with no format
         * checks.
         */
        public static class BaseBean implements Serializable {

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
         * vin, vehicleName and carLicense are stored exactly as given, with no length or character
         * checks.
         */
        public static class CarBean implements Serializable {

            private String carLicense;
            private String vehicleName;
            private String vin;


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

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }
        }
    }
}
