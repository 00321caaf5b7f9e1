/*
 * Reads the magnetometer while the screen is in front and turns each event into a total field
 * strength. The strength is shown as a number, a status line, per-axis labels on three buttons and
 * a gauge needle, with beeps for strong fields. onCreate wires the toolbar, a banner ad, the views
 * and the sensor manager. Readings arrive between onResume, which registers this activity as
 * listener, and onPause, which removes it. The two MediaPlayer fields persist across events: the
 * normal one is made up front and the high one on first need, and onDestroy releases both.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.github.anastr.speedviewlib.base.Gauge;

import es.dmoral.toasty.Toasty;

public class CameraDetecter extends AppCompatActivity implements SensorEventListener {


    private SensorManager sensorManager;

    AdView adView;

    MediaPlayer mediaPlayer2;
    MediaPlayer mediaPlayer;

    private TextView value, status;

    Gauge gauge;
    Button meterAlphaBtn, meterBetaBtn, meterGammaBtn;

    /**
     * These are single-element arrays of raw sound resource ids, and only index 0 is read.
     */
    int[] beep = {R.raw.beep};
    int[] high_beep = {R.raw.high_beep};


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera_detecter);


        Toolbar mToolbar = findViewById(R.id.mCustomToolbar);


        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(Color.WHITE);

        // getSupportActionBar() has a bar to return only because setSupportActionBar ran just
        // above.
        getSupportActionBar().setTitle("Camera Detector");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // The ad SDK is initialized before the banner is built. The placement id comes from a
        // string resource.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getResources().getString(R.string.FAN_banner_Ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failures are only logged, so the detector keeps working without a banner.
                Log.d("CamDetBanner", "onError: Ad Failed" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading runs asynchronously and reports back through the listener set above.
        adView.loadAd();



        value = findViewById(R.id.m_value);
        status = findViewById(R.id.status);


        gauge = findViewById(R.id.pointerSpeedometer);




        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The normal beep is created ahead of time so the first in-band reading can start at once.
        // onSensorChanged recreates it if it is null.
        mediaPlayer = MediaPlayer.create(this, beep[0]);




        meterAlphaBtn = findViewById(R.id.meterAlphaBtn);
        meterBetaBtn = findViewById(R.id.meterBetaBtn);
        meterGammaBtn = findViewById(R.id.meterGammaBtn);


        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // getDefaultSensor returns null on devices without a magnetometer, and this toast is the
        // only signal of that.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            // the phone has a magnetometer
            Toasty.success(this, "Your phone sensor is working", Toast.LENGTH_LONG, true).show();

        } else {
            // no magnetometer on this phone
            Toasty.error(this, "Your phone does not have the required sensor.", Toast.LENGTH_LONG, true).show();

        }

    }


    public void onSensorChanged(SensorEvent event) {

        try {
            // The listener interface can receive events from any sensor, so non-magnetic ones are
            // ignored.
            if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD)

                return;

            float x = event.values[0];

            float y = event.values[1];

            float z = event.values[2];

            // Android reports the field in microtesla per axis, and the Euclidean norm gives the
            // total, e.g. x=30, y=40, z=0 gives 50.
            double totalSensorReading = Math.sqrt((x * x) + (y * y) + (z * z));

            // The cast truncates rather than rounds, e.g. 139.9 becomes 139, so the band checks
            // below compare whole numbers.
            final long finalSensorReading = (long) totalSensorReading;
            // Readings from 46 to 139 play the normal beep. Outside them, the normal beep is stopped
            // and made ready to play again; above 140, the high beep plays instead.
            if (finalSensorReading > 45 && finalSensorReading < 140) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, beep[0]);
                }
                mediaPlayer.start();
            }
            // A reading of exactly 140 stops the normal beep without starting the high one, since
            // that branch needs more than 140.
            if (finalSensorReading <= 45 || finalSensorReading >= 140) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // After stop the player must be prepared before start works again. An
                    // IOException from prepare lands in the outer catch.
                    mediaPlayer.prepare();
                }
            }
            // The high beep is created on the first strong reading and is not stopped in this
            // method, so a started clip plays to its end.
            if (finalSensorReading > 140) {
                if (mediaPlayer2 == null) {
                    mediaPlayer2 = MediaPlayer.create(this, high_beep[0]);
                }
                mediaPlayer2.start();
            }




            // The status bands are below 45, 45 to 80, 81 to 120, 121 to 140 and above 140, and
            // each integer reading matches exactly one. For example, 100 gives the camera/speaker
            // text in red.
            if (finalSensorReading < 45) {
                status.setText("NO POTENTIAL CAMERA DETECTED");
                // This copies the status label's colors to undo the red set by the higher bands.
                value.setTextColor(status.getTextColors());
            }

            if (finalSensorReading >= 45 && finalSensorReading <= 80) {
                status.setText("COMPUTER/TV/MOBILE DETECTED");
                value.setTextColor(Color.RED);
            }

            if (finalSensorReading > 80 && finalSensorReading <= 120) {
                status.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
                value.setTextColor(Color.RED);
            }

            if (finalSensorReading > 120 && finalSensorReading <= 140) {
                status.setText("POTENTIAL CAMERA DETECTED");
                value.setTextColor(Color.RED);
            }

            if (finalSensorReading > 140) {
                status.setText("DETECTED HIGH RADIATIONS");
                value.setTextColor(Color.RED);
            }


            // The displayed value is the truncated strength, with the micro sign written as a
            // Unicode escape.
            value.setText(String.valueOf(finalSensorReading + " \u03bcT"));

            // Axis values are truncated toward zero, so -0.7 shows as 0.
            meterAlphaBtn.setText(String.valueOf("  " + (int) x + " X  "));
            meterBetaBtn.setText(String.valueOf("  " + (int) y + " Y  "));
            meterGammaBtn.setText(String.valueOf("  " + (int) z + " Z  "));

            try {
                // The needle gets the strength scaled by 100/2000, then truncated: 60 gives 3, and
                // 30 gives 1.5, which becomes 1.
                gauge.speedTo((long) ((finalSensorReading * 1.0) / 2000 * 100));


            } catch (Exception e) {

                Toasty.error(this, "Your phone does not have the required hardware.", Toast.LENGTH_LONG, true).show();
            }
        } catch (Exception e) {

            // Any other failure in handling the event, such as indexing values or playback, shows
            // the same hardware toast.
            Toasty.error(this, "Your phone does not have the required hardware.", Toast.LENGTH_LONG, true).show();
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    protected void onResume() {
        super.onResume();
        // Paired with onPause, this stops sensor callbacks, and therefore new beeps, while the
        // screen is hidden.
        sensorManager.registerListener(this, sensorManager.
                getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Both players are released here, and neither may be used after this.
        if (mediaPlayer != null) mediaPlayer.release();
        if (mediaPlayer2 != null) mediaPlayer2.release();
    }


}
