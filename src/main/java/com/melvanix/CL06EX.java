package com.melvanix;

/**
 * 高频读写器（RFIDReader._HF），本SDK未提供其命令
 */
public class CL06EX {
}
