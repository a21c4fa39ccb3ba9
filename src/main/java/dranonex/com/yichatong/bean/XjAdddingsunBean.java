/*
 * Builds a request body naming one askListTid, the caller's userTid, userToken and app, and a list
 * of reply detail ids. Each id is wrapped in its own AskReplyDetailTidsBean, so the list takes the
 * documented shape of objects with an askReplyDetailTid key rather than bare strings. All values
 * come through the constructor and are stored as given, and the list is not copied.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class XjAdddingsunBean {


    /**
     * askListTid : a
     * userTid : a
     * userToken : a
     * app : a
     * askReplyDetailTids : [{"askReplyDetailTid":"a"}]
     */

    private String askListTid;
    private String userTid;
    private String userToken;
    private String app;
    private List<AskReplyDetailTidsBean> askReplyDetailTids;

    /**
     * No no-argument constructor is declared, so every instance must be made with all five values,
     * any of which may be null.
     */
    public XjAdddingsunBean(String askListTid, String userTid, String userToken, String app, List<AskReplyDetailTidsBean> askReplyDetailTids) {
        this.askListTid = askListTid;
        this.userTid = userTid;
        this.userToken = userToken;
        this.app = app;
        this.askReplyDetailTids = askReplyDetailTids;
    }

    public String getAskListTid() {
        return askListTid;
    }

    public void setAskListTid(String askListTid) {
        this.askListTid = askListTid;
    }

    public String getUserTid() {
        return userTid;
    }

    public void setUserTid(String userTid) {
        this.userTid = userTid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public List<AskReplyDetailTidsBean> getAskReplyDetailTids() {
        return askReplyDetailTids;
    }

    public void setAskReplyDetailTids(List<AskReplyDetailTidsBean> askReplyDetailTids) {
        this.askReplyDetailTids = askReplyDetailTids;
    }

    public static class AskReplyDetailTidsBean {
        /**
         * askReplyDetailTid : a
         */

        private String askReplyDetailTid;


        /**
         * Takes one id per instance; a caller selecting several replies adds one wrapper per id to
         * the list passed to the outer constructor.
         */
        public AskReplyDetailTidsBean(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }

        public String getAskReplyDetailTid() {
            return askReplyDetailTid;
        }

        public void setAskReplyDetailTid(String askReplyDetailTid) {
            this.askReplyDetailTid = askReplyDetailTid;
        }
    }
}
