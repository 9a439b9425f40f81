// Stand-in for the ads SDK's banner view: an empty view that reaches no network and holds no ad.
// It loads as the InterstitialAd stand-in does: loadAd posts onAdLoaded on the main thread to the
// listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private final InterstitialAd mLoader;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoader = new InterstitialAd(context);
    }

    public void setAdListener(AdListener adListener) {
        mLoader.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        mLoader.loadAd(adRequest);
    }
}
