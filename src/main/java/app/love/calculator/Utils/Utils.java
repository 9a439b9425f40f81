package app.love.calculator.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a result row as an image in the device's pictures storage, or shares it.
 */
public class Utils {

    /**
     * Draws the row into a bitmap and writes it as a new PNG file in the pictures folder. Returns the
     * file, or null when it could not be written.
     */
    public static File save_image(Activity foActivity, LinearLayout foLayout) {
        Bitmap loBitmap = Bitmap.createBitmap(foLayout.getWidth(), foLayout.getHeight(), Bitmap.Config.ARGB_8888);
        foLayout.draw(new Canvas(loBitmap));
        try {
            File loFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            loFolder.mkdirs();
            // A new name each time, so a second save does not overwrite the first.
            File loFile = File.createTempFile("love_calculator_", ".png", loFolder);
            FileOutputStream loStream = new FileOutputStream(loFile);
            loBitmap.compress(Bitmap.CompressFormat.PNG, 100, loStream);
            loStream.close();
            // Lets the gallery list the new image.
            MediaScannerConnection.scanFile(foActivity, new String[]{loFile.getPath()}, null, null);
            return loFile;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the row as save_image does and offers the image to other apps, through ImageProvider.
     */
    public static void share_image(Activity foActivity, LinearLayout foLayout) {
        File loFile = save_image(foActivity, foLayout);
        if (loFile == null) {
            return;
        }
        Intent loIntent = new Intent(Intent.ACTION_SEND);
        loIntent.setType("image/png");
        loIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + ImageProvider.AUTHORITY + "/" + loFile.getName()));
        loIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        foActivity.startActivity(Intent.createChooser(loIntent, "Share Image"));
    }
}
