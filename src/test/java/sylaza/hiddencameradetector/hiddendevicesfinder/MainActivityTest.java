/*
 * Clicks each launcher button in turn and checks that the started intent names the expected class.
 * It then builds that screen from the intent and checks that it does not finish at once.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These arrays repeat MainActivity's pairing and must change with it. Index i of each
        // array belongs together.
        int[] buttons = {R.id.meterBtn, R.id.graphBtn, R.id.bedroomBtn, R.id.bathroomBtn, R.id.changingRoomBtn, R.id.creditsBtn};
        Class<?>[] screens = {CameraDetecter.class, GraphCameraDetector.class, Bedroom.class, Bathroom.class, Changing_Room.class, CreditsActivity.class};

        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());

            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }
}
