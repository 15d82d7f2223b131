// Stand-in for vn.tungdx.mediapicker.MediaItem: one file picked with MediaPickerActivity.
package vn.tungdx.mediapicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaItem {

    private final Uri uri;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    /**
     * Path of the picked file. Content that is not a plain file is first copied into the cache
     * directory; null if it cannot be read.
     */
    public String getPathOrigin(Context context) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = new File(context.getCacheDir(), "picked_media");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }
}
