// Stand-in for Play services' measurement service callback binder interface.
package app.measurement;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}
