/*
 * Models a parts-quote reply: a String status, a message and a ResultBean holding an OriginBean of
 * three origin labels and a list of AskReplyDetailInfoBean groups. Each group carries an lv string
 * and a list of AskReplyDetailBean quotes. Each quote holds an id, origin text and sort key, a
 * part price, three int flags and a reference to a LossDetailInfoBean from JudgeDetailBean. Unlike
 * the outer classes here, the group and quote classes have constructors that take every field, so
 * they can also be assembled in code.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//配件报价 GetAskReplyDetail
public class JudgeBjModifyPjBean {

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

    public static class ResultBean {

        /**
         * Holds exactly three fixed slots rather than a list, so a fourth origin would need a new
         * field.
         */
        private OriginBean origin;
        private List<AskReplyDetailInfoBean> askReplyDetailInfo;

        public OriginBean getOrigin() {
            return origin;
        }

        public void setOrigin(OriginBean origin) {
            this.origin = origin;
        }

        public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
            return askReplyDetailInfo;
        }

        public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
            this.askReplyDetailInfo = askReplyDetailInfo;
        }

        public static class OriginBean {

            /**
             * origin1 to origin3 are independent strings; nothing here links them to the origin
             * text of each quote.
             */
            private String origin1;
            private String origin2;
            private String origin3;

            public String getOrigin1() {
                return origin1;
            }

            public void setOrigin1(String origin1) {
                this.origin1 = origin1;
            }

            public String getOrigin2() {
                return origin2;
            }

            public void setOrigin2(String origin2) {
                this.origin2 = origin2;
            }

            public String getOrigin3() {
                return origin3;
            }

            public void setOrigin3(String origin3) {
                this.origin3 = origin3;
            }
        }

        public static class AskReplyDetailInfoBean {

            /**
             * Group label kept as a String; because groups hold the quotes, one lv covers every
             * quote in its list.
             */
            private String lv;
            private List<AskReplyDetailBean> askReplyDetail;

            /**
             * Stores the given list reference, so later edits the caller makes to that list show
             * in this group.
             */
            public AskReplyDetailInfoBean(String lv, List<AskReplyDetailBean> askReplyDetail) {
                this.lv = lv;
                this.askReplyDetail = askReplyDetail;
            }

            public String getLv() {
                return lv;
            }

            public void setLv(String lv) {
                this.lv = lv;
            }

            public List<AskReplyDetailBean> getAskReplyDetail() {
                return askReplyDetail;
            }

            public void setAskReplyDetail(List<AskReplyDetailBean> askReplyDetail) {
                this.askReplyDetail = askReplyDetail;
            }

            public static class AskReplyDetailBean {

                private String askReplyDetailTid;
                private String origin;
                /**
                 * The origin's sort key, kept as text.
                 */
                private String originSort;
                /**
                 * A double, so summing prices can show binary rounding, such as 0.1 + 0.2 giving
                 * 0.30000000000000004.
                 */
                private double partPrice;
                /**
                 * isGoodPlan, isSelect and valid are ints rather than booleans, and this class
                 * puts no limit on their values, so any int is accepted.
                 */
                private int isGoodPlan;
                private int isSelect;
                private int valid;
                /**
                 * Refers to a type nested in JudgeDetailBean, so this bean depends on that class;
                 * the reference is stored as given.
                 */
                private JudgeDetailBean.ResultBean.LossDetailInfoBean lossDetailInfo;

                /**
                 * Takes all eight fields in a fixed order. The three int flags sit side by side,
                 * so swapping isGoodPlan, isSelect or valid still compiles.
                 */
                public AskReplyDetailBean(String askReplyDetailTid, String origin, String originSort, double partPrice, int isGoodPlan, int isSelect, int valid, JudgeDetailBean.ResultBean.LossDetailInfoBean lossDetailInfo) {
                    this.askReplyDetailTid = askReplyDetailTid;
                    this.origin = origin;
                    this.originSort = originSort;
                    this.partPrice = partPrice;
                    this.isGoodPlan = isGoodPlan;
                    this.isSelect = isSelect;
                    this.valid = valid;
                    this.lossDetailInfo = lossDetailInfo;
                }

                public String getAskReplyDetailTid() {
                    return askReplyDetailTid;
                }

                public void setAskReplyDetailTid(String askReplyDetailTid) {
                    this.askReplyDetailTid = askReplyDetailTid;
                }

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public String getOriginSort() {
                    return originSort;
                }

                public void setOriginSort(String originSort) {
                    this.originSort = originSort;
                }

                public double getPartPrice() {
                    return partPrice;
                }

                public void setPartPrice(double partPrice) {
                    this.partPrice = partPrice;
                }

                public int getIsGoodPlan() {
                    return isGoodPlan;
                }

                public void setIsGoodPlan(int isGoodPlan) {
                    this.isGoodPlan = isGoodPlan;
                }

                public int getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(int isSelect) {
                    this.isSelect = isSelect;
                }

                public int getValid() {
                    return valid;
                }

                public void setValid(int valid) {
                    this.valid = valid;
                }

                public JudgeDetailBean.ResultBean.LossDetailInfoBean getLossDetailInfo() {
                    return lossDetailInfo;
                }

                public void setLossDetailInfo(JudgeDetailBean.ResultBean.LossDetailInfoBean lossDetailInfo) {
                    this.lossDetailInfo = lossDetailInfo;
                }
            }
        }
    }
}
