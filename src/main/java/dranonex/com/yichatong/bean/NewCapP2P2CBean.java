/*
 * Outer class with no fields of its own; it only nests DataBean, which keeps count, price and
 * sellPrice as strings.
 */
package dranonex.com.yichatong.bean;

//更换品质价格（本地）
public class NewCapP2P2CBean {

    public static class DataBean {

        /**
         * All three values are Strings, so any arithmetic on count, price or sellPrice needs
         * parsing first.
         */
        private String count;
        private String price;
        private String sellPrice;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
