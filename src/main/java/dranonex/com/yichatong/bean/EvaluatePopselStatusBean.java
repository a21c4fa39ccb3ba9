/*
 * Holds the status filter options for the loss-sheet list: a String status, a message and a list
 * of ResultBean options. Each option pairs a status label with a statusSort string and a boolean
 * ischeck flag that a caller can toggle through its setter.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//定损单状态筛选 GetStatusInfo
public class EvaluatePopselStatusBean {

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

        private String status;
        private String statusSort;
        /**
         * A boolean, so it starts false, and setIscheck is the only shown way to change it.
         */
        private boolean ischeck;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusSort() {
            return statusSort;
        }

        public void setStatusSort(String statusSort) {
            this.statusSort = statusSort;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
