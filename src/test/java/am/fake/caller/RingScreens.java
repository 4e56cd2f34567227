/*
 * Renders the incoming-call screen for five device codes and writes each one to a PNG file. It
 * borrows IncomingCallTest's setUp, alarm and idle helpers, so each picture comes from the same
 * path that test takes.
 */
package am.fake.caller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the ring screen of one phone model of each style family, started from the alarm's intent,
 * to target/ring-<device code>.png: `mvn test -Dtest=RingScreens`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class RingScreens {

    @Test
    public void save() throws Exception {
        IncomingCallTest call = new IncomingCallTest();
        for (int code : new int[]{100, 2, 3, 40, 5}) {
            // setUp runs on the same instance before every code, not once for the whole loop.
            call.setUp();
            View root = call.alarm(code).getWindow().getDecorView();
            // The width and height are read only after this wait. A view that has not been laid
            // out reports zero, and Bitmap.createBitmap rejects a zero size.
            IncomingCallTest.idle(1000);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create directories, so the target directory must already
            // exist.
            try (FileOutputStream out = new FileOutputStream(new File("target", "ring-" + code + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
