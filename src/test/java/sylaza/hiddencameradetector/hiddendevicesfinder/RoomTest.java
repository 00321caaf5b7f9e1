/*
 * Runs the same share-dialog checks on each of the three room screens. A ticked box shares a
 * compromised message and an unticked one shares a safe message. An empty place shares nothing and
 * shows a toast. Two clicks on the box bring back the no-cams text before the close button
 * dismisses the dialog.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three room screens, each sharing a check result from its dialog. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    private static final String LINK = "https://play.google.com/store/apps/details?id=sylaza.hiddencameradetector.hiddendevicesfinder";

    @Test
    public void bedroomSharesItsTexts() {
        // The expected safe texts differ between screens only in spacing, so each test passes its
        // own.
        checkRoom(Bedroom.class, "Hall is safe from hidden cameras.\n I found out with the help of  " + LINK);
    }

    @Test
    public void bathroomSharesItsTexts() {
        checkRoom(Bathroom.class, "Hall  is safe from hidden cameras.\n I found out with the help of " + LINK);
    }

    @Test
    public void changingRoomSharesItsTexts() {
        checkRoom(Changing_Room.class, "Hall  is safe from hidden cameras.\n I found out with the help of " + LINK);
    }

    private void checkRoom(Class<? extends Activity> room, String safeText) {
        Activity screen = Robolectric.buildActivity(room).setup().get();
        assertEquals("This location is compromised. Hall", share(screen, "Hall", true));
        assertEquals(safeText, share(screen, "Hall", false));

        // An empty place starts no chooser, so share returns null and the toast is the only
        // result.
        assertNull(share(screen, "", false));
        assertEquals("Enter Location To Share", ShadowToast.getTextOfLatestToast());

        Dialog dialog = open(screen);
        dialog.findViewById(R.id.chk_box).performClick();
        // Two clicks toggle the box on and back off.
        dialog.findViewById(R.id.chk_box).performClick();
        assertEquals("No cams found at this place", ((TextView) dialog.findViewById(R.id.txt_detail)).getText().toString());
        dialog.findViewById(R.id.not).performClick();
        assertFalse(dialog.isShowing());
    }

    private static Dialog open(Activity screen) {
        screen.findViewById(R.id.shareTestBtn).performClick();
        // Takes whichever dialog was shown last, so each call works on the one its own click
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Fills and sends the dialog; returns the shared text, or null when nothing is shared. */
    private static String share(Activity screen, String place, boolean ticked) {
        Dialog dialog = open(screen);
        ((EditText) dialog.findViewById(R.id.ed)).setText(place);
        if (ticked) {
            dialog.findViewById(R.id.chk_box).performClick();
        }
        dialog.findViewById(R.id.share).performClick();
        // Consumes the started intent, so a later call sees only its own.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        // The screen wraps its send intent in a chooser, so the shared text is read from the inner
        // intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
