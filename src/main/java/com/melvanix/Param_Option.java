/*
 * Sends reader commands and returns the reader's replies as text, one request and one reply per
 * call. Most methods build a Frame_... request (from their argument, if they take one) and look up
 * the connection for ConnID in RFIDReader.HP_CONNECT. They send the request with SendSingleFrame,
 * pass the same frame class to WaitResponse, and return the reply's GetReturnData text. Failures
 * come back as strings rather than exceptions: no reply gives S_TIMEOUT and a caught exception
 * gives S_EXCPTION, except in the three bulk-upload methods, which return "" in both cases.
 * GetReaderNetworkPortParam alone rewrites its reply, passing it through FuFuDeZheng and
 * ZhengZhengBuDeFu, which keep only the low 8 bits of every dotted number.
 */
package com.melvanix;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.Frame_0001_00;
import com.melvanix.Protocol.Frame_0001_01;
import com.melvanix.Protocol.Frame_0001_02;
import com.melvanix.Protocol.Frame_0001_03;
import com.melvanix.Protocol.Frame_0001_04;
import com.melvanix.Protocol.Frame_0001_05;
import com.melvanix.Protocol.Frame_0001_06;
import com.melvanix.Protocol.Frame_0001_07;
import com.melvanix.Protocol.Frame_0001_08;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0001_0A;
import com.melvanix.Protocol.Frame_0001_0B;
import com.melvanix.Protocol.Frame_0001_0C;
import com.melvanix.Protocol.Frame_0001_0D;
import com.melvanix.Protocol.Frame_0001_0E;
import com.melvanix.Protocol.Frame_0001_0F;
import com.melvanix.Protocol.Frame_0001_10;
import com.melvanix.Protocol.Frame_0001_11;
import com.melvanix.Protocol.Frame_0001_13;
import com.melvanix.Protocol.Frame_0001_14;
import com.melvanix.Protocol.Frame_0001_15;
import com.melvanix.Protocol.Frame_0001_16;
import com.melvanix.Protocol.Frame_0001_17;
import com.melvanix.Protocol.Frame_0001_18;
import com.melvanix.Protocol.Frame_0001_1B;
import com.melvanix.Protocol.Frame_0001_1C;
import com.melvanix.Protocol.Frame_0001_1F;
import com.melvanix.Protocol.Frame_0001_21;
import com.melvanix.Protocol.Frame_0001_23;
import com.melvanix.Protocol.Frame_0001_24;
import com.melvanix.Protocol.Frame_0001_2D;
import com.melvanix.Protocol.Frame_0001_2E;
import com.melvanix.Protocol.Frame_0001_2F;
import com.melvanix.Protocol.Frame_0001_30;
import com.melvanix.Protocol.Frame_0001_31;
import com.melvanix.Protocol.Frame_0001_32;
import com.melvanix.Protocol.Frame_0001_33;
import com.melvanix.Protocol.Frame_0001_34;
import com.melvanix.Protocol.Frame_0001_35;
import com.melvanix.Protocol.Frame_0001_36;
import com.melvanix.Protocol.Frame_0001_37;
import com.melvanix.Protocol.Frame_0001_38;
import com.melvanix.Protocol.Frame_0001_48;
import com.melvanix.Protocol.Frame_0001_49;
import com.melvanix.Protocol.Frame_0001_56;
import com.melvanix.Protocol.Frame_0001_57;
import com.melvanix.Protocol.Frame_0001_5D;
import com.melvanix.Protocol.Frame_0010_56;
import com.melvanix.Protocol.Frame_0100_00;
import com.melvanix.Protocol.Frame_0100_01;

/**
 * Has no instance state. Every public method takes the connection key ConnID first and runs its
 * own full send-and-wait exchange, so none of them relies on another method here having been
 * called first.
 */
public class Param_Option
{
    /**
     * Returned when WaitResponse yields null. Callers can tell a timeout from reader data only by
     * comparing the result with this exact text, including its full-width exclamation mark.
     */
    private static final String S_TIMEOUT = "Timeout！";//超时提示
    /**
     * Returned when a caught exception ends the exchange. Examples are a frame constructor
     * rejecting its argument, or a NullPointerException when the HP_CONNECT lookup for ConnID
     * gives null.
     */
    private static final String S_EXCPTION = "Parameters error！";//参数错误提示

    //复位读写器
    public static void ReSetReader(String ConnID)
    {
        // Exceptions are discarded and the method returns void. No reply is awaited, so the caller
        // cannot learn whether the reset frame was actually sent.
        try
        {
            Frame_0001_0F MyFrame = new Frame_0001_0F();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(MyFrame);

        }
        catch (RuntimeException e)
        {

        }

    }

    /**
     * 获取读写器信息
     */
    public static String GetReaderInformation(String ConnID) throws InterruptedException
    {
        // Default result. It is kept only when WaitResponse returns null, which this class reports
        // as a timeout.
        String ReadData = S_TIMEOUT;
        // Catches only RuntimeException. The method declares InterruptedException instead, so any
        // InterruptedException from the calls reaches the caller rather than becoming S_EXCPTION.
        try
        {
            //创建命令帧
            Frame_0001_00 SendFrame = new Frame_0001_00();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_00 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_00.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // WaitResponse is given the request's own class, so the reply frame must be of the
                // same type as the request. Its parsed text is returned unchanged.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            // Covers failures of the lookup, of the send, of the wait or of parsing. Each of them
            // gives the same message.
            ReadData = S_EXCPTION;
        }

        // A String is always returned: reply text, S_TIMEOUT or S_EXCPTION.
        return ReadData;
    }

    /**
     * 获取读写器基带软件版本
     * 
     * @param ConnID
     *            连接实例
     * @throws InterruptedException InterruptedException
     */
    public static String GetReaderBaseBandSoftVersion(String ConnID)
            throws InterruptedException
    {
        // Same exchange as GetReaderInformation, using Frame_0001_01 for both the request and the
        // reply.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_01 SendFrame = new Frame_0001_01();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_01 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_01.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // The version text is whatever Frame_0001_01 parsed from the reply.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            // Any RuntimeException ends here. Checked exceptions are not caught here and propagate
            // through the throws clause.
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器串口参数
    public static String SetReaderSerialPortParam(String ConnID, String Param)
            throws InterruptedException
    {
        // Param is handed to the Frame_0001_02 constructor inside the try. If that constructor
        // throws a RuntimeException, nothing is sent and S_EXCPTION is returned.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_02 SendFrame = new Frame_0001_02(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_02 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_02.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // For this setter the result is also the reply frame's text. The caller must read
                // success or failure from that text, since no boolean is returned.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            // Also reached when the connection lookup returns null, because calling
            // SendSingleFrame on null throws NullPointerException.
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    /**
     * 获取读写器串口参数
     * 
     * @param ConnID
     * @throws InterruptedException
     */
    public static String GetReaderSerialPortParam(String ConnID) throws InterruptedException
    {
        // Takes no arguments beyond ConnID. The request frame is built with its no-argument
        // constructor.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_03 SendFrame = new Frame_0001_03();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_03 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_03.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // Reply parsed as Frame_0001_03.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器网络参数
    public static String SetReaderNetworkPortParam(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_04. Its format is checked only by that constructor, not here.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_04 SendFrame = new Frame_0001_04(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_04 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_04.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // Unlike GetReaderNetworkPortParam, the reply text here is returned as is, without
                // the low-8-bit rewrite.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器网络参数
    public static String GetReaderNetworkPortParam(String ConnID)
            throws InterruptedException
    {
        // Here ReadData only holds the raw reply until it is rewritten. It is never returned
        // directly.
        String ReadData = S_TIMEOUT;
        // myParam, not ReadData, is what this method returns. It starts as S_EXCPTION and is set
        // by FuFuDeZheng, to S_TIMEOUT when no reply arrives, or by the catch.
        String myParam = S_EXCPTION;
        try
        {
            //创建命令帧
            Frame_0001_05 SendFrame = new Frame_0001_05();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_05 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_05.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // Raw reply text, handed to FuFuDeZheng on the next line.
                ReadData = ReceiveFrame.GetReturnData();
            }
           myParam = ReceiveFrame != null ? FuFuDeZheng(ReadData) : S_TIMEOUT;
        }
        catch (RuntimeException e)
        {
            myParam = S_EXCPTION;
        }
        return myParam;
    }
    
    //将以"|"分隔的各段地址中的数值转为无符号形式
    private static String FuFuDeZheng(String Param)
    {
        // Builds the result by appending one converted field and one "|" per pass.
        String TempString = "";
        // The "|" is escaped because split takes a regular expression. String.split drops trailing
        // empty fields, so "a|b|" gives two fields, while an empty middle field, as in "a||b",
        // reaches ZhengZhengBuDeFu and throws. A null Param throws NullPointerException.
        String[] RtnParam = Param.split("\\|");
        int Length = RtnParam.length;
        for (int i = 0; i < Length; i++)
        {
            TempString += ZhengZhengBuDeFu(RtnParam[i]);
            // This also appends a "|" after the last field, which the next step removes.
            TempString += "|";
        }
        // trimEnd is called with '|' to handle that final separator, and trim() follows. The
        // result has the same number of fields as the input after split.
        TempString = Helper_String.trimEnd(TempString,'|').trim();
        return TempString;
    }

    //将以"."分隔的每个数值取低8位
    private static String ZhengZhengBuDeFu(String Param)
    {
        // Accumulates each converted number followed by ".".
        String TempString = "";
        // Splits on a literal dot. An empty Param gives one empty field, which makes
        // Integer.valueOf throw.
        String[] RtnParam = Param.split("\\.");
        int Length = RtnParam.length;
        for (int i = 0; i < Length; i++)
        {
            // Integer.valueOf throws NumberFormatException on text such as "", " 10" or "1a", or
            // on values outside int range. The mask keeps the low 8 bits: -64 becomes 192, -1
            // becomes 255, 300 becomes 44, and 0..255 stay as they are.
            TempString += (Integer.valueOf(RtnParam[i]) & 0x00FF) ;
            TempString += ".";
        }
        TempString = Helper_String.trimEnd(TempString,'.').trim();
        return TempString;
    }


    //设置读写器Mac
    public static String SetReaderMacParam(String ConnID, String Param)
            throws InterruptedException
    {
        // Request and reply both use Frame_0001_13, built from Param.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_13 SendFrame = new Frame_0001_13(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_13 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_13.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // The reply must also be a Frame_0001_13, since that is the class passed to
                // WaitResponse.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器Mac
    public static String GetReaderMacParam(String ConnID) throws InterruptedException
    {
        // The read counterpart uses a different frame type, Frame_0001_06, with no argument.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_06 SendFrame = new Frame_0001_06();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_06 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_06.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器TCP协议模式
    public static String SetReaderServerOrClient(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_07. A constructor failure returns S_EXCPTION without sending
        // anything.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_07 SendFrame = new Frame_0001_07(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_07 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_07.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // The reply text is returned unmodified.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器TCP协议模式
    public static String GetReaderServerOrClient(String ConnID)
            throws InterruptedException
    {
        // Reads back using Frame_0001_08. Its result format is whatever that frame's GetReturnData
        // produces.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_08 SendFrame = new Frame_0001_08();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_08 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_08.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置GPIO输出状态
    public static String SetReaderGPOState(String ConnID, String Param)
            throws InterruptedException
    {
        // Param is given to Frame_0001_09 before any I/O, so an argument the constructor rejects
        // never reaches the connection.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_09 SendFrame = new Frame_0001_09(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_09 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_09.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //读取GPIO输入状态
    public static String GetReaderGPIState(String ConnID)
            throws InterruptedException
    {
        // No argument, so this can fail only in the lookup, the send, the wait or the parsing.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_0A SendFrame = new Frame_0001_0A();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_0A ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_0A.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器GPIO状态查询配置
    public static String SetReaderGPIParam(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_0B.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_0B SendFrame = new Frame_0001_0B(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_0B ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_0B.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器GPIO状态查询配置
    public static String GetReaderGPIParam(String ConnID, String Param)
            throws InterruptedException
    {
        // This getter also takes Param and passes it to Frame_0001_0C. Its constructor can
        // therefore cause S_EXCPTION before any send.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_0C SendFrame = new Frame_0001_0C(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_0C ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_0C.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // The reply is parsed as Frame_0001_0C, the same class as the request.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器韦根输出协议
    public static String SetReaderWG(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_0D.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_0D SendFrame = new Frame_0001_0D(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_0D ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_0D.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //读取读写器韦根输出协议
    public static String GetReaderWG(String ConnID) throws InterruptedException
    {
        // Reads with Frame_0001_0E. This is a plain getter with no argument.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_0E SendFrame = new Frame_0001_0E();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_0E ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_0E.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器时间
    public static String SetReaderUTC(String ConnID, String Param)
            throws InterruptedException
    {
        // Param is passed unchanged into Frame_0001_10. No conversion happens in this method.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_10 SendFrame = new Frame_0001_10(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_10 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_10.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //读取读写器时间
    public static String GetReaderUTC(String ConnID) throws InterruptedException
    {
        // The reply text from Frame_0001_11 is returned as it is, without any conversion here.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_11 SendFrame = new Frame_0001_11();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_11 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_11.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //恢复读写器出厂设置
    public static String SetReaderRestoreFactory(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_14. The reply's text is returned with the same timeout and
        // error strings as the other methods.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_14 SendFrame = new Frame_0001_14(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_14 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_14.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器485地址
    public static String SetReader485(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_15.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_15 SendFrame = new Frame_0001_15(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_15 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_15.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //读取读写器485地址
    public static String GetReader485(String ConnID) throws InterruptedException
    {
        // Reads with Frame_0001_16, no argument.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_16 SendFrame = new Frame_0001_16();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_16 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_16.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器断点续传
    public static String SetBreakPointUpload(String ConnID, String Param)
            throws InterruptedException
    {
        // Param goes into Frame_0001_17.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_17 SendFrame = new Frame_0001_17(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_17 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_17.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //读取读写器断点续传
    public static String GetBreakPointUpload(String ConnID)
            throws InterruptedException
    {
        // Reads with Frame_0001_18, no argument.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_18 SendFrame = new Frame_0001_18();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_18 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_18.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //读取缓存区标签
    public static String GetBreakPointCacheTag(String ConnID)
            throws InterruptedException
    {
        // A single request and a single reply. Whatever Frame_0001_1B parses from that one reply
        // is the whole result.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_1B SendFrame = new Frame_0001_1B();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_1B ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_1B.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //清空缓存区标签
    public static String ClearBreakPointCache(String ConnID)
            throws InterruptedException
    {
        // Sends Frame_0001_1C with no argument. The returned text is the reply to that one
        // request.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_1C SendFrame = new Frame_0001_1C();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_1C ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_1C.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (RuntimeException e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    /**
     * 升级应用程序
     * 
     * @param ConnID
     *            连接实例
     * @param FirmwareLen
     *            固件大小
     * @param FirmwareBuff
     *            固件
     * @throws InterruptedException InterruptedException
     */
    public static String UpdateApplication(String ConnID, long FirmwareLen,
            byte[] FirmwareBuff) throws InterruptedException
    {
        // Starts empty rather than S_TIMEOUT. An empty result therefore means either that every
        // attempt failed or that an exception was caught.
        String ReadData = "";
        try
        {
            //创建命令帧
            Frame_0100_00 SendFrame = new Frame_0100_00(FirmwareLen,
                    FirmwareBuff);

            // Up to three attempts. The same SendFrame object, built once from FirmwareLen and
            // FirmwareBuff, is passed to SendSingleFrame on each pass.
            int Length = 3;
            for (int i = 0; i < Length; i++)
            {
                //发送命令
                RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
                //接收解析广播帧
                Frame_0100_00 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0100_00.class);
                //如果为空则返回错误提示
                if (ReceiveFrame != null)
                {
                    // A null reply leaves ReadData as it was. Since the loop breaks on the first
                    // non-empty text, ReadData is still empty whenever a further attempt runs.
                    ReadData = ReceiveFrame.GetReturnData();
                }
                // A reply whose text is empty counts as a failure and triggers another send. The
                // worst case is three sends and three waits.
                if (!Helper_String.isNullOrEmpty(ReadData))
                {
                    break;
                }
            }

        }
        catch (RuntimeException e)
        {
            // Any RuntimeException also yields "". Callers get the same empty string for timeouts
            // and for errors.
            ReadData = "";
        }

        // Non-empty only if some attempt got a reply with non-empty text.
        return ReadData;
    }
    
    /**
     * 升级基带软件版本
     * 
     * @param ConnID
     *            连接实例
     * @param BaseBandLen
     *            基带长度
     * @param BaseBandBuff
     *            基带固件
     * @throws InterruptedException InterruptedException
     */
    public static String UpdateBaseBand(String ConnID, long BaseBandLen, byte[] BaseBandBuff)
            throws InterruptedException
    {
        // Same three-attempt pattern as UpdateApplication, using Frame_0100_01 built from
        // BaseBandLen and BaseBandBuff.
        String ReadData = "";
        try
        {
            //创建命令帧
            Frame_0100_01  SendFrame = new Frame_0100_01(BaseBandLen,BaseBandBuff);

            // The request is built once before the loop. A constructor exception skips every
            // attempt and returns "".
            int Length = 3;
            for (int i = 0; i < Length; i++)
            {
                //发送命令
                RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
                //接收解析广播帧
                Frame_0100_01 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0100_01.class);
                //如果为空则返回错误提示
                if (ReceiveFrame != null)
                {
                    ReadData = ReceiveFrame.GetReturnData();
                }
                // Stops at the first attempt that produced non-empty text.
                if (!Helper_String.isNullOrEmpty(ReadData))
                {
                    break;
                }
            }

        }
        catch (RuntimeException e)
        {
            // Errors give "", not S_EXCPTION.
            ReadData = "";
        }

        return ReadData;
    }

    //设置读写器DHCP参数
    public static String SetDHCP(String ConnID, String Param)
    {
        // This method catches Exception rather than only RuntimeException. Any checked exception
        // from the calls is therefore turned into S_EXCPTION too, and the method declares no
        // throws.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_2F SendFrame = new Frame_0001_2F(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_2F ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_2F.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // Reply parsed as Frame_0001_2F.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取DHCP参数
    public static String GetDHCP(String ConnID)
    {
        // Reads with Frame_0001_30. Every exception is mapped to S_EXCPTION.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_30 SendFrame = new Frame_0001_30();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_30 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_30.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置或启动读写器自检
    public static String SetReaderSelfCheck(String ConnID, String Param)
    {
        // Param goes into Frame_0001_2D. One reply is awaited, and its text is the whole result.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_2D SendFrame = new Frame_0001_2D(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_2D ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_2D.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器自检
    public static String GetReaderSelfCheck(String ConnID)
    {
        // Reads with Frame_0001_2E.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_2E SendFrame = new Frame_0001_2E();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_2E ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_2E.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //搜索读写器WIFI
    public static String SearchWIFI(String ConnID)
    {
        // Sends Frame_0001_31 once and waits for a single reply.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_31 SendFrame = new Frame_0001_31();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_31 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_31.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //请求读写器WIFI信息
    public static String RequestWiFiInfo(String ConnID, int index)
    {
        // The int index is given to the Frame_0001_32 constructor. Index ranges are not checked
        // here.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的index创建命令帧
            Frame_0001_32 SendFrame = new Frame_0001_32(index);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_32 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_32.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // Each call returns only the reply to the given index. Walking several entries
                // takes one call per index.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    //请求连接WIFI，最多发送3次
    public static String ConnectWIFI(String ConnID, String Param)
    {
        // The retry loop below leaves this value in place if no attempt gets a reply.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_33 SendFrame = new Frame_0001_33(Param);
            
            // The request frame is built once above, so a constructor failure returns S_EXCPTION
            // before anything is sent. The loop stops at the first pass whose reply leaves
            // ReadData non-empty.
            int Length = 3;
            for (int i = 0; i < Length; i++)
            {
                //发送命令
                RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
                //接收解析广播帧
                Frame_0001_33 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_33.class);
                //如果为空则返回错误提示
                if (ReceiveFrame != null)
                {
                    // A reply with empty text sets ReadData to "". A later pass without a reply
                    // keeps that "", so the method can return an empty string.
                    ReadData = ReceiveFrame.GetReturnData();
                }
                // ReadData starts as S_TIMEOUT, which is non-empty, so the test also requires a
                // reply in this pass.
                if (ReceiveFrame != null && !Helper_String.isNullOrEmpty(ReadData))
                {
                    break;
                }
            }

        }
        catch (Exception e)
        {
            // Any exception, including one thrown during a later attempt, replaces the result with
            // S_EXCPTION.
            ReadData = S_EXCPTION;
        }

        // Reply text from the first successful pass, S_TIMEOUT, "" or S_EXCPTION.
        return ReadData;
    }
    
    //获取WIFI连接信息
    public static String GetWifiConnectInfo(String ConnID)
    {
        // Reads with Frame_0001_34, with a single attempt, unlike ConnectWIFI.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_34 SendFrame = new Frame_0001_34();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_34 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_34.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    

    //设置读写器WIFI IP信息
    public static String SetReaderWifiIP(String ConnID, String Param)
    {
        // Param goes into Frame_0001_35.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_35 SendFrame = new Frame_0001_35(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_35 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_35.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器WIFI IP信息
    public static String GetReaderWifiIP(String ConnID)
    {
        // Reads with Frame_0001_36.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_36 SendFrame = new Frame_0001_36();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_36 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_36.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器WIFI开关
    public static String SetWiFiSwitch(String ConnID, int Param)
    {
        // Takes an int, which is handed to the Frame_0001_37 constructor as it is.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_37 SendFrame = new Frame_0001_37(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_37 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_37.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //获取读写器WIFI开关状态
    public static String GetWiFiSwitchState(String ConnID)
    {
        // Reads with Frame_0001_38.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_38 SendFrame = new Frame_0001_38();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_38 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_38.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //设置读写器蜂鸣器
    public static String SetBuzzerControl(String ConnID, String Param)
    {
        // Param goes into Frame_0001_1F. The result is the reply text or one of the two messages.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_1F SendFrame = new Frame_0001_1F(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_1F ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_1F.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }

    //加载白名单，最多发送3次
    public static String LoadWhiteList(String ConnID,long WhiteListLen,byte[] WhiteListBuf) throws InterruptedException
    {
        // Starts as "" like the update methods, so "" means no usable reply or an exception.
        String ReadData = "";
        try
        {
            //创建命令帧
            Frame_0001_21 SendFrame = new Frame_0001_21(WhiteListLen,WhiteListBuf);
            // Up to three sends of the same Frame_0001_21 built from WhiteListLen and
            // WhiteListBuf.
            int Length = 3;
            for (int i = 0; i < Length; i++)
            {
                //发送命令
                RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
                //接收解析广播帧
                Frame_0001_21 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_21.class);
                //如果为空则返回错误提示
                if (ReceiveFrame != null)
                {
                    ReadData = ReceiveFrame.GetReturnData();
                }
                // The loop breaks on the first non-empty text. Empty or missing replies lead to
                // another send.
                if(!Helper_String.isNullOrEmpty(ReadData))
                {
                    break;
                }
            }

        }
        catch (RuntimeException e)
        {
            // Catches only RuntimeException and declares InterruptedException, unlike its
            // Exception-catching neighbours. Errors return "".
            ReadData = "";
        }

        return ReadData;
    }

    //设置读写器白名单动作
    public static String SetWhitelistLabelAction(String ConnID, String  OnOff)
    {
        // OnOff is passed to Frame_0001_23 as text. Its accepted values are decided by that
        // constructor.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的OnOff创建命令帧
            Frame_0001_23 SendFrame = new Frame_0001_23(OnOff);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_23 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_23.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    //获取读写器白名单动作
    public static String GetWhitelistLabelAction(String ConnID)
    {
        // Reads with Frame_0001_24.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_24 SendFrame = new Frame_0001_24();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_24 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_24.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
  
    
    //设置读写器心跳
    public static String SetHeartbeat(String ConnID, String Param)
    {
        // Param goes into Frame_0001_48.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_48 SendFrame = new Frame_0001_48(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_48 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_48.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    //获取读写器心跳
    public static String GetHeartbeat(String ConnID)
    {
        // Reads with Frame_0001_49.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_49 SendFrame = new Frame_0001_49();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_49 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_49.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    
    //设置标签数据输出格式
    public static String SetDataOutputFormat(String ConnID, String Param)
    {
        // Param goes into Frame_0001_56.
        String ReadData = S_TIMEOUT;
        try
        {
            //根据传入的Param创建命令帧
            Frame_0001_56 SendFrame = new Frame_0001_56(Param);
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_56 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_56.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    
    //获取标签数据输出格式
    public static String GetDataOutputFormat(String ConnID)
    {
        // Reads with Frame_0001_57. Like every method from SetDHCP on, it catches Exception.
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_57 SendFrame = new Frame_0001_57();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_57 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_57.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    
    /**
     * Sends Frame_0010_56, the only Frame_0010 request in this class. It returns that reply's text
     * with the same S_TIMEOUT and S_EXCPTION fallbacks as the other getters.
     */
    public static String GetGBGardner(String ConnID)
    {
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0010_56 SendFrame = new Frame_0010_56();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0010_56 ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0010_56.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // Reply parsed as Frame_0010_56.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
    /**
     * Sends Frame_0001_5D with no argument and returns the parsed reply text. Any exception,
     * checked or unchecked, becomes S_EXCPTION.
     */
    public static String GetUDPParams(String ConnID)
    {
        String ReadData = S_TIMEOUT;
        try
        {
            //创建命令帧
            Frame_0001_5D SendFrame = new Frame_0001_5D();
            //发送命令
            RFIDReader.HP_CONNECT.get(ConnID).SendSingleFrame(SendFrame);
            //接收解析广播帧
            Frame_0001_5D ReceiveFrame = RFIDReader.HP_CONNECT.get(ConnID).WaitResponse(Frame_0001_5D.class);
            //如果为空则返回错误提示
            if (ReceiveFrame != null)
            {
                // The text is returned as parsed, without the low-8-bit rewrite used by
                // GetReaderNetworkPortParam.
                ReadData = ReceiveFrame.GetReturnData();
            }

        }
        catch (Exception e)
        {
            ReadData = S_EXCPTION;
        }

        return ReadData;
    }
    
}
