/*
 * Console test driver that reads tokens in a loop and acts as both the reader and the
 * device-search callback, printing what it receives. Digits are checked in the order 1 to 9. Token
 * 3 starts a device search with this object as listener, 4 stops it, 5 prints every network
 * interface and its IPv4 addresses, and 9 leaves the loop. Tokens 1, 2, 6, 7 and 8 do nothing.
 * Callbacks print tag EPC and antenna, debug and log text, device IPs, and the connection message.
 */
package com.melvanix;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.ClouInterface.ISearchDevice;
import com.melvanix.Protocol.Device_Mode;
import com.melvanix.Protocol.Tag_Model;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Scanner;

public class MainClass implements IAsynchronousMessage,ISearchDevice {

    public static void main(String[] args) {
        try {
            Scanner sc = new Scanner(System.in);
            MainClass exm = new MainClass();
            String tempStr;

            while (true) {

                System.out.println("输入1开始读标签，输入2停止,输入3写入EPC为“1234” ,输入9断开连接退出应用。  输入6测试");
                tempStr = sc.next();
                // Each token is matched by the first digit it contains in this order, so "31"
                // takes the "1" branch and does nothing.
                if (tempStr.indexOf("1") >= 0) {
                } else if (tempStr.indexOf("2") >= 0) {
                } else if (tempStr.indexOf("3") >= 0) {
                    // Passes this object as the ISearchDevice, so announcements reach DeviceInfo
                    // and DebugMsg below; the returned flag is printed.
                    if(RFIDReader.StartSearchDevice(exm)){
                        System.out.println("OK");
                    }else{
                        System.out.println("failure");
                    }
                } else if (tempStr.indexOf("4") >= 0) {
                    RFIDReader.StopSearchDevice();
                } else if (tempStr.indexOf("5") >= 0) {

                    try {
                        // For each interface this prints MTU, loopback, point-to-point, up and
                        // virtual flags, then each IPv4 address with its link-local, loopback,
                        // global-multicast and multicast flags; an IOException stops the listing
                        // silently.
                        Enumeration<NetworkInterface> netIterator = NetworkInterface.getNetworkInterfaces();
                        while (netIterator.hasMoreElements()) {
                            NetworkInterface netInterface = netIterator.nextElement();
                            System.out.println(netInterface.toString());
                            System.out.println(netInterface.getMTU() + " " + netInterface.isLoopback() + " " + netInterface.isPointToPoint() + " " + netInterface.isUp() + " " + netInterface.isVirtual());
                            for (InterfaceAddress ia : netInterface.getInterfaceAddresses()) {
                                if (ia.getAddress() instanceof Inet4Address) {
                                    Inet4Address temp = (Inet4Address) ia.getAddress();
                                    System.out.println(temp.getHostAddress());
                                    System.out.println(temp.isLinkLocalAddress() + " " + temp.isLoopbackAddress() + " " + temp.isMCGlobal() + " " + temp.isMulticastAddress());
                                }
                            }
                        }
                    } catch (IOException e) {
                    }
                } else if (tempStr.indexOf("6") >= 0) {

                } else if(tempStr.indexOf("7") >= 0){

                } else if(tempStr.indexOf("8") >= 0){

                }else if (tempStr.indexOf("9") >= 0) {
                    // The only way out of the loop other than an exception.
                    break;
                }
            }
        } catch (Exception ex) {
            // Any exception ends the program after printing its message.
            System.out.println("发生异常：" + ex.getMessage());
        }
    }

    @Override
    public void OutPutTags(Tag_Model model) {
        System.out.println("EPC：" + model._EPC + " ANTNUM：" + model._ANT_NUM);
    }

    @Override
    public void WriteDebugMsg(String msg) {

        System.out.println("调试信息：     " + msg);
    }
    @Override
    public void WriteLog(String msg) {
        System.out.println("日志信息：     " + msg);
    }
    /**
     * Static, so it holds the last message passed to PortConnecting and is overwritten by each new
     * connection.
     */
    static String connectID = "";
    @Override
    public void PortConnecting(String msg) {
        System.out.println(msg);
        connectID = msg;
    }
    @Override
    public void OutPutScanData(byte[] btAryReceiveData) {
		
		
	}

    @Override
    public void PortClosing(String msg) {
    }

    @Override
    public void OutPutTagsOver() {

    }

    @Override
    public void DeviceInfo(Device_Mode msg) {
        // Only the device IP is printed; the other Device_Mode fields are ignored.
        System.out.println(msg._IP);
    }

    @Override
    public void GPIControlMsg(int IO_1, int IO_2, int IO_3){

    }

    @Override
    public void DebugMsg(String msg){
        System.out.println(msg);
    }

}
