package app.love.calculator.AdMob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.love.calculator.R;
import app.love.calculator.Screens;
import app.love.calculator.TextSelectActivity;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utility.getConnectivityStatus return false, because it
        // checks for null before isConnected.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void bannerSitsBelowTheContentOnlyWhenConnected() throws Exception {
        TextSelectActivity names = Screens.namesScreen();
        FrameLayout content = names.findViewById(android.R.id.content);
        // Child 0 of the content frame is expected to be the screen's layout and child 1 the
        // banner added on top of it.
        View banner = content.getChildAt(1);
        assertTrue(banner.getMeasuredHeight() > 0);
        // A bottom margin equal to the banner height lifts the layout so the banner does not cover
        // its lower edge.
        assertEquals(banner.getMeasuredHeight(),
                ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).bottomMargin);

        goOffline();
        TextSelectActivity offline = Screens.namesScreen();
        assertNull(offline.findViewById(R.id.adView));
    }

    @Test
    public void everyFifthTapAfterTheFirstFiveRequestsAnInterstitial() throws Exception {
        // The counter is static and outlives a single activity, so it is reset here to make tap
        // numbers start from one.
        AdMobInterstitial.mCounter = 0;
        TextSelectActivity names = Screens.namesScreen();
        View done = names.findViewById(R.id.btn_done);
        for (int tap = 1; tap <= 11; tap++) {
            InterstitialAd before = AdMobInterstitial.mInterstitialAd;
            done.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Taps 1 to 5 do not count; tap 6 is the first request and tap 11, five taps later,
            // the next.
            boolean counted = tap == 6 || tap == 11;
            assertEquals("tap " + tap, counted, AdMobInterstitial.isAddLoded);
            // A different InterstitialAd object after the click means a new ad was requested on
            // that tap.
            assertEquals("tap " + tap, counted, before != AdMobInterstitial.mInterstitialAd);
        }
        assertTrue(AdMobInterstitial.mInterstitialAd.isLoaded());

        goOffline();
        InterstitialAd before = AdMobInterstitial.mInterstitialAd;
        // These taps take the counter from 11 to 16, which would be a counted tap if the device
        // were online.
        for (int tap = 1; tap <= 5; tap++) {
            names.findViewById(R.id.iv_Back).performClick();
        }
        assertTrue(AdMobInterstitial.isAddLoded);
        // The same object as before means no new request was made offline, while the flag left by
        // tap 11 stays set.
        assertSame(before, AdMobInterstitial.mInterstitialAd);
    }
}
