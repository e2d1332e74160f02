/*
 * Entry screen: inflating its layout wires the start button so that each click launches
 * SplashScreenActivity, the steps screen.
 */
package sellevex.screenmirroring.Splesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import sellevex.screenmirroring.R;
import sellevex.screenmirroring.SplashScreenActivity;

/**
 * The app's start: one Start button that opens the steps screen.
 */
public class StartBtnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_btn);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only supplies the package for the Intent. startActivity
                // is still called on this Activity, so no new-task flag is needed.
                startActivity(new Intent(getApplicationContext(), SplashScreenActivity.class));
            }
        });
    }
}
