package am.fake.caller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import am.fake.caller.ui.activities.MainActivity;
import app.callscreen.ScheduleCallFragment;
import server.LocalServer;

/**
 * The app's servers, answered by stubs/server/LocalServer, from the app's start. The coin
 * server is also tried by CreditsTest and HomePageTest, the feedback server by DrawerDialogsTest,
 * language detection by ScheduleCallTest and the AI call by VoiceCallTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServersTest {

    @Test
    public void suggestButtonFillsPrompt() {
        // A full start, so the page and its server calls run as they do for a user.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScheduleCallFragment page = activity.findScheduleCallFragment();
        // The box is checked before the tap, so the suggestion is made for a character.
        page.scheduleCheckBox.setChecked(true);
        page.getView().findViewById(R.id.btn_suggest_text).performClick();
        // The expected prompt is built from the character in the static field that
        // CharacterSelectTask kind 13 writes.
        CallFlow.waitFor(() -> page.promptInput.getText().toString().equals(LocalServer.suggestPrompt(ScheduleCallFragment.selectedCharacter.name)));
    }
}
