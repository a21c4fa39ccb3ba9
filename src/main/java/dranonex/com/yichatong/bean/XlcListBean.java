/*
 * Holds one list response nested three levels: status and message, then a single ResultBean whose
 * repair list holds RepairBean groups, and each group holds its own list of RepairListBean
 * entries. A group carries repairName, repairImage and type alongside its entries, so one entry is
 * reached through getResult().getRepair().get(i).getRepairList().get(j). No method fills, sorts or
 * checks anything; every list and string is null until set.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//修理厂列表 GetRepairDepotList
public class XlcListBean {

    private String status;
    private String message;
    /**
     * A single object even though it only wraps the repair list; null until set.
     */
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
         * Outer list of groups; an empty list and a null list both mean no groups, but only the
         * null one throws NullPointerException when iterated.
         */
        private List<RepairBean> repair;

        public List<RepairBean> getRepair() {
            return repair;
        }

        public void setRepair(List<RepairBean> repair) {
            this.repair = repair;
        }

        public static class RepairBean {

            private String repairName;
            private String repairImage;
            /**
             * An opaque String per group; this class gives it no fixed set of values.
             */
            private String type;
            /**
             * Inner list of entries for this group; groups with 3 and 2 entries give 5 entries in
             * total, counted by summing each group's list size.
             */
            private List<RepairListBean> repairList;

            public String getRepairName() {
                return repairName;
            }

            public void setRepairName(String repairName) {
                this.repairName = repairName;
            }

            public String getRepairImage() {
                return repairImage;
            }

            public void setRepairImage(String repairImage) {
                this.repairImage = repairImage;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<RepairListBean> getRepairList() {
                return repairList;
            }

            public void setRepairList(List<RepairListBean> repairList) {
                this.repairList = repairList;
            }

            public static class RepairListBean {

                private String userName;
                private String trueName;
                private String storeName;
                private String phone;
                private String lv;
                private String address;
                /**
                 * A String, not a number, so sorting entries by it as text puts "10" before "9";
                 * parse it first to compare distances.
                 */
                private String distance;
                private String headImage;
                /**
                 * locationX and locationY are Strings as well; converting them with
                 * Double.parseDouble throws NumberFormatException on an empty or non-numeric
                 * value.
                 */
                private String locationX;
                private String locationY;
                /**
                 * Also a String; nothing here converts or range-checks it.
                 */
                private String losspercent;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getTrueName() {
                    return trueName;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getLv() {
                    return lv;
                }

                public void setLv(String lv) {
                    this.lv = lv;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getLocationX() {
                    return locationX;
                }

                public void setLocationX(String locationX) {
                    this.locationX = locationX;
                }

                public String getLocationY() {
                    return locationY;
                }

                public void setLocationY(String locationY) {
                    this.locationY = locationY;
                }

                public String getLosspercent() {
                    return losspercent;
                }

                public void setLosspercent(String losspercent) {
                    this.losspercent = losspercent;
                }
            }
        }
    }
}
