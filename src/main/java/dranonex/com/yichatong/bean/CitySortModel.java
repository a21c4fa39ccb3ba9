/*
 * Holds province, city and a list of names plus a sortLetters key, with plain accessors. Nothing
 * here computes sortLetters, so whoever builds the model must set it.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//城市排序（本地）
public class CitySortModel {

    private String province;
    private String city;
    private List<String> nameList;
    /**
     * Null until set; sorting by it needs a null check.
     */
    private String sortLetters;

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

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
