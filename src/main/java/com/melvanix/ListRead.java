/*
 * Keeps up to _MaxReaderCount reader connections, keyed by their connection strings, and polls
 * them in turn from one daemon thread. AddSingleReader opens a TCP or RS485 connection and
 * registers it. StartRead then starts either a single-command loop or a start/wait/stop loop.
 * StopRead ends the polling, and DeleteReader or Release stop and close readers. _LockStep guards
 * readerIDList and dic_ReadANTParam and is also the monitor the polling thread waits on, so
 * StopRead's notifyAll cuts its wait short. Each reader's map entry is a prefix placed before
 * cmd_antNum in every read command.
 */
package com.melvanix;

import com.melvanix.ClouInterface.IAsynchronousMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class ListRead {

    /**
     * Time in milliseconds that StartWhile lets each reader run before it stops that reader and
     * moves on.
     */
    public int _WaitTime = 300;
    public int _MaxReaderCount = 5;
    public Object _LockStep = new Object();
    /**
     * Set by StartRead and cleared by StopRead; while it is set, StartRead refuses a second start
     * and DeleteReader refuses to remove readers.
     */
    public Boolean _IsRead = false;

    public ArrayList<String> readerIDList = new ArrayList<String>();
    /**
     * Maps a connection string to the command prefix for that reader; AddSingleReader stores an
     * empty string.
     */
    public HashMap<String, String> dic_ReadANTParam = new HashMap<String, String>() {
    };

    /**
     * st 1 opens TCP and st 2 opens RS485; any other value, a duplicate connection string or a
     * full list returns false without registering anything.
     */
    public Boolean AddSingleReader(int st,String connectionParam, IAsynchronousMessage msgTmp) {
        Boolean bl = false;
        try {
            if (readerIDList.size() < _MaxReaderCount && !readerIDList.contains(connectionParam)) {
                switch (st) {
                    case 1:
                        bl = RFIDReader.CreateTcpConn(connectionParam, msgTmp);
                        break;
                    case 2:
                        bl = RFIDReader.Create485Conn(connectionParam, msgTmp);
                        break;
                }
                if(bl){
                    // Registration happens under _LockStep so the polling thread never indexes the
                    // list while it is being changed.
                    synchronized (_LockStep) {
                        readerIDList.add(connectionParam);
                        dic_ReadANTParam.put(connectionParam, "");
                    }
                }
            }
        } catch (Exception ex) {
            bl = false;
        }
        return bl;
    }

    public Boolean StartRead(int type, String cmd_antNum) {
        Boolean bl = false;
        // Returns false when no reader is registered or a read is running; a type other than 0 or
        // 1 still sets _IsRead and returns true but starts no thread, so StopRead must come before
        // the next StartRead.
        if (readerIDList.size() > 0 && !_IsRead) {
            _IsRead = true;
            bl = true;
            switch (type) {
                case 0:
                    StartSingle(cmd_antNum);
                    break;
                case 1:
                    StartWhile(cmd_antNum);
                    break;
            }
        }
        return bl;
    }

    private void StartSingle(String cmd_antNum) {
        Thread th=new Thread(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                while (_IsRead) {
                    synchronized (_LockStep){

                        try {
                            // The command is the reader's prefix followed by cmd_antNum, e.g.
                            // prefix "" and "1" give "1"; any failure is ignored and the loop
                            // moves on to the next reader.
                            RFID_Option.GetEPC(readerIDList.get(index), dic_ReadANTParam.get(readerIDList.get(index)) + cmd_antNum);
                        } catch (Exception ex) {

                        }
                        // Round-robin: with 3 readers the index runs 0, 1, 2, 0 and so on.
                        index++;
                        if (index >= readerIDList.size()) {
                            index = 0;
                        }
                        try {
                            // wait releases _LockStep, so AddSingleReader and StopRead can take
                            // it; each reader gets up to 5 seconds unless notifyAll wakes the
                            // thread sooner.
                            _LockStep.wait(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    private void StartWhile(String cmd_antNum) {
        Thread th=new Thread(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                while (_IsRead) {
                    synchronized (_LockStep){
                        try {
                            RFID_Option.GetEPC(readerIDList.get(index), dic_ReadANTParam.get(readerIDList.get(index)) + cmd_antNum);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The next index is fixed before waiting, but the stop below still targets
                        // the reader that was just started.
                        int next = index + 1;
                        if (next >= readerIDList.size()) {
                            next = 0;
                        }

                        try {
                            // The reader keeps reading for _WaitTime milliseconds, or less if
                            // StopRead wakes the thread, before it is stopped.
                            _LockStep.wait(_WaitTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        try {
                            RFID_Option.StopReader(readerIDList.get(index) + "");
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        index = next;
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    /**
     * Clears the flag, then wakes the read thread so it ends its step.
     */
    public void StopRead() throws InterruptedException {
        // Cleared before the notify, so the woken thread finds false at its loop check and ends
        // after its current step.
        _IsRead = false;
        synchronized (_LockStep) {
            _LockStep.notifyAll();
        }
    }

    public Boolean DeleteReader(String ip) {
        Boolean bl = false;
        try {
            // A reader is removed only when it is registered and no read is running; it is
            // stopped, closed, and then dropped from both collections.
            if (readerIDList.contains(ip) && !_IsRead) {
                RFID_Option.StopReader(ip);
                RFIDReader.CloseConn(ip);
                readerIDList.remove(ip);
                dic_ReadANTParam.remove(ip);
                bl = true;
            }
        } catch (Exception ex) {
            bl = false;
        }
        return bl;
    }

    public void Release() {
        try {
            if (readerIDList.size() > 0) {
                if (_IsRead) {
                    StopRead();
                }
                // Loops over a copy because entries are removed inside the loop; a failure on one
                // reader is printed and the rest are still closed.
                for (String ip : new ArrayList<String>(readerIDList)) {
                    try {
                        RFID_Option.StopReader(ip);
                        RFIDReader.CloseConn(ip);
                        readerIDList.remove(ip);
                        dic_ReadANTParam.remove(ip);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
        }

    }
}
