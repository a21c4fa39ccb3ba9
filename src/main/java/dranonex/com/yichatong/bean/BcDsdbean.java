/*
 * Carries the data of one loss list as a single object: vehicle and repair details, five fee
 * amounts, remarks, the user's identifiers, a list of image addresses and a list of chosen quote
 * lines. Callers fill it through one of two constructors, the longer one also setting flag and
 * lossListStatus, and may change any field afterwards through its setters. The two nested static
 * classes describe the list elements and hold no link back to the outer object, so they can be
 * built on their own. No method computes or checks anything; every getter returns the stored value
 * as is.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

/**
 * Declares no no-argument constructor, so creating it in code goes through one of the two
 * constructors below, which between them require all nineteen core values up front.
 */
public class BcDsdbean {
    /**
     * Held as text; nothing in this class parses or validates it.
     */
    private String paintNum;
    private String carLicense;
    /**
     * 车价
     */
    private double carPrice;
    /**
     * repairUserName and repairTrueName are adjacent String arguments in both constructors, so
     * swapping them at a call site compiles without any error.
     */
    private String repairUserName;
    private String repairTrueName;
    /**
     * 报案号
     */
    private String reportNum;
    /**
     * 物流
     */
    private double sendAmount;
    /**
     * 额外
     */
    private double extraAmount;
    /**
     * 残件
     */
    private double scrapAmount;
    /**
     * 工时
     */
    private double workHourAmount;
    /**
     * 其他
     */
    private double otherAmount;
    /**
     * 其他描述
     */
    private String otherRemark;
    /**
     * Sits right after otherRemark in both constructors, and both are Strings, so only argument
     * order tells them apart at a call site.
     */
    private String lossRemark;
    /**
     * userTid, userToken and app are three adjacent String arguments in both constructors; the
     * class only holds them and attaches no rule to them.
     */
    private String userTid;
    /**
     * 用户标识
     */
    private String userToken;
    /**
     * 应用
     */
    private String app;
    /**
     * 图片
     */
    private List<ImageCertificateInfoBean> imageCertificateInfo;
    /**
     * 选择的报价
     */
    private List<AskReplyDetailInfoBean> askReplyDetailInfo;
    /**
     * Only the longer constructor or setFlag assigns this field, and the same is true of
     * lossListStatus with its own setter; after the shorter constructor both read null.
     */
    private String flag;
    /**
     * Although declared near the end, lossListTid is the first argument of both constructors.
     */
    private String lossListTid;
    private String lossListStatus;

    public String getLossListStatus() {
        return lossListStatus;
    }

    public void setLossListStatus(String lossListStatus) {
        this.lossListStatus = lossListStatus;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Copies each argument straight into its field with no checks, so null strings and null lists
     * are stored as given. The five amounts are consecutive doubles and are matched purely by
     * position: arguments 20.0, 0.0, 5.0, 100.0, 0.0 in that slot give send 20, extra 0, scrap 5,
     * work hours 100 and other 0.
     */
    public BcDsdbean(String lossListTid, String paintNum, String carLicense, double carPrice, String repairUserName,
                     String repairTrueName, String reportNum, double sendAmount, double extraAmount, double scrapAmount,
                     double workHourAmount, double otherAmount, String otherRemark, String lossRemark, String userTid, String userToken,
                     String app, List<ImageCertificateInfoBean> imageCertificateInfo, List<AskReplyDetailInfoBean> askReplyDetailInfo) {
        this.lossListTid = lossListTid;
        this.paintNum = paintNum;
        this.carLicense = carLicense;
        this.carPrice = carPrice;
        this.repairUserName = repairUserName;
        this.repairTrueName = repairTrueName;
        this.reportNum = reportNum;
        this.sendAmount = sendAmount;
        this.extraAmount = extraAmount;
        this.scrapAmount = scrapAmount;
        this.workHourAmount = workHourAmount;
        this.otherAmount = otherAmount;
        this.otherRemark = otherRemark;
        this.lossRemark = lossRemark;
        this.userTid = userTid;
        this.userToken = userToken;
        this.app = app;
        // Stores the caller's list reference, not a copy, so later changes to that list show
        // through getImageCertificateInfo; the same holds for askReplyDetailInfo on the next line.
        this.imageCertificateInfo = imageCertificateInfo;
        this.askReplyDetailInfo = askReplyDetailInfo;
    }

    /**
     * Makes the same assignments as the shorter constructor in the same argument order, then takes
     * flag and lossListStatus as the last two arguments; a field added to one constructor has to
     * be added to the other to keep them alike.
     */
    public BcDsdbean(String lossListTid, String paintNum, String carLicense, double carPrice, String repairUserName,
                     String repairTrueName, String reportNum, double sendAmount, double extraAmount, double scrapAmount,
                     double workHourAmount, double otherAmount, String otherRemark, String lossRemark, String userTid,
                     String userToken, String app, List<ImageCertificateInfoBean> imageCertificateInfo,
                     List<AskReplyDetailInfoBean> askReplyDetailInfo, String flag, String lossListStatus) {
        this.lossListTid = lossListTid;
        this.paintNum = paintNum;
        this.carLicense = carLicense;
        this.carPrice = carPrice;
        this.repairUserName = repairUserName;
        this.repairTrueName = repairTrueName;
        this.reportNum = reportNum;
        this.sendAmount = sendAmount;
        this.extraAmount = extraAmount;
        this.scrapAmount = scrapAmount;
        this.workHourAmount = workHourAmount;
        this.otherAmount = otherAmount;
        this.otherRemark = otherRemark;
        this.lossRemark = lossRemark;
        this.userTid = userTid;
        this.userToken = userToken;
        this.app = app;
        this.imageCertificateInfo = imageCertificateInfo;
        this.askReplyDetailInfo = askReplyDetailInfo;
        this.flag = flag;
        this.lossListStatus = lossListStatus;
    }

    public double getWorkHourAmount() {
        return workHourAmount;
    }

    public void setWorkHourAmount(double workHourAmount) {
        this.workHourAmount = workHourAmount;
    }

    public double getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(double sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getPaintNum() {
        return paintNum;
    }

    public void setPaintNum(String paintNum) {
        this.paintNum = paintNum;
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

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getRepairTrueName() {
        return repairTrueName;
    }

    public void setRepairTrueName(String repairTrueName) {
        this.repairTrueName = repairTrueName;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getLossListTid() {
        return lossListTid;
    }

    public void setLossListTid(String lossListTid) {
        this.lossListTid = lossListTid;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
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

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getLossRemark() {
        return lossRemark;
    }

    public void setLossRemark(String lossRemark) {
        this.lossRemark = lossRemark;
    }


    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * bean's contents; getAskReplyDetailInfo behaves the same way.
     */
    public List<ImageCertificateInfoBean> getImageCertificateInfo() {
        return imageCertificateInfo;
    }

    public void setImageCertificateInfo(List<ImageCertificateInfoBean> imageCertificateInfo) {
        this.imageCertificateInfo = imageCertificateInfo;
    }

    public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
        return askReplyDetailInfo;
    }

    public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
        this.askReplyDetailInfo = askReplyDetailInfo;
    }

    /**
     * Wraps a single image address; its only constructor requires that address, and setImageUrl
     * can replace it later. Lists of these fill imageCertificateInfo.
     */
    public static class ImageCertificateInfoBean {
        /**
         * imageUrl : string
         */

        private String imageUrl;

        public ImageCertificateInfoBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One chosen quote line. Unlike the outer bean's double amounts, sellPrice, partPrice and
     * lossPrice are Strings, so any arithmetic on them needs parsing first, while partCount and
     * directsupply are ints.
     */
    public static class AskReplyDetailInfoBean {


        /**
         * lossDetailTid : 12345
         * askReplyDetailTid : 0
         * partCount : 2
         * origin : 1
         * factory : 1
         * sellPrice : 100
         * partPrice : 100
         * lossPrice : 1
         * directsupply : 0
         * updateAskReplyDetailTid : string
         */
        private String lossDetailTid;
        private String askReplyDetailTid;
        /**
         * Stored unchecked, so zero or negative counts pass through unchanged.
         */
        private int partCount;
        private String origin;
        private String factory;
        private String sellPrice;
        private String partPrice;
        private String lossPrice;
        /**
         * Primitive int, so every constructor that does not take it leaves it at 0.
         */
        private int directsupply;
        /**
         * Assigned only by the ten-argument constructor or its setter; otherwise it stays null.
         */
        private String updateAskReplyDetailTid;

        public String getUpdateAskReplyDetailTid() {
            return updateAskReplyDetailTid;
        }

        public void setUpdateAskReplyDetailTid(String updateAskReplyDetailTid) {
            this.updateAskReplyDetailTid = updateAskReplyDetailTid;
        }


        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }


        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getPartPrice() {
            return partPrice;
        }

        public void setPartPrice(String partPrice) {
            this.partPrice = partPrice;
        }

        public int getDirectsupply() {
            return directsupply;
        }

        public void setDirectsupply(int directsupply) {
            this.directsupply = directsupply;
        }

        public String getLossPrice() {
            return lossPrice;
        }

        public void setLossPrice(String lossPrice) {
            this.lossPrice = lossPrice;
        }

        /**
         * Shortest form, filling only the two identifiers and the count. For example, arguments
         * "12345", "0", 2 leave origin, factory, sellPrice, partPrice, lossPrice and
         * updateAskReplyDetailTid null and directsupply 0.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
        }

        /**
         * Adds origin, factory, sellPrice and partPrice as four trailing Strings; lossPrice stays
         * null.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount, String origin, String factory, String sellPrice, String partPrice) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
        }

        /**
         * Adds lossPrice as the eighth argument; directsupply stays 0.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount, String origin, String factory, String sellPrice, String partPrice, String lossPrice) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
        }

        /**
         * Adds directsupply as an int after the three price strings.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount, String origin, String factory, String sellPrice, String partPrice, String lossPrice, int directsupply) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
            this.directsupply = directsupply;
        }

        /**
         * Full form; each shorter constructor is this one with trailing arguments dropped and
         * their fields left at their defaults.
         */
        public AskReplyDetailInfoBean(String lossDetailTid, String askReplyDetailTid, int partCount, String origin, String factory, String sellPrice, String partPrice, String lossPrice, int directsupply, String updateAskReplyDetailTid) {
            this.lossDetailTid = lossDetailTid;
            this.askReplyDetailTid = askReplyDetailTid;
            this.partCount = partCount;
            this.origin = origin;
            this.factory = factory;
            this.sellPrice = sellPrice;
            this.partPrice = partPrice;
            this.lossPrice = lossPrice;
            this.directsupply = directsupply;
            this.updateAskReplyDetailTid = updateAskReplyDetailTid;
        }

        public String getAskReplyDetailTid() {
            return askReplyDetailTid;
        }

        public void setAskReplyDetailTid(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }

        public String getLossDetailTid() {
            return lossDetailTid;
        }

        public void setLossDetailTid(String lossDetailTid) {
            this.lossDetailTid = lossDetailTid;
        }

        public int getPartCount() {
            return partCount;
        }

        public void setPartCount(int partCount) {
            this.partCount = partCount;
        }

    }
}
