/*
 * Holds one list response: status, message and a List of ResultBean entries, each only a
 * createDate string and a valueChangeRemark string, with no parsing or ordering done here.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//外修工单日志 GetOutRepairUpdateRecord
public class WxListLogBean {

    private String status;
    private String message;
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

        /**
         * Raw String with no enforced format; entries keep whatever order the list was set in.
         */
        private String createDate;
        private String valueChangeRemark;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getValueChangeRemark() {
            return valueChangeRemark;
        }

        public void setValueChangeRemark(String valueChangeRemark) {
            this.valueChangeRemark = valueChangeRemark;
        }
    }
}
