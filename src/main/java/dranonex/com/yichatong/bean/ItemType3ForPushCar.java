package dranonex.com.yichatong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//修理厂（本地）
public class ItemType3ForPushCar implements MultiItemEntity {

    private String userName;
    private String trueName;
    private String phone;
    private String lv;
    private String address;
    private String distance;
    private String storeName;
    private String headImage;
    private String locationX;
    private String locationY;
    private String losspercent;

    public ItemType3ForPushCar(String userName, String trueName, String phone, String lv, String address, String distance, String storeName, String headImage, String locationX, String locationY, String losspercent) {
        this.userName = userName;
        this.trueName = trueName;
        this.phone = phone;
        this.lv = lv;
        this.address = address;
        this.distance = distance;
        this.storeName = storeName;
        this.headImage = headImage;
        this.locationX = locationX;
        this.locationY = locationY;
        this.losspercent = losspercent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getLosspercent() {
        return losspercent;
    }

    public void setLosspercent(String losspercent) {
        this.losspercent = losspercent;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
