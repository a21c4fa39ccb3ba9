/*
 * Returns the first non-loopback IPv4 address found on the device's network interfaces. It returns
 * an empty string if there is none or if enumeration fails.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机IP地址（WiFi或移动网络的IPv4），取不到时返回空串
 */
public class IpAdressUtils {

    public static String getIpAdress(Context context) {
        try {
            // The first match wins, in the order NetworkInterface reports interfaces and their
            // addresses. Whether an interface is up is not checked.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The Inet4Address check skips IPv6 addresses.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil.e("IpAdressUtils", e.toString());
        }
        return "";
    }
}
