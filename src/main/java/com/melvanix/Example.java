package com.melvanix;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Protocol.Tag_Model;

import java.util.Scanner;

/**
 * Console sample. It waits for one token, opens a TCP reader connection (address from the first
 * argument or the system property "reader"), starts a continuous EPC and TID read on antenna 1,
 * then waits for a second token before stopping it.
 */
public class Example implements IAsynchronousMessage {

    public static void main(String[] args) {
        try {
            Scanner sc = new Scanner(System.in);
            // Port name and baud rate, joined by a colon.
            String serial = "COM6:115200";
            sc.next();
            Example exm = new Example();

            //初始化设备
            //请设置正确的IP地址和端口号
            String str_ip = args.length > 0 ? args[0] : System.getProperty("reader", "127.0.0.1:9090");
            if (RFIDReader.CreateTcpConn(str_ip, exm)) {
                System.out.println("connection success...");
                RFIDReader.Stop(str_ip);
                RFIDReader._Tag6C.GetEPC_TID(str_ip, eAntennaNo._1.GetNum(), eReadType.Inventory);
            } else {
                System.out.println("connection failure!");
            }

            System.out.println("Reading...");
            sc.next();
            RFIDReader.Stop(str_ip);
        } catch (Exception ex) {
            System.out.println("Exception：" + ex.getMessage());
        }
    }

    @Override
    public void OutPutTags(Tag_Model model) {
        // Called once for each tag read.
        System.out.println("EPC：" + model._EPC + " TID：" + model._TID);
    }

    @Override
    public void WriteDebugMsg(String msg) {

    }
    @Override
    public void WriteLog(String msg) {
    }
    @Override
    public void PortConnecting(String msg) {

    }

    /**
     * 扫描端口关闭的消息
     */
    @Override
    public void PortClosing(String msg) {

    }

    @Override
    public void OutPutTagsOver() {

    }
    @Override
    public void GPIControlMsg(int IO_1, int IO_2, int IO_3){

    }

    @Override
	public void OutPutScanData(byte[] btAryReceiveData) {
		
		
	}
}
