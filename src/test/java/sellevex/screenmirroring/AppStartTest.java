/*
 * Finds the launcher activity through the package manager, as a home screen would, rather than
 * naming a class. The test therefore follows whatever activity the manifest marks as
 * MAIN/LAUNCHER, and requires it to show a Start button that opens SplashScreenActivity.
 */
package sellevex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity, then its Start button. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsStartWhichOpensStepsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Class.forName on the resolved name, narrowed to Activity, lets Robolectric build
        // whatever class the manifest names; setup runs create, start and resume so the layout
        // exists.
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();

        Button button = start.findViewById(R.id.start);
        assertEquals("Start", button.getText().toString());
        button.performClick();

        // getNextStartedActivity removes the recorded intent, and only its component class name is
        // compared.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
