/*
 * Holds a notice response made of String status and message fields, an int total, and a
 * ResultBean. That ResultBean holds an unread count, one current notice and a list of notices.
 * SystemNoticeNowBean and SystemNoticeBean share eight fields with the same names and types, and
 * SystemNoticeBean adds richTxtUrl and contentType. The two classes have no common parent, so code
 * handling both must call each one's getters separately. A field added to one does not appear in
 * the other.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class SystemMsgBean {

    private String message;
    /**
     * status is a String here, unlike the int status in QueryLossBean, so checks against it need
     * equals rather than ==.
     */
    private String status;
    private ResultBean result;
    /**
     * total is stored as received and is not computed from the size of the systemNotice list.
     */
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
     * Payload wrapper, and the only path from the outer bean to the notices. getResult() is null
     * until set.
     */
    public static class ResultBean {

        /**
         * noReadTotal is kept as received. Nothing here recomputes it from the boolean status of
         * the listed notices, so the two can disagree.
         */
        private int noReadTotal;
        /**
         * The single current notice, held separately from the list and possibly null even when the
         * list is filled.
         */
        private SystemNoticeNowBean systemNoticeNow;
        private List<SystemNoticeBean> systemNotice;

        public int getNoReadTotal() {
            return noReadTotal;
        }

        public void setNoReadTotal(int noReadTotal) {
            this.noReadTotal = noReadTotal;
        }

        public SystemNoticeNowBean getSystemNoticeNow() {
            return systemNoticeNow;
        }

        public void setSystemNoticeNow(SystemNoticeNowBean systemNoticeNow) {
            this.systemNoticeNow = systemNoticeNow;
        }

        public List<SystemNoticeBean> getSystemNotice() {
            return systemNotice;
        }

        public void setSystemNotice(List<SystemNoticeBean> systemNotice) {
            this.systemNotice = systemNotice;
        }

        /**
         * Current-notice shape, with the same fields as SystemNoticeBean minus richTxtUrl and
         * contentType.
         */
        public static  class SystemNoticeNowBean {

            /**
             * createDate is kept as unparsed text, so any date ordering or comparison must parse
             * it first.
             */
            private String createDate;
            private String systemNoticeTid;
            /**
             * A boolean whose getter is isStatus, following the JavaBeans naming rule for
             * booleans, so the property name is still status. It defaults to false when never set.
             */
            private boolean status;
            private String noticeTitle;
            private String noticeIntro;
            private String noticeContent;
            private String noticeImageUrl;
            private String noticeContentUrl;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getSystemNoticeTid() {
                return systemNoticeTid;
            }

            public void setSystemNoticeTid(String systemNoticeTid) {
                this.systemNoticeTid = systemNoticeTid;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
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
        }

        /**
         * One entry of the notice list. It has the same eight fields as SystemNoticeNowBean plus
         * richTxtUrl and contentType.
         */
        public static class SystemNoticeBean {

            private String richTxtUrl;
            /**
             * contentType sits beside richTxtUrl and noticeContentUrl, but nothing in this class
             * chooses between those URLs based on it.
             */
            private String contentType;
            private String createDate;
            private String systemNoticeTid;
            /**
             * Defaults to false when never set, and the getter is isStatus for the same JavaBeans
             * reason as in SystemNoticeNowBean.
             */
            private boolean status;
            private String noticeTitle;
            private String noticeIntro;
            private String noticeContent;
            private String noticeImageUrl;
            private String noticeContentUrl;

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getSystemNoticeTid() {
                return systemNoticeTid;
            }

            public void setSystemNoticeTid(String systemNoticeTid) {
                this.systemNoticeTid = systemNoticeTid;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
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
        }
    }
}
