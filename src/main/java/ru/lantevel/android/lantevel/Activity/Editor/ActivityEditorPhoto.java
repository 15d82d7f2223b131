/*
 * Opens the system picker once for each new activity, then decodes the chosen image and optionally
 * crops it. It writes the image into a subfolder of the cache under a timestamp name and returns
 * the file's Uri. Cancelling the picker, or any error, finishes the activity without setting a
 * result, so the caller gets RESULT_CANCELED.
 */
package ru.lantevel.android.lantevel.Activity.Editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.databinding.ActivityEditorPhotoBinding;

/**
 * Picks an image from the gallery and, with lock_aspect_ratio, crops its centre to
 * aspect_ratio_x : aspect_ratio_Y. The result is a JPEG in the cache, returned as the Uri extra
 * "path"; clearCache() deletes it once the caller has read it.
 */
public class ActivityEditorPhoto extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new User(this).getTheme());
        setContentView(ActivityEditorPhotoBinding.inflate(getLayoutInflater()).getRoot());
        // Runs only on a fresh start; after recreation the pick is already under way, and its
        // result still arrives here.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        try {
            Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            if (getIntent().getBooleanExtra("lock_aspect_ratio", false)) {
                // Missing ratio extras default to 1, which gives a square crop.
                image = crop(image, getIntent().getIntExtra("aspect_ratio_x", 1), getIntent().getIntExtra("aspect_ratio_Y", 1));
            }
            File file = new File(cacheDir(this), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 95; try-with-resources closes the stream even if compression
                // throws.
                image.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /** The largest centred part of the image with the ratio x : y. */
    private static Bitmap crop(Bitmap image, int x, int y) {
        // The width is capped so that the matching height fits. For 4000x3000 at 1:1, the width is
        // min(4000, 3000) = 3000 and the height 3000, with offsets (500, 0).
        int width = Math.min(image.getWidth(), image.getHeight() * x / y);
        int height = width * y / x;
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "editor_photo");
        // Creates the folder on demand, so callers never need to.
        dir.mkdirs();
        return dir;
    }

    public static void clearCache(Context context) {
        // Deletes every file this screen has written, including results not yet read, so it
        // belongs after the caller has used the returned Uri.
        for (File file : cacheDir(context).listFiles()) file.delete();
    }
}
