/*
 * Tests the steps screen, each test on a freshly set-up activity. They check the step texts and
 * the full-screen flag, and that the start button shows a non-cancelable loader and then opens
 * Wi-Fi display settings with Wi-Fi on, after pending looper work when online or after one second
 * when offline. They also check the fallback order in enablingWiFiDisplay, the guide button's
 * matching timing, and the back image and back key. Helpers read texts, take started intents, drop
 * the network and register intent handlers.
 */
package sellevex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sellevex.screenmirroring.Splesh.StartBtnActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private SplashScreenActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * A null active network makes both of the activity's online checks fail, as GlobTest shows.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Takes the oldest recorded start, so each call sees the next intent, or null when none is
     * left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStepsFullScreen() {
        assertEquals("Steps:", text(R.id.modelName));
        assertEquals("1. TV and Mobile should be on same wifi network.", text(R.id.productName));
        assertEquals("2. Miracast Display should be enabled on the tv.", text(R.id.osVersionName));
        assertEquals("3. Click 'start' and make sure wireless display option is enabled.", text(R.id.versionSDKVersion));
        // The flag is read from the window attributes after setup, so it must be set while the
        // activity is created.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void startOnlineShowsLoaderThenDisplaySettingsWithWifiOn() {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off so that the last assertion proves the click flow switches it on.
        wifi.setWifiEnabled(false);

        activity.findViewById(R.id.widiBtn).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // The loader cannot be dismissed by the user, and nothing has started yet because the
        // settings switch waits on the main looper.
        assertFalse(shadowOf(loader).isCancelable());
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loader.isShowing());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", nextStarted().getAction());
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void startOfflineWaitsOneSecond() {
        goOffline();
        activity.findViewById(R.id.widiBtn).performClick();

        // Offline, 999 ms is still too early: the loader is showing and nothing has started. One
        // more millisecond crosses the 1000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void startFallsBackToPickerThenCastSettingsThenToast() {
        // Unresolved intents now fail, so which target is opened depends only on the handlers
        // registered below.
        shadowOf(activity.getApplication()).checkActivities(true);

        // With no handlers registered, every target fails and only the unsupported-device toast
        // appears.
        activity.enablingWiFiDisplay();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Cast settings alone becomes the chosen target. Once the picker is added it wins, which
        // shows the picker is tried before cast settings.
        addHandler("android.settings.CAST_SETTINGS", "CastSettings");
        activity.enablingWiFiDisplay();
        assertEquals("android.settings.CAST_SETTINGS", nextStarted().getAction());

        addHandler("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG", "WfdPicker");
        activity.enablingWiFiDisplay();
        assertEquals("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG", nextStarted().getAction());
    }

    private void addHandler(String action, String name) {
        // A ResolveInfo whose ActivityInfo names a package and class is what the shadow package
        // manager returns when this intent is resolved.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = name;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    @Test
    public void guideOpensGuideActivityOnlineAndOffline() {
        activity.findViewById(R.id.guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        goOffline();
        activity.findViewById(R.id.guide).performClick();
        // The guide button uses the same one-second offline delay as the start button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A separate GuideActivity is built to confirm that its own layout shows the guide_text
        // string.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(guide.getString(R.string.guide_text),
                ((TextView) guide.findViewById(R.id.guideText)).getText().toString());
    }

    @Test
    public void backImageRestartsStepsAndBackKeyReturnsToStart() {
        // The back image starts this same screen again instead of leaving it.
        activity.findViewById(R.id.back).performClick();
        assertEquals(SplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The back key both finishes this screen and starts StartBtnActivity, so the user returns
        // to the start button.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(StartBtnActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
