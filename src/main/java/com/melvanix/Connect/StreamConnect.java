/*
 * Shared logic for stream-based connections: subclasses only open and close a port and set mIn and
 * mOut. OpenConnect opens the port, starts a receive thread that copies incoming bytes into the
 * shared receive buffer, then calls StartProcess. SendSingleFrame encodes a frame and writes it
 * under sendLock. _isOpen is read and written under this object's monitor and is cleared by
 * CloseConnect, or when the receive thread ends on end of stream or error.
 */
package com.melvanix.Connect;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 基于输入输出流的长连接（TCP、串口、USB），收发方式同 BT4Connect
 */
public abstract class StreamConnect extends BaseConnect {

    protected InputStream mIn;
    protected OutputStream mOut;
    /** 端口是否打开 */
    boolean _isOpen = false;
    /** 发送锁-防止并发写入 */
    public Object sendLock = new Object();

    StreamConnect() {
        // 连接线程不阻止程序退出
        prcThread.setDaemon(true);
        cbThread.setDaemon(true);
    }

    /** 打开端口，设置 mIn、mOut */
    protected abstract void OpenPort() throws IOException;

    protected abstract void ClosePort() throws IOException;

    @Override
    public Boolean IsConnected() {
        return _isOpen;
    }

    @Override
    public Boolean OpenConnect() {
        try {
            OpenPort();
            // _isOpen is set last inside the monitor that SendSingleFrame checks, so sends are
            // refused until StartReceive and StartProcess have returned.
            synchronized (this) {
                _IsStartReceive = true;
                StartReceive();
                StartProcess();
                _isOpen = true;
            }
            return true;
        } catch (Exception e) {
            WriteDebugMsg("打开连接失败：" + e.getMessage());
            // Releases whatever OpenPort had opened; a second error is dropped so that the first
            // one is the one reported.
            try {
                ClosePort();
            } catch (Exception e2) {
            }
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        // Cleared first so the receive loop, and UsbConnect's read loop, treat the coming failures
        // as shutdown and stop without logging.
        _IsStartReceive = false;
        synchronized (this) {
            _isOpen = false;
        }
        try {
            ClosePort();
        } catch (IOException e) {
            WriteDebugMsg("关闭连接失败：" + e.getMessage());
        }
        // 唤醒等待数据的处理线程，使其结束
        synchronized (_LockReceiveBuffer) {
            // Also wakes the receive thread if it is waiting for buffer space; it then sees
            // _IsStartReceive false and exits.
            _LockReceiveBuffer.notifyAll();
        }
    }

    @Override
    public boolean SendSingleFrame(BaseFrame baseFrame) {
        synchronized (this) {
            if (!_isOpen) {
                return false;
            }
        }
        // The frame takes this connection's 485 address; _Is485 decides whether that byte is
        // written.
        baseFrame._Serial_Mac = __485Mac;
        byte[] bs = baseFrame.GetByteData(_Is485);
        synchronized (sendLock) {
            try {
                // Writes from any thread other than prcThread clear lastProcessFrame, under its
                // lock, before the bytes go out.
                if (Thread.currentThread() != prcThread) {
                    synchronized (_LockLastProcessFrame) {
                        lastProcessFrame = null;
                    }
                }
                mOut.write(bs, 0, bs.length);
                mOut.flush();
            } catch (Exception ex) {
                WriteDebugMsg("发送消息失败：" + ex.getMessage());
                return false;
            }
        }
        if (myLog != null) {
            myLog.WriteDebugMsg("Send：" + Helper_String.PrintHexString(bs));
        }
        return true;
    }

    @Override
    public void StartReceive() {
        Thread thRec = new Thread(new Runnable() {
            public void run() {
                while (_IsStartReceive) {
                    try {
                        int BytesToRead = mIn.read(receiveBuffer, 0, receiveBuffer.length);
                        // A negative count means end of stream; the loop ends and the connection
                        // is marked closed.
                        if (BytesToRead < 0) {
                            break;
                        }
                        synchronized (_LockReceiveBuffer) {
                            // Waits, 10 s per round, while the chunk would push the buffer past
                            // MAX_BUFFER_LEN; e.g. 4000 stored plus 200 read against a limit of
                            // 4096 waits, while 3800 plus 200 does not.
                            while (_IsStartReceive && (receiveBufferManager.getDataCount() + BytesToRead) > MAX_BUFFER_LEN) {
                                _LockReceiveBuffer.wait(10000);
                            }
                            if (!_IsStartReceive) {
                                break;
                            }
                            receiveBufferManager.WriteBuffer(receiveBuffer, 0, BytesToRead);
                            // Wakes one thread waiting on the buffer lock so it can take the new
                            // bytes.
                            _LockReceiveBuffer.notify();
                        }
                    } catch (Exception ex) {
                        if (_IsStartReceive) {
                            WriteDebugMsg("StartReceive()：" + ex.getMessage());
                        }
                        break;
                    }
                }
                // However the loop ends, the connection is reported as no longer connected.
                synchronized (StreamConnect.this) {
                    _isOpen = false;
                }
            }
        });
        thRec.setName("StreamConnect: StartReceive(" + _ConnectName + ")");
        thRec.setDaemon(true);
        thRec.start();
    }
}
