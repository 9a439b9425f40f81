/*
 * Checks that the custom text controls inflated from the names layout show the bundled DejaVuSans
 * font, and that setCustomFont with an absent asset returns false, writes a log line and leaves
 * the current typeface in place.
 */
package app.love.calculator.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import app.love.calculator.R;
import app.love.calculator.Screens;
import app.love.calculator.TextSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ViewControlTest {

    @Test
    public void controlsFromTheLayoutShowTheShippedFont() throws Exception {
        TextSelectActivity names = Screens.namesScreen();
        Typeface shipped = Typeface.createFromAsset(names.getAssets(), "fonts/DejaVuSans.ttf");
        TextViewControl title = names.findViewById(R.id.tvPageTitle);
        EditTextControl myName = names.findViewById(R.id.edt_myName);
        assertEquals(shipped, title.getTypeface());
        assertEquals(shipped, myName.getTypeface());
    }

    @Test
    public void aMissingFontIsLoggedAndLeavesTheTypeface() throws Exception {
        TextViewControl title = Screens.namesScreen().findViewById(R.id.tvPageTitle);
        Typeface before = title.getTypeface();
        // The control already carries the shipped font, so keeping that same object proves the
        // failed load did not swap it.
        assertFalse(title.setCustomFont(title.getContext(), "fonts/missing.ttf"));
        assertSame(before, title.getTypeface());
        // Reads the first log line under the TextView tag, so it relies on nothing earlier in this
        // test logging under that tag.
        assertTrue(ShadowLog.getLogsForTag("TextView").get(0).msg.startsWith("Could not get typeface"));
    }
}
