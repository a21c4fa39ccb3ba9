/*
 * Response holder with an int status, a message string and a list of entries, each holding a
 * desction string and an enumName string.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//定损单状态 QUERYLOSSSTATUS
public class QueryLossStatusBean {

    /**
     * An int, unlike the String status in the other response holders, so checks against it are
     * numeric, and it reads 0 when never set.
     */
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field name stays desction, and getDesction and setDesction follow it, so renaming
         * the field would change those accessor names too.
         */
        private String desction;
        private String enumName;

        public String getDesction() {
            return desction;
        }

        public void setDesction(String desction) {
            this.desction = desction;
        }

        public String getEnumName() {
            return enumName;
        }

        public void setEnumName(String enumName) {
            this.enumName = enumName;
        }
    }
}
