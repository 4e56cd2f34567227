/*
 * A callback interface that reports integer status values through one method and completion
 * through a separate call.
 */
package app.core;

public interface StatusListener {
    void onStatus(int status);
    void onComplete();
}
