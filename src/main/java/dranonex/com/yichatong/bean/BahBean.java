/*
 * Holds a status string and a list of result entries, each carrying only a report number, with
 * plain getters and setters.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//报案号联想 GetLinKage
public class BahBean {

    private String status;
    /**
     * Stays null until set, so readers must check it before iterating.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String reportNum;

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }
    }
}
