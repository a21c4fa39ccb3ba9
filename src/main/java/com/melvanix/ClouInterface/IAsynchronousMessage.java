package com.melvanix.ClouInterface;

import com.melvanix.Protocol.Tag_Model;

/**
 * 该接口是异步消息的回调接口,包含设备的名称、连接、断开的回调通知，通过重写此接口的函数并调用
 */
public interface IAsynchronousMessage {
	/**
	 * 回调输出日志
	 * @param msg
	 */
	void WriteLog(String msg);

	/**
	 * 回调输出调试信息
	 * @param msg
	 */
	void WriteDebugMsg(String msg);

	/**
	 * 接收到EPC数据回调
	 * @param model
	 */
    void OutPutTags(Tag_Model model);

	/**
	 * 模块命令执行完成回调
	 */
	void OutPutTagsOver();

	/**
	 * 模块连接回调
	 * @param ReaderName
	 */
	void PortConnecting(String ReaderName);

	/***
	 * 接触连接回调，如果参数为空，则当前设备没有被连接
	 * @param ReaderName
	 */
	void PortClosing(String ReaderName);

	/**
	 * GPI通知，前两个参数为上传帧数据的前两个字节
	 * @param EventFrom
	 * @param LinkNum
	 * @param InputNum 0:GPI开始 1:GPI结束
	 */
	void GPIControlMsg(int EventFrom, int LinkNum, int InputNum);

	/***
	 * 条码回调
	 * @param result
	 */
	void OutPutScanData(byte[] result);
}
