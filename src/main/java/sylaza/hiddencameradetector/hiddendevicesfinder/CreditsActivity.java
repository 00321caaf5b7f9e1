/*
 * Shows a static credits layout, with an Up arrow in the action bar that acts like Back.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class CreditsActivity extends AppCompatActivity {


    @Override
    public boolean onSupportNavigateUp() {
        // Up runs ordinary back navigation, and returning true marks the event as handled.
        onBackPressed();


        return true;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);

        //for backButton
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
