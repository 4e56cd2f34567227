package am.fake.caller;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import am.fake.caller.ui.activities.MainActivity;
import app.callscreen.CallScreenFragment;
import app.listeners.CoinManager;
import server.LocalServer;

/** Issue 8: the app's servers, answered by stubs/server/LocalServer, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AppServersTest {
    static final String DEVICE = "device-issue-8";
    MainActivity activity;

    @Before
    public void startApp() {
        LocalServer.start();
        // A fresh process: no coin answer cached from an earlier test.
        CoinManager.cachedResult = null;
        CoinManager.cacheTimestamp = 0;
        LocalServer.devices.remove(DEVICE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    CallScreenFragment schedulePage() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallScreenFragment) {
                return (CallScreenFragment) fragment;
            }
        }
        throw new AssertionError("no schedule page");
    }

    @Test
    public void coinBalanceFromServerShowsInApp() throws Exception {
        LocalServer.setCoins(DEVICE, 7);
        LocalServer.device(DEVICE).paid = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = schedulePage().getView().findViewById(R.id.billing_error_text);
        waitFor(() -> "Calls left: 7".contentEquals(label.getText()));
    }

    @Test
    public void feedbackFromDrawerArrivesAtServer() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.menu_drawer_sms).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedbackInput)).setText("The schedule page works well");
        dialog.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> LocalServer.feedback.contains("The schedule page works well"));
    }

    @Test
    public void typedPromptGetsItsLanguageLabel() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CallScreenFragment page = schedulePage();
        page.nameInput.setText("Bonjour, je voudrais que tu m'appelles ce soir pour parler de mon travail");
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> "French(fr)".contentEquals(page.languageLabel.getText()));
    }

    @Test
    public void suggestButtonFillsPrompt() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CallScreenFragment page = schedulePage();
        page.scheduleCheckBox.setChecked(true);
        View suggest = page.getView().findViewById(R.id.btn_suggest_text);
        suggest.performClick();
        waitFor(() -> page.nameInput.getText().toString().equals(LocalServer.suggestPrompt(CallScreenFragment.selectedCharacter.name)));
    }
}
