/*
 * Receives coded results and notice of assets that are stored compressed.
 */
package app.tasks;

import java.io.Serializable;

public interface ResultCallback {
    public void onResult(int libraryId, Serializable uri);
    public void onCompressedAsset();
}
