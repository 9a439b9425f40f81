/*
 * Robolectric tests of the launcher and the names screen. They check the background preference the
 * launcher stores and which screen it opens, that saved names fill the fields, and how done
 * validates the two names. They also check that valid names are saved trimmed before the preview
 * opens, and that the back button closes the screen.
 */
package app.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.love.calculator.Utils.SharedPreferencesUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextSelectActivityTest {

    @Test
    public void launcherSavesBackgroundAndOpensNamesScreen() throws Exception {
        Intent next = Screens.startApp();
        assertEquals(TextSelectActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity stores the drawable id as a decimal string, so the expected value is built
        // the same way.
        assertEquals(String.valueOf(R.drawable.background),
                new SharedPreferencesUtility(RuntimeEnvironment.getApplication()).getBackgroundPhoto());

        TextSelectActivity names = Screens.namesScreen();
        assertEquals("Sweet Name", ((TextView) names.findViewById(R.id.tvPageTitle)).getText().toString());
        // The background is expected to be set from the id stored by the launcher.
        assertNotNull(names.findViewById(R.id.ivBackground).getBackground());
    }

    @Test
    public void doneAsksForEachNameThenSavesThemTrimmedAndOpensPreview() throws Exception {
        SharedPreferencesUtility preferences = new SharedPreferencesUtility(RuntimeEnvironment.getApplication());
        // Names saved before the screen opens are expected to appear in the two fields.
        preferences.setMyName("Ann");
        preferences.setPartnerName("Bob");
        TextSelectActivity names = Screens.namesScreen();
        EditText myName = names.findViewById(R.id.edt_myName);
        EditText partnerName = names.findViewById(R.id.edt_partnername);
        assertEquals("Ann", myName.getText().toString());
        assertEquals("Bob", partnerName.getText().toString());

        // Spaces alone count as no name, so the text is trimmed before it is checked.
        myName.setText("  ");
        names.findViewById(R.id.btn_done).performClick();
        assertEquals("Please enter your Name", ShadowToast.getTextOfLatestToast());
        myName.setText(" Ann ");
        // My name, with spaces around it, passes; the partner name is empty, so the second message
        // appears, showing that my name is checked first.
        partnerName.setText("");
        names.findViewById(R.id.btn_done).performClick();
        assertEquals("Please enter your partner name", ShadowToast.getTextOfLatestToast());
        // Neither rejected tap started an activity.
        assertNull(shadowOf(names).getNextStartedActivity());

        partnerName.setText(" Bob Smith ");
        names.findViewById(R.id.btn_done).performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(names).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ann", preferences.getMyName());
        // Only the outer spaces are removed; the space inside "Bob Smith" is kept.
        assertEquals("Bob Smith", preferences.getPartnerName());

        assertFalse(names.isFinishing());
        names.findViewById(R.id.iv_Back).performClick();
        // The back button finishes the screen instead of starting another one.
        assertTrue(names.isFinishing());
    }
}
