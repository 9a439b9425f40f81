/*
 * Shows a full-screen interstitial ad once enough counted calls have built up, loading a fresh ad
 * and showing it as soon as loading finishes. The counter, the ad and the flag are static, so the
 * count is shared by every activity that calls in and survives moving between them.
 */
package app.love.calculator.AdMob;

import android.app.Activity;

import app.love.calculator.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {

    public static InterstitialAd mInterstitialAd;
    /**
     * Starts at 0 and is checked before it is incremented, so the first load happens on the sixth
     * call and then on every fifth call after that (11th, 16th, ...).
     */
    static int mCounter = 0;
    /**
     * True only right after a call that started a load. The next call clears it, and it does not
     * report whether the ad actually loaded.
     */
    public static boolean isAddLoded = false;

    public static void initInterstitialAd(Activity foActivity) {
        // Nothing is requested when ads are switched off or Utility reports no connection, though
        // the counter is still reset.
        if (Utility.isADMOB && Utility.getConnectivityStatus(foActivity)) {
            mInterstitialAd = new InterstitialAd(foActivity);
            mInterstitialAd.setAdUnitId(foActivity.getString(R.string.intrestial_ad_unit_id));

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            // The listener shows the ad right after it loads, so the ad appears without a separate
            // show call.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });


        }
    }

    public static void callInterstialCounter(Activity foActivity) {
        isAddLoded = false;
        if (mCounter == 5) {

            initInterstitialAd(foActivity);

            mCounter = 0;
            isAddLoded = true;
        }
        mCounter++;
    }
}
