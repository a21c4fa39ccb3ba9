/*
 * Connects to a reader over a Bluetooth RFCOMM socket using the serial port profile UUID and feeds
 * it into the BaseConnect frame pipeline. OpenConnect connects the socket first. It then starts a
 * daemon read loop that appends incoming bytes to the shared ring buffer, and starts the base
 * class processing and callback threads. SendSingleFrame writes encoded frames under sendLock.
 * CloseConnect stops the loops by clearing _IsStartReceive before it closes the socket.
 */
package com.melvanix.Connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;

import java.io.IOException;
import java.util.UUID;

public class BT4Connect extends BaseConnect {

	/// <summary>
	/// 串口服务UUID
	/// </summary>
	static String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
	private static String TAG = "BT4Connect";
	/// <summary>
	/// 端口是否打开的标志
	/// </summary>
	boolean _isOpen = false;

	private BluetoothSocket socket;
	public int RCV_BUFF_LEN = 1;
	/** 发送锁-防止并发写入 */
	public Object sendLock = new Object();


	public BT4Connect(){

	}

	/**
	 * If creating the socket throws, socket stays null, and OpenConnect then fails inside its try
	 * and returns false.
	 */
	public BT4Connect(BluetoothDevice bd){
		BluetoothSocket temp = null;
		try {
			temp = bd.createRfcommSocketToServiceRecord(UUID.fromString(SPP_UUID));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (temp != null) {
			socket = temp;
		}
	}

	@Override
	public Boolean IsConnected() {
		return _isOpen;
	}


	@Override
	public Boolean OpenConnect() {
		boolean res = false;
		try {
			// connect blocks until the link is up or throws, so the flags and threads are set only
			// after it succeeds. The base class threads are per-instance Thread objects, which can
			// start only once, so an instance is opened once.
			socket.connect();
			synchronized (this) {
				_IsStartReceive = true;
				StartReceive();
				StartProcess();
				_isOpen = true;
				res = true;
			}
		} catch (Exception e) {
			myLog.WriteDebugMsg(TAG + "打开连接失败：" + e.getMessage());
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e2) {
				myLog.WriteDebugMsg(TAG +"：" + "unable to close() socket during connection failure！" + e2);
			}
		}
		return res;
	}

	@Override
	public void CloseConnect() {
		try {
			// Clearing the flag first lets the read loop exit. close makes the blocked read throw,
			// the loop sleeps 10 s in its catch, and then it sees the flag false.
			_IsStartReceive = false;
			socket.close();
			synchronized (this) {
				_isOpen = false;
			}
		} catch (IOException e2) {
			myLog.WriteDebugMsg(TAG +"：" + "unable to close() socket during connection failure！" + e2);
		}
	}

	@Override
	public boolean SendSingleFrame(BaseFrame baseFrame) {
		boolean res = false;
		try {
			// Returns false without writing when the socket was never created or the port is not
			// open.
			if (socket != null) {
				synchronized (this) {
					if (!_isOpen) {
						return false;
					}
				}
				byte[] bs = baseFrame.GetByteData(false);
				Helper_String.PrintHexString(bs);
				synchronized (sendLock) {
					try {
						// A caller's command drops any stored reply before writing, so WaitResponse
						// does not match a reply to an earlier command. The processing thread's
						// acknowledgements and heartbeat replies leave it for its caller.
						if (Thread.currentThread() != prcThread) {
							synchronized (_LockLastProcessFrame) {
								lastProcessFrame = null;
							}
						}
						socket.getOutputStream().write(bs, 0, bs.length);
						socket.getOutputStream().flush();
					} catch (Exception ex) {
						myLog.WriteDebugMsg("￥￥￥￥￥￥" + ex.getMessage());
						return false;
					}
				}

				myLog.WriteDebugMsg("Send：" + Helper_String.PrintHexString(bs));
				res = true;
			}
		} catch (Exception e) {
			myLog.WriteDebugMsg("发送消息失败：" + e.getMessage());
		}
		return res;
	}

	@Override
	public void StartReceive() {
		Thread thRec = new Thread(new Runnable() {
			public void run() {

				while (_IsStartReceive) {
					try {
						int BytesToRead = socket.getInputStream().read(receiveBuffer, 0, receiveBuffer.length);
						// A read of 0 or -1 bytes pauses 30 ms so the loop does not spin.
						if (BytesToRead <= 0) Thread.sleep(30);
						if (BytesToRead > 0) {
							synchronized (_LockReceiveBuffer) {
								// Backpressure: the loop waits, re-checking at least every 10 s,
								// while appending this read would push the ring buffer past
								// MAX_BUFFER_LEN (1 MiB) and the flag is still set.
								while (_IsStartReceive && (receiveBufferManager.getDataCount() + BytesToRead) > MAX_BUFFER_LEN){
									_LockReceiveBuffer.wait(10000);
								}
								Helper_String.PrintHexString(receiveBuffer);
								receiveBufferManager.WriteBuffer(receiveBuffer, 0, BytesToRead);
								// Wakes the processing thread, which waits on the same lock for
								// more data.
								_LockReceiveBuffer.notify();
							}
						}
					} catch (Exception ex) {
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {

						}
						myLog.WriteDebugMsg("StartReceive()：" + ex.getMessage());
					}
				}
			}

		});
		thRec.setDaemon(true);
		thRec.start();
	}

}
