/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package dranonex.com.yichatong.bean;

public class UrgePriceBean {
}
