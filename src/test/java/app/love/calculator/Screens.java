/*
 * Each helper runs the one before it: startApp runs the launcher, namesScreen opens
 * TextSelectActivity with the intent the launcher started, and preview fills in both names and
 * follows done. Opening a preview therefore always runs the launcher as well, including its
 * background preference write.
 */
package app.love.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaches the screens the way the app does: the launcher from the manifest, then the intents that
 * each screen starts.
 */
public final class Screens {

    public static Intent startApp() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch entry, so the test follows whichever activity
        // is marked as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the launcher through onCreate, where it starts the names screen; the shadow
        // records that intent for the caller.
        return shadowOf(Robolectric.buildActivity(launcher, launch).setup().get()).getNextStartedActivity();
    }

    public static TextSelectActivity namesScreen() throws ClassNotFoundException {
        return Robolectric.buildActivity(TextSelectActivity.class, startApp()).setup().get();
    }

    public static PreviewActivity preview(String myName, String partnerName) throws ClassNotFoundException {
        TextSelectActivity names = namesScreen();
        ((EditText) names.findViewById(R.id.edt_myName)).setText(myName);
        ((EditText) names.findViewById(R.id.edt_partnername)).setText(partnerName);
        names.findViewById(R.id.btn_done).performClick();
        // The preview gets exactly the intent that the names screen started, with whatever extras
        // that screen put in it.
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(names).getNextStartedActivity()).setup().get();
    }
}
