// Stand-in for Play Core's in-app review service client (the library is not served here): there is
// no Play Store to bind to, so requests made through its connector complete at once without UI.
package review;

import android.content.Context;

import logging.PlayCoreLogger;
import service.ServiceConnector;

public final class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = new ServiceConnector(logger);
    }
}
