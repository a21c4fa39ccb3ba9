/*
 * Wraps 6B tag read, write, lock and lock-state calls. Each method builds a '|'-separated command
 * string from its arguments, sends it through RFIDReader, and turns the reply into an int with
 * GetReturnData. Any exception is swallowed, leaving the default of -1, or "-1" for the lock-state
 * query.
 */
package com.melvanix;

public class Tag6B {
    /**
     * 功能：读取标签6B协议信息
     *
     * @return 访问信息，异常时返回-1
     */

    public int Get6B(String serial, int ant, int startAddr, int length) {
        int isTure = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + startAddr + "|" + length;
            // A failure in either the send or the conversion leaves isTure at -1.
            isTure = RFIDReader.GetReturnData(RFIDReader.Get6B(serial, cmdMsg));
        } catch (Exception ex) {
        }
        return isTure;
    }

    /**
     * 功能：读取标签6B用户数据
     *
     * @return 访问信息，异常时返回-1
     */

    public int Get6B_UserData(String serialPortNumber, int ant, int readTime, int freq, int startAddr, int length) {

        int isTure = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + readTime + "|" + freq + "|" + "1," + String.format("%02x", (byte) startAddr) + String.format("%02x", (byte) length);
            isTure = RFIDReader.GetReturnData(RFIDReader.Get6B(serialPortNumber, cmdMsg));
        } catch (Exception ex) {
        }
        return isTure;
    }

    /**
     * 功能：读取标签6B用户数据(匹配TID)
     *
     * @return 访问信息，异常时返回-1
     */

    public int Get6B_UserData_MatchTID(String serialPortNumber, int ant, int readTime, int freq, int startAddr, int length, String tid) {

        int isTure = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + readTime + "|" + freq + "|" + "1," + String.format("%02x", (byte) startAddr) + String.format("%02x", (byte) length) + "&" + "2," + tid;
            isTure = RFIDReader.GetReturnData(RFIDReader.Get6B(serialPortNumber, cmdMsg));
        } catch (Exception ex) {
        }
        return isTure;
    }

    /// <summary>
    /// 写6B标签
    /// </summary>
    /// <param name="serialPortNumber">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="tid">标签ID</param>
    /// <param name="startAddr">起始地址</param>
    /// <param name="data">要写入的数据</param>
    /// <returns>异常时返回-1</returns>
    public int Write6B(String serialPortNumber, int ant, String tid, int startAddr, String data) {

        int isTure = -1;

        try {
            //命令参数
            String cmdMsg = ant + "|" + tid + "|" + String.format("%x", (byte) startAddr) + "|" + data;
            isTure = RFIDReader.GetReturnData(RFIDReader.Write6B(serialPortNumber, cmdMsg));
        } catch (Exception ex) {
        }
        return isTure;
    }

    /// <summary>
    /// 6B锁操作
    /// </summary>
    /// <param name="serialPortNumber">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="tid">6B标签ID</param>
    /// <param name="lockCmd">锁命令</param>
    /// <returns>异常时返回-1</returns>
    public int Lock6B(String serialPortNumber, int ant, String tid, int lockCmd) {
        int isTrue = -1;
        try {
            //命令参数
            String cmdMsg = ant + "|" + tid + "|" + lockCmd;
            isTrue = RFIDReader.GetReturnData(RFIDReader.Lock6B(serialPortNumber, cmdMsg));
        } catch (Exception ex) {
        }
        return isTrue;
    }

    /// <summary>
    /// 6B标签锁测试
    /// </summary>
    /// <param name="serialPortNumber">连接标识</param>
    /// <param name="ant">天线口</param>
    /// <param name="tid">6B标签ID</param>
    /// <param name="waitTime">等待时间</param>
    /// <returns>异常时返回"-1"</returns>
    public String GetLock6B_State(String serialPortNumber, int ant, String tid, int waitTime) {
        String isTrue = "-1";
        try {
            //命令参数
            String cmdMsg = ant + "|" + tid + "|" + waitTime;
            // The reply string is returned as it is, without GetReturnData, so callers get the
            // reader's text rather than an int code.
            isTrue = RFIDReader.GetLock6B(serialPortNumber, cmdMsg);
        } catch (Exception ex) {
        }
        return isTrue;
    }

}
