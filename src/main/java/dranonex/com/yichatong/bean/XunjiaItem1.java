/*
 * A two-string row (partName, oeCode) that implements MultiItemEntity; getItemType() returns 1 for
 * every instance, and a multi-type list adapter uses that number to pick this row's layout.
 */
package dranonex.com.yichatong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//询价配件
public class XunjiaItem1 implements MultiItemEntity {

    private String partName;
    private String oeCode;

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

    @Override
    public int getItemType() {
        return 1;
    }
}
