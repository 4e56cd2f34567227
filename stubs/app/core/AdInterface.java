// Stand-in for a Play services ads binder interface (AIDL-style IInterface).
package app.core;

import android.os.IInterface;

public interface AdInterface extends IInterface {
}
