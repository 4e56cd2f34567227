/*
 * A callback interface that delivers a single result.Outcome through onResult.
 */
package app.core;

public interface ResultListener {
    void onResult(result.Outcome output);
}
