/*
 * The outer class has no fields or methods of its own; it only scopes DataBean, a holder of four
 * String fields with getters and setters.
 */
package dranonex.com.yichatong.bean;

//修理厂
public class BahNewBean {

    /**
     * Static nested, so it is created as BahNewBean.DataBean without an outer instance.
     */
    public static class DataBean {

        /**
         * Every field here stays null until its setter runs.
         */
        private String username;
        private String fldName;
        private String lv;
        private String cooperateLv;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFldName() {
            return fldName;
        }

        public void setFldName(String fldName) {
            this.fldName = fldName;
        }

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public String getCooperateLv() {
            return cooperateLv;
        }

        public void setCooperateLv(String cooperateLv) {
            this.cooperateLv = cooperateLv;
        }
    }
}
