// Stand-in for emoji2's FontRequestMetadataLoader (lock, callback, context and font lookup).
package emoji;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import loader.LoaderCallback;

/**
 * retrieveFontInfo returns a preset field, querying no font provider.
 */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public LoaderCallback callback;
    public Context context;
    public FontsContractCompat.FontInfo fontInfo;

    public FontsContractCompat.FontInfo retrieveFontInfo() {
        return fontInfo;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
