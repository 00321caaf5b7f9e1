/*
 * Starts the credits screen under Robolectric, checks that its action bar shows the up arrow, and
 * checks that pressing it finishes the activity.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditsActivityTest {

    @Test
    public void upArrowClosesCredits() {
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();
        // Masks a single bit of the display options, so other options may be on or off.
        assertTrue((credits.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(credits).clickMenuItem(android.R.id.home);
        assertTrue(credits.isFinishing());
    }
}
