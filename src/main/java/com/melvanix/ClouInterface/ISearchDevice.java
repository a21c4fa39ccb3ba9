package com.melvanix.ClouInterface;

import com.melvanix.Protocol.Device_Mode;

/**
 * 该接口是搜索设备的回调接口
 */
public interface ISearchDevice {

	/**
	 * 接收到设备消息数据
	 * @param msg
	 */
	void DeviceInfo(Device_Mode msg);

	/**
	 * 调试信息
	 * @param msg
	 */
	void DebugMsg(String msg);
}
