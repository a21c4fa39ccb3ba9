/*
 * Holds reader connection parameters as mutable static strings. The TCP value falls back to a
 * built-in default when the system property is absent.
 */
package dranonex.com.yichatong.utils;

/**
 * 读写器连接参数。TCP地址取自系统属性 yichatong.reader
 */
public class PublicData {
    public static String tcpParam = System.getProperty("yichatong.reader", "127.0.0.1:9090");
    public static String bt4Param = "";
}
