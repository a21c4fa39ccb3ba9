/*
 * Wraps a list of entries that carry only a tid string; with no declared constructors, both the
 * list and each tid stay null until set.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//更换品质-询价单 GETASKLIST
public class NewCapFun2Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
