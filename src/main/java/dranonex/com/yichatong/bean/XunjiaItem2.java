/*
 * Turns the five values of one detail offer, the same fields AskReplyDetailInfoBean has, into a
 * list row for a multi-type RecyclerView adapter: the constructor takes them all as Strings and
 * getItemType reports a fixed type of 2, which the adapter uses as the view type.
 */
package dranonex.com.yichatong.bean;

import com.netease.nim.uikit.common.ui.recyclerview.entity.MultiItemEntity;

public class XunjiaItem2 implements MultiItemEntity {

    private String askReplyDetailTid;
    private String origin;
    /**
     * A String here, unlike the double in AskReplyDetailInfoBean, so whoever builds the item
     * decides the formatting, e.g. 12.5 could arrive as "12.5" or "12.50".
     */
    private String partPrice;
    private String needGoodRemark;
    private String needGoodType;

    public XunjiaItem2(String askReplyDetailTid, String origin, String partPrice, String needGoodRemark, String needGoodType) {
        this.askReplyDetailTid = askReplyDetailTid;
        this.origin = origin;
        this.partPrice = partPrice;
        this.needGoodRemark = needGoodRemark;
        this.needGoodType = needGoodType;
    }

    public String getAskReplyDetailTid() {
        return askReplyDetailTid;
    }

    public void setAskReplyDetailTid(String askReplyDetailTid) {
        this.askReplyDetailTid = askReplyDetailTid;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPartPrice() {
        return partPrice;
    }

    public void setPartPrice(String partPrice) {
        this.partPrice = partPrice;
    }

    public String getNeedGoodRemark() {
        return needGoodRemark;
    }

    public void setNeedGoodRemark(String needGoodRemark) {
        this.needGoodRemark = needGoodRemark;
    }

    public String getNeedGoodType() {
        return needGoodType;
    }

    public void setNeedGoodType(String needGoodType) {
        this.needGoodType = needGoodType;
    }

    @Override
    public int getItemType() {
        // Constant type; it must differ from the type values of the other row classes in the same
        // adapter, or rows get bound with the wrong layout.
        return 2;
    }
}
