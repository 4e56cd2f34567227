/*
 * Wraps an IBinder, a descriptor string and an int by handing all three to the W3_2 superclass
 * constructor, and also exposes AdInterface.
 */
package app.core;

import android.os.IBinder;

import com.google.android.gms.internal.ads.W3_2;

public final class BinderProxy extends W3_2 implements AdInterface {
    public BinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
