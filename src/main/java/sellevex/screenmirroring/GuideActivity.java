/*
 * Screen that only inflates the guide layout; SplashScreenActivityTest checks that its guideText
 * view shows the guide_text string.
 */
package sellevex.screenmirroring;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the mirroring guide text.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
