// Stand-in for profileinstaller's non-public parts (ProfileVersion bytes, logging DiagnosticsCallback, writeProfile with force).
package app.tasks;

import android.content.Context;
import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerAccess;

import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * apply passes on only the compressed-profile diagnostic and drops the others; each result reaches
 * the callback with its data cast to Serializable.
 */
public final class ProfileFormats {
    public static final byte[] forApi27 = {'0', '0', '9', 0};
    public static final byte[] forApi28 = {'0', '1', '0', 0};
    public static final byte[] forApi31 = {'0', '1', '5', 0};

    public static final ResultCallback defaultCallback = new ResultCallback() {
        @Override
        public void onResult(int libraryId, Serializable uri) {
            Log.d("ProfileInstaller", "result " + libraryId + " " + uri);
        }

        @Override
        public void onCompressedAsset() {
            Log.d("ProfileInstaller", "profile is compressed");
        }
    };

    public static void apply(Context context, Executor executor, ResultCallback callback, boolean force) {
        ProfileInstallerAccess.writeProfile(context, executor, new ProfileInstaller.DiagnosticsCallback() {
            @Override
            public void onDiagnosticReceived(int code, Object data) {
                if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
                    callback.onCompressedAsset();
                }
            }

            @Override
            public void onResultReceived(int code, Object data) {
                callback.onResult(code, (Serializable) data);
            }
        }, force);
    }
}
