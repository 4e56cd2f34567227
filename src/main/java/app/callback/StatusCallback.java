/*
 * A call callback that finishes its CompletionSource with Boolean false when it runs, or with an
 * exception when the call fails. Remote failures are turned into a Status wrapped in
 * StatusException. A dead binder is also rethrown to the caller after the source is failed. The
 * feature hooks report no features to resolve.
 */
package app.callback;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.features.ApiFeature;
import app.status.StatusException;
import app.tasks.CompletionSource;
import app.tracking.ResultTracker;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.rm;

public final class StatusCallback extends ApiCallback {

    public final CompletionSource completionSource;

    public StatusCallback(CompletionSource completionSource) {
        super(4);
        this.completionSource = completionSource;
    }

    @Override
    public final boolean shouldResolveFeatures(CallRequest request) {
        rm.v(request.pendingMap.get(null));
        // Returning false skips feature resolution for this call.
        return false;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(CallRequest request) {
        rm.v(request.pendingMap.get(null));
        return null;
    }

    @Override
    public final void failWithStatus(Status status) {
        // The Status is wrapped so that the task fails with an exception type that carries it.
        StatusException exception = new StatusException(status);
        completionSource.setException(exception);
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void run(CallRequest request) throws DeadObjectException {
        try {
            completeWithFalse(request);
        } catch (DeadObjectException e) {
            failWithStatus(ApiCallback.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            failWithStatus(ApiCallback.toStatus(e));
        } catch (RuntimeException e) {
            // Runtime errors go straight to the source without a Status conversion.
            completionSource.setException(e);
        }
    }

    @Override
    public final void attach(ResultTracker tracker, boolean z10) {
    }

    public final void completeWithFalse(CallRequest request) throws RemoteException {
        // The entry under the null key is removed from pendingMap before the result is set.
        rm.v(request.pendingMap.remove(null));
        Boolean result = false;
        completionSource.setResult(result);
    }

}
