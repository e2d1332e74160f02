// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
// No ad network is reachable, so every load ends in onError and nothing is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports "No fill" to the listener on the main looper, as a failed load would.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
    }

    public boolean show() {
        return false;
    }

    /**
     * Drops the listener, so a destroyed ad reports nothing more.
     */
    public void destroy() {
        listener = null;
    }
}
