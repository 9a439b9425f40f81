package app.love.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.love.calculator.Utils.SharedPreferencesUtility;

/**
 * Launcher: saves the app's background, which both screens read as a drawable id, and opens the
 * names screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SharedPreferencesUtility(this).setBackgroundPhoto(String.valueOf(R.drawable.background));
        startActivity(new Intent(this, TextSelectActivity.class));
        finish();
    }
}
