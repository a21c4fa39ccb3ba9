/*
 * Builds text parameter strings for tag reads, writes, password writes, locks, kills and
 * tag-option queries, and hands each one to a static RFIDReader call together with the reader
 * name. A parameter string is a '|' separated list led by the antenna number. Optional blocks of
 * the form 'id,hex' are joined inside one field with '&'. Read requests first pass through
 * ConvertToNewParam, which splits a large antenna number into a base antenna plus an appended
 * '10,' block; every other request is sent exactly as built. The class has no fields, so calls
 * share no state and need no particular order, and each public method catches every exception and
 * falls back to -1 or an empty string.
 */
package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

public class Tag6C {

    /**
     * 将旧版本参数转换为新版的
     * 天线编号拆分为起始天线和扩展编号（以 "10," 参数附加）
     */
    private String ConvertToNewParam(String param) {

        // newStr is assigned on both branches below and returned as is. Callers depend on the
        // first '|' field being the base antenna and on any antenna extension arriving as a '10,'
        // block.
        String newStr = "";
        // The pipe is escaped because split takes a regular expression. A string without '|'
        // yields one element and takes the else branch; an empty string also yields one element.
        String[] paramArray = param.split("\\|");
        if (paramArray.length >= 2) {

            int startAnt;
            // Integer.valueOf throws NumberFormatException on a non-numeric antenna field. Nothing
            // here catches it, so the exception reaches the calling method's catch block and that
            // method returns its default of -1.
            int oldAnt = Integer.valueOf(paramArray[0]);
            // The chain removes enum offsets from _24 down to _9, in that order. Only this first
            // test has no upper bound; each later test fires only for a value in [_n, _n+1). A
            // value can therefore be reduced several times in turn, as each subtraction moves it
            // into the next lower range. Whatever remains after the _9 test becomes the base
            // antenna.
            if (oldAnt >= eAntennaNo._24.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._24.GetNum();
            }
            if (oldAnt >= eAntennaNo._23.GetNum() && oldAnt < eAntennaNo._24.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._23.GetNum();
            }
            if (oldAnt >= eAntennaNo._22.GetNum() && oldAnt < eAntennaNo._23.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._22.GetNum();
            }
            if (oldAnt >= eAntennaNo._21.GetNum() && oldAnt < eAntennaNo._22.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._21.GetNum();
            }
            if (oldAnt >= eAntennaNo._20.GetNum() && oldAnt < eAntennaNo._21.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._20.GetNum();
            }
            if (oldAnt >= eAntennaNo._19.GetNum() && oldAnt < eAntennaNo._20.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._19.GetNum();
            }
            if (oldAnt >= eAntennaNo._18.GetNum() && oldAnt < eAntennaNo._19.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._18.GetNum();
            }

            // The blank lines only group the tests. The chain runs straight through, and its order
            // matters because each test sees the value that the previous subtraction left behind.
            if (oldAnt >= eAntennaNo._17.GetNum() && oldAnt < eAntennaNo._18.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._17.GetNum();
            }
            if (oldAnt >= eAntennaNo._16.GetNum() && oldAnt < eAntennaNo._17.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._16.GetNum();
            }
            if (oldAnt >= eAntennaNo._15.GetNum() && oldAnt < eAntennaNo._16.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._15.GetNum();
            }

            if (oldAnt >= eAntennaNo._14.GetNum() && oldAnt < eAntennaNo._15.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._14.GetNum();
            }
            if (oldAnt >= eAntennaNo._13.GetNum() && oldAnt < eAntennaNo._14.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._13.GetNum();
            }
            if (oldAnt >= eAntennaNo._12.GetNum() && oldAnt < eAntennaNo._13.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._12.GetNum();
            }

            if (oldAnt >= eAntennaNo._11.GetNum() && oldAnt < eAntennaNo._12.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._11.GetNum();
            }
            if (oldAnt >= eAntennaNo._10.GetNum() && oldAnt < eAntennaNo._11.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._10.GetNum();
            }
            // This is the last test. A value below _9.GetNum() passes the whole chain untouched
            // and becomes startAnt as it is, which gives an interval of 0 and no '10,' block.
            if (oldAnt >= eAntennaNo._9.GetNum() && oldAnt < eAntennaNo._10.GetNum()) {
                oldAnt = oldAnt - eAntennaNo._9.GetNum();
            }
            startAnt = oldAnt;

            // The original antenna must be parsed again because the chain overwrote oldAnt. The
            // difference between the original and the base is the total amount that the chain
            // removed.
            oldAnt = Integer.valueOf(paramArray[0]);
            newStr = startAnt + "|";
            // Integer division rounds down. Example: if the chain removed 512, interval is 2,
            // Integer.toHexString gives "2", and the block appended below is "10,0002". Any
            // removed amount below 256 gives 0, and then no block is added.
            int interval = (oldAnt - startAnt) / 256;
            // Every field after the antenna is copied unchanged, each followed by '|'. The base
            // antenna replaces only element 0.
            for (int i = 1; i < paramArray.length; i++) {
                newStr += paramArray[i] + "|";
            }
            // The loop leaves one trailing '|', and trimEnd removes it. For input "1|2" with an
            // antenna below _9, the result so far is "1|2" again.
            newStr = Helper_String.trimEnd(newStr, '|');

            // The antenna block is added only when the chain removed at least 256.
            if (interval > 0) {
                // If the last field already holds an 'id,value' block, the new block joins that
                // field with '&'; if not, as with a bare read type, it becomes a new '|' field.
                // Example: "x|2|1,01..." gets "&10,0002", while "x|2" gets "|10,0002".
                if (paramArray[paramArray.length - 1].contains(",")) {
                    newStr = newStr + "&10,"
                            + Helper_String.PadLeft(Integer.toHexString(interval), 4, '0');
                } else {
                    newStr = newStr + "|10,"
                            + Helper_String.PadLeft(Integer.toHexString(interval), 4, '0');
                }
            }
        } else {
            // With a single field, the input is kept whole and a zero block "|10,0000" is
            // appended. The two-field path, by contrast, appends nothing when the interval is 0.
            newStr = param + "|10,0000";
        }
        return newStr;
    }


    /**
     * 获取指定天线上的EPC
     * @param readerName 读写器编号
     * @param antNo     天线编号
     * @return          读取到的标签个数。小于0为异常
     */
    public int GetEPC(String readerName, int antNo, eReadType readMethod) {
        // The request is only "antenna|readType", with the read type sent as its numeric value.
        // The only extension is the antenna block that ConvertToNewParam may add. A null
        // readMethod throws, and count stays -1.
        int count = -1;
        try {
            String param = antNo + "|" + readMethod.GetNum();
            String newParam = ConvertToNewParam(param);
            // Read_EPC returns the reader's reply as a string. The method returns the int that
            // GetReturnData derives from that reply; per the Javadoc, a negative value means an
            // error.
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {

        }
        return count;
    }

    /**
     * 指定天线和匹配规则，读取EPC码
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param epc           EPC码的匹配数据（请将十六进制EPC码转换为字符串后使用）
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC(String readerName, int antNo, eReadType substanceFlag, String epc) {
        // count keeps -1 unless GetReturnData runs. A null epc throws inside trim before any
        // reader call.
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum();
            // The trimmed epc is sent as a "5," block with no bank, offset or length header,
            // giving "antenna|type|5,<epc>". Because this last field contains a comma, any antenna
            // block is joined to it with '&'.
            String newParam = ConvertToNewParam(param + "|5," + epc.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     * 指定天线和EPC匹配规则，读取EPC码
     * @param readerName  读写器编号
     * @param antNo       天线编号
     * @param substanceFlag 目标物体类别
     * @param data        要匹配EPC的内容
     * @return            读取到的标签个数。小于0为异常
     */
    public int GetEPC_MatchEPC(String readerName, int antNo, eReadType substanceFlag, String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            // Bank code "01" selects EPC memory for the "1," filter block. The block is laid out
            // as bank, a 16-bit bit offset, a one-byte bit length, then the data. The fixed offset
            // "0020" is bit 32, where the EPC itself starts after the CRC and PC words of a Gen2
            // EPC bank.
            String memory6C = "01";
            // Each hex character carries 4 bits, so the length byte is the trimmed length times 4:
            // "E2801160" gives 32 before PrintHexString renders it. The byte cast wraps for data
            // longer than 63 characters; 64 characters give 256, which becomes 0.
            String newParam = ConvertToNewParam(
                    param + "1," + memory6C + "0020" + Helper_String.PrintHexString((byte) (data.trim().length() * 4))
                            + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和EPC匹配规则，偏移匹配方式读取EPC码
     * @param readerName  读写器编号
     * @param antNo       天线编号
     * @param substanceFlag 目标物体类别
     * @param data      EPC的匹配内容
     * @param sa          EPC偏移量（word）
     * @return            读取到的标签个数。小于0为异常
     */
    public int GetEPC_MatchEPC(String readerName, int antNo, eReadType substanceFlag, String data, int sa) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            String memory6C = "01";
            // The offset is (sa + 2) * 16 bits, so sa counts words from the start of the EPC data.
            // sa = 0 gives 32 (0x0020), the same as the fixed offset in the overload above, and sa
            // = 1 gives 48 (0x0030).
            String newParam = ConvertToNewParam(param + "1," + memory6C
                    + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和EPC匹配规则，偏移匹配方式读取EPC码
     * @param readerName  读写器编号
     * @param antNo       天线编号
     * @param substanceFlag 目标物体类别
     * @param data        EPC的匹配内容
     * @param sa          EPC偏移量（word）
     * @param matchStr    扩展匹配字符串
     * @return            读取到的标签个数。小于0为异常
     */
    public int GetEPC_MatchEPC(String readerName, int antNo, eReadType substanceFlag, String data, int sa, String matchStr) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            String memory6C = "01";
            // After the EPC filter, the trimmed matchStr is added as a "5," block joined with '&',
            // so both blocks share one field: "1,...&5,<matchStr>". A null matchStr throws, and
            // the method returns -1.
            String newParam = ConvertToNewParam(param + "1," + memory6C
                    + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim() + "&5,"
                    + matchStr.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和TID匹配规则，读取EPC码
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param substanceFlag  目标物体类别
     * @param data         要匹配的TID数据
     * @return             读取到的标签个数。小于0为异常
     */
    public int GetEPC_MatchTID(String readerName, int antNo, eReadType substanceFlag, String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            // Bank "02" is TID memory. The match starts at bit 0 of that bank, so the fixed offset
            // here is "0000", not the "0020" used by the EPC overloads.
            String memoryTID = "02";
            String newParam = ConvertToNewParam(param + "1," + memoryTID + "0000"
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和TID匹配规则，偏移匹配读取EPC码
     * @param readerName       读写器编号
     * @param antNo            天线编号
     * @param substanceFlag    目标物体类别
     * @param data             要匹配的TID内容
     * @param sa               要匹配的TID偏移量（word）
     * @return                 读取到的标签个数。小于0为异常
     */
    public int GetEPC_MatchTID(String readerName, int antNo, eReadType substanceFlag, String data, int sa) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            String memoryTID = "02";
            // TID offsets are sa * 16 with no two-word shift. sa = 0 gives the same "0000" as the
            // overload above, and sa = 2 gives bit 32 (0x0020).
            String newParam = ConvertToNewParam(param + "1," + memoryTID
                    + Helper_Protocol.GetHexStringByUInt16(sa * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和TID匹配规则，偏移匹配读取EPC码
     * @param readerName       读写器编号
     * @param antNo            天线编号
     * @param substanceFlag    目标物体类别
     * @param data             要匹配的TID内容
     * @param sa               要匹配的TID偏移量（word）
     * @param matchStr         扩展字符串
     * @return                 读取到的标签个数。小于0为异常
     */
    public int GetEPC_MatchTID(String readerName, int antNo, eReadType substanceFlag, String data, int sa, String matchStr) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            String memoryTID = "02";
            // The field holds the TID filter first and then the '&5,' block, the same order the
            // EPC variants use.
            String newParam = ConvertToNewParam(param + "1," + memoryTID
                    + Helper_Protocol.GetHexStringByUInt16(sa * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim() + "&5,"
                    + matchStr.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线读取EPC码和TID
     * @param readerName     读写器编号
     * @param antNo          天线编号
     * @param substanceFlag  目标物体类别
     * @return               读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID(String readerName, int antNo, eReadType substanceFlag) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum();
            // "2,0006" is the fixed block that every EPC-and-TID read in this class sends. No
            // filter block follows it here.
            String newParam = ConvertToNewParam(param + "|2,0006");
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和匹配规则读取TID
     * @param readerName      读写器编号
     * @param antNo           天线编号
     * @param substanceFlag   目标物体类别
     * @param data            匹配的数据（EPC或者TID）
     * @return                读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID(String readerName, int antNo, eReadType substanceFlag, String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum();
            // The trimmed data follows the TID block as a "5," block joined with '&'. Unlike the
            // Match overloads, it gets no bank, offset or length header, so the caller supplies it
            // in its final form.
            String newParam = ConvertToNewParam(param + "|2,0006&5," + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     * 指定天线和EPC匹配规则，读取EPC码和TID
     * @param readerName     读写器编号
     * @param antNo          天线编号
     * @param substanceFlag  目标物体类别
     * @param data           要匹配的EPC数据
     * @return               读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_MatchEPC(String readerName, int antNo, eReadType substanceFlag, String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag + "|";
            // txt ends in '&' so that the filter block appended next shares the TID block's field.
            String txt = "2,0006&";
            String memory6C = "01";
            // Before ConvertToNewParam, the request reads "antenna|type|2,0006&1,010020LL<data>",
            // where LL is the data's bit count.
            String newParam = ConvertToNewParam(param + txt + "1," + memory6C + "0020"
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     *  指定天线和EPC匹配规则，读取EPC码和TID
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param substanceFlag 目标物体类别
     * @param data         要匹配的数据
     * @param sa           EPC匹配的偏移量（word）
     * @return             读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_MatchEPC(String readerName, int antNo, eReadType substanceFlag, String data, int sa) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memory6C = "01";
            // (sa + 2) * 16 skips the two leading words of the EPC bank. Example: sa = 3 gives 80,
            // sent as 0x0050.
            String newParam = ConvertToNewParam(param + txt + "1," + memory6C
                    + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和EPC匹配规则，读取EPC码和TID
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param substanceFlag 目标物体类别
     * @param data         要匹配的数据
     * @param sa           EPC匹配的偏移量（word）
     * @param matchStr      扩展字符串
     * @return             读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_MatchEPC(String readerName, int antNo, eReadType substanceFlag, String data, int sa, String matchStr) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memory6C = "01";
            // The blocks appear in this order: TID read, EPC filter, then the "5," extension, all
            // in one '&' joined field.
            String newParam = ConvertToNewParam(param + txt + "1," + memory6C
                    + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim() + "&5,"
                    + matchStr.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和TID匹配规则，读取EPC码和TID
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param substanceFlag 目标物体类别
     * @param data         要匹配的数据
     * @return             读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_MatchTID(String readerName, int antNo, eReadType substanceFlag, String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryTID = "02";
            // The TID filter starts at bit 0 ("0000"). data.trim() is measured and sent, so
            // surrounding spaces count neither in the length byte nor in the data.
            String newParam = ConvertToNewParam(param + txt + "1," + memoryTID + "0000"
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     *  指定天线和TID匹配规则，读取EPC码和TID
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param substanceFlag 目标物体类别
     * @param data         要匹配的数据
     * @param sa           要匹配TID的偏移量（word）
     * @return             读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_MatchTID(String readerName, int antNo, eReadType substanceFlag, String data, int sa) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryTID = "02";
            // sa is a word index into TID memory: sa = 1 gives 16 bits, 0x0010.
            String newParam = ConvertToNewParam(param + txt + "1," + memoryTID
                    + Helper_Protocol.GetHexStringByUInt16(sa * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     *  指定天线和TID匹配规则，读取EPC码和TID
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param substanceFlag 目标物体类别
     * @param data         要匹配的数据
     * @param sa           要匹配TID的偏移量（word）
     * @param matchStr      扩展字符串
     * @return             读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_MatchTID(String readerName, int antNo, eReadType substanceFlag, String data, int sa, String matchStr) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryTID = "02";
            // The extension string is trimmed before sending. A null matchStr or data throws, and
            // the method returns -1.
            String newParam = ConvertToNewParam(param + txt + "1," + memoryTID
                    + Helper_Protocol.GetHexStringByUInt16(sa * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim() + "&5,"
                    + matchStr.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     *  指定天线读取EPC、TID和用户数据
     * @param readerName      读写器编号
     * @param antNo           天线编号
     * @param substanceFlag   目标物体类别
     * @param startAddr       读取的内存起始偏移（word，0为低位开始）
     * @param dataLen         读取的数据长度（word）
     * @return                读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            // The user bank is written here as the single digit "3", unlike the two-digit "01" and
            // "02" codes inside filter blocks. Its block is "3," followed by the 16-bit start
            // address and a one-byte length.
            String memoryUser = "3";
            // startAddr and dataLen are sent in words exactly as given, not multiplied by 16. A
            // dataLen above 255 wraps through the byte cast, so 256 becomes 0.
            String newParam = ConvertToNewParam(param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen));
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     *  指定天线和扩展匹配规则，读取EPC、TID和用户数据
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param startAddr     读取的内存起始偏移（word，0为低位开始）
     * @param dataLen       读取的数据长度（word）
     * @param data          要匹配的数据
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen, String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            // The caller's data is appended as a "5," block after the user block. It is trimmed
            // but gets no header.
            String newParam = ConvertToNewParam(param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr)
                    + Helper_String.PrintHexString((byte) dataLen) + "&5," + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     *  指定天线和EPC匹配规则，读取EPC、TID和用户数据
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param startAddr     读取的内存起始偏移（word，0为低位开始）
     * @param dataLen       读取的数据长度（word）
     * @param data          要匹配的数据
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData_MatchEPC(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen,
                                            String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            // The request is built in two steps. The user block ends with '&' so that the EPC
            // filter added next shares its field, and only the finished string passes through
            // ConvertToNewParam.
            String newParam = param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen)
                    + "&";

            String memory6C = "01";
            // The filter uses the fixed EPC offset "0020" (bit 32). The trimmed data sets both the
            // length byte and the match bytes.
            newParam = ConvertToNewParam(
                    newParam + "1," + memory6C + "0020" + Helper_String.PrintHexString((byte) (data.trim().length() * 4))
                            + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     * 指定天线和EPC匹配规则，读取EPC、TID和用户数据
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param startAddr     读取的内存起始偏移（word，0为低位开始）
     * @param dataLen       读取的数据长度（word）
     * @param data          要匹配的数据
     * @param sa            要匹配EPC的偏移量（word）
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData_MatchEPC(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen,
                                            String data, int sa) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            String newParam = param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen)
                    + "&";
            String memory6C = "01";
            // Only the filter offset is scaled: startAddr stays in words, while sa becomes (sa +
            // 2) * 16 bits, so sa = 0 gives 0x0020.
            newParam = ConvertToNewParam(newParam + "1," + memory6C
                    + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     * 指定天线和EPC匹配规则，读取EPC、TID和用户数据
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param startAddr     读取的内存起始偏移（word，0为低位开始）
     * @param dataLen       读取的数据长度（word）
     * @param data          要匹配的数据
     * @param sa            要匹配EPC的偏移量（word）
     * @param matchStr      扩展匹配字符串
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData_MatchEPC(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen,
                                            String data, int sa, String matchStr) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            String newParam = param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen)
                    + "&";

            String memory6C = "01";
            // The field ends up as "2,0006&3,...&1,01...&5,<matchStr>"; the antenna block, if any,
            // is appended after it with '&'.
            newParam = ConvertToNewParam(newParam + "1," + memory6C
                    + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim() + "&5,"
                    + matchStr.trim());
            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和TID匹配规则，读取EPC、TID和用户数据
     * @param readerName          读写器编号
     * @param antNo               天线编号
     * @param substanceFlag       目标物体类别
     * @param startAddr           读取的内存起始偏移（word，0为低位开始）
     * @param dataLen             读取的数据长度（word）
     * @param data                要匹配的数据
     * @return                    读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData_MatchTID(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen,
                                            String data) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            String newParam = param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen)
                    + "&";
            String memoryTID = "02";
            // The TID filter starts at bit 0 of bank "02". The user read block before it keeps its
            // word units.
            newParam = ConvertToNewParam(newParam + "1," + memoryTID + "0000"
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());

            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     * 指定天线和TID匹配规则，读取EPC、TID和用户数据
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param startAddr     读取的内存起始偏移（word，0为低位开始）
     * @param dataLen       读取的数据长度（word）
     * @param data          要匹配的数据
     * @param sa            要匹配TID的偏移量（word）
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData_MatchTID(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen,
                                            String data, int sa) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            String newParam = param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen)
                    + "&";
            String memoryTID = "02";
            // sa * 16 converts the TID word offset into bits; sa = 4 gives 64, 0x0040.
            newParam = ConvertToNewParam(newParam + "1," + memoryTID
                    + Helper_Protocol.GetHexStringByUInt16(sa * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim());

            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * 指定天线和TID匹配规则，读取EPC、TID和用户数据
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param substanceFlag 目标物体类别
     * @param startAddr     读取的内存起始偏移（word，0为低位开始）
     * @param dataLen       读取的数据长度（word）
     * @param data          要匹配的数据
     * @param sa            要匹配TID的偏移量（word）
     * @param matchStr      扩展匹配字符串
     * @return              读取到的标签个数。小于0为异常
     */
    public int GetEPC_TID_UserData_MatchTID(String readerName, int antNo, eReadType substanceFlag, int startAddr, int dataLen,
                                            String data, int sa, String matchStr) {
        int count = -1;
        try {
            String param = antNo + "|" + substanceFlag.GetNum() + "|";
            String txt = "2,0006&";
            String memoryUser = "3";
            String newParam = param + txt + memoryUser + ","
                    + Helper_Protocol.GetHexStringByUInt16(startAddr) + Helper_String.PrintHexString((byte) dataLen)
                    + "&";
            String memoryTID = "02";
            // This is the same request as the overload above, with the trimmed matchStr added as a
            // final "5," block.
            newParam = ConvertToNewParam(newParam + "1," + memoryTID
                    + Helper_Protocol.GetHexStringByUInt16(sa * 16)
                    + Helper_String.PrintHexString((byte) (data.trim().length() * 4)) + data.trim() + "&5,"
                    + matchStr.trim());

            String str = RFIDReader.Read_EPC(readerName, newParam);
            count = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return count;
    }


    /**
     * 写入EPC号
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param epc        要写入的epc数据（请将十六进制EPC码转换为字符串后使用）
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteEPC(String readerName, int antNo, String epc) {
        int ret = -1;
        try {
            // An empty epc skips the reader call and returns -1. A null epc throws, which also
            // leads to -1.
            if (epc.length() > 0) {
                String param = antNo + "|";
                String memory6C = "1";
                // Bank "1" at word "0001" starts the write at the PC word, word 1 of a Gen2 EPC
                // bank, so the data sent is the new PC followed by the EPC.
                String str = param + memory6C + "|0001|";
                epc = epc.replace(" ", "");
                int pc = 0;
                // pc is the EPC length in 16-bit words, rounded up: 24 hex characters give 6, and
                // 22 also give 6. Shifted left by 11, it fits four hex digits only up to 31 words;
                // 32 words give 0x10000, which is five digits.
                if (epc.length() % 4 == 0) {
                    pc = epc.length() / 4;
                } else {
                    pc = epc.length() / 4 + 1;
                }

                // PC字（长度左移11位）加EPC数据，补齐到整字
                String pcStr = Helper_String.PadLeft(Integer.toHexString(pc << 11), 4, '0') + epc.replace(" ", "");
                // pc++ counts the PC word itself, so the data is padded to (words + 1) * 4
                // characters. Example: a 22-character EPC gives pc 6 and PC 6 << 11 = 0x3000.
                // pcStr is then 26 characters, and the trailing zeros bring it to 28.
                pc++;
                str += Helper_String.PadRight(pcStr, pc * 4, '0');
                // RFIDReader.WriteEPC carries every memory write in this class; the bank and word
                // address come from the string itself.
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, str));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 匹配EPC，写入新的EPC
     * @param readerName  读写器编号
     * @param antNo       天线编号
     * @param epc         要写入的新的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @param matchEPC    要匹配的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @param sa          EPC匹配的偏移量（word）
     * @return            0为执行成功，异常请查看返回码说明
     */
    public int WriteEPC_MatchEPC(String readerName, int antNo, String epc, String matchEPC, int sa) {
        int ret = -1;
        try {
            // Only epc is checked for emptiness. A null matchEPC throws later, and the method
            // still returns -1.
            if (epc.length() > 0) {
                String param = antNo + "|";
                String memory6C = "1";
                String writeEpc = param + memory6C + "|0001|";
                epc = epc.replace(" ", "");
                int pc = 0;
                if (epc.length() % 4 == 0) {
                    pc = epc.length() / 4;
                } else {
                    pc = epc.length() / 4 + 1;
                }

                String pcStr = Helper_String.PadLeft(Integer.toHexString(pc << 11), 4, '0') + epc.replace(" ", "");
                pc++;
                writeEpc += Helper_String.PadRight(pcStr, pc * 4, '0');

                // A '|' after the write data starts the filter field. The write bank is the
                // one-digit "1", while the filter bank is written "01".
                writeEpc += "|";

//              匹配EPC的内容
                memory6C = "01";
                // The match offset gets the two-word shift, (sa + 2) * 16, as in the read filters,
                // so sa = 0 matches from bit 32.
                writeEpc += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16);
                // The bit count is the trimmed matchEPC length times 4, cast to a byte: 24
                // characters give 96.
                writeEpc += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
                writeEpc += matchEPC.trim();

                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeEpc));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 匹配EPC，写入新的EPC
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param epc        要写入的新的EPC码(请将十六进制EPC码转换为字符串后使用）
     * @param matchEPC   要匹配的EPC码(请将十六进制EPC码转换为字符串后使用）
     * @param sa         EPC匹配的偏移量(word）
     * @param matchStr   扩展匹配字符串
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteEPC_MatchEPC(String readerName, int antNo, String epc, String matchEPC, int sa,
                                 String matchStr) {
        int ret = -1;
        try {
            if (epc.length() > 0) {
                String param = antNo + "|";
                String memory6C = "1";
                String writeEpc = param + memory6C + "|0001|";
                epc = epc.replace(" ", "");
                int pc = 0;
                if (epc.length() % 4 == 0) {
                    pc = epc.length() / 4;
                } else {
                    pc = epc.length() / 4 + 1;
                }
                // pcStr is built from epc with its spaces already removed, and is padded to whole
                // words below.
                String pcStr = Helper_String.PadLeft(Integer.toHexString(pc << 11), 4, '0') + epc.replace(" ", "");
                pc++;
                writeEpc += Helper_String.PadRight(pcStr, pc * 4, '0');
                writeEpc += "|";

//              匹配EPC的内容
                memory6C = "01";
                writeEpc += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16((sa + 2) * 16);
                writeEpc += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
                // The extension here is a "2," block joined with '&', while the read methods send
                // the same kind of parameter as "5,". Whatever the reader expects for each request
                // decides which id applies.
                writeEpc += matchEPC.trim() + "&";

//              扩展匹配内容
                writeEpc += "2," + matchStr.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeEpc));
            }
        } catch (Exception ex) {

        }

        return ret;
    }


    /**
     * 匹配TID，写入新的EPC
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param epc        要写入的新的EPC（请将十六进制EPC码转换为字符串后使用）
     * @param matchTID   要匹配的TID
     * @param sa         匹配TID的偏移量（word）
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteEPC_MatchTID(String readerName, int antNo, String epc, String matchTID, int sa) {
        int ret = -1;
        try {
            if (epc.length() > 0) {
                String param = antNo + "|";
                String memory6C = "1";
                String writeEpc = param + memory6C + "|0001|";
                epc = epc.replace(" ", "");
                int pc = 0;
                if (epc.length() % 4 == 0) {
                    pc = epc.length() / 4;
                } else {
                    pc = epc.length() / 4 + 1;
                }
                // Same PC-plus-EPC layout as WriteEPC, padded to (words + 1) * 4 characters.
                String pcStr = Helper_String.PadLeft(Integer.toHexString(pc << 11), 4, '0') + epc.replace(" ", "");
                pc++;
                writeEpc += Helper_String.PadRight(pcStr, pc * 4, '0');
                writeEpc += "|";

//              匹配TID的内容
                String memoryTID = "02";
                // The TID match offset is saMatch-free sa * 16 with no two-word shift, so sa = 0
                // matches from the first TID bit.
                writeEpc += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(sa * 16);
                writeEpc += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
                writeEpc += matchTID.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeEpc));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 匹配TID，写入新的EPC
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param epc        要写入的新的EPC（请将十六进制EPC码转换为字符串后使用）
     * @param matchTID   要匹配的TID
     * @param sa         匹配TID的偏移量（word）
     * @param matchStr   扩展匹配字符串
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteEPC_MatchTID(String readerName, int antNo, String epc, String matchTID, int sa, String matchStr) {
        int ret = -1;
        try {
            if (epc.length() > 0) {
                String param = antNo + "|";
                String memory6C = "1";
                String writeEpc = param + memory6C + "|0001|";

                epc = epc.replace(" ", "");
                int pc = 0;
                if (epc.length() % 4 == 0) {
                    pc = epc.length() / 4;
                } else {
                    pc = epc.length() / 4 + 1;
                }

                // pc << 11 places the word count in the top five bits of the PC word: pc 8 gives
                // 0x4000.
                String pcStr = Helper_String.PadLeft(Integer.toHexString(pc << 11), 4, '0') + epc.replace(" ", "");
                pc++;
                writeEpc += Helper_String.PadRight(pcStr, pc * 4, '0');
                writeEpc += "|";



//              匹配TID的内容
                String memoryTID = "02";
                writeEpc += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(sa * 16);
                writeEpc += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
                writeEpc += matchTID.trim();
                // The '&' must follow the TID data so that the "2," block stays in the filter
                // field and does not start a new '|' field.
                writeEpc += "&";

//              扩展匹配内容
                writeEpc += "2," + matchStr.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeEpc));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 写入用户区数据
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       写入的用户数据
     * @param sa         写入位置的偏移量（word，0为低位开始）
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteUserData(String readerName, int antNo, String data, int sa) {
        int ret = -1;
        try {
            if (data.length() > 0) {
                String param = antNo + "|";
                // Bank "3" selects user memory. The text up to the data is "antenna|3|SSSS|",
                // where SSSS is sa as a 16-bit hex word address.
                String txt = "3|";
                String memoryUser = Helper_Protocol.GetHexStringByUInt16(sa) + "|";
                // pc rounds the character count up to whole words: "ABCDEF" gives 2, and the
                // padding below turns it into "ABCDEF00".
                int pc = data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1);
                // The data is right-padded with '0' so that the reader receives complete 16-bit
                // words.
                data = Helper_String.PadRight(data.trim(), pc * 4, '0');
                // Writes bank 3 from word address sa, sent as a 16-bit hex value.
                String writeData = param + txt + memoryUser + data;
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 匹配EPC,写入用户区数据
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       写入的用户数据
     * @param sa         写入位置的偏移量（word，0为低位开始）
     * @param matchEPC   匹配的EPC码内容（请将十六进制EPC码转换为字符串后使用）
     * @param saMatch    匹配EPC码的偏移量（word）
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteUserData_MatchEPC(String readerName, int antNo, String data, int sa, String matchEPC,
                                      int saMatch) {
        int ret = -1;
        try {
            if (data.length() > 0) {
                String param = antNo + "|";
                String txt = "3|";
                String memoryUser = Helper_Protocol.GetHexStringByUInt16(sa) + "|";
                int pc = data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1);
                data = Helper_String.PadRight(data.trim(), pc * 4, '0');
                // The '|' after the padded data opens the filter field.
                String writeData = param + txt + memoryUser + data + "|";

//              匹配EPC
                String memory6C = "01";
                // Only the match offset is shifted: saMatch becomes (saMatch + 2) * 16 bits, while
                // the write address sa stays a plain word address.
                writeData += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16((saMatch + 2) * 16);
                writeData += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
                writeData += matchEPC.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 匹配EPC,写入用户区数据
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       写入的用户数据
     * @param sa         写入位置的偏移量（word，0为低位开始）
     * @param matchEPC   匹配的EPC码内容（请将十六进制EPC码转换为字符串后使用）
     * @param saMatch    匹配EPC码的偏移量（word）
     * @param matchStr   扩展匹配字符串
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteUserData_MatchEPC(String readerName, int antNo, String data, int sa, String matchEPC,
                                      int saMatch, String matchStr) {
        int ret = -1;
        try {
            if (data.length() > 0) {
                String param = antNo + "|";
                String txt = "3|";
                String memoryUser = Helper_Protocol.GetHexStringByUInt16(sa) + "|";
                int pc = data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1);
                data = Helper_String.PadRight(data.trim(), pc * 4, '0');
                String writeData = param + txt + memoryUser + data + "|";

//              匹配EPC
                String memory6C = "01";
                writeData += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16((saMatch + 2) * 16);
                writeData += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
                // The extension block here is "5,", unlike the "2," that WriteEPC_MatchEPC sends.
                writeData += matchEPC.trim() + "&";

//              扩展匹配内容
                writeData += "5," + matchStr.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 匹配TID,写入用户区数据
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param data         写入的用户数据
     * @param sa           写入位置的偏移量（word，0为低位开始）
     * @param matchTID     匹配的TID内容
     * @param saMatch      匹配TID的偏移量（word）
     * @return             0为执行成功，异常请查看返回码说明
     */
    public int WriteUserData_MatchTID(String readerName, int antNo, String data, int sa, String matchTID, int saMatch) {
        int ret = -1;
        try {
            if (data.length() > 0) {
                String param = antNo + "|";
                String txt = "3|";
                String memoryUser = Helper_Protocol.GetHexStringByUInt16(sa) + "|";
                int pc = data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1);
                data = Helper_String.PadRight(data.trim(), pc * 4, '0');
                // The layout is "antenna|3|SSSS|<data>|1,02OOOOLL<tid>", where OOOO is saMatch *
                // 16 and LL is the TID bit count.
                String writeData = param + txt + memoryUser + data + "|";

//              匹配TID
                String memoryTID = "02";
                // The TID match offset has no two-word shift: saMatch = 1 gives 0x0010.
                writeData += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
                writeData += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
                writeData += matchTID.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 匹配TID,写入用户区数据
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param data         写入的用户数据
     * @param sa           写入位置的偏移量（word，0为低位开始）
     * @param matchTID     匹配的TID内容
     * @param saMatch      匹配TID的偏移量（word）
     * @param matchStr     扩展匹配字符串
     * @return             0为执行成功，异常请查看返回码说明
     */
    public int WriteUserData_MatchTID(String readerName, int antNo, String data, int sa, String matchTID, int saMatch, String matchStr) {
        int ret = -1;
        try {
            if (data.length() > 0) {
                String param = antNo + "|";
                String txt = "3|";
                String memoryUser = Helper_Protocol.GetHexStringByUInt16(sa) + "|";
                int pc = data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1);
                data = Helper_String.PadRight(data.trim(), pc * 4, '0');
                String writeData = param + txt + memoryUser + data + "|";

//              匹配TID
                String memoryTID = "02";
                writeData += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
                writeData += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
                // The '&' keeps the following "5," block inside the filter field.
                writeData += matchTID.trim() + "&";

//              扩展匹配内容
                writeData += "5," + matchStr.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {
        }
        return ret;
    }



    /**
     * 写入访问密码
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       要写入的访问密码
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteAccessPassWord(String readerName, int antNo, String data) {
        int ret = -1;
        try {
            // The password must be exactly 8 characters, two 16-bit words in hex. Any other length
            // returns -1 without calling the reader. Bank "0" word "0002" is where Gen2 keeps the
            // access password, after the kill password in words 0 and 1.
            if (data.length() == 8) {
                String param = antNo + "|";
                String memory6C = "0";
                String writeData = param + memory6C + "|0002|" + data;
                // The password is sent as given: neither trimmed nor checked for hex digits.
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {

        }

        return ret;
    }


    /**
     * 匹配EPC，写入访问密码
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       要写入的访问密码
     * @param matchEPC   要匹配的EPC码（请将十六进制EPC转换为字符串后使用）
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteAccessPassWord(String readerName, int antNo, String data, String matchEPC) {
        int ret = -1;
        try {
            if (data.length() == 8) {
                String param = antNo + "|";
                String memory6C = "0";
                String writeData = param + memory6C + "|0002|" + data;
                // matchEPC goes into a "2," block as given: untrimmed, and without a bank, offset
                // or length header.
                writeData += "|2," + matchEPC;
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {
        }

        return ret;
    }


    /**
     * 匹配TID，写入访问密码
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       要写入的访问密码
     * @param matchTID   要匹配的TID
     * @param saMatch    匹配的字偏移量
     * @param matchStr   扩展匹配
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteAccessPassWord_MatchTID(String readerName, int antNo, String data, String matchTID, int saMatch,
                                            String matchStr) {
        int ret = -1;
        try {
            if (data.length() == 8) {
                String param = antNo + "|";
                String memory6C = "0";
                String writeData = param + memory6C + "|0002|" + data;
                // Here the "2," extension comes first and the TID filter follows it after '&'; the
                // filter offset is saMatch * 16.
                writeData += "|2," + matchStr;

//              匹配TID
                String memoryTID = "02";
                writeData += "&1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
                writeData += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
                writeData += matchTID.trim();
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 写入销毁密码
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       要写入的销毁密码
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteDestroyPassWord(String readerName, int antNo, String data) {
        int ret = -1;
        try {
            if (data.length() == 8) {
                String param = antNo + "|";
                String memory6C = "0";
                // Word "0000" of bank "0" is the kill password position. The same exact
                // 8-character rule applies.
                String writeData = param + memory6C + "|0000|" + data;
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     *匹配EPC，写入销毁密码
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       要写入的销毁密码
     * @param matchEPC   要匹配的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteDestroyPassWord(String readerName, int antNo, String data, String matchEPC) {
        int ret = -1;
        try {
            if (data.length() == 8) {
                String param = antNo + "|";
                String memory6C = "0";
                String writeData = param + memory6C + "|0000|" + data;
                // This is the same untrimmed "2," block as the access-password overload.
                writeData += "|2," + matchEPC;
                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {

        }

        return ret;
    }


    /**
     * 匹配TID，写入销毁密码
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       要写入的销毁密码
     * @param matchTID   要匹配的TID
     * @param saMatch    匹配TID的字偏移量
     * @param matchStr   扩展匹配字符串
     * @return           0为执行成功，异常请查看返回码说明
     */
    public int WriteDestroyPassWord_MatchTID(String readerName, int antNo, String data, String matchTID, int saMatch,
                                             String matchStr) {
        int ret = -1;
        try {
            if (data.length() == 8) {
                String param = antNo + "|";
                String memory6C = "0";
                String writeData = param + memory6C + "|0000|" + data;
                // The extension is sent untrimmed here, while the TID match data below is trimmed.
                writeData += "|2," + matchStr;

//              匹配TID
                String memoryTID = "02";
                writeData += "&1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
                writeData += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
                writeData += matchTID.trim();

                ret = RFIDReader.GetReturnData(RFIDReader.WriteEPC(readerName, writeData));
            }
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * 写锁操作
     * @param readerName    读写器编号
     * @param antNo         天线编号
     * @param lockMem       操作内存区
     * @param lockType      操作方式（锁定，解锁，永久锁定，永久解锁）
     * @return              0为执行成功，异常请查看返回码说明
     */
    public int Lock(String readerName, int antNo, eLockArea lockMem, eLockType lockType) {
        int ret = -1;
        try {
            // The memory area and the lock type are both sent as their enum numbers, giving
            // "antenna|area|type" with no filter.
            String param = antNo + "|" + lockMem.GetNum() + "|" + lockType.GetNum();
            String str = RFIDReader.LockEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * 匹配EPC，写锁操作
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param lockMem      操作内存区
     * @param lockType     操作方式（锁定，解锁，永久锁定，永久解锁）
     * @param data         要匹配的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @param sa           匹配的EPC偏移（word）
     * @return             0为执行成功，异常请查看返回码说明
     */
    public int Lock_MatchEPC(String readerName, int antNo, eLockArea lockMem, eLockType lockType, String data, int sa) {
        int ret = -1;
        try {
            String param = antNo + "|" + lockMem.GetNum() + "|" + lockType.GetNum() + "|";
            String memory6C = "01";
            // The EPC filter offset here is sa * 16 with no two-word shift, so sa counts from the
            // start of the bank: sa = 2 gives 32 (0x0020), the offset that the read methods reach
            // with sa = 0.
            param += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16(sa * 16);
            param += Helper_String.PrintHexString((byte) (data.trim().length() * 4));
            param += data.trim();

            String str = RFIDReader.LockEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return ret;
    }


    /**
     * 匹配EPC，写锁操作
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param lockMem      操作内存区
     * @param lockType     操作方式（锁定，解锁，永久锁定，永久解锁）
     * @param data         要匹配的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @param sa           匹配的EPC偏移（word）
     * @param matchStr     扩展匹配字符串
     * @return             0为执行成功，异常请查看返回码说明
     */
    public int Lock_MatchEPC(String readerName, int antNo, eLockArea lockMem, eLockType lockType, String data, int sa,
                             String matchStr) {
        int ret = -1;
        try {
            String param = antNo + "|" + lockMem.GetNum() + "|" + lockType.GetNum() + "|";
            String memory6C = "01";
            param += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16(sa * 16);
            param += Helper_String.PrintHexString((byte) (data.trim().length() * 4));
            param += data.trim() + "&";
            // The trimmed extension is a "2," block after the filter, as in the EPC write methods.
            param += "2," + matchStr.trim();
            String str = RFIDReader.LockEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 匹配TID，写锁操作
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param lockMem      操作内存区
     * @param lockType     操作方式（锁定，解锁，永久锁定，永久解锁）
     * @param matchTID     要匹配的TID
     * @param saMatch      匹配的字偏移量
     * @return             0为执行成功，异常请查看返回码说明
     */
    public int Lock_MatchTID(String readerName, int antNo, eLockArea lockMem, eLockType lockType, String matchTID,
                             int saMatch) {
        int ret = -1;
        try {
            String param = antNo + "|" + lockMem.GetNum() + "|" + lockType.GetNum() + "|";
            String memoryTID = "02";
            // saMatch * 16: a word offset of 3 gives 48, 0x0030.
            param += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
            param += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            param += matchTID.trim();

            String str = RFIDReader.LockEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 匹配TID，写锁操作
     * @param readerName   读写器编号
     * @param antNo        天线编号
     * @param lockMem      操作内存区
     * @param lockType     操作方式（锁定，解锁，永久锁定，永久解锁）
     * @param matchTID     要匹配的TID
     * @param saMatch      匹配的字偏移量
     * @param matchStr     扩展匹配字符串
     * @return             0为执行成功，异常请查看返回码说明
     */
    public int Lock_MatchTID(String readerName, int antNo, eLockArea lockMem, eLockType lockType, String matchTID,
                             int saMatch, String matchStr) {
        int ret = -1;
        try {
            String param = antNo + "|" + lockMem.GetNum() + "|" + lockType.GetNum() + "|";
            String memoryTID = "02";
            param += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
            // The bit count is the trimmed length times 4. Padding spaces in matchTID therefore do
            // not count.
            param += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            param += matchTID.trim() + "&";
            param += "2," + matchStr.trim();

            String str = RFIDReader.LockEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return ret;
    }


    /**
     * 销毁标签
     * @param readerName  读写器编号
     * @param antNo       天线编号
     * @param data        销毁密码
     * @return            执行结果，0为正常，负数为异常，请查看返回码说明
     */
    public int Destroy(String readerName, int antNo, String data) {
        int ret = -1;
        try {
            // The request is "antenna|password" with the password untouched: unlike the password
            // writers, it has no length check, trim or padding.
            String param = antNo + "|" + data;
            String str = RFIDReader.DestroyEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 匹配EPC，销毁标签
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       销毁密码
     * @param matchEPC   要匹配的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @param saMatch    匹配的字偏移量
     * @return           执行结果，0为正常，负数为异常，请查看返回码说明
     */
    public int Destroy_MatchEPC(String readerName, int antNo, String data, String matchEPC, int saMatch) {
        int ret = -1;
        try {
            String param = antNo + "|" + data + "|";
            String memory6C = "01";
            // This EPC match uses the two-word shift, (saMatch + 2) * 16, unlike Lock_MatchEPC.
            // saMatch = 0 gives 0x0020.
            param += "1," + memory6C + Helper_Protocol.GetHexStringByUInt16((saMatch + 2) * 16);
            param += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
            param += matchEPC.trim();

            String str = RFIDReader.DestroyEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 匹配TID，销毁标签
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param data       销毁密码
     * @param matchTID   要匹配的TID
     * @param saMatch    匹配TID的字偏移量
     * @return           执行结果，0为正常，负数为异常，请查看返回码说明
     */
    public int Destroy_MatchTID(String readerName, int antNo, String data, String matchTID, int saMatch) {
        int ret = -1;
        try {
            String param = antNo + "|" + data + "|";
            String memoryTID = "02";
            // TID offset saMatch * 16, with the filter placed in the third field after the
            // password.
            param += "1," + memoryTID + Helper_Protocol.GetHexStringByUInt16(saMatch * 16);
            param += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            param += matchTID.trim();

            String str = RFIDReader.DestroyEPC(readerName, param);
            ret = RFIDReader.GetReturnData(str);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 获取指定天线读取时的选项
     * @param readerName 读写器编号
     * @param antNo    天线编号
     * @param epcParam epc参数
     * @return         两个byte，选项1|选项2
     */
    public static String GetQtTagOption(String readerName, eAntennaNo antNo, String epcParam) {
        String ret = "";
        try {
            // The get methods send 0 in the second field and the set methods send 1; epcParam
            // follows as a trimmed "2," block.
            String param = antNo + "|0|";
            param += "2," + epcParam.trim();
            String result = RFIDReader.QtTagOption(readerName, param);
            // A reply containing '|' is returned unchanged. Otherwise only its first character is
            // decoded, and any further characters are ignored.
            if (!result.contains("|")) {
                // Integer.valueOf reads the first character as a hex digit. The %02x format
                // and the hex parse give back the same value. A character that is not a hex digit
                // throws, and the method then returns an empty string.
                int val = Integer.parseInt(String.format("%02x", Integer.valueOf(result.substring(0, 1), 16)), 16);
                // val is 0 to 15. option1 is bit 3 (val / 8) and option2 is bit 2 ((val - 8 *
                // option1) / 4): "C" is 12 and gives "1|1", "4" gives "0|1", "8" gives "1|0". Bits
                // 1 and 0 are dropped.
                int temp = val / 8;
                String option1 = temp + "";
                int temp2 = (val - temp * 8) / 4;
                String option2 = temp2
                        + "";
                result = option1 + "|" + option2;
            }
            ret = result;
        } catch (Exception ex) {

        }
        return ret;
    }


    /**
     * 获取指定天线读取时的选项
     * @param readerName 读写器编号
     * @param antNo    天线编号
     * @return         两个byte，选项1|选项2
     */
    public static String GetQtTagOption(String readerName, int antNo) {
        String ret = "";
        try {
            String param = antNo + "|";
            // Adding 0 appends the digit, giving "antenna|0" with no extension block. Here antNo
            // is a plain int.
            param += 0;
            String result = RFIDReader.QtTagOption(readerName, param);
            if (!result.contains("|")) {
                // This is the same first-character decoding as the overload above; an empty reply
                // throws in substring and returns "".
                int val = Integer.parseInt(String.format("%02x", Integer.valueOf(result.substring(0, 1), 16)), 16);
                int temp = val / 8;
                String option1 = temp + "";
                int temp2 = (val - temp * 8) / 4;
                String option2 = temp2
                        + "";
                result = option1 + "|" + option2;
            }

            ret = result;
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * 获取指定天线读取时的选项
     * @param readerName 读写器编号
     * @param antNo    天线编号
     * @param data     匹配数据
     * @param saMatch  偏移数据
     * @param epcParam epc参数
     * @return         两个byte，选项1|选项2
     */
    public String GetQtTagOption_MatchEPC(String readerName, eAntennaNo antNo, String data, int saMatch,
                                          String epcParam) {
        String ret = "";
        try {
            String param = antNo + "|0|";
            String memory6C = "01";
            // Unlike the read filters, the offset here is saMatch itself, not a multiple of 16: it
            // is cast to a byte, converted, and left-padded to four characters. Values above 255
            // wrap through the cast.
            param += "1," + memory6C + Helper_String.PadLeft(Helper_String.ByteToString((byte) saMatch), 4, '0');
            // ByteToString, not PrintHexString, renders the bit count. It is still the trimmed
            // length times 4, with the same wrap above 63 characters.
            param += Helper_String.ByteToString((byte) (data.trim().length() * 4));
            param += data.trim() + "&";

            param += "2," + epcParam.trim();
            String result = RFIDReader.QtTagOption(readerName, param);
            if (!result.contains("|")) {
                int val = Integer.parseInt(String.format("%02x", Integer.valueOf(result.substring(0, 1), 16)), 16);
                int temp = val / 8;
                String option1 = temp + "";
                int temp2 = (val - temp * 8) / 4;
                String option2 = temp2
                        + "";
                result = option1 + "|" + option2;
            }
            ret = result;
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 获取指定天线读取时的选项
     * @param readerName 读写器编号
     * @param antNo    天线编号
     * @param data     匹配数据
     * @param saMatch  偏移数据
     * @param epcParam epc参数
     * @return         两个byte，选项1|选项2
     */
    public String GetQtTagOption_MatchTID(String readerName, eAntennaNo antNo, String data, int saMatch,
                                          String epcParam) {
        String ret = "";
        try {
            String param = antNo + "|0|";
            String memoryTID = "02";
            // The TID filter takes the raw saMatch, with no scaling, padded to four characters.
            param += "1," + memoryTID + Helper_String.PadLeft(Helper_String.ByteToString((byte) saMatch), 4, '0');
            param += Helper_String.ByteToString((byte) (data.trim().length() * 4));
            param += data.trim() + "&";
            // The filter comes first, then the trimmed epcParam as a "2," block.
            param += "2," + epcParam.trim();

            String result = RFIDReader.QtTagOption(readerName, param);
            if (!result.contains("|")) {
                int val = Integer.parseInt(String.format("%02x", Integer.valueOf(result.substring(0, 1), 16)), 16);
                int temp = val / 8;
                String option1 = temp + "";
                int temp2 = (val - temp * 8) / 4;
                String option2 = temp2
                        + "";
                result = option1 + "|" + option2;
            }
            ret = result;
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 设置指定天线的读取选项
     * @param readerName 读写器编号
     * @param antNo    天线编号
     * @param option1  选项1
     * @param option2  选项2
     * @return         执行结果。返回选项1|选项2
     */
    public String SetQtTagOption(String readerName, eAntennaNo antNo, boolean option1, boolean option2) {
        String ret = "";
        try {
            String param = antNo + "|1|";
            // Each option is inverted: true becomes 0 and false becomes 1.
            int val1 = option1 ? 0 : 1;
            int val2 = option2 ? 0 : 1;

            // val1 lands in bit 3 and val2 in bit 2, the bits the getters decode. Example: option1
            // false and option2 true give 8, formatted "08", so the block is "3,08000"; both true
            // give "3,00000"; both false give 12, "0c". The getters report the bit as it is, so an
            // option set true reads back as 0.
            int temp = (val1 << 3) + (val2 << 2);
            String tempStr = String.format("%02x", Integer.valueOf(temp));
            param += "3," + tempStr + "000";
            String result = RFIDReader.QtTagOption(readerName, param);
            // Only a reply containing '|' is returned; any other reply leaves the empty string.
            // The getters do the opposite and decode replies that contain no '|'.
            if (result.contains("|")) {
                ret = result;
            }
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 匹配EPC，设置指定天线的读取选项
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param matchEPC   匹配的EPC码（请将十六进制EPC码转换为字符串后使用）
     * @param saMatch    匹配的EPC偏移量
     * @param option1    选项1
     * @param option2    选项2
     * @param matchStr   扩展匹配字符串
     * @return           执行结果。返回选项1|选项2
     */
    public String SetQtTagOption_MatchEPC(String readerName, eAntennaNo antNo, String matchEPC, int saMatch,
                                          boolean option1, boolean option2, String matchStr) {
        String ret = "";
        try {
            String param = antNo + "|1|";
            String memory6C = "01";
            param += "1," + memory6C + Helper_String.PadLeft(Helper_String.ByteToString((byte) saMatch), 4, '0');
            param += Helper_String.ByteToString((byte) (matchEPC.trim().length() * 4));
            param += matchEPC.trim() + "&";
            // The extension sits between the EPC filter and the option block, each joined with
            // '&', so the third field reads "1,...&2,...&3,...".
            param += "2," + matchStr.trim() + "&";

            int val1 = option1 ? 0 : 1;
            int val2 = option2 ? 0 : 1;
            int temp = (val1 << 3) + (val2 << 2);
            String tempStr = String.format("%02x", Integer.valueOf(temp));
            // The option byte is followed by the fixed "000" digits, the same as in
            // SetQtTagOption.
            param += "3," + tempStr + "000";

            String result = RFIDReader.QtTagOption(readerName, param);
            if (result.contains("|")) {
                ret = result;
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 匹配TID，设置指定天线的读取选项
     * @param readerName 读写器编号
     * @param antNo      天线编号
     * @param matchTID   匹配的TID
     * @param saMatch    匹配的TID偏移量
     * @param option1    选项1
     * @param option2    选项2
     * @param matchStr   扩展匹配字符串
     * @return           执行结果。返回选项1|选项2
     */
    public String SetQtTagOption_MatchTID(String readerName, eAntennaNo antNo, String matchTID, int saMatch,
                                          boolean option1, boolean option2, String matchStr) {
        String ret = "";
        try {
            String param = antNo + "|1|";
            String memoryTID = "02";
            // The raw saMatch is used as the TID offset, padded to four characters, as in
            // GetQtTagOption_MatchTID.
            param += "1," + memoryTID + Helper_String.PadLeft(Helper_String.ByteToString((byte) saMatch), 4, '0');
            param += Helper_String.ByteToString((byte) (matchTID.trim().length() * 4));
            param += matchTID.trim() + "&";

            param += "2," + matchStr.trim() + "&";

            int val1 = option1 ? 0 : 1;
            int val2 = option2 ? 0 : 1;

            int temp = (val1 << 3) + (val2 << 2);
            String tempStr = String.format("%02x", Integer.valueOf(temp));
            // The option block comes last, after the TID filter and the "2," extension.
            param += "3," + tempStr + "000";
            String result = RFIDReader.QtTagOption(readerName, param);
            if (result.contains("|")) {
                ret = result;
            }
        } catch (Exception ex) {
        }
        return ret;
    }
}
