/*
 * Carries the recommended-plan list for a loss sheet: an int status and a list of DataBean rows.
 * Each row identifies a part by reply-detail id, parts-info id, name and OE code, and adds origin
 * and factory text, a price, a lossPrice and a needGoodRemark note. All members are plain stored
 * values; nothing here relates price to lossPrice.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//更换品质-推荐方案 GETASKREPLYGOODPLANDETAILLISTBYLOSSLISTTID
public class GetAskReplyGoodPlanDetailListByLossListTidBean {

    private int status;
    /**
     * Null unless assigned. Unlike EvaluateListBean and DsdQueryPushBean, this reply has no
     * message field.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An identifier kept as a String; the same name appears as askReplyDetailTid in the quote
         * rows of JudgeBjModifyPjBean.
         */
        private String askReplyDetailTid;
        private String partsInfoTid;
        private String partName;
        private String oeCode;
        private String origin;
        private String factory;
        /**
         * Both prices are doubles and default to 0.0 when never set.
         */
        private double price;
        private double lossPrice;
        /**
         * Free text, null unless assigned.
         */
        private String needGoodRemark;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getLossPrice() {
            return lossPrice;
        }

        public void setLossPrice(double lossPrice) {
            this.lossPrice = lossPrice;
        }

        public String getNeedGoodRemark() {
            return needGoodRemark;
        }

        public void setNeedGoodRemark(String needGoodRemark) {
            this.needGoodRemark = needGoodRemark;
        }
    }
}
