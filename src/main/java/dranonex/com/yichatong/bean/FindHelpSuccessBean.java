/*
 * Models a query reply whose result is a single object holding two lists of entries, dans and
 * integralWater. Status and message are Strings and total is an int, all filled through setters
 * since no constructor is declared. The two entry classes have identical fields but are separate
 * types, so code handling both lists cannot share one element type and must treat each list on its
 * own.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class FindHelpSuccessBean {

    /**
     * status : 1
     * message : 查询成功
     */

    private String status;
    private String message;
    /**
     * Stored on its own; nothing here ties it to the sizes of the dans or integralWater lists.
     */
    private int total;
    /**
     * A single ResultBean rather than a list, unlike the result field of CphBean; it stays null
     * until setResult is called.
     */
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Both lists start null and stay so until their setters run, so a list that was never set and
     * an empty list are different states for callers.
     */
    public static class ResultBean {
        private List<DansBean> dans;
        private List<IntegralWaterBean> integralWater;

        public List<DansBean> getDans() {
            return dans;
        }

        public void setDans(List<DansBean> dans) {
            this.dans = dans;
        }

        public List<IntegralWaterBean> getIntegralWater() {
            return integralWater;
        }

        public void setIntegralWater(List<IntegralWaterBean> integralWater) {
            this.integralWater = integralWater;
        }

        /**
         * Holds the same six fields as DansBean. itemsScore is a String while type is an int, so
         * using the score as a number needs parsing first.
         */
        public static class IntegralWaterBean {
            /**
             * danName : xxx中心
             * danRemark : 北京市xxx区www路请进左转200m
             * itemsScore : 1
             * link :
             * type : 1
             */

            private String danName;
            private String danRemark;
            private String danImageUrl;
            private String itemsScore;
            private String link;
            /**
             * Primitive int, so an entry whose type was never set reads as 0 rather than as an
             * absent value.
             */
            private int type;

            public String getDanName() {
                return danName;
            }

            public void setDanName(String danName) {
                this.danName = danName;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getDanRemark() {
                return danRemark;
            }

            public void setDanRemark(String danRemark) {
                this.danRemark = danRemark;
            }

            public String getDanImageUrl() {
                return danImageUrl;
            }

            public void setDanImageUrl(String danImageUrl) {
                this.danImageUrl = danImageUrl;
            }

            public String getItemsScore() {
                return itemsScore;
            }

            public void setItemsScore(String itemsScore) {
                this.itemsScore = itemsScore;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Field for field the same as IntegralWaterBean, but the two share no parent type, so a
         * field added to one class is not seen by code written against the other.
         */
        public static class DansBean {
            /**
             * danName : xxx中心
             * danRemark : 北京市xxx区www路请进左转200m
             * itemsScore : 1
             * link :
             * type : 1
             */

            private String danName;
            private String danRemark;
            private String danImageUrl;
            private String itemsScore;
            /**
             * Held as a plain String with no check of its format.
             */
            private String link;
            private int type;

            public String getDanName() {
                return danName;
            }

            public void setDanName(String danName) {
                this.danName = danName;
            }

            public String getDanRemark() {
                return danRemark;
            }

            public void setDanRemark(String danRemark) {
                this.danRemark = danRemark;
            }

            public String getDanImageUrl() {
                return danImageUrl;
            }

            public void setDanImageUrl(String danImageUrl) {
                this.danImageUrl = danImageUrl;
            }

            public String getItemsScore() {
                return itemsScore;
            }

            public void setItemsScore(String itemsScore) {
                this.itemsScore = itemsScore;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
