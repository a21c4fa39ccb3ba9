/*
 * Reads and writes the configuration of an RFID reader, identified by a reader id string, as a
 * thin layer over the static calls of Param_Option and RFID_Option. Each setter packs its
 * arguments into a text payload, with '|' between fields, '&' between items and ',' inside
 * key/value pairs. It sends that payload and turns the reply into an int through
 * RFIDReader.GetReturnData. Getters either hand the raw reply back or split it and map numeric
 * codes to labels such as Open/Close or Low/High, falling back to "Error" or null on unknown
 * codes. The only instance state is DIC_RF, a channel-frequency table that GetReaderWorkFrequency
 * fills through InitDIC_RF on every call. Antenna sets wider than one byte travel as a low part
 * plus a hex count of 256s, packed by ConvertToNewParam and unpacked by GetReaderANT and
 * GetReaderANT2.
 */
package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eBaudrate;
import com.melvanix.Enumeration.eETSI_866_to_868MHz;
import com.melvanix.Enumeration.eFCC_902_to_928MHz;
import com.melvanix.Enumeration.eGB_840_to_845MHz;
import com.melvanix.Enumeration.eGB_920_to_925MHz;
import com.melvanix.Enumeration.eGB_920_to_925MHz_and_GB_840_to_845MHz;
import com.melvanix.Enumeration.eGPI;
import com.melvanix.Enumeration.eGPO;
import com.melvanix.Enumeration.eGPOState;
import com.melvanix.Enumeration.eID_923_to_925MHz;
import com.melvanix.Enumeration.eJP_916_to_921MHz;
import com.melvanix.Enumeration.eRF_Range;
import com.melvanix.Enumeration.eRUS_866_to_867MHz;
import com.melvanix.Enumeration.eTW_922_to_927MHz;
import com.melvanix.Enumeration.eTriggerCode;
import com.melvanix.Enumeration.eTriggerStart;
import com.melvanix.Enumeration.eTriggerStop;
import com.melvanix.Enumeration.eWF_Mode;
import com.melvanix.Enumeration.eWiegandDetails;
import com.melvanix.Enumeration.eWiegandFormat;
import com.melvanix.Enumeration.eWiegandSwitch;
import com.melvanix.Enumeration.eWorkMode;
import com.melvanix.Helper.Helper_String;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class ReaderConfig {

	/**
	 * Maps a frequency-range number (the same 0 to 8 codes GetReaderRF decodes) to a list of
	 * channel frequencies in MHz, held as strings, where a frequency's list position is the
	 * channel index the reader reports. Key 2 holds the 840 MHz channels followed by the 920 MHz
	 * channels, so its indices 0 to 15 are 840.625 to 844.375 and 16 to 31 are 920.625 to 924.375.
	 */
	HashMap<Integer, ArrayList<String>> DIC_RF = new HashMap<Integer, ArrayList<String>>();
	
	/**
	 * 停止当前工作的标签非工作模式
	 * @param ReadId
	 * @return
	 * @throws InterruptedException 
	 */
	public int Stop(String ReadId) throws InterruptedException
	{
		// Sends the stop command and reduces the reply to a status code through GetReturnData; no
		// field of this object is touched.
		String strData = RFID_Option.StopReader(ReadId);
		return RFIDReader.GetReturnData(strData);
	}
	
	/**
	 * 设置读写器的UDP参数
	 * @param ReaderId
	 * @param UDPIP
	 * @param UDPPort
	 * @param Lifetime
	 * @return
	 * @throws InterruptedException 
	 */
	public int SetReaderNetworkPortParam(String ReaderId,String UDPIP,String UDPPort,String Lifetime) throws InterruptedException
	{
		// Returns -1 without contacting the reader when any of the three values is null or empty,
		// because the payload is positional and a blank field would shift the meaning of the
		// others.
		if(Helper_String.isNullOrEmpty(UDPIP) || Helper_String.isNullOrEmpty(UDPPort) || Helper_String.isNullOrEmpty(Lifetime))
		{
			return -1;
		}
		// Payload is 'ip|port|lifetime' in that fixed order.
		String dat = UDPIP + "|" + UDPPort + "|" + Lifetime;
		String strData = Param_Option.SetReaderNetworkPortParam(ReaderId, dat);
		return RFIDReader.GetReturnData(strData);
	}
	
	/**
	 * 获取读写器的UDP参数
	 * @param ReaderId
	 * @return UDPIP|UDPPort|Lifetime
	 * @throws InterruptedException 
	 */
	public String GetReaderNetworkPortParam(String ReaderId) throws InterruptedException
	{
		// The reply is returned untouched, so the caller splits the 'UDPIP|UDPPort|Lifetime'
		// fields itself.
		return Param_Option.GetReaderNetworkPortParam(ReaderId);
	}
	
	/**
	 * 设置读写器GPO引脚状态
	 * @param ReaderId
	 * @param GPOState
	 * @return
	 * @throws InterruptedException 
	 */
	public int SetReaderGPOState(String ReaderId,HashMap<eGPO, eGPOState> GPOState) throws InterruptedException
	{
		// Builds 'pin,state' pairs from the enums' toString values, joined by '&'. A HashMap has
		// no fixed order, so the pairs appear in the map's iteration order. An empty map sends an
		// empty payload.
		String dat = "";
		for (Iterator<Map.Entry<eGPO, eGPOState>> it = GPOState.entrySet().iterator(); it.hasNext();) {
		  Map.Entry<eGPO, eGPOState> e = it.next();
          dat += e.getKey() + "," +  e.getValue();
          // Adding '&' only when another entry follows keeps the payload free of a trailing
          // separator.
          if(it.hasNext())
          {
        	  dat+= "&";
          }
		}
		String strData = Param_Option.SetReaderGPOState(ReaderId, dat);
		return RFIDReader.GetReturnData(strData);
	}
	
	/**
	 * 恢复出厂设置
	 * @param ReaderId
	 * @return
	 * @throws InterruptedException 
	 */
	public int SetReaderRestoreFactory(String ReaderId) throws InterruptedException
	{
		// Only the reader id comes from the caller; the second argument is a fixed string sent on
		// every call.
		String strData = Param_Option.SetReaderRestoreFactory(ReaderId,"5AA5A55A");
		return RFIDReader.GetReturnData(strData);
	}
	
	/**
	 * 设置读写器的查询标签方式
	 * @param ReaderId
	 * @param CheckAntennaMode
	 * @param Time_4x
	 * @param Time_Ax
	 * @param Interval
	 * @return
	 * @throws InterruptedException 
     */
    public int SetEPCBaseBandParam(String ReaderId,int CheckAntennaMode,int Time_4x,int Time_Ax,int Interval) throws InterruptedException
    {
        // Keys 1 to 4 tag the four values so each is identified by key rather than position; mode
        // 0, times 2 and 3 and interval 0 give '1,0&2,2&3,3&4,0'.
        String dat = "1," + CheckAntennaMode + "&2," + Time_4x + "&3," + Time_Ax + "&4," + Interval;
        String strData = RFID_Option.SetEPCBaseBandParam(ReaderId,dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取读写器的查询标签方式
     * @param ReaderId
     * @return CheckAntennaMode|4xTime|AxTime|inventoryInterval
     * @throws InterruptedException 
     */
    public String GetEPCBaseBandParam(String ReaderId) throws InterruptedException
    {
    	// The raw reply, in the form 'CheckAntennaMode|4xTime|AxTime|inventoryInterval', is passed
    	// through unparsed.
    	return RFID_Option.GetEPCBaseBandParam(ReaderId);
    }
    
    /**
     * 设置读写器天线功率
     * @param ReaderId
     * @param AntPowerConf
     * @return
     * @throws InterruptedException 
     */
    public int SetANTPowerParam(String ReaderId,HashMap<Integer, Integer> AntPowerConf) throws InterruptedException
    {
    	// Same pair encoding as SetReaderGPOState: entries 1→30 and 2→25 become '1,30' and '2,25',
    	// joined by '&' in the map's iteration order.
    	String dat = "";
		for (Iterator<Map.Entry<Integer, Integer>> it = AntPowerConf.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Integer, Integer> e = it.next();
          dat += e.getKey() + "," +  e.getValue();
          if(it.hasNext())
          {
        	  dat+= "&";
          }
		}
        String strData = RFID_Option.SetReaderPower(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取读写器天线功率
     * @param ReaderId
     * @return key=AntNo,value=PowerDBM
     * @throws InterruptedException 
     */
    public HashMap<Integer, Integer> GetANTPowerParam(String ReaderId) throws InterruptedException
    {
    	// Parses an 'antenna,power&antenna,power' reply back into a map, the inverse of the
    	// encoding in SetANTPowerParam.
    	HashMap<Integer, Integer> dic = new HashMap<Integer, Integer>();
    	String strData = RFID_Option.GetANTPowerParam(ReaderId);
    	String[] strArray = strData.split("&");
    	if (strArray.length > 0)
        {
            for (String ant : strArray)
            {
            	String[] antValue = ant.split(",");
                // Items that do not split into exactly two parts are skipped silently; a
                // non-numeric part throws NumberFormatException from Integer.valueOf.
                if (antValue.length == 2)
                {
                	// A repeated antenna number overwrites the earlier entry, so the last one in
                	// the reply wins.
                	dic.put(Integer.valueOf(antValue[0]),Integer.valueOf(antValue[1]));
                }
            }
        }
    	return dic;
    }
    
    /**
     * 获取读写器天线功率
     * @param ReaderId
     * @return
     * @throws InterruptedException 
     */
    public String GetANTPowerParam2(String ReaderId) throws InterruptedException
    {
    	// Sends the same query as GetANTPowerParam but returns the reply text without building a
    	// map.
    	return RFID_Option.GetANTPowerParam(ReaderId);
    }
    
    /**
     * 设置标签内存更新的参数
     * @param ReaderId
     * @param TIDLength
     * @param UserLength
     * @return
     * @throws InterruptedException 
     */
    public int SetTagUpdateParam(String ReaderId,int TIDLength,int UserLength) throws InterruptedException
    {
        // Keys 1 and 2 tag the TID and user lengths, so lengths 4 and 8 give '1,4&2,8'.
        String dat = "1," + TIDLength + "&2," + UserLength;
        String strData = RFID_Option.SetTagUpdateParam(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取标签内存更新的参数
     * @param ReaderId
     * @return TIDLength|UserLength
     * @throws InterruptedException 
     */
    public String GetTagUpdateParam(String ReaderId) throws InterruptedException
    {
    	// Raw 'TIDLength|UserLength' reply, not split here.
    	return RFID_Option.GetTagUpdateParam(ReaderId);
    }
    
    /**
     * 设置读写器时间（传入的是日期时间字符串）
     * @param ReaderId
     * @param UTCTime
     * @return
     * @throws InterruptedException 
     * @throws ParseException 
     */
    public int SetReaderUTC(String ReaderId,String UTCTime) throws InterruptedException, ParseException
    {
    	// '&' is accepted as the date/time separator and turned into a space; getTimestamp then
    	// normalizes every remaining separator.
    	long time = getTimestamp(UTCTime.replace('&',' '));
    	String data = String.valueOf(time);
    	// Splits the millisecond count into seconds and a three-digit fraction, then appends one
    	// '0': 1234567890456 ms is sent as '1234567890.4560'. A count shorter than three digits
    	// would make substring throw.
    	String strData = Param_Option.SetReaderUTC(ReaderId, data.substring(0, data.length()-3) + "." + data.substring(data.length()-3)+"0");
    	return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * Converts a date/time whose parts are separated by any mix of space, '-', '.' or ':' into
     * epoch milliseconds. Six parts are rebuilt as 'y-M-d h:m:s', and seven parts add a fractional
     * second. Timestamp.valueOf reads the result in the JVM's default time zone. Any other part
     * count leaves the string empty, and Timestamp.valueOf then throws IllegalArgumentException.
     */
    private long getTimestamp(String timestamp) throws ParseException {
		String regex = ":";
		// Turning every separator into ':' lets one split handle an input shaped like 'yyyy-MM-dd
		// HH:mm:ss.SSS', which yields seven parts.
		timestamp = timestamp.replace(' ', ':').replace('-', ':').replace('.', ':');

		String times[] = timestamp.split(regex);
		String temp = "";
		String dates = "";
		Timestamp ts = null;
		if (times.length == 6) {
			temp = times[0] + "-" + times[1] + "-" + times[2] + " " + times[3] + ":" + times[4] + ":" + times[5];

			dates = temp;
		}
		if (times.length == 7) {
			temp = times[0] + "-" + times[1] + "-" + times[2] + " " + times[3] + ":" + times[4] + ":" + times[5]
					+ "." + times[6];
			dates = temp;
		}
		// Timestamp.valueOf accepts only the 'yyyy-[m]m-[d]d hh:mm:ss[.f...]' form and throws
		// IllegalArgumentException for anything else.
		ts = Timestamp.valueOf(dates);
		long t = ts.getTime();
		return t;

	}
    
    /**
     * 获取读写器UTC时间
     * @param ReaderId
     * @return
     * @throws InterruptedException 
     */
    public String GetReaderUTC(String ReaderId) throws InterruptedException
    {
    	// The reply is expected as 'seconds.milliseconds'. The two parts are recombined into epoch
    	// milliseconds, so '1234567890.123' becomes 1234567890123, and the result is formatted in
    	// the JVM's default time zone.
    	String data1 = Param_Option.GetReaderUTC(ReaderId);
        String[] array= data1.split("\\.");
        if(array.length==2)
        {
        	long l1 = Long.valueOf(array[0]);
        	long l2 = Long.valueOf(array[1]);
        	Date date=new Date(l1*1000+l2);
        	SimpleDateFormat format=getDateFormat(TimeZone.getDefault());
        	return format.format(date);
     
        }     
    	// A reply that does not split into exactly two parts around '.' is returned as received,
    	// so callers may get either a formatted time or the raw text.
    	return data1;
    }
    
    /**
     * A new formatter with millisecond precision is created on each call and set to the given
     * zone, so no formatter state is shared between calls.
     */
    private SimpleDateFormat getDateFormat(TimeZone timeZone) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		dateFormat.setTimeZone(timeZone);
		return dateFormat;
	}
    
    
    /**
     * 设置读写器的串口波特率
     * @param ReaderId
     * @param Baudrate
     * @return
     * @throws InterruptedException 
     */
    public int SetReaderSerialPortParam(String ReaderId,eBaudrate Baudrate) throws InterruptedException
    {
        // Only codes 0 to 4 pass, the five rates GetReaderSerialPortParam can decode; anything
        // else returns -1 without contacting the reader.
        if (Baudrate.GetNum() < 0 || Baudrate.GetNum() > 4)
        {
            return -1;
        }
        // The payload is the enum's toString() value, not its numeric code.
        String strData = Param_Option.SetReaderSerialPortParam(ReaderId, Baudrate.toString());
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     *  获取读写器的串口波特率
     * @param ReaderId
     * @return
     * @throws NumberFormatException
     * @throws InterruptedException
     */
    public eBaudrate GetReaderSerialPortParam(String ReaderId) throws NumberFormatException, InterruptedException
    {
    	// The reply must be a plain integer, or Integer.valueOf throws NumberFormatException.
    	// Codes 0 to 4 map to 9600 through 460800 bps, and any other code yields null.
    	String strData = Param_Option.GetReaderSerialPortParam(ReaderId);
    	int type = Integer.valueOf(strData);
    	if (type == 0) { return eBaudrate._9600bps; }
        else if (type == 1) { return eBaudrate._19200bps; }
        else if (type == 2) { return eBaudrate._115200bps; }
        else if (type == 3) { return eBaudrate._230400bps; }
        else if (type == 4) { return eBaudrate._460800bps; }
        else { return null; }        
    }
    
    /**
     *  获取读写器的串口波特率
     * @param ReaderId
     * @return
     * @throws NumberFormatException
     * @throws InterruptedException
     */
    public String GetReaderSerialPortParam2(String ReaderId) throws NumberFormatException, InterruptedException
    {
    	// Decodes the same way as GetReaderSerialPortParam but to display text, returning "Error"
    	// where that method returns null.
    	String strData = Param_Option.GetReaderSerialPortParam(ReaderId);
    	int type = Integer.valueOf(strData);
    	if (type == 0) { return "9600 bps"; }
        else if (type == 1) { return "19200 bps"; }
        else if (type == 2) { return "115200 bps"; }
        else if (type == 3) { return "230400 bps"; }
        else if (type == 4) { return "460800 bps"; }
        else { return "Error"; }        
    }
    
    /**
     * 设置读写器Mac地址
     * @param ReaderId
     * @param MacAddress
     * @return
     * @throws InterruptedException 
     */
    public int SetReaderMacParam(String ReaderId,String MacAddress) throws InterruptedException
    {
    	// The address text is forwarded exactly as given; the reader's reply is reduced to a
    	// status code.
    	String strData = Param_Option.SetReaderMacParam(ReaderId, MacAddress);
    	return RFIDReader.GetReturnData(strData);
    }
    
    /**
     *  获取读写器Mac地址 
     * @param ReaderId
     * @return
     * @throws InterruptedException 
     */
    public String GetReaderMacParam(String ReaderId) throws InterruptedException
    {
    	return Param_Option.GetReaderMacParam(ReaderId);
    }
    
    /**
     * 设置RS-485通讯地址
     * @param ReaderId
     * @param Address
     * @return
     * @throws InterruptedException 
     */
    public int SetReader485(String ReaderId,String Address) throws InterruptedException
    {
    	// The address is forwarded as given, and the reply becomes a status code.
    	String strData = Param_Option.SetReader485(ReaderId, Address);
    	return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取RS-485通讯地址
     * @param ReaderId
     * @return
     * @throws InterruptedException 
     */
    public String GetReader485(String ReaderId) throws InterruptedException
    {
    	// Only the first '|' field is kept. An empty reply still yields one empty field, because
    	// split returns the whole string when no separator is found.
    	String strData = Param_Option.GetReader485(ReaderId);
    	return strData.split("\\|")[0];
    }
    
    /**
     * 设置读写器工作模式参数
     * @param ReaderId
     * @param ServerOrClient
     * @param ServerTCPPort
     * @param RemoteTCPPort
     * @return
     * @throws InterruptedException 
     */
    public int SetReaderServerOrClient(String ReaderId,eWorkMode ServerOrClient,String ServerTCPPort,String RemoteTCPPort) throws InterruptedException
    {
    	String dat = "";
        // Code 0 sends only the remote port under key 1, giving '0|1,port'. Any other code sends
        // '1|2,serverPort& 3,remotePort'. Each port is trimmed of surrounding whitespace first.
        if (ServerOrClient.GetNum() == 0)
        {
            dat = "0|1," + RemoteTCPPort.trim();
        }
        else
        {
            dat = "1|2," + ServerTCPPort.trim() + "& 3," + RemoteTCPPort.trim();
        }
        String strData = Param_Option.SetReaderServerOrClient(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取读写器工作模式参数
     * @param ReaderId
     * @return ServerOrClient|TCPPort
     * @throws InterruptedException 
     */
    public String GetReaderServerOrClient(String ReaderId) throws InterruptedException
    {
    	// Only a four-field reply is decoded. Mode '0' reports 'Server|' plus field 1, and mode
    	// '1' reports 'Client|' plus fields 2 and 3, so the mode decides which fields matter. Any
    	// other shape or mode gives "Error".
    	String strData = Param_Option.GetReaderServerOrClient(ReaderId);
    	String[] dat = strData.split("\\|", 0);
        if (dat.length == 4)
        {
            if (dat[0].equals("0"))
            {
                return "Server|" + dat[1];
            }
            else if (dat[0].equals("1"))
            {
                return "Client|" + dat[2] + "|" + dat[3];
            }
            else
            {
                return "Error";
            }
        }
        else { return "Error"; }
    }
    
    /**
     * 获取读写器的信息
     * @param ReaderId
     * @return
     * @throws InterruptedException 
     */
    public String GetReaderInformation(String ReaderId) throws InterruptedException
    {
    	// Raw information reply, not parsed.
    	return Param_Option.GetReaderInformation(ReaderId);
    }
    
    /**
     * 获取读写器基带及固件版本号
     * @param ReaderId
     * @return BaseBandVersion|HardWareVersion
     * @throws InterruptedException 
     */
    public String GetReaderBaseBandSoftVersion(String ReaderId) throws InterruptedException
    {
    	// Raw 'BaseBandVersion|HardWareVersion' reply, not split.
    	return Param_Option.GetReaderBaseBandSoftVersion(ReaderId);
    }
    
    /**
     * 获取读写器的属性
     * @param ReaderId
     * @return
     * @throws InterruptedException
     */
    public String GetReaderProperty(String ReaderId) throws InterruptedException
    {
    	// Raw property reply from the RFID side, not parsed.
    	return RFID_Option.GetReaderProperty(ReaderId);
    }
    
    /**
     * 设置读写器的射频频段
     * @param ReaderId
     * @param RF_Range
     * @return
     * @throws InterruptedException
     */
    public int SetReaderRF(String ReaderId,eRF_Range RF_Range) throws InterruptedException
    {
    	// The range enum's toString() value is sent; GetReaderRF reads the setting back as a
    	// numeric code 0 to 8.
    	String strData = RFID_Option.SetReaderRF(ReaderId, RF_Range.toString());
    	return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 设置工作频率
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException 
     */
    public int SetReaderWorkFrequency_GB_840_to_845MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eGB_840_to_845MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Mode code 1 sends just '1' and never reads Mark, so Mark may be null in that case.
        // Otherwise the payload is '0|' followed by each channel's GetNum() joined by commas:
        // channels numbered 0 and 3 give '0|0,3'. trimEnd removes the trailing comma, and an empty
        // list sends '0|'.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eGB_840_to_845MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_GB_920_to_925MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eGB_920_to_925MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same encoding as the 840 to 845 MHz setter, with this band's channel enum supplying the
        // numbers.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eGB_920_to_925MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_GB_920_to_925MHz_and_GB_840_to_845MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eGB_920_to_925MHz_and_GB_840_to_845MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same encoding again; the channel numbers come from the combined-band enum, whose indices
        // GetReaderWorkFrequency reads against DIC_RF key 2.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eGB_920_to_925MHz_and_GB_840_to_845MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_FCC_902_to_928MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eFCC_902_to_928MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same auto-or-specified encoding, using the FCC channel enum.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eFCC_902_to_928MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_ETSI_866_to_868MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eETSI_866_to_868MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same auto-or-specified encoding, using the ETSI channel enum.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eETSI_866_to_868MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_JP_916_to_921MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eJP_916_to_921MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same auto-or-specified encoding, using the JP channel enum.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eJP_916_to_921MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_TW_922_to_927MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eTW_922_to_927MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same auto-or-specified encoding, using the TW channel enum.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eTW_922_to_927MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_ID_923_to_925MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eID_923_to_925MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same auto-or-specified encoding, using the ID channel enum.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eID_923_to_925MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 设置读写器工作频率信息
     * @param ReaderId
     * @param WF_Mode
     * @param Mark
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWorkFrequency_RUS_866_to_867MHz(String ReaderId,eWF_Mode WF_Mode,ArrayList<eRUS_866_to_867MHz> Mark) throws InterruptedException
    {
    	String strData = "";
        // Same auto-or-specified encoding, using the RUS channel enum.
        if (WF_Mode.GetNum() == 1) //如果自动
        {
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, "1");
            return RFIDReader.GetReturnData(strData);
        }
        else//指定  
        {
            String s = "";
            s += "0|";
            for (eRUS_866_to_867MHz m : Mark)
            {
            	s+=m.GetNum() +",";
            }
            strData = RFID_Option.SetReaderWorkFrequency(ReaderId, Helper_String.trimEnd(s,','));
            return RFIDReader.GetReturnData(strData);
        }
    }
    
    /**
     * 获取读写器工作频率信息
     * @param ReaderId
     * @return Mode|Range|Freq1,Freq2,...
     * <p>Specified|Range|Freq1,Freq2,...	    指定读写器工作频段
     * <p>Auto|Range|Freq1,Freq2,...          自动获取读写器工作频段
     * <p>Range Error	                        频段无法识别
     * @throws InterruptedException 
     */
    public String GetReaderWorkFrequency(String ReaderId) throws InterruptedException
    {
    	// Combines two queries, the frequency setting ('mode|index,index,...') and the range code.
    	// The result is 'Specified|' or 'Auto|', then the range name, then the channel
    	// frequencies.
    	String strData = RFID_Option.GetReaderWorkFrequency(ReaderId);
    	String strData2 = RFID_Option.GetReaderRF(ReaderId);
    	String strReturn = "";
        // DIC_RF must be filled before the lookup loop below, which turns channel indices into MHz
        // values.
        InitDIC_RF();

        String[] dat2 = strData.split("\\|");
        String[] dat = null;
        // Mode '0' means specified channels, and any other mode text is reported as Auto. The
        // channel list is taken only from a two-field reply.
        if (dat2.length == 2)
        {
            if (dat2[0].equals("0"))
            {
                strReturn += "Specified|";
            }
            else
            {
                strReturn += "Auto|";
            }
            dat = dat2[1].split(",");
        }

        // The range reply must be numeric, or Integer.valueOf throws NumberFormatException. An
        // unknown code returns "Range Error" before the channel list is read.
        int rf = Integer.valueOf(strData2);

        if (rf == eRF_Range.GB_920_to_925MHz.GetNum())
        {
            strReturn += "GB_920_to_925MHz|";
        }
        else if (rf == eRF_Range.GB_840_to_845MHz.GetNum())
        {
            strReturn += "GB_840_to_845MHz|";
        }
        else if (rf == eRF_Range.GB_920_to_925MHz_and_GB_840_to_845MHz.GetNum())
        {
            strReturn += "GB_920_to_925MHz_and_GB_840_to_845MHz|";
        }
        else if (rf == eRF_Range.FCC_902_to_928MHz.GetNum())
        {
            strReturn += "FCC_902_to_928MHz|";
        }
        else if (rf == eRF_Range.ETSI_866_to_868MHz.GetNum())
        {
            strReturn += "ETSI_866_to_868MHz|";
        }
        else if (rf == eRF_Range.JP_916_to_921MHz.GetNum())
        {
            strReturn += "JP_916_to_921MHz|";
        }
        else if (rf == eRF_Range.TW_922_to_927MHz.GetNum())
        {
            strReturn += "TW_922_to_927MHz|";
        }
        else if (rf == eRF_Range.ID_923_to_925MHz.GetNum())
        {
            strReturn += "ID_923_to_925MHz|";
        }
        else if (rf == eRF_Range.RUS_866_to_867MHz.GetNum())
        {
            strReturn += "RUS_866_to_867MHz|";
        }
        else { return "Range Error"; }

        // Each index picks a position in this range's DIC_RF list. With range 0 and indices '0,2',
        // the lookups give 920.625 and 921.125, so the tail reads '920.625,921.125'. An index past
        // the list end throws IndexOutOfBoundsException.
        for (String e : dat) {
            strReturn += DIC_RF.get(rf).get(Integer.valueOf(e)) + ",";
        }

        // Removes the comma left after the last frequency.
        return Helper_String.trimEnd(strReturn,',');
    }
    
    /**
     * Fills DIC_RF for range numbers 0 to 8. Range 2 is built from two calls, so its 840 MHz
     * channels come first and the 920 MHz channels are appended after them.
     */
    private void InitDIC_RF()
    {
        // Range 0 runs from 920.625 to 924.375 in 0.25 steps. That is (924.375 − 920.625) / 0.25 =
        // 15 steps, so 16 channels indexed 0 to 15.
        DIC_RFAddItem(0, 920.625f, 924.375f, 0.25f);
        DIC_RFAddItem(1, 840.625f, 844.375f, 0.25f);
        DIC_RFAddItem(2, 840.625f, 844.375f, 0.25f);
        DIC_RFAddItem(2, 920.625f, 924.375f, 0.25f);
        // 902.75 to 927.25 in 0.5 steps is 49 steps, giving 50 channels indexed 0 to 49.
        DIC_RFAddItem(3, 902.75f, 927.25f, 0.5f);
        DIC_RFAddItem(4, 865.7f, 868.1f, 0.6f);
        DIC_RFAddItem(5, 916.8f, 920.4f, 1.2f);
        DIC_RFAddItem(6, 922.25f, 927.75f, 0.25f);
        DIC_RFAddItem(7, 923.125f, 925.125f, 0.25f);
        DIC_RFAddItem(8, 866.6f, 867.4f, 0.2f);
    }

    /**
     * Generates frequencies from start, adding span each time, while they stay at or below end.
     * The list is stored under index, or appended to the existing list when index is already
     * present, so earlier channels keep their positions.
     */
    private void DIC_RFAddItem(int index, float start, float end, float span)
    {
    	ArrayList<String> list = new ArrayList<String>();
        float i = start;
        while (i <= end)
        {
            // String.valueOf on a float gives the shortest text that identifies it, so 920.625f is
            // stored as '920.625'.
            list.add(String.valueOf(i));
            i = i + span;
        }
        if (!DIC_RF.containsKey(index))
        {
            DIC_RF.put(index, list);
        }
        else
        {
            for (String f : list)
            {
                DIC_RF.get(index).add(f);
            }
        }
    }
    
    /**
     * 获取读写器的射频频段
     * @param ReaderId
     * @return
     * @throws NumberFormatException
     * @throws InterruptedException
     */
    public eRF_Range GetReaderRF(String ReaderId) throws NumberFormatException, InterruptedException
    {
    	String strData = RFID_Option.GetReaderRF(ReaderId);
    	int type = Integer.valueOf(strData);
    	if (type == 0) { return eRF_Range.GB_920_to_925MHz; }
        else if (type == 1) { return eRF_Range.GB_840_to_845MHz; }
        else if (type == 2) { return eRF_Range.GB_920_to_925MHz_and_GB_840_to_845MHz; }
        else if (type == 3) { return eRF_Range.FCC_902_to_928MHz; }
        else if (type == 4) { return eRF_Range.ETSI_866_to_868MHz; }
        else if (type == 5) { return eRF_Range.JP_916_to_921MHz; }
        else if (type == 6) { return eRF_Range.TW_922_to_927MHz; }
        else if (type == 7) { return eRF_Range.ID_923_to_925MHz; }
        else if (type == 8) { return eRF_Range.RUS_866_to_867MHz; }
        else { return null; }
    }
    public String GetReaderRF2(String ReaderId) throws NumberFormatException, InterruptedException
    {
    	String strData = RFID_Option.GetReaderRF(ReaderId);
    	int type = Integer.valueOf(strData);
    	if (type == 0) { return "GB_920_to_925MHz"; }
        else if (type == 1) { return "GB_840_to_845MHz"; }
        else if (type == 2) { return "GB_920_to_925MHz_and_GB_840_to_845MHz"; }
        else if (type == 3) { return "FCC_902_to_928MHz"; }
        else if (type == 4) { return "ETSI_866_to_868MHz"; }
        else if (type == 5) { return "JP_916_to_921MHz"; }
        else if (type == 6) { return "TW_922_to_927MHz"; }
        else if (type == 7) { return "ID_923_to_925MHz"; }
        else if (type == 8) { return "RUS_866_to_867MHz"; }
        else { return "Error"; }
    }
    
    /**
     * 设置读写器标签自动休眠参数
     * @param ReaderId
     * @param Enable
     * @param Period
     * @return
     * @throws InterruptedException
     */
    public int SetReaderAutoSleepParam(String ReaderId,Boolean Enable,String Period) throws InterruptedException
    {
        String dat = "0";
        if (Enable)
        {
            dat = "1|" + "1," + Period.trim();
        }
        String strData = RFID_Option.SetReaderAutoSleepParam(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取读写器标签自动休眠参数
     * @param ReaderId
     * @return Enable|Period
     * @throws InterruptedException
     */
    public String GetReaderAutoSleepParam(String ReaderId) throws InterruptedException
    {
    	String strData = RFID_Option.GetReaderAutoSleepParam(ReaderId);
    	String[] dat = strData.split("\\|",0);
    	if(dat[0].equals("0")) { return "Close"; }
        else if (dat[0].equals("1")) { return "Open|" + dat[1]; }
        else { return "Error"; }
    }
    
    /**
     * 设置读取标签的天线集数
     * @param ReaderId
     * @param AntCollect
     * @return
     * @throws InterruptedException
     */
    public int SetReaderANT(String ReaderId,int AntCollect) throws InterruptedException
    {
        // The antenna set goes through ConvertToNewParam, so values above one byte are re-encoded
        // before sending.
        String strData = RFID_Option.SetReaderANT(ReaderId, ConvertToNewParam(String.valueOf(AntCollect)));
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * Splits an antenna value into a low part and a count of 256s. Values up to 0xff are returned
     * unchanged. For larger ones, eAntennaNo._24 down to _9 are subtracted in turn, each only
     * while the value sits between that constant and the next higher one. What remains is the low
     * part, and the removed amount divided by 256 goes out as a four-character hex count under key
     * 25, giving 'low|25,count'. GetReaderANT reverses this.
     */
    private String ConvertToNewParam(String antCollect)
    {
    	int value = Integer.valueOf(antCollect);
        int newValue = value;
        // Values of 255 or less skip all of this and are sent in the plain single-field form.
        if (value > 0xff)
        {
            int v24 = eAntennaNo._24.GetNum();
            if (value >= v24) { value -= v24; }
            if ((value >= eAntennaNo._23.GetNum() && value < eAntennaNo._24.GetNum()))
            {
                value -= eAntennaNo._23.GetNum();
            }
            if ((value >= eAntennaNo._22.GetNum() && value < eAntennaNo._23.GetNum()))
            {
                value -= eAntennaNo._22.GetNum();
            }
            if ((value >= eAntennaNo._21.GetNum() && value < eAntennaNo._22.GetNum()))
            {
                value -= eAntennaNo._21.GetNum();
            }
            if ((value >= eAntennaNo._20.GetNum() && value < eAntennaNo._21.GetNum()))
            {
                value -= eAntennaNo._20.GetNum();
            }
            if ((value >= eAntennaNo._19.GetNum() && value < eAntennaNo._20.GetNum()))
            {
                value -= eAntennaNo._19.GetNum();
            }
            if ((value >= eAntennaNo._18.GetNum() && value < eAntennaNo._19.GetNum()))
            {
                value -= eAntennaNo._18.GetNum();
            }
            if ((value >= eAntennaNo._17.GetNum() && value < eAntennaNo._18.GetNum()))
            {
                value -= eAntennaNo._17.GetNum();
            }
            if ((value >= eAntennaNo._16.GetNum() && value < eAntennaNo._17.GetNum()))
            {
                value -= eAntennaNo._16.GetNum();
            }
            if ((value >= eAntennaNo._15.GetNum() && value < eAntennaNo._16.GetNum()))
            {
                value -= eAntennaNo._15.GetNum();
            }
            if ((value >= eAntennaNo._14.GetNum() && value < eAntennaNo._15.GetNum()))
            {
                value -= eAntennaNo._14.GetNum();
            }
            if ((value >= eAntennaNo._13.GetNum() && value < eAntennaNo._14.GetNum()))
            {
                value -= eAntennaNo._13.GetNum();
            }
            if ((value >= eAntennaNo._12.GetNum() && value < eAntennaNo._13.GetNum()))
            {
                value -= eAntennaNo._12.GetNum();
            }
            if ((value >= eAntennaNo._11.GetNum() && value < eAntennaNo._12.GetNum()))
            {
                value -= eAntennaNo._11.GetNum();
            }
            if ((value >= eAntennaNo._10.GetNum() && value < eAntennaNo._11.GetNum()))
            {
                value -= eAntennaNo._10.GetNum();
            }
            if ((value >= eAntennaNo._9.GetNum() && value < eAntennaNo._10.GetNum()))
            {
                value -= eAntennaNo._9.GetNum();
            }
            newValue = value;

            String strNewValue = newValue + "|";
            // If the subtractions leave 3 from an input of 515, remove is 512 and numof256 is 2.
            // Its hex text '2' is passed to PadLeft with width 4 and '0' fill, producing
            // '3|25,0002'.
            int remove = Integer.valueOf(antCollect) - newValue;//分离时高出的部分
            int numof256 = remove/256;//分多少个256
            strNewValue += "25," + Helper_String.PadLeft(Integer.toHexString(numof256), 4, '0');
            
            strNewValue = Helper_String.trimEnd(strNewValue,'|');
            return strNewValue;
        }
        return antCollect;
    }
    
    /**
     * 读取标签的天线集数
     * @param ReaderId
     * @return
     * @throws NumberFormatException
     * @throws InterruptedException
     */
    public int GetReaderANT(String ReaderId) throws NumberFormatException, InterruptedException
    {
        // A reply containing '|' carries the low part in field 0 and extra 'key,value' items in
        // field 1, where key 25 holds a hex count of 256s: '3|25,0002' gives 3 + 2 × 256 = 515. A
        // reply without '|' is the whole value in decimal.
        int antCollect = 0;
    	String strData = RFID_Option.GetReaderANT(ReaderId);
    	String[] strArray = strData.split("\\|");
        if (strArray.length > 1) //新的返回值有两位字段
        {
            antCollect += Integer.valueOf(strArray[0]);//低位的数值
            String extra = strArray[1];
            String[] extraValue2 = extra.split("&");
            for(String e : extraValue2)
            {
            	String[] extraValue = e.split(",");
                // Only key 25 is read, and other keys in the extra field are ignored. Several
                // key-25 items would each add their count.
                if(extraValue[0].equals("25"))
                {
                    // The count is parsed as hexadecimal, so '000A' means 10 and adds 2560.
                    int temp = Integer.valueOf(extraValue[1], 16);
                    antCollect+=(temp*256);//高位的数值
                }           	
            }
        }
        else
        {
        	antCollect = Integer.valueOf(strArray[0]);
        }
        return antCollect;
    }
    public String GetReaderANT2(String ReaderId) throws NumberFormatException, InterruptedException
    {
    	// Recovers the same number as GetReaderANT, then turns it into a comma-separated list of
    	// antenna numbers.
    	String EnableAnt = "";
    	int antCollect = 0;    	
    	String strData = RFID_Option.GetReaderANT(ReaderId);
    	String[] strArray = strData.split("\\|");
        if (strArray.length > 1) //新的返回值有两位字段
        {
            antCollect += Integer.valueOf(strArray[0]);//低位的数值
            String extra = strArray[1];
            String[] extraValue2 = extra.split("&");
            for(String e : extraValue2)
            {
            	String[] extraValue = e.split(",");
                if(extraValue[0].equals("25"))
                {
                    int temp = Integer.valueOf(extraValue[1], 16);
                    antCollect+=(temp*256);//高位的数值
                }           	
            }
        }
        else
        {
        	antCollect = Integer.valueOf(strArray[0]);
        }

        // Works from antenna 24 downward. An antenna's eAntennaNo value is removed when the
        // remainder falls between it and the next higher value. Each hit is prepended, so the list
        // ends up in ascending order: hits on 3 and then 1 give '1,3,'.
        if (antCollect >= eAntennaNo._24.GetNum()) { EnableAnt = "24,"; antCollect -= eAntennaNo._24.GetNum(); }
        if ((antCollect >= eAntennaNo._23.GetNum() && antCollect < eAntennaNo._24.GetNum())) { EnableAnt = "23," + EnableAnt; antCollect -= eAntennaNo._23.GetNum(); }
        if ((antCollect >= eAntennaNo._22.GetNum() && antCollect < eAntennaNo._23.GetNum())) { EnableAnt = "22," + EnableAnt; antCollect -= eAntennaNo._22.GetNum(); }
        if ((antCollect >= eAntennaNo._21.GetNum() && antCollect < eAntennaNo._22.GetNum())) { EnableAnt = "21," + EnableAnt; antCollect -= eAntennaNo._21.GetNum(); }
        if ((antCollect >= eAntennaNo._20.GetNum() && antCollect < eAntennaNo._21.GetNum())) { EnableAnt = "20," + EnableAnt; antCollect -= eAntennaNo._20.GetNum(); }
        if ((antCollect >= eAntennaNo._19.GetNum() && antCollect < eAntennaNo._20.GetNum())) { EnableAnt = "19," + EnableAnt; antCollect -= eAntennaNo._19.GetNum(); }
        if ((antCollect >= eAntennaNo._18.GetNum() && antCollect < eAntennaNo._19.GetNum())) { EnableAnt = "18," + EnableAnt; antCollect -= eAntennaNo._18.GetNum(); }
        if ((antCollect >= eAntennaNo._17.GetNum() && antCollect < eAntennaNo._18.GetNum())) { EnableAnt = "17," + EnableAnt; antCollect -= eAntennaNo._17.GetNum(); }
        if ((antCollect >= eAntennaNo._16.GetNum() && antCollect < eAntennaNo._17.GetNum())) { EnableAnt = "16," + EnableAnt; antCollect -= eAntennaNo._16.GetNum(); }
        if ((antCollect >= eAntennaNo._15.GetNum() && antCollect < eAntennaNo._16.GetNum())) { EnableAnt = "15," + EnableAnt; antCollect -= eAntennaNo._15.GetNum(); }
        if ((antCollect >= eAntennaNo._14.GetNum() && antCollect < eAntennaNo._15.GetNum())) { EnableAnt = "14," + EnableAnt; antCollect -= eAntennaNo._14.GetNum(); }
        if ((antCollect >= eAntennaNo._13.GetNum() && antCollect < eAntennaNo._14.GetNum())) { EnableAnt = "13," + EnableAnt; antCollect -= eAntennaNo._13.GetNum(); }
        if ((antCollect >= eAntennaNo._12.GetNum() && antCollect < eAntennaNo._13.GetNum())) { EnableAnt = "12," + EnableAnt; antCollect -= eAntennaNo._12.GetNum(); }
        if ((antCollect >= eAntennaNo._11.GetNum() && antCollect < eAntennaNo._12.GetNum())) { EnableAnt = "11," + EnableAnt; antCollect -= eAntennaNo._11.GetNum(); }
        if ((antCollect >= eAntennaNo._10.GetNum() && antCollect < eAntennaNo._11.GetNum())) { EnableAnt = "10," + EnableAnt; antCollect -= eAntennaNo._10.GetNum(); }
        if ((antCollect >= eAntennaNo._9.GetNum() && antCollect < eAntennaNo._10.GetNum())) { EnableAnt = "9," + EnableAnt; antCollect -= eAntennaNo._9.GetNum(); }
        if ((antCollect >= eAntennaNo._8.GetNum() && antCollect < eAntennaNo._9.GetNum())) { EnableAnt = "8," + EnableAnt; antCollect -= eAntennaNo._8.GetNum(); }
        if ((antCollect >= eAntennaNo._7.GetNum() && antCollect < eAntennaNo._8.GetNum())) { EnableAnt = "7," + EnableAnt; antCollect -= eAntennaNo._7.GetNum(); }
        if ((antCollect >= eAntennaNo._6.GetNum() && antCollect < eAntennaNo._7.GetNum())) { EnableAnt = "6," + EnableAnt; antCollect -= eAntennaNo._6.GetNum(); }
        if ((antCollect >= eAntennaNo._5.GetNum() && antCollect < eAntennaNo._6.GetNum())) { EnableAnt = "5," + EnableAnt; antCollect -= eAntennaNo._5.GetNum(); }
        if ((antCollect >= eAntennaNo._4.GetNum() && antCollect < eAntennaNo._5.GetNum())) { EnableAnt = "4," + EnableAnt; antCollect -= eAntennaNo._4.GetNum(); }
        if ((antCollect >= eAntennaNo._3.GetNum() && antCollect < eAntennaNo._4.GetNum())) { EnableAnt = "3," + EnableAnt; antCollect -= eAntennaNo._3.GetNum(); }
        if ((antCollect >= eAntennaNo._2.GetNum() && antCollect < eAntennaNo._3.GetNum())) { EnableAnt = "2," + EnableAnt; antCollect -= eAntennaNo._2.GetNum(); }
        if ((antCollect >= eAntennaNo._1.GetNum() && antCollect < eAntennaNo._2.GetNum())) { EnableAnt = "1," + EnableAnt; antCollect -= eAntennaNo._1.GetNum(); }

        // Drops the comma left after the highest antenna.
        EnableAnt=Helper_String.trimEnd(EnableAnt,',');

        return EnableAnt;
    }
    
    /**
     * 设置读写器的韦根传输标签格式
     * @param ReaderId
     * @param Wiegand_Enable
     * @param Wiegand_Bit
     * @param Wiegand_Details
     * @return
     * @throws InterruptedException
     */
    public int SetReaderWG(String ReaderId,eWiegandSwitch Wiegand_Enable,eWiegandFormat Wiegand_Bit,eWiegandDetails Wiegand_Details) throws InterruptedException
    {
        // The three enum toString values are joined by '|' in the order switch, bit format,
        // details; GetReaderWG decodes reply fields in the same order.
        String dat = Wiegand_Enable.toString() + "|";
        dat += Wiegand_Bit.toString() + "|";
        dat += Wiegand_Details.toString();
        String strData = Param_Option.SetReaderWG(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 读取写器的韦根传输标签格式
     * @param ReaderId
     * @return Wiegand_Enable|Wiegand_Bit|Wiegand_Details
     * @throws InterruptedException
     */
    public String GetReaderWG(String ReaderId) throws InterruptedException
    {
        String result = "";

    	String strData = Param_Option.GetReaderWG(ReaderId);
    	String[] dat = strData.split("\\|", 0);
        // Only a three-field reply is decoded. Each field maps on its own, so an unknown code puts
        // "Error" in its slot while the others still decode; '1|1|0' gives
        // 'Open|Wiegand34|end_of_the_EPC_data'.
        if (dat.length == 3)
        {
            if (dat[0].equals("0")) { result += "Close|"; }
            else if (dat[0].equals("1")) { result += "Open|"; }
            else { result += "Error|"; }

            if (dat[1].equals("0")) { result += "Wiegand26|"; }
            else if (dat[1].equals("1")) { result += "Wiegand34|"; }
            else if (dat[1].equals("2")) { result += "Wiegand66|"; }
            else { result += "Error|"; }

            if (dat[2].equals("0")) { result += "end_of_the_EPC_data"; }
            else if (dat[2].equals("1")) { result += "end_of_the_TID_data"; }
            else { result += "Error"; }

            return result;
        }
        else { return "Error"; }
    }
    
    /**
     * 获取读写器GPI引脚电平状态
     * @param ReaderId
     * @return [GPI1,Num]&[GPI1,Num]&[GPI1,Num]&[GPI1,Num]
     * @throws InterruptedException
     */
    public String GetReaderGPIState(String ReaderId) throws InterruptedException
    {
        String result = "";

        // The reply must hold exactly four '&' items. Each 'pin,0' becomes 'pin,Low' and each
        // 'pin,1' becomes 'pin,High', so '1,0&2,1&3,0&4,1' gives '1,Low&2,High&3,Low&4,High'.
        String strData = Param_Option.GetReaderGPIState(ReaderId);
        String[] dats = strData.split("&", 0);
        if (dats.length == 4)
        {
            for(String dat : dats)
            {
                // Items that are not 'pin,state' pairs are skipped without failing, but any state
                // other than 0 or 1 aborts the whole result with "Error".
                if (dat.split(",", 0).length == 2)
                {
                    if (dat.split(",", 0)[1].equals("0"))
                    {
                        result += dat.split(",", 0)[0] + ",Low&";
                    }
                    else if (dat.split(",", 0)[1].equals("1"))
                    {
                        result += dat.split(",", 0)[0] + ",High&";
                    }
                    else
                    {
                        return "Error";
                    }
                }
            }

            // Removes the '&' after the last pin.
            result = Helper_String.trimEnd(result,'&');

            return result;
        }
        else
        {
            return "Error";
        }
    }
    
    /**
     * 设置读写器的GPI触发盘点参数
     * @param ReaderId
     * @param GPIPort
     * @param GPIOTrigger
     * @param TriggerCode
     * @param DownMode
     * @param GPIODelay
     * @param holdonConfig
     * @param AIBytes
     * @return
     * @throws InterruptedException
     */
    public int SetReaderGPIParam(String ReaderId,eGPI GPIPort,eTriggerStart GPIOTrigger,eTriggerCode TriggerCode,eTriggerStop DownMode,String GPIODelay,Boolean holdonConfig,String AIBytes) throws InterruptedException
    {
        // The payload starts 'port|trigger|' using the enums' numeric codes. Trigger codes 0 to 11
        // then select a fixed command string, and GetReaderGPIParam matches those same strings to
        // name the action.
        String dat = GPIPort.GetNum() + "|" + GPIOTrigger.GetNum() + "|";
        if (TriggerCode.GetNum() == 0)
        {
            dat += "021000020101|";
        }
        else if (TriggerCode.GetNum() == 1)
        {
            dat += "021000050101020006|";
        }
        else if (TriggerCode.GetNum() == 2)
        {
            dat += "021000020301|";
        }
        else if (TriggerCode.GetNum() == 3)
        {
            dat += "021000050301020006|";
        }
        else if (TriggerCode.GetNum() == 4)
        {
            dat += "021000020F01|";
        }
        else if (TriggerCode.GetNum() == 5)
        {
            dat += "021000050F01020006|";
        }
        else if (TriggerCode.GetNum() == 6)
        {
            dat += "02100002FF010|";
        }
        else if (TriggerCode.GetNum() == 7)
        {
            dat += "02100005FF01020006|";
        }
        else if (TriggerCode.GetNum() == 8)//12Ant EPC
        {
            dat += "02100005FF010A000F|";
        }
        else if (TriggerCode.GetNum() == 9)//12Ant EPC/TID
        {
            dat += "02100008FF010200060A000F|";
        }
        else if (TriggerCode.GetNum() == 10)//24Ant EPC
        {
            dat += "02100005FF010AFFFF|";
        }
        else if (TriggerCode.GetNum() == 11)//24Ant EPC/TID
        {
            dat += "02100008FF010200060AFFFF|";
        }
        else//自定义编码
        {
            // Any other trigger code inserts AIBytes as given in place of a fixed string.
            dat+= AIBytes + "|";
        }
        // The down mode's toString() value comes next, followed by its optional parameter.
        dat += DownMode.toString() + "|";

        // Mode code 6 carries the delay under key 1. Mode code 0 carries key 2, with 0 when
        // holdonConfig is true and 1 when it is false. Other modes add nothing.
        if (DownMode.GetNum() == 6)//延时多少毫秒
        {
            dat += "1," + GPIODelay;
        }
        if (DownMode.GetNum() == 0)
        {
            if (holdonConfig)
            {
                dat += "2,0";
            }
            else
            {
                dat += "2,1";
            }
        }

        // Removes the '|' left behind when the down mode added no parameter, so '...|mode|'
        // becomes '...|mode'.
        dat = Helper_String.trimEnd(dat,'|');

        String strData = Param_Option.SetReaderGPIParam(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取读写器的GPI触发盘点参数
     * @param ReaderId
     * @param GPIPort
     * @return Trigger|Action|DownMode|DownData|ON/OFF
     * <p> Trigger|Action|DownMode|DownData			旧格式，无最后一项
     * <p> Error									返回格式错误
     * @throws InterruptedException
     */
    public String GetReaderGPIParam(String ReaderId,eGPI GPIPort) throws InterruptedException
    {
        // Two reply layouts are accepted: five fields ending in an ON/OFF flag, and four fields
        // without it. Any other count returns "Error". Field 0 is the start trigger, 1 the action
        // string, 2 the stop condition and 3 the down data, which is passed through as is.
        String result = "";

    	String strData = Param_Option.GetReaderGPIParam(ReaderId, GPIPort.toString());
    	String[] dat = strData.split("\\|", 0);
        if (dat.length == 5)
        {
            if (dat[0].equals("0"))//OFF|
            {
                result += "OFF|";
            }
            else if (dat[0].equals("1"))//Low level|
            {
                result += "Low level|";
            }
            else if (dat[0].equals("2"))//High level|
            {
                result += "High level|";
            }
            else if (dat[0].equals("3"))//Rising edge|
            {
                result += "Rising edge|";
            }
            else if (dat[0].equals("4"))//Falling edge|
            {
                result += "Falling edge|";
            }
            else if (dat[0].equals("5"))//Any edge|
            {
                result += "Any edge|";
            }
            else { result += "Error|"; }

            // Action strings are compared with the fixed strings SetReaderGPIParam sends for codes
            // 0 to 11. Anything else, including an AIBytes payload, is labelled "Custom Read".
            if (dat[1].equals("021000020101"))//Single Antenna read EPC|
            {
                result += "Single Antenna read EPC|";
            }
            else if (dat[1].equals("021000050101020006"))//Single Antenna read EPC and TID|
            {
                result += "Single Antenna read EPC and TID|";
            }
            else if (dat[1].equals("021000020301"))//Double Antenna read EPC|
            {
                result += "Double Antenna read EPC|";
            }
            else if (dat[1].equals("021000050301020006"))//Double Antenna read EPC and TID|
            {
                result += "Double Antenna read EPC and TID|";
            }
            else if (dat[1].equals("021000020F01"))//Four Antenna read EPC|
            {
                result += "Four Antenna read EPC|";
            }
            else if (dat[1].equals("021000050F01020006"))//Four Antenna read EPC and TID|
            {
                result += "Four Antenna read EPC and TID|";
            }
            else if (dat[1].equals("02100002FF010"))//Eight Antenna read EPC|
            {
                result += "Eight Antenna read EPC|";
            }
            else if (dat[1].equals("02100005FF01020006"))//Eight Antenna read EPC and TID|
            {
                result += "Eight Antenna read EPC and TID|";
            }
            else if (dat[1].equals("02100005FF010A000F"))//12  Antenna read EPC|
            {
                result += "12 Antenna read EPC|";
            }
            else if (dat[1].equals("02100008FF010200060A000F"))//12 Antenna read EPC and TID|
            {
                result += "12 Antenna read EPC and TID|";
            }
            else if (dat[1].equals("02100005FF010AFFFF"))//24  Antenna read EPC|
            {
                result += "24 Antenna read EPC|";
            }
            else if (dat[1].equals("02100008FF010200060AFFFF"))//24 Antenna read EPC and TID|
            {
                result += "24 Antenna read EPC and TID|";
            }
            else { result += "Custom Read|"; }

            // Stop-condition codes 0 to 5 share the trigger labels, and 6 adds "Delay"; unknown
            // codes put "Error" in this slot.
            if (dat[2].equals("0"))//OFF|
            {
                result += "OFF|";
            }
            else if (dat[2].equals("1"))//Low level|
            {
                result += "Low level|";
            }
            else if (dat[2].equals("2"))//High level|
            {
                result += "High level|";
            }
            else if (dat[2].equals("3"))//Rising edge|
            {
                result += "Rising edge|";
            }
            else if (dat[2].equals("4"))//Falling edge|
            {
                result += "Falling edge|";
            }
            else if (dat[2].equals("5"))//Any edge|
            {
                result += "Any edge|";
            }
            else if (dat[2].equals("6"))//Delay|
            {
                result += "Delay|";
            }
            else { result += "Error|"; }

            result += dat[3] + "|";

            // '0' appends ON and '1' appends OFF. Any other flag leaves the result ending in '|'.
            if (dat[4].equals("0"))//ON
            {
                result += "ON";
            }
            if (dat[4].equals("1"))//OFF
            {
                result += "OFF";
            }

            return result;
        }
        else if (dat.length == 4)
        {
            // This four-field layout decodes fields 0 and 2 with the same labels as the five-field
            // layout.
            if (dat[0].equals("0"))//OFF|
            {
                result += "OFF|";
            }
            else if (dat[0].equals("1"))//Low level|
            {
                result += "Low level|";
            }
            else if (dat[0].equals("2"))//High level|
            {
                result += "High level|";
            }
            else if (dat[0].equals("3"))//Rising edge|
            {
                result += "Rising edge|";
            }
            else if (dat[0].equals("4"))//Falling edge|
            {
                result += "Falling edge|";
            }
            else if (dat[0].equals("5"))//Any edge|
            {
                result += "Any edge|";
            }
            else { result += "Error|"; }

            // Only the six action strings up to four antennas are recognized here. Wider or custom
            // actions are labelled "Error" rather than "Custom Read".
            if (dat[1].equals("021000020101"))//Single Antenna read EPC|
            {
                result += "Single Antenna read EPC|";
            }
            else if (dat[1].equals("021000050101020006"))//Single Antenna read EPC and TID|
            {
                result += "Single Antenna read EPC and TID|";
            }
            else if (dat[1].equals("021000020301"))//Double Antenna read EPC|
            {
                result += "Double Antenna read EPC|";
            }
            else if (dat[1].equals("021000050301020006"))//Double Antenna read EPC and TID|
            {
                result += "Double Antenna read EPC and TID|";
            }
            else if (dat[1].equals("021000020F01"))//Four Antenna read EPC|
            {
                result += "Four Antenna read EPC|";
            }
            else if (dat[1].equals("021000050F01020006"))//Four Antenna read EPC and TID|
            {
                result += "Four Antenna read EPC and TID|";
            }
            else { result += "Error|"; }

            if (dat[2].equals("0"))//OFF|
            {
                result += "OFF|";
            }
            else if (dat[2].equals("1"))//Low level|
            {
                result += "Low level|";
            }
            else if (dat[2].equals("2"))//High level|
            {
                result += "High level|";
            }
            else if (dat[2].equals("3"))//Rising edge|
            {
                result += "Rising edge|";
            }
            else if (dat[2].equals("4"))//Falling edge|
            {
                result += "Falling edge|";
            }
            else if (dat[2].equals("5"))//Any edge|
            {
                result += "Any edge|";
            }
            else if (dat[2].equals("6"))//Delay|
            {
                result += "Delay|";
            }
            else { result += "Error|"; }

            // There is no flag field in this layout, so field 3 ends the result with no separator
            // after it.
            result += dat[3];
            return result;
        }
        else { return "Error"; }
    }
    
    /**
     * 设置是否允许断点续传
     * @param ReaderId
     * @param Enable
     * @return
     * @throws InterruptedException
     */
    public int SetBreakPointUpload(String ReaderId,Boolean Enable) throws InterruptedException
    {
        // '1' enables and '0' disables; the reply becomes a status code.
        String strData = Param_Option.SetBreakPointUpload(ReaderId, Enable ? "1" : "0");
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取断点续传参数
     * @param ReaderId
     * @return Open|Close  断点续传功能打开或关闭
     * @throws InterruptedException
     */
    public String GetBreakPointUpload(String ReaderId) throws InterruptedException
    {
        // Reply '1' is Open and '0' is Close; anything else is "Error".
        String strData = Param_Option.GetBreakPointUpload(ReaderId);
        if (strData.equals("1")) { return "Open"; }
        else if (strData.equals("0")) { return "Close"; }
        else { return "Error"; }
    }
    
    /**
     * 获取断点续传缓存信息是否成功
     * @param ReaderId
     * @return Null|Receive Over|Success
     * @throws InterruptedException
     */
    public String GetBreakPointCacheTag(String ReaderId) throws InterruptedException
    {
        String strData = Param_Option.GetBreakPointCacheTag(ReaderId);
        // Codes 0, 1 and 2 map to Success, Null and Receive Over. Here 0 means success, unlike
        // GetBreakPointUpload, where 0 means Close.
        if (strData.equals("0")) { return "Success"; }
        else if (strData.equals("1")) { return "Null"; }
        else if (strData.equals("2")) { return "Receive Over"; }
        else { return "Error"; }
    }
    
    /**
     * 清空断点续传的缓存
     * @param ReaderId
     * @return
     * @throws InterruptedException
     */
    public int ClearBreakPointCache(String ReaderId) throws InterruptedException
    {
        String strData = Param_Option.ClearBreakPointCache(ReaderId);
        // Only the first '|' field of the reply goes to GetReturnData.
        return RFIDReader.GetReturnData(strData.split("\\|")[0]);
    }
    
   
    /**
     * 设置DHCP服务启动或关闭
     * @param ReaderId
     * @param Enable
     * @return
     */
    public int SetDHCP(String ReaderId,Boolean Enable)
    {
        // Enabled sends '1', and disabled sends '0'.
        String dat = "0";
        if (Enable)
        {
        	dat = "1";
        }
        String strData = Param_Option.SetDHCP(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 查询DCHP服务启动或关闭
     * @param ReaderId
     * @return   开启返回true   关闭返回false
     */
    public Boolean GetDHCP(String ReaderId)
    {
    	String dat = Param_Option.GetDHCP(ReaderId);
        // Calling equals on the literal means a null reply does not throw. A null reply, like any
        // reply other than '1', counts as disabled.
        return "1".equals(dat) ? true : false;
    }
    

    /**
     * 设置自检开启或关闭
     * @param ReaderId
     * @param Enable
     * @param Period
     * @return
     */
    public int SetReaderSelfCheck(String ReaderId,Boolean Enable,String Period)
    {
        // Disabled sends '0'. Enabled sends '1|period' with the period trimmed and no key prefix,
        // unlike the auto-sleep setter, which adds '1,'.
        String dat = "0";
        if (Enable)
        {
            dat = "1|" + Period.trim();
        }
        String strData =Param_Option.SetReaderSelfCheck(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取自检设置是开启或关闭，时间是多少秒
     * @param ReaderId
     * @return 关闭返回Close  开启返回Open|时间
     */
    public String GetReaderSelfCheck(String ReaderId)
    {
        String value = "";
        String strData = Param_Option.GetReaderSelfCheck(ReaderId);
        String[] dat = strData.split("\\|");
        // '0' reads as Close, and '1' reads as Open followed by field 1, which must be present.
        // Other codes give "Error".
        if (dat[0].equals("0")) { value = "Close"; }
        else if (dat[0].equals("1")) { value = "Open" + "|" + dat[1]; }
        else { value = "Error"; }
        return value;
    }
    
    /**
     * 搜索周围的WiFi列表
     * @param ReaderId
     * @return
     */
    public int SearchWIFI(String ReaderId)
    {
        // Starts a scan and returns only a status code; the list itself is read by index through
        // RequestWiFiInfo.
        String strData = Param_Option.SearchWIFI(ReaderId);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 按索引获取WiFi列表文件内容
     * @param ReaderId
     * @param Index
     * @return
     */
    public String RequestWiFiInfo(String ReaderId,int Index)
    {
        // Index selects one chunk of the list, and the reply is returned exactly as received.
        String strData = Param_Option.RequestWiFiInfo(ReaderId, Index);
        return strData;
    }
    
    /**
     * 将WiFi数据生成TXT文件
     * @param readerId
     * @param filePath
     * @return
     * @throws IOException
     * @throws InterruptedException
     */
    public Boolean RequestWiFiDataToTxt(String readerId,String filePath) throws IOException, InterruptedException
    {
    	Boolean dat = false;
        // An existing file at filePath is deleted first, so a call that returns early leaves no
        // earlier list behind.
        File file = new File(filePath);
        if (file.exists())
        {
        	file.delete();
        }

        // Goes through the shared RFIDReader._Config instance rather than through this object.
        String strData = RFIDReader._Config.RequestWiFiInfo(readerId, 0);//上来先索引0来探测一下，确认返回是否完成
        
        if (!(strData.equals("") && strData.substring(0, 8).equals("00000000")))
        {    	
        	return dat;
        }
    	FileWriter fw = new FileWriter(filePath);
        // Reads at most chunks 0 to 1023, pausing 50 ms before each request. Each chunk begins
        // with an eight-character hex index, and only the text after it is written. An index of
        // 'FFFFFFFF' marks the final chunk.
        for (int i = 0; i < 1024; i++)
        {
            Thread.sleep(50);
            strData = RFIDReader._Config.RequestWiFiInfo(readerId, i);
            // A reply containing '|' is treated as an error status and ends the loop; the chunks
            // written so far stay in the file.
            if (strData.contains("|"))//读回有错误码，则跳出循环。 
            {
                break;
            }
            int index = Integer.valueOf(strData.substring(0, 8),16);
            if(strData.substring(0,8).equals("FFFFFFFF"))
            {
            	if (index != i)
            	{
            		break;
            	}
            }
            fw.write(strData.substring(8));
            // Flushing after every chunk puts each piece on disk before the next request.
            fw.flush();
            if(strData.substring(0,8).equals("FFFFFFFF"))
            {        		
            	dat = true;
                break;
            }
        }
        fw.close();
        dat =  true;
        return dat;
    }


    /**
     * 连接WIFI
     * @param ReaderId
     * @param SSID
     * @param Password
     * @param IPMode
     * @param NetType
     * @return
     */
    public int ConnectWIFI(String ReaderId,String SSID,String Password,int IPMode,int NetType)
    {
    	// The full form is 'SSID|1,password&2,ipMode&3,netType'. An empty password switches to
    	// sending the SSID alone, which drops IPMode and NetType as well.
    	String dat = SSID + "|" + "1," + Password + "&2," + IPMode + "&3," + NetType;
        if ("".equals(Password))
        {
            dat = SSID;
        }
        String strData = Param_Option.ConnectWIFI(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 查询WIFI连接信息与网络参数
     * @param ReaderId
     * @return SSID|NetType|IsConnect IsConnect:Not Contain WiFi not connected;Contain:WiFi connected
     */
    public String GetWifiConnectInfo(String ReaderId)
    {
        // The raw 'SSID|NetType|IsConnect' reply is returned without parsing.
        String strData = Param_Option.GetWifiConnectInfo(ReaderId);
        return strData;
    }
    
    /**
     * 设置WifiSocket的IP等参数
     * IPAddress_255_255_255_255:IP地址  SubnetMask_255_255_255_255:子网掩码 Gateway_255_255_255_255:默认网关
     * @param ReaderId
     * @param IPAddress_255_255_255_255
     * @param SubnetMask_255_255_255_255
     * @param Gateway_255_255_255_255
     * @return
     */
    public int SetReaderWifiIP(String ReaderId,String IPAddress_255_255_255_255,String SubnetMask_255_255_255_255,String Gateway_255_255_255_255)
    {
        // Any missing address field returns -1 before anything is sent.
        if (Helper_String.isNullOrEmpty(IPAddress_255_255_255_255) || Helper_String.isNullOrEmpty(SubnetMask_255_255_255_255) || Helper_String.isNullOrEmpty(Gateway_255_255_255_255))
        {
            return -1;
        }
        // Payload order is IP address, subnet mask, gateway, separated by '|'.
        String dat = IPAddress_255_255_255_255 + "|" + SubnetMask_255_255_255_255 + "|" + Gateway_255_255_255_255;
        String strData = Param_Option.SetReaderWifiIP(ReaderId, dat);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取Wifi的IP参数
     * @param ReaderId
     * @return
     */
    public String GetReaderWifiIP(String ReaderId)
    {
        // Raw IP reply, not split.
        String strData = Param_Option.GetReaderWifiIP(ReaderId);
        return strData;
    }
    
    /**
     * 打开或关闭WiFi开关
     * @param ReaderId
     * @param Enable
     * @return
     */
    public int SetWiFiSwitch(String ReaderId,Boolean Enable)
    {
        // The boolean becomes 1 or 0 for Param_Option.
        String strData = Param_Option.SetWiFiSwitch(ReaderId, Enable ? 1 : 0);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取WiFi开关的状态
     * @param ReaderId
     * @return
     */
    public int GetWiFiSwitchState(String ReaderId)
    {
        // The switch state comes back through GetReturnData, so it arrives as the same kind of int
        // used for status codes.
        String strData = Param_Option.GetWiFiSwitchState(ReaderId);
        return RFIDReader.GetReturnData(strData);
    }
    
    /**
     * 获取天线的驻波比：停止读写器，在指定天线上发送载波并读取检测结果，然后再次停止
     * @param ReaderId
     * @param AntNo
     * @return 读写器返回的检测信息，中断时返回空字符串
     */
    public String GetAntennaStandingWaveRatio(String ReaderId,int AntNo)
    {
        // The steps run in the order stop, send carrier, read result, stop, so the reader is
        // stopped both before the carrier starts and after the result is read.
        String strData = "";
        try
        {
        	RFID_Option.StopReader(ReaderId);
            // Antenna numbers above eAntennaNo._8's value use the extended form '0|1|1,count',
            // where count is AntNo / 256 in hex, passed through PadLeft. An AntNo of 512 in that
            // branch gives count 2 and '0|1|1,0002'. Smaller numbers are sent as 'AntNo|1'.
            if (AntNo > eAntennaNo._8.GetNum())
            {
            	RFID_Option.SendCarrier(ReaderId, "0|1" + "|1," + Helper_String.PadLeft(Integer.toHexString(AntNo / 256), 4, '0'));
            }
            else
            {
            	RFID_Option.SendCarrier(ReaderId, AntNo + "|1");
            }
            strData = RFID_Option.Get_0101_05(ReaderId);
            RFID_Option.StopReader(ReaderId);
        }
        catch (InterruptedException e)
        {
            // An interrupt is only logged. The method then returns whatever strData holds, which
            // is still empty if the wait ended before the result arrived.
            e.printStackTrace();
        }
        return strData;
    }
    
    /**
     * 设置蜂鸣器操作数
     * @param readerID
     * @param control
     * @return
     */
    public String SetBuzzerControl(String readerID,String control){
    	String strData = Param_Option.SetBuzzerControl(readerID,control);
        // Any reply containing the character '0' anywhere is reported as '0|OK'; other replies are
        // returned unchanged.
        if(strData.contains("0")){
        	return "0|OK";
        }else{
        	return strData;
        }
    }
    
    /**
     * 设置白名单内容。
     * @param readerID
     * @param stroout_time
     * @param tagdat
     * @return
     */
    public String LoadWhiteList(String readerID,long stroout_time,byte[] tagdat){
    	// Starting at '-1' means a failure value is still returned when LoadWhiteList throws,
    	// since the exception is swallowed.
    	String strData = "-1";
    	try{
    		strData = Param_Option.LoadWhiteList(readerID,stroout_time,tagdat);
    	}catch (Exception ex){
    		
    	}
    	return strData;
    }
    
    /**
     * 设置白名单标签动作。
     * @param readerID
     * @param control
     * @return
     */
    public String SetWhitelistLabelAction(String readerID,String control){
    	String strData = Param_Option.SetWhitelistLabelAction(readerID,control);
        // Reply reduced to '0|OK' by the same '0'-containment test as SetBuzzerControl.
        if(strData.contains("0")){
        	return "0|OK";
        }else{
        	return strData;
        }
    }
    
    /**
     * 读取白名单标签动作。
     * @param readerID
     * @return
     */
    public String GetWhitelistLabelAction(String readerID){
    	String strData = Param_Option.GetWhitelistLabelAction(readerID);
    	// Any reply starting with '-' is collapsed to '-1', which hides the particular negative
    	// code; other replies pass through.
    	if(strData.startsWith("-")){
    		return "-1";
    	}else{
    		return strData;
    	}
    }
    
    /**
     * 设置读写器心跳存活频次
     * @param readerID
     * @param frequency
     * @return
     */
    public String SetHeartbeat(String readerID,String frequency){
    	String strData = Param_Option.SetHeartbeat(readerID,frequency);
    	// Reply reduced to '0|OK' by the same test as SetBuzzerControl.
    	if(strData.contains("0")){
    		return "0|OK";
    	}else{
    		return strData;
    	}
    }
    
    /**
     * 读取心跳频次
     * @param readerID
     * @return
     */
    public String GetHeartbeatSetting(String readerID){
    	String strData = Param_Option.GetHeartbeat(readerID);
    	// Negative replies collapse to '-1', as in GetWhitelistLabelAction.
    	if(strData.startsWith("-")){
    		return "-1";
    	}else{
    		return strData;
    	}
    }

       /**
     * 设置发送数据格式
     * @param readerID
     * @param tag_encoding_type
     * @param Data_format
     * @param editable
     * @param Tag_content1
     * @param Tag_content2
     * @return
     */
    public String SetDataOutPutFormat(String readerID,String tag_encoding_type,String Data_format,String editable,String Tag_content1,String Tag_content2){
    	String strData = "-1";
    	try{
	    	// Payload fields are the encoding type, data format and editable flag, followed by
	    	// each tag content written as '000' plus its byte length and then the hex text.
	    	String datParam = tag_encoding_type + "|" + Data_format + "|" + editable + "|";
	    	// Odd-length content gets one '0' on the left and its length rounded up. For 'ABC',
	    	// with 3 characters, the byte length is (3 + 1) / 2 = 2, so the field is '0002' +
	    	// '0ABC' = '00020ABC'.
	    	datParam += "000" + (Tag_content1.length() % 2 == 0 ? Tag_content1.length()/2 : (Tag_content1.length() + 1)/2) + (Tag_content1.length() % 2 != 0 ? Helper_String.PadLeft(Tag_content1, Tag_content1.length() + 1, '0') : Tag_content1) + "|";
	    	// Two fixed '00' fields sit between the two tag contents.
	    	datParam += "00|00|";
	    	datParam += "000" + (Tag_content2.length() % 2 == 0 ? Tag_content2.length()/2 : (Tag_content2.length() + 1)/2) + (Tag_content2.length() % 2 != 0 ? Helper_String.PadLeft(Tag_content2, Tag_content2.length() + 1, '0') : Tag_content2);   
	    	// Any exception while building or sending, such as a null tag content, is swallowed,
	    	// and the initial '-1' is returned.
	    	strData = Param_Option.SetDataOutputFormat(readerID,datParam);
	    }catch (Exception ex){
	    	
	    }
        return strData;
    }
    
    /**
     * 读取数据输出格式 
     * @param readerID
     * @return
     */
    public String GetDataOutputFormat(String readerID){
    	String strData = Param_Option.GetDataOutputFormat(readerID);
    	// Negative replies collapse to '-1'; any other reply is returned as is.
    	if(strData.startsWith("-")){
    		return "-1";
    	}else{
    		return strData;
    	}
    }
    
    /**
     * 读取UDP参数
     * @param readerID
     * @return
     */
    public String GetUDPParams(String readerID){
    	String strData = Param_Option.GetUDPParams(readerID);
    	// Negative replies collapse to '-1', so only non-negative UDP data passes through.
    	if(strData.startsWith("-")){
    		return "-1";
    	}else{
    		return strData;
    	}
    }

    /**
     * 读取GBGardner参数
     * @param readerID
     * @return
     */
    public String GetGBGardner(String readerID){
    	String strData = Param_Option.GetGBGardner(readerID);
    	// Negative replies collapse to '-1' in the same way as the other getters here.
    	if(strData.startsWith("-")){
    		return "-1";
    	}else{
    		return strData;
    	}
    }
}
