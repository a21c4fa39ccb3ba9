/*
 * Holds a response whose status is a String, unlike the int status in LossDetailBean, wrapping one
 * ResultBean that carries notice text, URLs and two lists of entries. DansBean and
 * IntegralWaterBean have the same six String fields but are distinct types, so a list of one
 * cannot be assigned to the other. Every member is a plain getter or setter with no logic. None of
 * these classes implements Serializable, so they cannot go through Java serialization the way
 * LossDetailBean can.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one leaves message, status and result null
 * and total at 0 until they are set.
 */
public class MainGgBean {

    private String message;
    /**
     * A String here, so checks must compare text, as in "1".equals(status), rather than use an int
     * test. Calling equals on the field itself throws when it is null.
     */
    private String status;
    private ResultBean result;
    private int total;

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
     * Static nested, so it can be built without an outer instance. It is a single object rather
     * than a list, and the count sits in the outer bean's total.
     */
    public static class ResultBean {

        private String noticeTitle;
        private String noticeIntro;
        private String noticeContent;
        private String noticeImageUrl;
        private String noticeContentUrl;
        /**
         * noticeContent holds text directly while noticeContentUrl and richTxtUrl hold addresses.
         * contentType sits beside them, but nothing in this class chooses which one to use.
         */
        private String richTxtUrl;
        private String contentType;
        /**
         * Separate from the outer bean's status; setting one leaves the other unchanged.
         */
        private String status;
        private List<DansBean> dans;
        private List<IntegralWaterBean> integralWater;
        /**
         * A String here, whereas the Tid fields in LossDetailBean are ints, so the two cannot be
         * compared without conversion.
         */
        private String systemNoticeTid;

        public String getSystemNoticeTid() {
            return systemNoticeTid;
        }

        public void setSystemNoticeTid(String systemNoticeTid) {
            this.systemNoticeTid = systemNoticeTid;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeIntro() {
            return noticeIntro;
        }

        public void setNoticeIntro(String noticeIntro) {
            this.noticeIntro = noticeIntro;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeImageUrl() {
            return noticeImageUrl;
        }

        public void setNoticeImageUrl(String noticeImageUrl) {
            this.noticeImageUrl = noticeImageUrl;
        }

        public String getNoticeContentUrl() {
            return noticeContentUrl;
        }

        public void setNoticeContentUrl(String noticeContentUrl) {
            this.noticeContentUrl = noticeContentUrl;
        }

        public String getRichTxtUrl() {
            return richTxtUrl;
        }

        public void setRichTxtUrl(String richTxtUrl) {
            this.richTxtUrl = richTxtUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself rather than a copy, so caller edits change this bean. The
         * list is null until setDans is called, and the same holds for getIntegralWater.
         */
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
         * All six fields, itemsScore included, are Strings, so a score is text and must be parsed
         * before any arithmetic.
         */
        public static class DansBean {

            private String danName;
            private String danRemark;
            private String danImageUrl;
            private String itemsScore;
            private String link;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Has the same field names and types as DansBean but is a separate class, so code that
         * treats both alike must handle each type or copy fields between them.
         */
        public static class IntegralWaterBean {

            private String danName;
            private String danRemark;
            private String danImageUrl;
            private String itemsScore;
            private String link;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
