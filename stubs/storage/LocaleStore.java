// Stand-in for AppCompat's package-private app-locales storage: reads the stored language tags ("" when none).
package storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Returns the whole file as trimmed UTF-8 text, where AppCompat parses its locales record as XML.
 */
public final class LocaleStore {
    public static final String FILE_NAME = "app_locales";

    public static String read(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int length = stream.read(bytes);
            return length <= 0 ? "" : new String(bytes, 0, length, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
