/*
 * Holds a province, a city and a list of names, with plain accessors. It has the same first three
 * fields as CitySortModel but no sort key.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//城市（本地）
public class CityList {

    private String province;
    private String city;
    private List<String> nameList;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }
}
