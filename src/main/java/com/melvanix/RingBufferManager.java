/*
 * Fixed-capacity circular byte buffer whose only state is mStart, the oldest byte, and mCount, the
 * number of bytes stored. WriteBuffer appends after the stored bytes and wraps at the array end,
 * ReadBuffer and Index peek from the oldest byte without removing it, and Clear drops bytes from
 * the front.
 */
package com.melvanix;

/**
 * 环形接收缓冲区。ReadBuffer 只读取不移除，Clear 移除已处理的字节。
 */
public class RingBufferManager {

    private final byte[] mBuffer;
    private int mStart = 0;
    private int mCount = 0;

    public RingBufferManager(int capacity) {
        mBuffer = new byte[capacity];
    }

    public int getDataCount() {
        return mCount;
    }

    public byte Index(int i) {
        return mBuffer[(mStart + i) % mBuffer.length];
    }

    public void Clear(int n) {
        n = Math.min(n, mCount);
        mStart = (mStart + n) % mBuffer.length;
        mCount -= n;
    }

    public void ReadBuffer(byte[] dest, int offset, int n) {
        for (int i = 0; i < n; i++) {
            dest[offset + i] = Index(i);
        }
    }

    public void WriteBuffer(byte[] src, int offset, int n) {
        if (mCount + n > mBuffer.length) {
            throw new IllegalStateException("RingBufferManager overflow");
        }
        for (int i = 0; i < n; i++) {
            // Slots are counted on from the oldest byte. With capacity 8, mStart 6 and mCount 1,
            // three new bytes land in slots 7, 0 and 1.
            mBuffer[(mStart + mCount + i) % mBuffer.length] = src[offset + i];
        }
        mCount += n;
    }
}
