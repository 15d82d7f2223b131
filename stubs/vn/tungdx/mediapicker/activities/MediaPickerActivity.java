// Stand-in for vn.tungdx.mediapicker.activities.MediaPickerActivity: lets the user pick a video
// (or photo) with the system's document picker (ACTION_GET_CONTENT) and returns the choice to
// the caller; Companion.getMediaItemSelected reads it back as MediaItems.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity extends Activity {

    private static final String EXTRA_OPTIONS = "media_options";
    private static final int REQUEST_PICK = 1;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void open(Activity activity, int requestCode, MediaOptions options) {
            activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class).putExtra(EXTRA_OPTIONS, options), requestCode);
        }

        /** The picked items, or null when there are none. */
        public List<MediaItem> getMediaItemSelected(Intent data) {
            List<MediaItem> items = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) items.add(new MediaItem(clip.getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                items.add(new MediaItem(data.getData()));
            }
            return items.isEmpty() ? null : items;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // the system picker is already open
        MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(options.isVideo() ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.isMultiple());
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
