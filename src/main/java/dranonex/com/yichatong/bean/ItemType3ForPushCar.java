/*
 * A distinct ItemType3 subtype for shop rows in the push-to-owner list; it keeps the same eleven
 * fields and item type 2.
 */
package dranonex.com.yichatong.bean;

//修理厂（本地，推送车主的列表）
public class ItemType3ForPushCar extends ItemType3 {

    public ItemType3ForPushCar(String userName, String trueName, String phone, String lv, String address, String distance, String storeName, String headImage, String locationX, String locationY, String losspercent) {
        super(userName, trueName, phone, lv, address, distance, storeName, headImage, locationX, locationY, losspercent);
    }
}
