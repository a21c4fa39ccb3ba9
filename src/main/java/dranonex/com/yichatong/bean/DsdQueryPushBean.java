/*
 * Holds a parts-quote push reply: an int status, a message and a list of DataBean entries, each
 * pairing a part name with an int isPush flag. Every member is a plain field with a getter and
 * setter, and nothing is checked or derived.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//配件报价推送 GETPARTSQUOTEBYPUSH
public class DsdQueryPushBean {

    private int status;
    private String message;
    /**
     * Null unless assigned, so check it before iterating.
     */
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

        private String partName;
        private int isPush;

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public int getIsPush() {
            return isPush;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }
    }
}
