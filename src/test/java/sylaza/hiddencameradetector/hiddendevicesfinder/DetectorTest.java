/*
 * Drives both magnetometer screens through Robolectric. start registers a magnetometer and builds
 * a screen. read pushes one x, y, z event to the listeners and checks three text views. The band
 * tests move readings up and down the thresholds and check which of the two beep players runs.
 * strict makes a player fail on calls made in the wrong state. The last two tests cover the
 * missing-sensor path and the up arrow.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Both magnetometer screens, fed readings by Robolectric's sensor manager. */
@RunWith(RobolectricTestRunner.class)
public class DetectorTest {

    private ShadowSensorManager sensors;
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void setUp() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // Gives every media data source a 1000 ms duration and no preparation delay, so the beep
        // players can be prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private <T extends Activity> T start(Class<T> screen) {
        // Added before the activity is built, because the screens look for the magnetometer while
        // starting. Without it they show the toast checked in the missing-sensor test.
        sensors.addSensor(magnetometer);
        return Robolectric.buildActivity(screen).setup().get();
    }

    private void read(Activity screen, float x, float y, float z, String value, String status, String gauge) {
        // The screen shows the vector length. For example, x 30, y -40, z 0 gives sqrt(900 + 1600)
        // = 50, shown as "50 μT".
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{x, y, z}).build());
        assertEquals(value, text(screen, R.id.m_value));
        assertEquals(status, text(screen, R.id.status));
        // The gauge view's text is String.valueOf the speed it was sent, which gives values such
        // as "2.0".
        assertEquals(gauge, text(screen, R.id.pointerSpeedometer));
    }

    /** As on a device, a player called in the wrong state goes into error. */
    private static void strict(MediaPlayer player) {
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraDetecterShowsAndPlaysEachBand() {
        CameraDetecter screen = start(CameraDetecter.class);
        // Made strict before any reading, so stopping and restarting the normal beep must keep to
        // valid player states.
        strict(screen.mediaPlayer);
        assertEquals("Your phone sensor is working", ShadowToast.getTextOfLatestToast());

        read(screen, 10, 0, 0, "10 \u03bcT", "NO POTENTIAL CAMERA DETECTED", "0.0");
        assertFalse(screen.mediaPlayer.isPlaying());

        read(screen, 30, -40, 0, "50 \u03bcT", "COMPUTER/TV/MOBILE DETECTED", "2.0");
        assertEquals("  30 X  ", text(screen, R.id.meterAlphaBtn));
        assertEquals("  -40 Y  ", text(screen, R.id.meterBetaBtn));
        assertEquals("  0 Z  ", text(screen, R.id.meterGammaBtn));
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.raw.beep, shadowOf(screen.mediaPlayer).getSourceResId());

        read(screen, 0, 100, 0, "100 \u03bcT", "POTENTIAL CAMERA/SMALL SPEAKER DETECTED", "5.0");
        read(screen, 0, 0, 130, "130 \u03bcT", "POTENTIAL CAMERA DETECTED", "6.0");
        // No reading has passed 140 yet, and the loud player is still unset.
        assertNull(screen.mediaPlayer2);

        read(screen, 300, 0, 0, "300 \u03bcT", "DETECTED HIGH RADIATIONS", "15.0");
        assertFalse(screen.mediaPlayer.isPlaying());
        assertTrue(screen.mediaPlayer2.isPlaying());
        assertEquals(R.raw.high_beep, shadowOf(screen.mediaPlayer2).getSourceResId());

        // The normal beep, stopped above 140, plays again when the reading falls back.
        read(screen, 30, 40, 0, "50 \u03bcT", "COMPUTER/TV/MOBILE DETECTED", "2.0");
        assertTrue(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void graphCameraDetectorShowsAndPlaysEachBand() {
        GraphCameraDetector screen = start(GraphCameraDetector.class);

        // A first reading above 140, before the normal beep player exists.
        read(screen, 0, 300, 0, "300 \u03bcT", "DETECTED HIGH RADIATIONS", "120.0");
        assertEquals("  0 X  ", text(screen, R.id.graphAlphaBtn));
        assertEquals("  300 Y  ", text(screen, R.id.graphBetaBtn));
        assertEquals("  0 Z  ", text(screen, R.id.graphGammaBtn));
        assertNull(screen.mediaPlayer);
        assertEquals(R.raw.high_beep, shadowOf(screen.mediaPlayer2).getSourceResId());
        assertTrue(screen.mediaPlayer2.isPlaying());

        read(screen, 30, 40, 0, "50 \u03bcT", "COMPUTER/TV/MOBILE DETECTED", "20.0");
        assertEquals(R.raw.beep, shadowOf(screen.mediaPlayer).getSourceResId());
        assertTrue(screen.mediaPlayer.isPlaying());
        // Strict only from here, because mediaPlayer was null until the first reading in the 50
        // band.
        strict(screen.mediaPlayer);

        // Going above 140 and back checks that the normal beep stops and then restarts without an
        // invalid-state error.
        read(screen, 0, 300, 0, "300 \u03bcT", "DETECTED HIGH RADIATIONS", "120.0");
        assertFalse(screen.mediaPlayer.isPlaying());
        read(screen, 30, 40, 0, "50 \u03bcT", "COMPUTER/TV/MOBILE DETECTED", "20.0");
        assertTrue(screen.mediaPlayer.isPlaying());

        // For the same reading the graph screen sends different gauge values than the meter
        // screen: 10 gives 4.0 here and 0.0 there.
        read(screen, 10, 0, 0, "10 \u03bcT", "NO POTENTIAL CAMERA DETECTED", "4.0");
    }

    @Test
    public void withoutMagnetometerEachScreenSaysSoAndStaysOpen() {
        // No magnetometer is added here, so each screen finds none. It shows a toast and stays
        // open instead of finishing.
        for (Class<? extends Activity> screen : new Class[]{CameraDetecter.class, GraphCameraDetector.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals("Your phone does not have the required sensor.", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void upArrowClosesEachScreen() {
        for (Class<? extends Activity> screen : new Class[]{CameraDetecter.class, GraphCameraDetector.class}) {
            Activity activity = start(screen);
            assertEquals("Camera Detector", ((Toolbar) activity.findViewById(R.id.mCustomToolbar)).getTitle());
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}
