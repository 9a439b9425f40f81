package app.love.calculator.AdMob;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {

    // Turns the banner and the interstitial on.
    public static boolean isADMOB = true;

    /**
     * True when the device has a connected network, false when it has none.
     */
    public static boolean getConnectivityStatus(Context foContext) {
        ConnectivityManager loManager = (ConnectivityManager) foContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo loNetworkInfo = loManager.getActiveNetworkInfo();
        return loNetworkInfo != null && loNetworkInfo.isConnected();
    }
}
