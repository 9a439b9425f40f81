/*
 * Robolectric tests of the preview screen reached from the names screen with the names Ann and
 * Bob. One test checks the captions, the backgrounds that appear only after the main looper
 * advances, and the three percentage counters, which it watches in real time. The other two tests
 * press a row's save or share button and check that the image written or shared has exactly that
 * row's size.
 */
package app.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private static String text(PreviewActivity preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    @Test
    public void previewShowsCaptionsBlurredBackgroundsAndCountsUp() throws Exception {
        // Taken before the screen opens, so the elapsed time measured later is an upper bound on
        // how long the counters have run.
        long opened = System.nanoTime();
        PreviewActivity preview = Screens.preview("Ann", "Bob");
        assertEquals("Preview", text(preview, R.id.tvPageTitle));
        assertEquals("Ann love's with Bob", text(preview, R.id.tvName1));
        assertEquals("Ann trust's with Bob", text(preview, R.id.tvName2));
        assertEquals("Ann anger's with Bob", text(preview, R.id.tvName3));
        assertNotNull(((ImageView) preview.findViewById(R.id.ivProfile3)).getDrawable());

        int[] backgrounds = {R.id.ivBg1, R.id.ivBg2, R.id.ivBg3};
        // The background is still empty right after setup; it is expected only once 500 ms of
        // looper time pass.
        assertNull(((ImageView) preview.findViewById(R.id.ivBg1)).getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int id : backgrounds) {
            assertNotNull(((ImageView) preview.findViewById(id)).getDrawable());
        }

        int[][] rows = {{R.id.progressBar1, R.id.tvPercentage1}, {R.id.progressBar2, R.id.tvPercentage2},
                {R.id.progressBar3, R.id.tvPercentage3}};
        // Each row counts on its own, one step per 100 ms at most.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // The +1 allows one step at time zero. For example, 2.05 s elapsed gives 2,050,000,000 /
        // 100,000,000 = 20, plus 1, so 21 steps, and no bar may be past 21.
        long steps = (System.nanoTime() - opened) / 100_000_000L + 1;
        for (int[] row : rows) {
            int progress = ((ProgressBar) preview.findViewById(row[0])).getProgress();
            assertTrue(progress + " after " + steps + " steps", progress <= steps);
        }

        // A target of 99 takes 100 steps of 100 ms.
        Thread.sleep(9000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int[] row : rows) {
            int progress = ((ProgressBar) preview.findViewById(row[0])).getProgress();
            // Each row's target is expected to lie between 50 and 99, and the count must have
            // stopped on it.
            assertTrue("ended at " + progress, progress >= 50 && progress <= 99);
            // The label shows the final count with a percent sign, for example 73 shows as "73%".
            assertEquals(progress + "%", text(preview, row[1]));
        }
    }

    @Test
    public void saveWritesTheRowAsANewImageEachTime() throws Exception {
        PreviewActivity preview = Screens.preview("Ann", "Bob");
        LinearLayout row = preview.findViewById(R.id.llRow2);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Two saves of the same row must give two files, because save_image picks a fresh name
        // with createTempFile each time.
        preview.findViewById(R.id.btnSave2).performClick();
        preview.findViewById(R.id.btnSave2).performClick();
        File[] saved = pictures.listFiles();
        // Exactly two files means the pictures folder starts empty in each test.
        assertEquals(2, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // save_image sizes the bitmap from the row's width and height, so the decoded PNG must
        // match the row.
        assertEquals(row.getWidth(), image.getWidth());
        assertEquals(row.getHeight(), image.getHeight());
    }

    @Test
    public void shareOffersTheRowImageToOtherApps() throws Exception {
        PreviewActivity preview = Screens.preview("Ann", "Bob");
        LinearLayout row = preview.findViewById(R.id.llRow3);

        preview.findViewById(R.id.btnShare3).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Intent.createChooser wraps the send intent in EXTRA_INTENT, so that is where the real
        // share intent is read from.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // Reading through the content resolver goes to the provider named by the URI's authority,
        // which Utils builds from ImageProvider.AUTHORITY and the file name; ImageProvider then
        // opens that file in the pictures folder.
        try (InputStream stream = preview.getContentResolver().openInputStream(image)) {
            Bitmap shared = BitmapFactory.decodeStream(stream);
            assertEquals(row.getWidth(), shared.getWidth());
            assertEquals(row.getHeight(), shared.getHeight());
        }
    }
}
