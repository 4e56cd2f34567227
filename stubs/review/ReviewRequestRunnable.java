// Stand-in for Play Core's review-service requests (the in-app review library is not served here).
// kind 1 "connects" through a ServiceConnector and runs the request it carries; kind 0 is the
// review-flow request of a ReviewService and completes its source with the package the review is
// for, since no Play Store answers here.
package review;

import async.TaskSource;
import service.ServiceConnector;

public final class ReviewRequestRunnable implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object payload;
    public final int kind;

    public ReviewRequestRunnable(Object owner, TaskSource source, Object payload, int kind) {
        this.owner = owner;
        this.source = source;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ServiceConnector connector = (ServiceConnector) owner;
            connector.logger.debug("Running review request without the Play Store service");
            ((Runnable) payload).run();
            connector.connectCount.decrementAndGet();
            return;
        }
        ReviewService service = (ReviewService) owner;
        ReviewService.logger.debug("requestInAppReview (%s) completed", service.packageName);
        source.setResult(service.packageName);
    }
}
