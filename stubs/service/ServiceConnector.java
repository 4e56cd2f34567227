// Stand-in for Play Core's connection to the Play Store review service (the in-app review library
// is not served here): keeps the pending requests and runs them on its own background thread.
package service;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import async.TaskSource;
import logging.PlayCoreLogger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final List<TaskSource> pendingSources = new ArrayList<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final PlayCoreLogger logger;
    private Handler handler;

    public ServiceConnector(PlayCoreLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("ReviewService");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
