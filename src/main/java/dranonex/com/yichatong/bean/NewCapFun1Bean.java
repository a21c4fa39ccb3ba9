/*
 * Response holder with a status string, a message string and a result object. The result groups
 * car info, base info and a list of loss-detail entries. All three are typed with nested classes
 * of JudgeDetailBean, so its parts are the very same types as in that bean's result and can be
 * passed between the two without copying. No constructors are declared, so every field starts null
 * until a setter or a deserializer fills it.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//更换品质-定损单详情 GetLossListDetail
public class NewCapFun1Bean {

    /**
     * Kept as a String, so any check for a particular status has to be a string comparison, not a
     * numeric one.
     */
    private String status;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declares no constructor, so the implicit no-argument one is used and carInfo, baseInfo and
     * lossDetailInfo all begin null.
     */
    public static class ResultBean {

        private JudgeDetailBean.ResultBean.CarInfoBean carInfo;
        private JudgeDetailBean.ResultBean.BaseInfoBean baseInfo;
        /**
         * Stays null rather than empty when never set, so callers must check it before iterating.
         */
        private List<JudgeDetailBean.ResultBean.LossDetailInfoBean> lossDetailInfo;

        public JudgeDetailBean.ResultBean.CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(JudgeDetailBean.ResultBean.CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public JudgeDetailBean.ResultBean.BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(JudgeDetailBean.ResultBean.BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public List<JudgeDetailBean.ResultBean.LossDetailInfoBean> getLossDetailInfo() {
            return lossDetailInfo;
        }

        public void setLossDetailInfo(List<JudgeDetailBean.ResultBean.LossDetailInfoBean> lossDetailInfo) {
            this.lossDetailInfo = lossDetailInfo;
        }
    }
}
