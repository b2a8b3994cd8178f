// Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: only the members
// that the app calls. No network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view that its layout sizes and colours. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here, unlike the SDK, which requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
