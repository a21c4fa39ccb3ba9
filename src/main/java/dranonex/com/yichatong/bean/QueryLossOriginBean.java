/*
 * Holds a response whose data is one DataBean object rather than a list, next to a status, a
 * message and a total. That DataBean carries two lists. partNames pairs a part name with a
 * partsInfoTid. lossParts gives each part the origin currently set on it and a list of OriginsBean
 * alternatives. partName and partsInfoTid appear in both element types, but no code here links
 * entries across the two lists. None of these classes implements Serializable, unlike
 * QueryLossBean.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

public class QueryLossOriginBean {

    /**
     * Because data is a single object, a caller reaches the lists through
     * getData().getLossParts(). getData() returns null until set, so chained calls need a null
     * check first.
     */
    private DataBean data;
    private int status;
    private String message;
    /**
     * total is stored as received and is not derived from either list's size.
     */
    private int total;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        /**
         * Both lists start as null and are never defaulted to empty, so each needs its own null
         * check before use.
         */
        private List<PartNamesBean> partNames;
        private List<LossPartsBean> lossParts;

        public List<PartNamesBean> getPartNames() {
            return partNames;
        }

        public void setPartNames(List<PartNamesBean> partNames) {
            this.partNames = partNames;
        }

        public List<LossPartsBean> getLossParts() {
            return lossParts;
        }

        public void setLossParts(List<LossPartsBean> lossParts) {
            this.lossParts = lossParts;
        }

        public static class PartNamesBean {

            private String partName;
            private int partsInfoTid;

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public int getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(int partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }
        }



        /**
         * One loss part, carrying its own origin choice plus the alternatives it can switch to.
         */
        public static class LossPartsBean {

            private int lossDetailTid;
            private int partsInfoTid;
            private String partName;
            /**
             * origin, originSort and factory here repeat the same three fields of each
             * OriginsBean. Nothing in this class keeps them in step with whichever entry in
             * origins has isChoice set, so updating one side leaves the other unchanged.
             */
            private String origin;
            private int originSort;
            private String factory;
            private int partCount;
            /**
             * lossPrice is a double while partCount is an int. The class computes no product of
             * the two and no total.
             */
            private double lossPrice;
            private List<OriginsBean> origins;

            public int getLossDetailTid() {
                return lossDetailTid;
            }

            public void setLossDetailTid(int lossDetailTid) {
                this.lossDetailTid = lossDetailTid;
            }

            public int getPartsInfoTid() {
                return partsInfoTid;
            }

            public void setPartsInfoTid(int partsInfoTid) {
                this.partsInfoTid = partsInfoTid;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public int getOriginSort() {
                return originSort;
            }

            public void setOriginSort(int originSort) {
                this.originSort = originSort;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public int getPartCount() {
                return partCount;
            }

            public void setPartCount(int partCount) {
                this.partCount = partCount;
            }

            public double getLossPrice() {
                return lossPrice;
            }

            public void setLossPrice(double lossPrice) {
                this.lossPrice = lossPrice;
            }

            public List<OriginsBean> getOrigins() {
                return origins;
            }

            public void setOrigins(List<OriginsBean> origins) {
                this.origins = origins;
            }



            /**
             * One candidate origin for the enclosing part.
             */
            public static class OriginsBean {

                private int askReplyDetailTid;
                private String origin;
                private int originSort;
                private String factory;
                /**
                 * isChoice is a plain int flag. Nothing here ensures that only one entry in
                 * origins has it set, or that any entry does.
                 */
                private int isChoice;

                public String getFactory() {
                    return factory;
                }

                public void setFactory(String factory) {
                    this.factory = factory;
                }

                public int getIsChoice() {
                    return isChoice;
                }

                public void setIsChoice(int isChoice) {
                    this.isChoice = isChoice;
                }

                public int getAskReplyDetailTid() {
                    return askReplyDetailTid;
                }

                public void setAskReplyDetailTid(int askReplyDetailTid) {
                    this.askReplyDetailTid = askReplyDetailTid;
                }

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public int getOriginSort() {
                    return originSort;
                }

                public void setOriginSort(int originSort) {
                    this.originSort = originSort;
                }
            }
        }
    }


}
