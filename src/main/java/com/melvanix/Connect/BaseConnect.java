/*
 * Turns the byte stream that a subclass writes into receiveBufferManager into frames, and
 * dispatches them. prcThread resynchronises on the 0xAA head byte, cuts frames by their length
 * field and checks CRC and the 485 address. It hands command replies to WaitResponse through
 * lastProcessFrame and other frames to ProcessUploadMsg. Round-end events go through
 * CallBackQueue, which cbThread drains in order. A subclass sets _IsStartReceive to true before
 * StartProcess and clears it to stop both threads; myLog is called without null checks, so it must
 * be set before data arrives.
 */
package com.melvanix.Connect;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.Enumeration.CallBackEnum;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Models.CallBackModel;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_12;
import com.melvanix.Protocol.Frame_0001_1D;
import com.melvanix.Protocol.Tag_Model;
import com.melvanix.RingBufferManager;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 长连接基类,实现设备长连接的打开、关闭、指令中转
 */
public abstract class BaseConnect
{
	public static Boolean Is6B_6C_Start = true;


	/**
	 * 判断当前连接是否成功
	 * @return
	 */
	public abstract Boolean IsConnected();

	/**
	 * 打开连接并开启接收/处理线程
	 * @return
	 */
	public abstract Boolean OpenConnect();

	/**
	 * 关闭长连接
	 */
	public abstract void CloseConnect();

	/**
	 * 开启接收线程
	 */
	public abstract void StartReceive();

	/**
	 * 发送同步指令
	 * @param frame
	 * @return
	 */
	public abstract boolean SendSingleFrame(BaseFrame frame);

	//region -------------------数据处理-------------------
	/** 最大接收缓冲区长度 1M */
	public final int MAX_BUFFER_LEN = 1024 * 1024;
	/** 接收缓存区 */
	public RingBufferManager receiveBufferManager = new RingBufferManager(MAX_BUFFER_LEN);
	/** 线程池 */
	ExecutorService ThreadPool  = Executors.newCachedThreadPool();
	/**
	 * Scratch array the subclass read loop fills; its length caps one read at 1024 bytes, and only
	 * the count returned by read is copied on.
	 */
	public byte[] receiveBuffer = new byte[1024]; //默认接收1024个字节
	/** 已经处理数据的总条数 */
	public long ProcessCount = 0L;

	//endregion

	//region -------------------接受缓冲区-------------------
	/** 接收缓冲区读写锁 */
	public Object _LockReceiveBuffer = new Object();
	/** 接收到的最后一条命令 */
	public BaseFrame lastProcessFrame = null;
	/** 最后一条命令读写锁 */
	public Object _LockLastProcessFrame = new Object();
	//endregion

	//region -------------------连接状态-------------------
	/** 控制接收线程启动结束 */
	protected boolean _IsStartReceive = true;
	/** 日志处理接口 */
	public IAsynchronousMessage myLog = null;
	//endregion

	//region -------------------连接信息-------------------
	/** 上次心跳时间 */
	public long _LastHeartTime = System.currentTimeMillis();
	/** 连接名称 */
	public String _ConnectName = "";
	/** 连接类型 */
	public int _ConnectType = -1;
	/** 连接断开后是否自动重连 */
	boolean _IsReConnect = true;
	/** 是否网络字节序 */
	private boolean _NetByteOrder = true;
	/** 是否为485设备 */
	public boolean _Is485 = false;
	/** 485设备地址 */
	public Byte __485Mac = 0x00;
	private Object _Tag = null;
	//endregion



	//region -------------------执行回调线程-------------------
	/** 回调队列锁 */
	public Object CallBackQueueLock = new Object();
	/** 回调任务队列 */
	public Queue<Object> CallBackQueue = new LinkedList<>();
	//endregion

	//region -------------------接收处理命令线程-------------------
	/** 处理过的命令读写锁 */
	public Object LastProcessFrameLock = new Object();
	/** 上一条处理过的命令 */
	public BaseFrame LastProcessFrame = null;
	/**
	 * Frame layout used here: head 0xAA, then a header of 5 bytes (6 when _Is485) whose last two
	 * bytes hold the data length, then the data, then 2 trailing bytes. Example, not 485, length
	 * field 10: 5 + 10 + 2 = 17 bytes are taken.
	 */
	Thread prcThread = new Thread(new Runnable() {
		public void run() {
			_LastHeartTime = System.currentTimeMillis();
			Thread.currentThread().setName("BaseConnect: StartProcess(" + _ConnectName + ")");
			MyLog.P("Debug", "---处理线程已经启动---");
			while (_IsStartReceive){
				byte[] data = null;
				synchronized (_LockReceiveBuffer) {
					try {
						// With seven bytes or fewer buffered, the loop waits up to 1 s for the
						// receive loop to add more.
						if (receiveBufferManager.getDataCount() <= 7) {
							_LockReceiveBuffer.wait(1000);
						} else {
							byte frameHead = receiveBufferManager.Index(0);
							// Bytes other than 0xAA are dropped one at a time until the buffer
							// starts on a frame head.
							if ((frameHead & 0xFF) != 0xAA) {
								receiveBufferManager.Clear(1);
							} else {
								int headerSize = 5;
								if (_Is485) headerSize = 6;
								int dingLength = headerSize + 2;
								byte[] cdArray = new byte[headerSize];
								// The code treats ReadBuffer as a copy and Clear as the removal:
								// while the frame is incomplete nothing is removed, and the next
								// pass re-reads it from the 0xAA byte. The whole frame, header
								// included, is copied again below and only then cleared.
								receiveBufferManager.ReadBuffer(cdArray, 0, cdArray.length);
								// 检查数据长度
								int frameLen = Helper_Protocol.U16BytesToInt(cdArray, headerSize - 2);
								// A length outside 0..1024 means a false head: only that 0xAA byte
								// is dropped, and scanning resumes at the next byte.
								if (frameLen < 0 || frameLen > 1024) {
									receiveBufferManager.Clear(1);
									MyLog.P("Debug", "数据长度错误！");
									continue;
								}
								frameLen += dingLength;
								if (receiveBufferManager.getDataCount() < frameLen) {
									_LockReceiveBuffer.wait(1000);
								} else {
									data = new byte[frameLen];
									receiveBufferManager.ReadBuffer(data, 0, data.length);
									receiveBufferManager.Clear(data.length);
								}
							}
						}
					}catch (Exception e){
						MyLog.P("Debug", "处理接收到的数据异常：" + e.getMessage());
					}
				}
				if(data != null){
					BaseFrame bb = new BaseFrame(data);
					// 校验CRC及485设备地址
					if (bb.CheckCRC() && (!_Is485 || bb._Serial_Mac == __485Mac)) {
						// Frames with _CW_12 "0" take the reply path. Heartbeat frames (MID 18,
						// "0001") only refresh _LastHeartTime; the rest become lastProcessFrame
						// for WaitResponse. All other frames go to ProcessUploadMsg.
						if(bb._CW._CW_12.equals("0"))
						{
							if(bb._CW._CW_MID == 18 && bb._CW._CW_8_11.equals("0001"))
							{
								_LastHeartTime = System.currentTimeMillis();
								continue;
							}
							myLog.WriteDebugMsg("Receive：" + Helper_String.PrintHexString(bb.GetByteData(_Is485)));
							synchronized (_LockLastProcessFrame){
								lastProcessFrame = bb;
								_LockLastProcessFrame.notify();
							}
						}
						else
						{
							try
							{
								// An exception from one upload is printed and swallowed so the
								// loop keeps running; ProcessCount counts these upload frames
								// only.
								ProcessUploadMsg(bb);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							ProcessCount++;
						}
					}
				}
			}

		}
	});
	/**
	 * This thread runs queued callbacks in FIFO order on its own thread until _IsStartReceive is
	 * false. StartProcess starts it.
	 */
	Thread cbThread = new Thread(new Runnable() {

		public void run() {
			WriteDebugMsg("cbThread线程开始");
			while (BaseConnect.this._IsStartReceive) {
				synchronized (CallBackQueueLock) {
					try {
						// CallBackQueueLock stays held while CallBack runs, so AddCallBack on
						// other threads blocks until the callback returns.
						if (CallBackQueue.size() > 0) {
							CallBackModel m = (CallBackModel) CallBackQueue.poll();
							if (m != null) {
								CallBack(m);
							}
						} else {
							CallBackQueueLock.wait(1000);
						}
					} catch (Exception ex) {

						WriteDebugMsg("process queue exception：" + ex.getMessage());
					}
				}
			}
			WriteDebugMsg("cbThread线程结束");
		}

	});
	//endregion

	/** 启动数据处理线程 */
	public void StartProcess() {
		// Both threads are fields created with the instance, and a Thread can be started only
		// once.
		prcThread.start();
		ProcessCallBack();
	}

	/** 处理主动上传消息 */
	public void ProcessUploadMsg(BaseFrame cbf) throws Exception
	{
		// MIDs 0, 32 and 48 with "0010" are tag reports parsed in modes 0, 1 and 2. When
		// _IsContinue is 1, a Frame_0001_1D carrying the tag's serial is sent before the tag goes
		// to OutPutTags on this processing thread.
		if (cbf._CW._CW_MID == 0 && cbf._CW._CW_8_11.equals("0010"))
		{
			Tag_Model tm = new Tag_Model(cbf._Data, 0);
			MyLog.P("EPC", "接收到：EPC：" + tm._EPC);
			tm._ReaderName = _ConnectName;
			if (tm._IsContinue == 1)
			{
				SendSingleFrame(new Frame_0001_1D(tm._SerialNo));
			}
			myLog.OutPutTags(tm);
		}
		// 其他类型的标签数据上传
		else if (cbf._CW._CW_MID == 32 && cbf._CW._CW_8_11.equals("0010"))
		{
			Tag_Model tm = new Tag_Model(cbf._Data,1);
			if(tm._IsContinue==1)
			{
				SendSingleFrame(new Frame_0001_1D(tm._SerialNo));
			}
			tm._ReaderName = _ConnectName;
			myLog.OutPutTags(tm);
		}
		else if (cbf._CW._CW_MID == 48 && cbf._CW._CW_8_11.equals("0010"))
		{
			Tag_Model tm = new Tag_Model(cbf._Data,2);
			if(tm._IsContinue==1)
			{
				SendSingleFrame(new Frame_0001_1D(tm._SerialNo));
			}
			tm._ReaderName = _ConnectName;
			myLog.OutPutTags(tm);
		}
		// 一轮盘存完成
		else if (cbf._CW._CW_MID == 1 && cbf._CW._CW_8_11.equals("0010"))
		{
			// Round-end frames (MIDs 1, 33 and 49) are queued instead of called directly, so
			// OutPutTagsOver runs on cbThread after the tags from earlier frames were already
			// delivered.
			AddCallBack(CallBackEnum.TagOver, null);
		}
		else if (cbf._CW._CW_MID == 33  && cbf._CW._CW_8_11.equals("0010"))
		{
			AddCallBack(CallBackEnum.TagOver, null);
		}
		else if (cbf._CW._CW_MID == 49  && cbf._CW._CW_8_11.equals("0010"))
		{
			AddCallBack(CallBackEnum.TagOver, null);
		}
		// 心跳
		else if (cbf._CW._CW_MID == 18 && cbf._CW._CW_8_11.equals("0001"))
		{
			// The first 4 data bytes become the serial sent back in Frame_0001_12. Data shorter
			// than 4 bytes makes arraycopy throw, and the processing loop catches that.
			byte[] itb = new byte[4];
			System.arraycopy(cbf._Data, 0, itb, 0, 4);
			int SerialNo = Helper_String.ByteArrayToInt(itb);
			Frame_0001_12 cb = new Frame_0001_12(SerialNo);
			myLog.WriteDebugMsg("Rcv Heartbeats：" + Helper_String.ByteToString(cbf._Data));
			SendSingleFrame(cb);
			myLog.WriteDebugMsg("Send Heartbeats...");
		}
		else if (cbf._CW._CW_MID == 0 && cbf._CW._CW_8_11.equals("0001"))
		{
			myLog.WriteDebugMsg((int)cbf._Data[0] + "-GPI Start");
			// GPI events pass the first two data bytes plus 0 for start (MID 0) or 1 for end (MID
			// 1).
			myLog.GPIControlMsg(cbf._Data[0], cbf._Data[1], 0);
		}
		else if (cbf._CW._CW_MID == 1 && cbf._CW._CW_8_11.equals("0001"))
		{
			myLog.WriteDebugMsg((int)cbf._Data[0] + "-GPI End");
			myLog.GPIControlMsg(cbf._Data[0], cbf._Data[1], 1);
		}
		else if (cbf._CW._CW_MID == 84 && cbf._CW._CW_8_11.equals("0001"))
		{
			myLog.OutPutScanData(cbf._Data);
		}
	}

	/**
	 * 等待接收命令
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public <T extends BaseFrame> T WaitResponse(Class<T> clazz) {
		T dest = null;
		try {
			// The expected reply type comes from the class name split on "_": Frame_0001_12 gives
			// "0001" and hex "12", so MID 18.
			String className = clazz.getName();
			String cw8_11 = "";
			byte MID = -1;
			try {
				String[] strs = className.split("_");
				cw8_11 = strs[1];
				MID = (byte) Helper_String.hexStringToBytes(strs[2])[0];
			} catch (Exception ex) {
				// BaseFrame itself (SendCustomCommand) takes whatever reply comes.
				cw8_11 = null;
			}
			MyLog.P("Debug", "类名：" + className);
			// clazz needs an accessible no-argument constructor; otherwise the exception is caught
			// and null is returned.
			dest = clazz.newInstance();
			BaseFrame _cloneLast = null;
			synchronized (_LockLastProcessFrame) {
				// With nothing stored yet, each try waits up to 3 s and a timeout returns null. A
				// reply of another type is thrown away and the wait is retried at most 3 times, so
				// up to 9 s in all.
				if (lastProcessFrame == null) {
					int tryCount = 3;
					while (tryCount > 0) {
						_LockLastProcessFrame.wait(3000);
						if (lastProcessFrame == null) {
							// 超时未收到命令，不再等待
							break;
						} else {
							if (cw8_11 == null || cw8_11.equals(lastProcessFrame._CW._CW_8_11) && MID == lastProcessFrame._CW._CW_MID) {
								_cloneLast = lastProcessFrame;
								lastProcessFrame = null;
								break;
							} else {
								lastProcessFrame = null;
								tryCount--;
							}
						}
					}
				} else {
					// A reply already stored when the call starts is checked once; a mismatch is
					// discarded and null is returned without waiting.
					if (cw8_11 == null || cw8_11.equals(lastProcessFrame._CW._CW_8_11) && MID == lastProcessFrame._CW._CW_MID) {
						_cloneLast = lastProcessFrame;
						lastProcessFrame = null;
					}
					else
					{
						lastProcessFrame = null;
					}
				}
			}

			if (_cloneLast == null) {
				return null;
			}
			// The fields of the received frame are assigned by reference into the typed instance.
			dest._CW = _cloneLast._CW;
			dest._Serial_Mac = _cloneLast._Serial_Mac;
			dest._Data_Len = _cloneLast._Data_Len;
			dest._Data = _cloneLast._Data;
			dest._CRC = _cloneLast._CRC;
		} catch (Exception e) {
			MyLog.P("Debug", "接收单条数据异常：" + e.getMessage());
			dest = null;
		}
		return dest;
	}



	/**
	 * 调试输入到控制台
	 *
	 * @param msg 消息
	 */
	public void WriteDebugMsg(String msg) {
		System.out.println("读写器 - " + this._ConnectName + "：" + msg);
	}
	//region 回调信息
	public void AddCallBack(CallBackEnum type, Object Obj)
	{
		CallBackModel cbm = new CallBackModel();
		cbm._CallBackType = type;
		cbm._CallBackParam = Obj;
		synchronized (CallBackQueueLock){
			CallBackQueue.offer(cbm);
			CallBackQueueLock.notify();
		}
	}

	public void CallBack(CallBackModel model)
	{
		if (model._CallBackType == CallBackEnum.Tag)
		{
			Tag_Model t = (Tag_Model) model._CallBackParam;
			if (t != null)
			{
				myLog.OutPutTags(t);
			}
		}
		else if (model._CallBackType == CallBackEnum.TagOver)
		{
			// Wakes every thread waiting on _6B_6CLock, then notifies the listener.
			synchronized (_6B_6CLock){
				_6B_6CLock.notifyAll();
			}
			myLog.OutPutTagsOver();
		}
		else if (model._CallBackType == CallBackEnum.CommandRec)
		{
			// CommandRec feeds a frame into the same slot and wakeup that WaitResponse uses, but
			// from cbThread instead of the processing thread.
			BaseFrame bc = (BaseFrame) model._CallBackParam;
			if (bc != null)
			{
				synchronized (_LockLastProcessFrame){
					lastProcessFrame = bc;
					_LockLastProcessFrame.notify();
				}
			}
		}
		else if (model._CallBackType == CallBackEnum.GPIO)
		{

		}
	}
	/** 6B等命令读写锁 */
	public Object _6B_6CLock = new Object();
	/** 当前的6B/6C轮询线程 */
	public volatile Thread _6B_6CThread = null;
	public void ProcessCallBack()
	{
		cbThread.start();
	}

	//endregion
}
