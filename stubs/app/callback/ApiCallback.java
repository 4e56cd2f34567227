// Stand-in for Play services' GoogleApiManager call base (zai/zac): one queued API call and its failure paths.
package app.callback;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.features.ApiFeature;
import app.tracking.ResultTracker;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallback {
    public ApiCallback(int type) {
    }

    /** A RemoteException becomes a failed Status carrying its message. */
    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null, null);
    }

    public abstract boolean shouldResolveFeatures(CallRequest request);

    public abstract ApiFeature[] getRequiredFeatures(CallRequest request);

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(RuntimeException exception);

    public abstract void run(CallRequest request) throws DeadObjectException;

    public abstract void attach(ResultTracker tracker, boolean z10);
}
