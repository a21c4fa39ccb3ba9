/*
 * Holds a String status and message plus a list of ResultBean entries, each with only a province
 * and a city. Its ResultBean has no name list, unlike CityList and CitySortModel.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//城市列表 GetCityList
public class CityListBean {

    private String status;
    private String message;
    /**
     * Null until set, so readers check it before iterating.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String province;
        private String city;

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
    }
}
