/*
 * Response holder with status, message and a list of groups. Each group has a name, a boolean
 * ischeck and a list of part types, and each part type is a partsType string paired with a
 * partsTypeTid string. ischeck starts false and sits on the same group objects the list holds, so
 * a checked state can be kept alongside each group.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//外修配件类型 GetOutRepairPartsTypeList
public class SelPjBean {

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

        private String groupName;
        /**
         * Read through isIscheck, the boolean getter form built from the field name as it stands.
         */
        private boolean ischeck;
        private List<PartsTypesBean> partsTypes;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public List<PartsTypesBean> getPartsTypes() {
            return partsTypes;
        }

        public void setPartsTypes(List<PartsTypesBean> partsTypes) {
            this.partsTypes = partsTypes;
        }

        public static class PartsTypesBean {

            private String partsType;
            /**
             * The id is kept as a String beside the type name, so matching on it uses string
             * equality.
             */
            private String partsTypeTid;

            public String getPartsType() {
                return partsType;
            }

            public void setPartsType(String partsType) {
                this.partsType = partsType;
            }

            public String getPartsTypeTid() {
                return partsTypeTid;
            }

            public void setPartsTypeTid(String partsTypeTid) {
                this.partsTypeTid = partsTypeTid;
            }
        }
    }
}
