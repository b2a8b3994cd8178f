// Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: only the members
// that the app calls. No network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Loaded once loadAd is called; show uses the loaded ad up and logs that it showed. */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here; the SDK loads over the network and reports it later.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "Interstitial shown");
        }
    }
}
