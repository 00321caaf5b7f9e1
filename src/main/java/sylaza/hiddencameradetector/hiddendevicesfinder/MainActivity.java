/*
 * Launcher screen that wires each button to start one activity, pairing the button id at index i
 * of buttons with the class at index i of screens.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen. Each of its buttons opens one screen of the app.
 */
public class MainActivity extends AppCompatActivity {

    int[] buttons = {R.id.meterBtn, R.id.graphBtn, R.id.bedroomBtn, R.id.bathroomBtn, R.id.changingRoomBtn, R.id.creditsBtn};
    Class<?>[] screens = {CameraDetecter.class, GraphCameraDetector.class, Bedroom.class, Bathroom.class, Changing_Room.class, CreditsActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (int i = 0; i < buttons.length; i++) {
            // Copied to a final local so each listener keeps its own class. If buttons were longer
            // than screens, screens[i] would throw.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
