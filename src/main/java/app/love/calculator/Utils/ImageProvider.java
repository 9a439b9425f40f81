package app.love.calculator.Utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the images that Utils writes to the pictures folder, read-only, so that the app a share goes
 * to may read one: a file URI is refused from target SDK 24 on. Not exported; a reader needs the
 * grant that the share intent carries.
 */
public class ImageProvider extends ContentProvider {

    static final String AUTHORITY = "app.love.calculator.images";

    @Override
    public ParcelFileDescriptor openFile(Uri foUri, String fsMode) throws FileNotFoundException {
        File loFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                foUri.getLastPathSegment());
        return ParcelFileDescriptor.open(loFile, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri foUri) {
        return "image/png";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri foUri, String[] faProjection, String fsSelection, String[] faSelectionArgs, String fsSortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri foUri, ContentValues foValues) {
        return null;
    }

    @Override
    public int delete(Uri foUri, String fsSelection, String[] faSelectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri foUri, ContentValues foValues, String fsSelection, String[] faSelectionArgs) {
        return 0;
    }
}
