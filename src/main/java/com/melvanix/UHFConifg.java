/*
 * Wraps RFIDReader calls for one named reader: each method builds a parameter string and returns
 * the result of GetReturnData. Every method starts from -1 and discards any exception, so -1 comes
 * back whenever building, sending or decoding throws.
 */
package com.melvanix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/// <summary>
/// 天线配置相关
/// </summary>
public class UHFConifg
{
	/// <summary>
	/// 停止执行命令
	/// </summary>
	public int Stop(String readerName)
	{
		int RST = -1;
		try {
			RST = RFIDReader.GetReturnData(RFIDReader.Stop(readerName));
		} catch (Exception e) {
		}
		return RST;
	}


	/// <summary>
	/// 设置模块还原出厂设置
	/// </summary>
	public int SetReaderRestoreFactory(String readerName)
	{
		int RST = -1;
		try
		{
			// Restore goes through SetRF with a fixed constant argument.
			RST = RFIDReader.GetReturnData(RFIDReader.SetRF(readerName, "0X5AA5A55A"));
		}
		catch(Exception e) {}
		return RST;
	}
	
	/// <summary>
	/// 设置网络端口
	/// </summary>
	public int SetReaderNetworkPortParam(String readerName, String IP, String MaskCode, String GateWay)
	{
		int RST = -1;
		try
		{
			// Passes the three fields joined by "|" in IP, mask, gateway order.
			RST = RFIDReader.GetReturnData(RFIDReader.SetReaderNetworkPortParam(readerName, IP + "|" + MaskCode + "|" + GateWay));
		}
		catch(Exception e) {}
		return RST;
	}
	
	/// <summary>
	/// 设置基带参数
	/// </summary>
	public int SetEPCBaseBandParam(String readerName, int Coding, int Tari, int DR, int QValue)
	{
		int RST = -1;
		try {
			// Sends numbered key,value pairs joined by "&": Coding 1, Tari 2, DR 0 and Q 4 give
			// "1,1&2,2&3,0&4,4".
			RST = RFIDReader.GetReturnData(RFIDReader.SetBaseBand(readerName, "1," + Coding + "&2," + Tari + "&3," + DR + "&4," + QValue));
		
		}catch(Exception e) {}
		return RST;
	}

	/// <summary>
	/// 设置天线功率
	/// </summary>
	public int SetANTPowerParam(String readerName, HashMap<Integer, Integer> Power)
	{
		int RST = -1;
		try
		{
			String PowerStr = "";
			// Each map entry becomes "key,value" with "&" between entries, so {1=30, 2=25} gives
			// "1,30&2,25". The order follows HashMap iteration, and an empty map sends an empty
			// string.
			Iterator<Map.Entry<Integer, Integer>> powerEntryIt = Power.entrySet().iterator();
			while(powerEntryIt.hasNext())
			{
				Map.Entry<Integer, Integer> entry = powerEntryIt.next();
				PowerStr += entry.getKey() + "," + entry.getValue();
				if(powerEntryIt.hasNext())
					PowerStr += "&";
			}
			RST = RFIDReader.GetReturnData(RFIDReader.SetPower(readerName, PowerStr));
		}
		catch(Exception e) {}
		return RST;
	}
	
	/// <summary>
	/// 设置标签上传参数
	/// </summary>
	public int SetTagUpdateParam(String readerName, int QValue, int Session)
	{
		int RST = -1;
		try
		{
			// Q value and session are sent as "1,Q&2,Session".
			RST = RFIDReader.GetReturnData(RFIDReader.SetTagUpdateParam(readerName, "1," + QValue + "&2," + Session));
		}
		catch(Exception e) {}
		return RST;
	}
	
	public int SetReaderGPOState(String readerName, HashMap<Integer, Integer> gpiolist)
	{
		int RST = -1;
		try {
			String outlist = "";
			// Uses the same key,value and "&" encoding as SetANTPowerParam, one pair per map
			// entry.
			Iterator<Map.Entry<Integer, Integer>> powerEntryIt = gpiolist.entrySet().iterator();
			while(powerEntryIt.hasNext())
			{
				Map.Entry<Integer, Integer> entry = powerEntryIt.next();
				outlist += entry.getKey() + "," + entry.getValue();
				if(powerEntryIt.hasNext())
					outlist += "&";
			}
			RST = RFIDReader.GetReturnData(RFIDReader.SetReaderGPOState(readerName, outlist));
		}catch(Exception e){}
		return RST;
	}

}
