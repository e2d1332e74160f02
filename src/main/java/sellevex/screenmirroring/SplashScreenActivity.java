/*
 * Shows fixed setup steps for mirroring the screen to a TV. It starts two flows that share one
 * SimpleArcDialog loader created in onCreate. Start shows the loader; if the device is online it
 * loads an interstitial ad and, once that ad is dismissed or fails, opens the wireless display
 * settings. Offline, it waits one second and then goes straight to those settings. Guide follows
 * the same pattern with a second ad unit and ends at GuideActivity. Back opens StartBtnActivity
 * after the default back handling.
 */
package sellevex.screenmirroring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import sellevex.screenmirroring.SimpleLoader.ArcConfiguration;
import sellevex.screenmirroring.SimpleLoader.SimpleArcDialog;
import sellevex.screenmirroring.Splesh.StartBtnActivity;

public class SplashScreenActivity extends Activity {
    Button widiButton;
    TextView modelNameView, productNameView, osVersionView, sdkVersionView;
    DeviceSpecs deviceSpecs;
    WifiManager wifiManager;
    SharedPreferences prefs;
    Button guide;

    int startStep = 1;
    Handler handler = new Handler();

    private boolean flag = false;
    private boolean interstitialCanceled = false;


    /**
     * Sends a click into the Start flow, the same as the widiButton listener.
     */
    class ShowProgressClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
          ShowProgressDialog();
        }
    }

    class IdleRunnable implements Runnable {

        @Override
        public void run() {


        }
    }

    Runnable idleTask = new IdleRunnable();
    


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        // Created before any click listener is set, because both flows call show and dismiss on
        // this shared dialog.
        ArcLoader = new SimpleArcDialog(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept for enablingWiFiDisplay, which checks the Wi-Fi radio and switches it on.
        wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);

        guide = findViewById(R.id.guide);

        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowProgressDialog1();
            }
        });


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        deviceSpecs = new DeviceSpecs();


        modelNameView = findViewById(R.id.modelName);
        productNameView = findViewById(R.id.productName);
        osVersionView = findViewById(R.id.osVersionName);
        sdkVersionView = findViewById(R.id.versionSDKVersion);
        widiButton = findViewById(R.id.widiBtn);

        // These four text views carry the fixed setup steps, whatever their ids suggest.
        modelNameView.setText("Steps:");
        productNameView.setText("1. TV and Mobile should be on same wifi network.");
        osVersionView.setText("2. Miracast Display should be enabled on the tv.");
        sdkVersionView.setText("3. Click 'start' and make sure wireless display option is enabled.");

        widiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowProgressDialog();
            }
        });

        ImageView back = findViewById(R.id.back);
            // Starts a fresh instance of this activity on top instead of finishing, so the current
            // one stays on the back stack beneath it.
            back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), SplashScreenActivity.class));
                }
            });
    }

    SimpleArcDialog ArcLoader;

    /**
     * Starts the Start flow. The loader cannot be cancelled, so it stays up until an ad callback
     * or the offline timer dismisses it.
     */
    public void ShowProgressDialog() {

        final ArcConfiguration configuration = new ArcConfiguration(this);
        ArcLoader.setConfiguration(configuration);
        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        ArcLoader.show();


        // Online here includes a network that is still connecting, so an ad load may begin before
        // the connection is ready.
        if (isOnline()) {
            LoadFBAds();
        } else{

            // Offline path: after 1000 ms on the main thread, the loader is hidden and the
            // settings are opened without any ad.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HideProgressDialog();
                    enablingWiFiDisplay();
                }
            }, 1000);

        }

    }

    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }

    /**
     * A new interstitial is built on every call and destroyed once it is dismissed or fails. The
     * next step runs on dismiss or on load error, so the user reaches display settings whether or
     * not an ad shows.
     */
    public void LoadFBAds() {
        final InterstitialAd interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                // The loader was already hidden in onAdLoaded, so dismissal only frees the ad and
                // moves on to the settings.
                interstitialAdFB.destroy();

                enablingWiFiDisplay();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                interstitialAdFB.destroy();
                // onAdLoaded never ran on this path, so the loader is still showing and must be
                // dismissed here.
                HideProgressDialog();

                enablingWiFiDisplay();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                // The loader is hidden before the ad shows so it does not stay behind the
                // interstitial.
                HideProgressDialog();
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });


            // Loading is asynchronous. Control returns at once, and the listener callbacks carry
            // the flow forward.
            interstitialAdFB.loadAd();

    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // For example, a network in the connecting state passes this check, where Glob.CheckNet
        // would return false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Same steps as ShowProgressDialog, but it loads the fb_interstitial1 ad unit and ends at
     * GuideActivity instead of the display settings.
     */
    public void ShowProgressDialog1() {

        final ArcConfiguration configuration = new ArcConfiguration(this);
        ArcLoader.setConfiguration(configuration);
        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        ArcLoader.show();

        if (isOnline()) {
            LoadFBAds1();
        } else{


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HideProgressDialog1();
                    startActivity(new Intent(getApplicationContext(), GuideActivity.class));

                }
            }, 1000);

        }

    }

    public void HideProgressDialog1() {
        // Dismisses the same shared loader as HideProgressDialog, so either method closes it.
        ArcLoader.dismiss();
    }


    public void LoadFBAds1() {

        final InterstitialAd interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                interstitialAdFB.destroy();
                // As in the Start flow, the loader was hidden when the ad loaded, so only the
                // guide screen is left to open.
                startActivity(new Intent(getApplicationContext(), GuideActivity.class));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                interstitialAdFB.destroy();
                // Calls HideProgressDialog rather than HideProgressDialog1; both dismiss the one
                // shared loader.
                HideProgressDialog();

                startActivity(new Intent(getApplicationContext(), GuideActivity.class));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                HideProgressDialog();
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });
            // The loader stays up until onAdLoaded or onError fires for this ad.
            interstitialAdFB.loadAd();


    }

    /**
     * Both branches end in wifidisplay. The result of setWifiEnabled is not checked, and
     * wifidisplay runs right away without waiting for the radio to finish switching on.
     */
    public void enablingWiFiDisplay() {

        if (wifiManager.isWifiEnabled()) {
            wifidisplay();
        } else {
            wifiManager.setWifiEnabled(true);
            wifidisplay();
        }
    }

    // Tries the wireless display settings, then Samsung's picker, then cast settings.
    public void wifidisplay()
    {
        try {

            // The first attempt catches only ActivityNotFoundException, while the fallbacks below
            // catch any Exception.
            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));

            // Returning here skips the fallbacks once an activity has started.
            return;
        } catch (ActivityNotFoundException activitynotfoundexception) {

            activitynotfoundexception.printStackTrace();

            try {
                // When nothing handles the picker action, startActivity fails and the broad catch
                // moves on to cast settings.
                startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));

                return;
            } catch (Exception exception1) {

                try {
                    // Last fallback. If it also fails, a toast says the device is not supported
                    // and no screen opens.
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception exception2) {
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * The default handling finishes this activity, and then StartBtnActivity is started as a new
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), StartBtnActivity.class));
    }


}
