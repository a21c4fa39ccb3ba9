/*
 * Serves as a local group header in an expandable multi-type list, holding a title and an image
 * string and containing ItemType3 children through AbstractExpandableItem.
 */
package dranonex.com.yichatong.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

//修理厂分组（本地）
public class ItemType1 extends AbstractExpandableItem<ItemType3> implements MultiItemEntity {

    private String title;
    private String img;

    public ItemType1(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int getItemType() {
        // Type code 1 marks group rows, while ItemType3 returns 2, which lets the two be told
        // apart.
        return 1;
    }

    @Override
    public int getLevel() {
        // Level 0 places these headers at the top of the expandable tree.
        return 0;
    }
}
