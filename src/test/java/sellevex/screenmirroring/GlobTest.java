/*
 * Tests Glob's preference helpers and its network check. Fresh preferences read 1 for an int and
 * false for a boolean, and written values come back and sit in the shared-preferences file named
 * after the package. CheckNet needs a connected network, while SplashScreenActivity.isOnline also
 * accepts one that is still connecting; with no active network both report false.
 */
package sellevex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GlobTest {

    @Test
    public void prefsRoundTripThroughPackageNamedFile() {
        Context app = RuntimeEnvironment.getApplication();
        // The defaults differ by type: a missing int reads as 1, not 0.
        assertEquals(1, Glob.getPref(app, "count"));
        assertFalse(Glob.getBoolPref(app, "rated"));

        Glob.setPref(app, "count", 5);
        Glob.setBoolPref(app, "rated", true);
        assertEquals(5, Glob.getPref(app, "count"));
        assertTrue(Glob.getBoolPref(app, "rated"));
        // Reading the raw file with a default of 0 proves that 5 was stored, not just echoed by
        // Glob.
        assertEquals(5, app.getSharedPreferences("sellevex.screenmirroring", Context.MODE_PRIVATE).getInt("count", 0));
    }

    @Test
    public void checkNetNeedsConnectedWhereIsOnlineAcceptsConnecting() {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Glob.CheckNet(activity));
        assertTrue(activity.isOnline());

        // A CONNECTING Wi-Fi network is where the two checks split: CheckNet accepts only
        // connected, isOnline accepts connected or connecting.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(Glob.CheckNet(activity));
        assertTrue(activity.isOnline());

        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Glob.CheckNet(activity));
        assertFalse(activity.isOnline());
    }
}
