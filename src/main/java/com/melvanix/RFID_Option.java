/*
 * Exposes one static call per reader command on an RFID connection chosen by connID, the one
 * exception being the instance method G2V2UntraceableOption. Each call builds the matching
 * protocol frame, sends it with SendSingleFrame and blocks in WaitResponse for a reply of the same
 * frame class. It then returns the reply's GetReturnData text, a timeout text when no reply comes,
 * or a parameter-error text when a RuntimeException is thrown. Get6C_6B and STOP_6C_6B share
 * per-connection state with the daemon thread started by StartRead6B_6C: the Is6B_6C_Start flag,
 * the _6B_6CLock monitor and the _6B_6CThread owner. The *_Command methods only encode a frame and
 * return part of its hex text without sending anything.
 */
package com.melvanix;

import com.melvanix.Connect.BaseConnect;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_05;
import com.melvanix.Protocol.Frame_0010_06;
import com.melvanix.Protocol.Frame_0010_07;
import com.melvanix.Protocol.Frame_0010_08;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0A;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_0D;
import com.melvanix.Protocol.Frame_0010_0E;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_20;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_01;
import com.melvanix.Protocol.Frame_0101_02;
import com.melvanix.Protocol.Frame_0101_03;
import com.melvanix.Protocol.Frame_0101_04;
import com.melvanix.Protocol.Frame_0101_05;
import com.melvanix.Protocol.Frame_0101_06;
import com.melvanix.Protocol.Frame_0101_07;

/**
 * Silences the Alibaba inspections for the thread created by hand in StartRead6B_6C and for the
 * literal numbers such as the 10000 ms waits and the 128/256 byte mapping.
 */
@SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "AlibabaUndefineMagicConstant"})
public class RFID_Option
{
    // Default result of every send-and-wait call; it is kept when WaitResponse hands back null.
    // From WriteEPC onward the methods write the same text as a literal, so editing this constant
    // changes only the earlier methods.
    private static final String S_TIMEOUT = "Timeout！";
    // Returned when a RuntimeException escapes the frame build, send or wait. Like S_TIMEOUT,
    // later methods repeat this text as a literal rather than using the constant.
    private static final String S_EXCPTION = "Parameters error！";

    /**
     * 获取模块信息
     *
     * @param connID 连接id
     */
    public static String GetReaderProperty(String connID) throws InterruptedException {
        // The result stays at the timeout text unless a reply arrives or an exception replaces it,
        // so the caller gets one of three outcomes.
        String result = S_TIMEOUT;
        try
        {
            Frame_0010_00 send=new Frame_0010_00();
            // The connection is looked up by connID on every call. If the lookup yields null,
            // calling SendSingleFrame on it throws NullPointerException, which the catch below
            // turns into S_EXCPTION.
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            // WaitResponse is given the request's own frame class, so the reply is picked out by
            // frame type. A null return means no such reply arrived, and the timeout text is kept.
            Frame_0010_00 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_00.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            // Only unchecked exceptions are mapped here, such as bad parameters in a frame
            // constructor or a missing connection. Checked exceptions are not caught by this
            // handler.
            result=S_EXCPTION;
        }
        return result;
    }
    /**
     * 下发停止标签操作指令
     *
     * @param connID 连接id
     */
    public static String StopReader(String connID) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // Frame_0010_FF is only sent to the reader. Is6B_6C_Start is not changed here, so a
            // polling thread started by Get6C_6B keeps looping until STOP_6C_6B is called.
            Frame_0010_FF send=new Frame_0010_FF();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_FF receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_FF.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器全局功率
     *
     * @param connID 连接id
     * @param param 需要设置的功率
     * @return 0成功，1失败
     */
    public static String SetReaderPower(String connID,String param) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // The param string goes to the frame constructor unparsed; the frame class decides its
            // format and may throw, which yields S_EXCPTION.
            Frame_0010_01 send=new Frame_0010_01(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_01 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_01.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器全局功率
     *
     * @param connID 连接id
     * @return 返回当前功率参数，日志中显示
     */
    public static String GetReaderPower(String connID) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // The getter for SetReaderPower. The reply text from GetReturnData is returned as is,
            // with no parsing here.
            Frame_0010_02 send=new Frame_0010_02();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_02 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_02.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器射频参数
     *
     * @param connID 连接id
     * @param param 需要设置的射频参数
     * @return 0成功，1失败
     */
    public static String SetReaderRF(String connID,String param) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // Frame_0010_03 carries the RF settings, and GetReaderRF reads them back with
            // Frame_0010_04.
            Frame_0010_03 send=new Frame_0010_03(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_03 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_03.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器射频参数
     *
     * @param connID 连接id
     * @return 返回当前射频参数，日志中显示
     */
    public static String GetReaderRF(String connID) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            Frame_0010_04 send=new Frame_0010_04();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_04 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_04.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器基带参数
     *
     * @param connID 连接id
     * @param param 需要设置的基带参数
     * @return 0成功，1失败
     */
    public static String SetEPCBaseBandParam(String connID,String param) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // Baseband settings use Frame_0010_0B, and GetEPCBaseBandParam reads them back with
            // Frame_0010_0C.
            Frame_0010_0B send=new Frame_0010_0B(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_0B receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0B.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器基带参数
     *
     * @param connID 连接id
     * @return 返回当前基带参数，日志中显示
     */
    public static String GetEPCBaseBandParam(String connID) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            Frame_0010_0C send=new Frame_0010_0C();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_0C receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0C.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器天线功率参数
     *
     * @param connID 连接id
     * @param param 需要设置的功率参数
     * @return 0成功，1失败
     */
    public static String SetANTPowerParam(String connID,String param) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // Builds the same Frame_0010_01 that SetReaderPower sends, so on the wire the two
            // methods send the same command for the same param.
            Frame_0010_01 send=new Frame_0010_01(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_01 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_01.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器天线功率参数
     *
     * @param connID 连接id
     * @return 返回当前功率参数，日志中显示
     */
    public static String GetANTPowerParam(String connID) throws InterruptedException {
        String result=S_TIMEOUT;
        try
        {
            // Sends the same Frame_0010_02 as GetReaderPower, so both return the same reply text.
            Frame_0010_02 send=new Frame_0010_02();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_02 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_02.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器自动工作频率
     *
     * @param connID 连接id
     * @param param 需要设置的频率
     * @return 0成功，1失败
     */
    public static String SetReaderWorkFrequency(String connID,String param)
    {
        String result=S_TIMEOUT;
        try
        {
            // Frame_0010_05 sets the working frequency, and GetReaderWorkFrequency reads it back
            // with Frame_0010_06.
            Frame_0010_05 send=new Frame_0010_05(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_05 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_05.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器自动工作频率
     *
     * @param connID 连接id
     * @return 返回当前频率参数，日志中显示
     */
    public static String GetReaderWorkFrequency(String connID)
    {
        String result=S_TIMEOUT;
        try
        {
            Frame_0010_06 send=new Frame_0010_06();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_06 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_06.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器天线
     *
     * @param connID 连接id
     * @param param 需要设置的天线
     * @return 0成功，1失败
     */
    public static String SetReaderANT(String connID,String param)
    {
        String result=S_TIMEOUT;
        try
        {
            // Frame_0010_07 selects the antenna, and GetReaderANT reads it back with
            // Frame_0010_08.
            Frame_0010_07 send=new Frame_0010_07(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_07 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_07.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器天线参数
     *
     * @param connID 连接id
     * @return 返回当前天线参数，日志中显示
     */
    public static String GetReaderANT(String connID)
    {
        String result=S_TIMEOUT;
        try
        {
            Frame_0010_08 send=new Frame_0010_08();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_08 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_08.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置标签数据是否上传
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 0成功，1失败
     */
    public static String SetTagUpdateParam(String connID,String param)
    {
        String result=S_TIMEOUT;
        try
        {
            // Frame_0010_09 sets whether tag data is uploaded, and GetTagUpdateParam reads the
            // state back with Frame_0010_0A.
            Frame_0010_09 send=new Frame_0010_09(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_09 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_09.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取标签是否上传状态
     *
     * @param connID 连接id
     * @return 0上传，1不上传
     */
    public static String GetTagUpdateParam(String connID)
    {
        String result=S_TIMEOUT;
        try
        {
            Frame_0010_0A send=new Frame_0010_0A();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_0A receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0A.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 设置读写器自动睡眠参数
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 0成功，1失败
     */
    public static String SetReaderAutoSleepParam(String connID,String param)
    {
        String result=S_TIMEOUT;
        try
        {
            // Frame_0010_0D sets auto-sleep, and GetReaderAutoSleepParam reads it back with
            // Frame_0010_0E.
            Frame_0010_0D send=new Frame_0010_0D(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_0D receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0D.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 获取读写器自动睡眠参数
     *
     * @param connID 连接id
     * @return 获取当前读写器自动休眠参数，日志中显示
     */
    public static String GetReaderAutoSleepParam(String connID)
    {
        String result=S_TIMEOUT;
        try
        {
            Frame_0010_0E send=new Frame_0010_0E();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_0E receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0E.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 6C获取epc
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 读写器返回的数据
     */
    public static String GetEPC(String connID,String param)
    {
        String result=S_TIMEOUT;
        try
        {
            // Besides direct callers, the polling thread in StartRead6B_6C calls this method with
            // param6C and ignores the returned text. Frame_0010_10 is also the frame that
            // GetEPC_Command encodes without sending.
            Frame_0010_10 send=new Frame_0010_10(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_10 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_10.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result=S_EXCPTION;
        }
        return result;
    }

    /**
     * 轮询读 6C型标签(EPC)和6B型标签(UII) 数据
     *
     * @param connID 连接id
     * @param param6C 6C型标签读取参数
     * @param param6B 6B型标签读取参数
     * @return 启动成功返回0|OK！
     */
    public static String Get6C_6B(String connID,String param6C,String param6B){
        String result = S_TIMEOUT;
        try
        {
            //强制开启轮询读
            BaseConnect connect = RFIDReader.HP_CONNECT.get(connID);
            // The flag must be true before the thread starts, because its loop tests the flag
            // first and would exit at once if it were false.
            connect.Is6B_6C_Start = true;
            // Returns as soon as the thread is started and does not wait for any read. If a poll
            // thread is already running, it is superseded and interrupted.
            StartRead6B_6C(connID,param6C,param6B);
            // The OK text only confirms that polling was launched; tag data is not part of this
            // result.
            result = "0|OK！";
        }
        catch (RuntimeException ex)
        {
            result = S_EXCPTION;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 停止轮询读 6C型标签(EPC)和6B型标签(UII) 数据
     *
     * @param connID 连接id
     * @return 状态信息
     */
    public static String STOP_6C_6B(String connID){
        String result = S_TIMEOUT;
        try
        {
            //停止轮询读
            BaseConnect connect = RFIDReader.HP_CONNECT.get(connID);
            // Only clears the flag. The thread checks it at the top of each loop, so it can still
            // finish the current 6C/6B pair, including up to two 10 s waits, before it ends.
            connect.Is6B_6C_Start = false;
            result = "0|OK！";
        }
        catch (RuntimeException ex)
        {
            result = S_EXCPTION;
        }
        return result;
    }
    // Each call starts a new daemon thread that alternates one 6C read and one 6B read for as long
    // as Is6B_6C_Start stays true and it is the connection's current poll thread. A new call takes
    // over: its thread becomes the current one and the one before it is interrupted and ends.
    private static void StartRead6B_6C(String connID,final String param6C,final String param6B){
        Thread threadSend=new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread looks up the connection once and then keeps using that object, so the
                // flag and the owner field it reads belong to the connection that existed when it
                // started.
                BaseConnect connect = RFIDReader.HP_CONNECT.get(connID);
                Object epc_uii = connect._6B_6CLock;
                // The loop runs only while polling is on and this thread is still the registered
                // owner, so a superseded thread stops at its next check.
                while (connect.Is6B_6C_Start && connect._6B_6CThread == Thread.currentThread())
                {
                    // The lock must be held to call wait on it. Each read runs inside the monitor,
                    // and wait releases the monitor while it sleeps.
                    synchronized (epc_uii) {
                        try {
                            GetEPC(connID,param6C);
                            // Pauses up to 10000 ms after the 6C read. A notify on _6B_6CLock, the
                            // timeout or an interrupt ends the wait.
                            epc_uii.wait(10000);
                            // After the first wait, ownership is checked again so that a replaced
                            // thread does not send a 6B read.
                            if (connect._6B_6CThread != Thread.currentThread()) break;
                            Get6B(connID,param6B);
                            // A second pause of up to 10000 ms after the 6B read; a full cycle can
                            // take about 20 s if nothing notifies.
                            epc_uii.wait(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // As a daemon, the polling thread does not keep the JVM alive on exit.
        threadSend.setDaemon(true);
        BaseConnect connect = RFIDReader.HP_CONNECT.get(connID);
        Thread previous = connect._6B_6CThread;
        // The new thread is registered as owner before the old one is interrupted and before
        // start. This way the old thread's next check fails, and the new thread's first check
        // passes.
        connect._6B_6CThread = threadSend;
        // Interrupting the old thread breaks it out of wait(10000) at once instead of letting it
        // sleep out the rest of its wait.
        if (previous != null) previous.interrupt();
        threadSend.start();
    }

    /**
     * 6C获取epc指令
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 需要发送的指令
     */
    public static String GetEPC_Command(String connID,String param)
    {
        String result="";
        try
        {
            Frame_0010_10 send=new Frame_0010_10(param);
            // GetFreamData(false) encodes the frame to bytes only; nothing is sent and no
            // connection is used.
            byte[] command=send.GetFreamData(false);
            result=Helper_String.ByteToString(command);
            // substring(2, length + 2 - 6) equals substring(2, length - 4): it drops the first 2
            // and the last 4 characters. A 20-character string keeps indexes 2 to 15, which is 14
            // characters. A length of 4 or 5 makes the end index smaller than 2 and throws, which
            // gives "" below; a length of 6 gives "".
            if(result.length()>3)result=result.substring(2,result.length()+2-6);
        }
        catch (RuntimeException ex)
        {
            // Any encoding or substring failure returns an empty string, not the error text the
            // sending methods use.
            result="";
        }
        return result;
    }

    /**
     * 6C写epc
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 当前写EPC状态信息
     */
    public static String WriteEPC(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // Frame_0010_11 writes EPC data built from param. The timeout and error results are
            // the same texts as S_TIMEOUT and S_EXCPTION.
            Frame_0010_11 send=new Frame_0010_11(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_11 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_11.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 6C锁定epc
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 当前锁定EPC状态信息
     */
    public static String LockEPC(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // Frame_0010_12 carries the lock request built from param; the result follows the same
            // three outcomes as the other senders.
            Frame_0010_12 send=new Frame_0010_12(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_12 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_12.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取6B标签uid
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 读写器返回的数据
     */
    public static String Get6B(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // Besides direct callers, the polling thread calls this method with param6B and
            // ignores the returned text. Get6B_Command encodes the same Frame_0010_40 without
            // sending it.
            Frame_0010_40 send=new Frame_0010_40(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_40 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_40.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取6B标签uid指令
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 需要发送的指令
     */
    public static String Get6B_Command(String connID, String param)
    {
        String result="";
        try
        {
            Frame_0010_40 send=new Frame_0010_40(param);
            byte[] command=send.GetFreamData(false);
            result=Helper_String.ByteToString(command);
            // Same trim as GetEPC_Command: the first 2 and last 4 characters of the hex text are
            // removed, and lengths 4 and 5 throw and give "".
            if(result.length()>3)result=result.substring(2,result.length()+2-6);
        }
        catch (RuntimeException ex)
        {
            result="";
        }
        return result;
    }

    /**
     * 写6B标签uid
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 写入状态
     */
    public static String Write6B(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // Frame_0010_41 writes 6B data; Lock6B and GetLock6B use Frame_0010_42 and
            // Frame_0010_43 for the related lock requests.
            Frame_0010_41 send=new Frame_0010_41(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_41 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_41.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 锁定6B标签uid
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 锁定状态
     */
    public static String Lock6B(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            Frame_0010_42 send=new Frame_0010_42(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_42 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_42.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取6B标签uid锁定状态
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 获取uid锁定状态
     */
    public static String GetLock6B(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            Frame_0010_43 send=new Frame_0010_43(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_43 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_43.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 销毁6C标签
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 销毁状态
     */
    public static String DestroyEPC(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // The 6C destroy command is Frame_0010_13, which sits next to the 6C read, write and
            // lock frames 10 to 12 rather than in the 6B range.
            Frame_0010_13 send=new Frame_0010_13(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_13 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_13.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取GB标签数据
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 读写器返回的数据
     */
    public static String GetGB(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // The GB group uses Frame_0010_50 to 53 for read, write, lock and destroy, mirroring
            // the 6C methods.
            Frame_0010_50 send=new Frame_0010_50(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_50 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_50.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 写GB标签数据
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 写入状态
     */
    public static String WriteGB(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            Frame_0010_51 send=new Frame_0010_51(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_51 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_51.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 锁定GB标签数据
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 锁定状态
     */
    public static String LockGB(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            Frame_0010_52 send=new Frame_0010_52(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_52 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_52.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 销毁GB标签数据
     *
     * @param connID 连接id
     * @param param 需要设置的参数
     * @return 销毁状态
     */
    public static String DestroyGB(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            Frame_0010_53 send=new Frame_0010_53(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_53 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_53.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 发送载波
     *
     * @param connID 连接id
     * @param param 配置开启状态
     * @return 当前开启状态
     */
    public static String SendCarrier(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            // Frame_0101_00 belongs to the 0101 frame family, and param is passed straight to its
            // constructor.
            Frame_0101_00 send=new Frame_0101_00(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_00 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_00.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 设置协议类型
     *
     * @param connID 连接id
     * @return 写入状态
     */
    public static String Set_0101_01(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            // "[|]" is a regex class matching a literal pipe. Limit -1 keeps trailing empty
            // fields, so "5|" gives "5" and "" and then fails to parse. Extra fields beyond the
            // first two are ignored.
            String[] strarray=param.split("[|]",-1);
            // Byte.parseByte accepts only -128 to 127 in decimal: "200" throws
            // NumberFormatException and returns the error text. Fewer than two fields throws
            // ArrayIndexOutOfBoundsException, with the same result.
            Frame_0101_01 send=new Frame_0101_01(Byte.parseByte(strarray[0]),Byte.parseByte(strarray[1]));
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_01 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_01.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取当前协议类型
     *
     * @param connID 连接id
     * @return 当前协议
     */
    public static String Get_0101_02(String connID)
    {
        String result="Timeout！";
        try
        {
            Frame_0101_02 send=new Frame_0101_02();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_02 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_02.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 读写器配置
     *
     * @param connID 连接id
     * @param param 配置参数
     * @return 写入状态
     */
    public static String Set_0101_03(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            String[] strarray=param.split("[|]",-1);
            // Integer.valueOf throws NumberFormatException on non-numeric text, and a missing
            // field throws ArrayIndexOutOfBoundsException; both end in the error text. Unlike
            // Set_0101_01, this method accepts unsigned values.
            int value0=Integer.valueOf(strarray[0]);
            // A value of 128 or more is shifted down by 256, so 200 becomes -56, whose byte
            // pattern 0xC8 is unsigned 200. The (byte) cast below then keeps the low 8 bits of
            // each value, so 300 becomes 44.
            value0=value0>=128?value0-256:value0;
            int value1 =Integer.valueOf(strarray[1]);
            value1=value1>=128?value1-256:value1;
            int value2 =Integer.valueOf(strarray[2]);
            value2=value2>=128?value2-256:value2;
            int value3 =Integer.valueOf(strarray[3]);
            value3=value3>=128?value3-256:value3;
            // The four fields go to Frame_0101_03 in order, each as a single byte.
            Frame_0101_03 send=new Frame_0101_03((byte)(value0),(byte)( value1),(byte)( value2),(byte)(value3));
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_03 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_03.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取当前读写器配置
     *
     * @param connID 连接id
     * @param param 配置参数
     * @return 当前读写器配置
     */
    public static String Get_0101_04(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            String[] strarray=param.split("[|]",-1);
            // Takes the same two signed-byte fields as Set_0101_01, so each must fit -128 to 127,
            // or the method returns the error text.
            Frame_0101_04 send=new Frame_0101_04(Byte.parseByte(strarray[0]),Byte.parseByte(strarray[1]));
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_04 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_04.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取连接类型
     *
     * @param connID 连接id
     * @return 0x00：RS232
     */
    public static String Get_0101_05(String connID)
    {
        String result="Timeout！";
        try
        {
            // The reply text of Frame_0101_05 is returned unchanged; decoding the connection type
            // is left to the caller.
            Frame_0101_05 send=new Frame_0101_05();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_05 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_05.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 设置电子标签
     *
     * @param connID 连接id
     * @param param 频率、功率
     * @return 写入状态
     */
    public static String Set_0101_06(String connID,String param)
    {
        String result="Timeout！";
        try
        {
            String[] strarray=param.split("[|]",-1);
            // Expects two pipe-separated signed bytes; anything else makes parseByte or the array
            // index throw, and the method returns the error text.
            Frame_0101_06 send=new Frame_0101_06(Byte.parseByte(strarray[0]),Byte.parseByte(strarray[1]));
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_06 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_06.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 获取电子标签
     *
     * @param connID 连接id
     * @return 返回当前的频率、功率
     */
    public static String Get_0101_07(String connID)
    {
        String result="Timeout！";
        try
        {
            // The counterpart of Set_0101_06, reading the setting back with Frame_0101_07.
            Frame_0101_07 send=new Frame_0101_07();
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0101_07 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_07.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (RuntimeException ex)
        {
            result="Parameters error！";
        }
        return result;
    }

    /**
     * 设置GEN2协议的Untraceable指令
     *
     * @param connID 连接id
     * @param param 配置参数
     * @return 写入状态 0OK  1 错误
     */
    public String G2V2UntraceableOption(String connID, String param)
    {
        String result="Timeout！";
        try
        {
            // This method is not static, so callers need an RFID_Option instance. Its handler
            // below catches any Exception, checked ones included, and maps them all to the error
            // text.
            Frame_0010_20 send=new Frame_0010_20(param);
            RFIDReader.HP_CONNECT.get(connID).SendSingleFrame(send);
            Frame_0010_20 receive=RFIDReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_20.class);
            if(receive != null)result=receive.GetReturnData();
        }
        catch (Exception ex)
        {
            result="Parameters error！";
        }
        return result;
    }


}
