/*
 * Serializable holder for a list of part entries, each describing one chosen part with ids, name,
 * OE code, origin and factory, prices, count, need-good type and remark, order status and a
 * directsupply int. Both the outer class and PartBean implement Serializable, so a whole selection
 * can be written out in one go. For that to work, the list object stored in part must itself be of
 * a serializable class.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

//更换品质方案（本地）
public class NewCapSelectCheckBean implements Serializable {

    private List<PartBean> part;

    public List<PartBean> getPart() {
        return part;
    }

    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    /**
     * Static nested class, so it is serialized on its own without an enclosing instance. It
     * declares no serialVersionUID, so the runtime derives one from the class's structure, and any
     * field change alters it.
     */
    public static class PartBean implements Serializable {

        /**
         * Ids are kept as Strings, matching NewCapFun3Bean's parts but not the int
         * askReplyDetailTid of NewCapFun4Bean.
         */
        private String askReplyDetailTid;
        private String lossDetailTid;
        private String partsInfoTid;
        private String partName;
        private String oeCode;
        private String origin;
        private String factory;
        /**
         * price, sellPrice, partCount and price_4s are all Strings here, unlike the doubles in
         * NewCapFun3Bean and PjDetailBean, so values copied across need formatting one way and
         * parsing the other.
         */
        private String price;
        private String sellPrice;
        private String partCount;
        private String price_4s;
        /**
         * Type and remark travel together here, while NewCapFun4Bean's reply entries carry only
         * the type and NewCapFun3Bean's parts only the remark.
         */
        private String needGoodType;
        private String needGoodRemark;
        /**
         * Order status is free text, and this class enforces no set of allowed values.
         */
        private String orderStatus;
        /**
         * The only int field in PartBean, so it reads 0 when never set, while every String field
         * reads null.
         */
        private int directsupply;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getPartCount() {
            return partCount;
        }

        public void setPartCount(String partCount) {
            this.partCount = partCount;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(String price_4s) {
            this.price_4s = price_4s;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getDirectsupply() {
            return directsupply;
        }

        public void setDirectsupply(int directsupply) {
            this.directsupply = directsupply;
        }
    }
}
