/*
 * A distinct ItemType1 subtype for the push-to-owner list; it adds no state.
 */
package dranonex.com.yichatong.bean;

//修理厂分组（本地，推送车主的列表）
public class ItemType1ForPushCar extends ItemType1 {

    public ItemType1ForPushCar(String title, String img) {
        super(title, img);
    }
}
