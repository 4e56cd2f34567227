/*
 * Keeps its state in Object-typed fields that each method casts to its own shape. flush reads
 * payloads as a ws and timestamps as a byte array, then hands the byte array, readIndex and size
 * to that object. push and pop treat payloads and timestamps as parallel Object[] and long[]
 * arrays forming a ring buffer of size entries starting at readIndex. push grows the buffer by
 * doubling and pop removes from the head, so both need the two arrays in place with equal,
 * non-zero length.
 */
package app.ui.input;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Df;
import com.google.android.gms.internal.ads.s2_2;
import com.google.android.gms.internal.ads.ws;

import java.util.ArrayList;
import java.util.Arrays;

public final class LogEventQueue {
    public int size;
    public Object payloads; // Can be s2_2 or Object[] or ws
    public Object timestamps; // Can be ArrayList or long[] or byte[]
    public int readIndex;

    public LogEventQueue(ws logger, byte[] data) {
        this.payloads = logger;
        this.timestamps = data;
    }

    public LogEventQueue(int readIndex, ArrayList events, int size, s2_2 captureSink) {
        this.readIndex = readIndex;
        this.timestamps = events;
        this.size = size;
        this.payloads = captureSink;
    }

    public LogEventQueue() {}

    public synchronized void flush() {
        try {
            ws logger = (ws) this.payloads;
            // Nothing is sent unless logger.b is true; a RemoteException is logged at debug level
            // and swallowed, so flush never propagates it.
            if (logger.b) {
                logger.a.O2((byte[]) this.timestamps);
                ((ws) this.payloads).a.V0(this.readIndex);
                ((ws) this.payloads).a.A(this.size);
                ((ws) this.payloads).a.i3();
                ((ws) this.payloads).a.d();
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }
    }

    public synchronized void push(long timestamp, Object payload) {
        int count = this.size;
        // The newest entry sits at (length + readIndex + size - 1) % length. A timestamp not later
        // than it empties the queue first, so queued timestamps stay strictly increasing; old
        // timestamp slots are simply overwritten later.
        if (count > 0 && timestamp <= ((long[]) this.timestamps)[(((Object[]) this.payloads).length + this.readIndex + count - 1)
                % ((Object[]) this.payloads).length]) {
            synchronized (this) {
                this.readIndex = 0;
                this.size = 0;
                Arrays.fill((Object[]) this.payloads, null);
            }
        }
        int length = ((Object[]) this.payloads).length;
        if (this.size >= length) {
            // A full buffer doubles and is unrolled so the oldest entry lands at 0: with length 4
            // and readIndex 2, slots 2 and 3 go to 0 and 1, then slots 0 and 1 go to 2 and 3.
            int newLength = length + length;
            long[] newTimestamps = new long[newLength];
            Object[] newPayloads = new Object[newLength];
            int start = this.readIndex;
            System.arraycopy((long[]) this.timestamps, start, newTimestamps, 0, length - start);
            System.arraycopy((Object[]) this.payloads, this.readIndex, newPayloads, 0, length - this.readIndex);
            int wrapped = this.readIndex;
            if (wrapped > 0) {
                System.arraycopy((long[]) this.timestamps, 0, newTimestamps, length - wrapped, wrapped);
                System.arraycopy((Object[]) this.payloads, 0, newPayloads, length - this.readIndex, this.readIndex);
            }
            this.timestamps = newTimestamps;
            this.payloads = newPayloads;
            this.readIndex = 0;
        }
        int head = this.readIndex;
        int current = this.size;
        // Example: readIndex 3, size 2 and length 4 write to slot 1, wrapping past the end.
        int index = (head + current) % ((Object[]) this.payloads).length;
        ((long[]) this.timestamps)[index] = timestamp;
        ((Object[]) this.payloads)[index] = payload;
        this.size = current + 1;
    }

    public Object pop() {
        Df.a0(this.size > 0);
        Object[] items = (Object[]) this.payloads;
        int head = this.readIndex;
        Object payload = items[head];
        // The slot is nulled so the queue holds no reference to a popped payload; readIndex wraps,
        // e.g. from 3 to 0 with length 4.
        items[head] = null;
        this.readIndex = (head + 1) % items.length;
        this.size--;
        return payload;
    }
}
