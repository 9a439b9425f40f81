/*
 * Gives activities a banner ad pinned to the bottom of the window, overlaid on the activity's
 * content frame. A subclass calls setupAdAtBottom once its own layout is set. That call inflates
 * the ad row, appends it to android.R.id.content and requests a banner. Once the row has been laid
 * out, it raises the first child's bottom margin by the row's height so the banner does not cover
 * content. The views and the request sit in static fields, so each activity that runs setup
 * replaces the previous activity's references.
 */
package app.love.calculator.AdMob;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.love.calculator.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BaseAppCompactActivity extends AppCompatActivity {
    public static AdView mAdView;
    public static AdRequest adRequest;
    public static boolean isRequestAdd = true;
    public static FrameLayout content;
    static LinearLayout ad;
    static FrameLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Assumes setContentView has already run, so child 0 is the activity's own layout and carries
     * FrameLayout.LayoutParams. For example, a measured ad row of 150 px gives that layout a 150
     * px bottom margin, ending it just above the banner.
     */
    private static void setSpaceForAd(int height) {
        View childAt = content.getChildAt(0);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)childAt.getLayoutParams();
        layoutParams.bottomMargin = height;
        childAt.setLayoutParams(layoutParams);
    }

    @SuppressLint("NewApi")
    protected void setupAdAtBottom() {
        if (Utility.isADMOB) {
            // android.R.id.content is the frame that holds the activity's layout. The ad row is
            // added to it as a sibling, not inside the layout.
            content = (FrameLayout) this.findViewById(android.R.id.content);
            ad = (LinearLayout) this.getLayoutInflater().inflate(R.layout.ad_layout,null);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            // Bottom gravity with wrap-content height keeps the row at the window's foot at its
            // natural height.
            params.gravity = Gravity.BOTTOM;
            ad.setLayoutParams(params);

            ViewTreeObserver vto = ad.getViewTreeObserver();
            // The row's height is known only after layout, so the margin is applied from this
            // callback instead of right after inflation.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener is removed on its first run so the margin is set once. Older
                    // API levels only offer the method under its older name.
                    if(Build.VERSION.SDK_INT< Build.VERSION_CODES.JELLY_BEAN){
                        ad.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }else{
                        ad.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    int height = ad.getMeasuredHeight();
                    Log.i("ad hight", "" + height);
                    setSpaceForAd(height);
                }
            });
            addLayoutToContent(content,ad);
        }
    }

    /**
     * Adding the row to the frame attaches it, which triggers the layout callback registered by
     * the caller. The row's layout must contain a view with id adView.
     */
    private static void addLayoutToContent(final FrameLayout content, View ad){


        content.addView(ad);
        mAdView = (AdView) ad.findViewById(R.id.adView);

        Log.e("Base", "onAd Request");
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each callback only logs the event, and a failed load leaves the reserved space in place.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("Base", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("Base", "onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("Base", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("Base", "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Base", "onAdLoaded");
            }
        });
    }
}
