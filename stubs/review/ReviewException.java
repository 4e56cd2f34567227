// Stand-in for Play Core's ReviewException (the in-app review library is not served here): a
// failed review request with its status.
package review;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {
    public ReviewException(Status status) {
        super(status.getStatusMessage());
    }
}
