/*
 * Wraps two private preference files. The one named after the package holds the names, photo
 * paths, the verify flag and general values. The one with "_1" appended is used only by setCount
 * and getCount. Every setter writes with commit, which blocks until the value is saved. Missing
 * keys read back as 0, an empty string or false.
 */
package app.love.calculator.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtility {

    SharedPreferences sharedpref;
    SharedPreferences sharedprefCounts;


    // - constructors

    public SharedPreferencesUtility(final Context loContext) {
        sharedpref = loContext.getSharedPreferences(loContext.getPackageName(), Context.MODE_PRIVATE);
        // Because counts live in their own file, setCount("x", 3) and setInt("x", 5) store two
        // separate values under the same key.
        sharedprefCounts = loContext.getSharedPreferences(loContext.getPackageName() + "_1", Context.MODE_PRIVATE);
    }

    // - public methods

    public void setCount(String ssKey, int fiValue) {
        sharedprefCounts.edit().putInt(ssKey, fiValue).commit();
    }

    /**
     * The Integer is never null, since a missing key yields the default 0.
     */
    public Integer getCount(String ssKey) {
        return sharedprefCounts.getInt(ssKey, 0);
    }

    public void setInt(String ssKey, int fiValue) {
        sharedpref.edit().putInt(ssKey, fiValue).commit();
    }

    public Integer getInt(String ssKey) {
        return sharedpref.getInt(ssKey, 0);
    }

    public void setString(String ssKey, String fsValue) {
        sharedpref.edit().putString(ssKey, fsValue).commit();
    }

    public String getString(String ssKey) {
        return sharedpref.getString(ssKey, "");
    }

    /**
     * Stored under the key "isVerify" in the main file, so setString or setInt with that key would
     * clash with it.
     */
    public void setVerifiy(boolean verifiy) {
        sharedpref.edit().putBoolean("isVerify", verifiy).commit();
    }

    public boolean getVerifiy() {
        return sharedpref.getBoolean("isVerify", false);
    }


    /**
     * Both names share the main file with setString. The user's name sits under "male" and the
     * partner's under "female", so setString("male", ...) overwrites the user's name.
     */
    public String getMyName() {
        return sharedpref.getString("male", "");
    }

    public void setMyName(String fsMyName) {
        sharedpref.edit().putString("male", fsMyName).commit();
    }

    public String getPartnerName() {
        return sharedpref.getString("female", "");
    }

    public void setPartnerName(String fsPartnerName) {
        sharedpref.edit().putString("female", fsPartnerName).commit();
    }

    /**
     * Photo values are plain path strings, and an empty string means none has been saved.
     */
    public String getCouplePhoto() {
        return sharedpref.getString("couple_photo", "");
    }

    public void setCouplePhoto(String foPhotoPath) {
        sharedpref.edit().putString("couple_photo", foPhotoPath).commit();
    }

    public String getBackgroundPhoto() {
        return sharedpref.getString("bg_photo", "");
    }

    public void setBackgroundPhoto(String foBackgroundPhoto) {
        sharedpref.edit().putString("bg_photo", foBackgroundPhoto).commit();
    }


} // SharedPreferencesUtility
