/*
 * Holds one nested record as a tree of plain getter/setter beans with no logic of their own. The
 * top level keeps message, status and total as Strings and wraps one ResultBean, which carries
 * service info, an identifier, a list of per-supplier replies and a list of buttons. Each reply
 * holds a list of parts, and each part holds a list of detail offers with price, origin and flags.
 * Nothing is validated or computed, so a field never set keeps its Java default: null for Strings
 * and lists, 0 for numbers, false for booleans.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the tree; total is kept as a String, so any arithmetic on it needs the caller to
 * parse it first.
 */
public class XunjiaDetailBean {

    private String message;
    private String status;
    /**
     * Null until setResult is called, so a chain like getResult().getAskReplyInfo() throws
     * NullPointerException on a record without a result.
     */
    private ResultBean result;
    private String total;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Declared static so it can be created on its own through its implicit no-argument
     * constructor; a non-static inner class would need an enclosing XunjiaDetailBean instance.
     */
    public static class ResultBean {

        private ServiceInfoBean serviceInfo;
        private String askListTid;
        /**
         * The setter stores the list reference as given, not a copy, so edits made through the
         * list returned by the getter show up in this bean; the list is null until set, so check
         * before iterating.
         */
        private List<AskReplyInfoBean> askReplyInfo;
        /**
         * Each entry carries an ID, a boolean status and a title; note this status is a boolean
         * while the top-level status is a String.
         */
        private List<ButtonsInfoBean> buttonsInfo;

        public String getAskListTid() {
            return askListTid;
        }

        public void setAskListTid(String askListTid) {
            this.askListTid = askListTid;
        }

        public List<AskReplyInfoBean> getAskReplyInfo() {
            return askReplyInfo;
        }

        public void setAskReplyInfo(List<AskReplyInfoBean> askReplyInfo) {
            this.askReplyInfo = askReplyInfo;
        }

        public ServiceInfoBean getServiceInfo() {
            return serviceInfo;
        }

        public void setServiceInfo(ServiceInfoBean serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public List<ButtonsInfoBean> getButtonsInfo() {
            return buttonsInfo;
        }

        public void setButtonsInfo(List<ButtonsInfoBean> buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        /**
         * Two Strings only; unlike the reply classes below it does not implement Serializable.
         */
        public static class ServiceInfoBean {

            /**
             * Because the name starts with two capitals, JavaBean introspection keeps the property
             * name as BCTel rather than lowercasing its first letter.
             */
            private String BCTel;
            private String serviceID;

            public String getBCTel() {
                return BCTel;
            }

            public void setBCTel(String BCTel) {
                this.BCTel = BCTel;
            }

            public String getServiceID() {
                return serviceID;
            }

            public void setServiceID(String serviceID) {
                this.serviceID = serviceID;
            }
        }

        /**
         * Implements Serializable; every field is a primitive, a String or a list of
         * PartsInfoBean, which is itself Serializable, so an instance serializes as long as the
         * List implementation it holds does too.
         */
        public static class AskReplyInfoBean implements Serializable {

            private String minPriceName;
            private String optimalOriginPriceName;
            /**
             * The amount is numeric, while the rate beside it is kept as text.
             */
            private double goodPartsIncomeAmount;
            private String goodPartsIncomeRate;
            /**
             * The setter is setMinpriceCheck and the getter isMinpriceCheck, so bean introspection
             * sees a property named minpriceCheck while field-based tools see isMinpriceCheck.
             */
            private boolean isMinpriceCheck;
            /**
             * Its getter is isIsoptimalOriginPriceCheck, so here the bean property name matches
             * the field name, unlike the flag above.
             */
            private boolean isoptimalOriginPriceCheck;
            /**
             * Unset prices read as 0.0, which cannot be told apart from a real zero price.
             */
            private double minPrice;
            private double optimalOriginPrice;
            private String starLevel;
            private String supplierUserTid;
            private List<PartsInfoBean> partsInfo;

            public String getMinPriceName() {
                return minPriceName;
            }

            public void setMinPriceName(String minPriceName) {
                this.minPriceName = minPriceName;
            }

            public String getOptimalOriginPriceName() {
                return optimalOriginPriceName;
            }

            public void setOptimalOriginPriceName(String optimalOriginPriceName) {
                this.optimalOriginPriceName = optimalOriginPriceName;
            }

            public double getGoodPartsIncomeAmount() {
                return goodPartsIncomeAmount;
            }

            public void setGoodPartsIncomeAmount(double goodPartsIncomeAmount) {
                this.goodPartsIncomeAmount = goodPartsIncomeAmount;
            }

            public String getGoodPartsIncomeRate() {
                return goodPartsIncomeRate;
            }

            public void setGoodPartsIncomeRate(String goodPartsIncomeRate) {
                this.goodPartsIncomeRate = goodPartsIncomeRate;
            }

            public boolean isMinpriceCheck() {
                return isMinpriceCheck;
            }

            public void setMinpriceCheck(boolean minpriceCheck) {
                isMinpriceCheck = minpriceCheck;
            }

            public boolean isIsoptimalOriginPriceCheck() {
                return isoptimalOriginPriceCheck;
            }

            public void setIsoptimalOriginPriceCheck(boolean isoptimalOriginPriceCheck) {
                this.isoptimalOriginPriceCheck = isoptimalOriginPriceCheck;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public double getOptimalOriginPrice() {
                return optimalOriginPrice;
            }

            public void setOptimalOriginPrice(double optimalOriginPrice) {
                this.optimalOriginPrice = optimalOriginPrice;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public String getSupplierUserTid() {
                return supplierUserTid;
            }

            public void setSupplierUserTid(String supplierUserTid) {
                this.supplierUserTid = supplierUserTid;
            }

            public List<PartsInfoBean> getPartsInfo() {
                return partsInfo;
            }

            public void setPartsInfo(List<PartsInfoBean> partsInfo) {
                this.partsInfo = partsInfo;
            }

            /**
             * Serializable like its parent; one part with identifying strings, two double prices
             * and the list of detail offers for it.
             */
            public static class PartsInfoBean implements Serializable {

                private String imgFileName;
                private String oeCode;
                private String partName;
                private double woodenPrice;
                private double price_4s;
                private String partsInfoTid;

                public double getWoodenPrice() {
                    return woodenPrice;
                }

                public void setWoodenPrice(double woodenPrice) {
                    this.woodenPrice = woodenPrice;
                }

                public double getPrice_4s() {
                    return price_4s;
                }

                public void setPrice_4s(double price_4s) {
                    this.price_4s = price_4s;
                }

                public String getPartsInfoTid() {
                    return partsInfoTid;
                }

                public void setPartsInfoTid(String partsInfoTid) {
                    this.partsInfoTid = partsInfoTid;
                }

                /**
                 * Declared among the accessors; field position has no effect, this is the list of
                 * detail offers for the part and is null until set.
                 */
                private List<AskReplyDetailInfoBean> askReplyDetailInfo;

                public String getImgFileName() {
                    return imgFileName;
                }

                public void setImgFileName(String imgFileName) {
                    this.imgFileName = imgFileName;
                }

                public String getOeCode() {
                    return oeCode;
                }

                public void setOeCode(String oeCode) {
                    this.oeCode = oeCode;
                }

                public String getPartName() {
                    return partName;
                }

                public void setPartName(String partName) {
                    this.partName = partName;
                }

                public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
                    return askReplyDetailInfo;
                }

                public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
                    this.askReplyDetailInfo = askReplyDetailInfo;
                }

                /**
                 * Innermost level of the tree; all fields are primitives or Strings, so it
                 * serializes without further requirements.
                 */
                public static class AskReplyDetailInfoBean implements Serializable {

                    private String askReplyDetailTid;
                    private String origin;
                    private double partPrice;
                    private String factory;
                    /**
                     * These two flags are ints, not booleans, read through getIsOptimal and
                     * getIsLowest; callers compare them to numbers and get 0 when the value was
                     * never set.
                     */
                    private int isOptimal;
                    private int isLowest;
                    /**
                     * Boolean with an is-prefixed getter, so its bean property name equals the
                     * field name; false until set.
                     */
                    private boolean pinzhiCheck;
                    private String needGoodRemark;
                    private String needGoodType;

                    public String getFactory() {
                        return factory;
                    }

                    public void setFactory(String factory) {
                        this.factory = factory;
                    }

                    public int getIsLowest() {
                        return isLowest;
                    }

                    public void setIsLowest(int isLowest) {
                        this.isLowest = isLowest;
                    }

                    public int getIsOptimal() {
                        return isOptimal;
                    }

                    public void setIsOptimal(int isOptimal) {
                        this.isOptimal = isOptimal;
                    }

                    public boolean isPinzhiCheck() {
                        return pinzhiCheck;
                    }

                    public void setPinzhiCheck(boolean pinzhiCheck) {
                        this.pinzhiCheck = pinzhiCheck;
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

                    public double getPartPrice() {
                        return partPrice;
                    }

                    public void setPartPrice(double partPrice) {
                        this.partPrice = partPrice;
                    }

                    public String getNeedGoodRemark() {
                        return needGoodRemark;
                    }

                    public void setNeedGoodRemark(String needGoodRemark) {
                        this.needGoodRemark = needGoodRemark;
                    }

                    public String getNeedGoodType() {
                        return needGoodType;
                    }

                    public void setNeedGoodType(String needGoodType) {
                        this.needGoodType = needGoodType;
                    }
                }
            }
        }

        /**
         * Not Serializable; as with BCTel, the all-capital ID field keeps the property name ID
         * under bean introspection.
         */
        public static class ButtonsInfoBean {

            private String ID;
            private boolean status;
            private String title;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
