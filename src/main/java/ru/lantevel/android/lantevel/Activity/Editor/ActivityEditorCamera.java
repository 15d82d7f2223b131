/*
 * Records a video from the camera into a GL preview, or takes one from the gallery, and passes the
 * file path and the article ID to the upload screen. It finishes with RESULT_OK once that screen
 * reports success. Permissions are checked at creation: init wires the screen either at once or
 * from onRequestPermissionsResult. The recorder and its SampleGLView are built in onResume when
 * none exists, and torn down in onStop or before a lens switch. A switch sets toggleClick so that
 * onCameraThreadFinish rebuilds the recorder with the new lens, and a null cameraRecorder marks
 * that gap for the record, flash and focus handlers.
 */
package ru.lantevel.android.lantevel.Activity.Editor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daasuu.camerarecorder.CameraRecordListener;
import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;
import com.daasuu.camerarecorder.LensFacing;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Lib.SampleGLView;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityEditorCameraBinding;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class ActivityEditorCamera extends AppCompatActivity {

    /**
     * Request codes for startActivityForResult and the media picker, matched in onActivityResult;
     * they only have to differ from each other.
     */
    private static final int ACTIVITY_CHOICE_FROM_GALLERY = 1;
    private static final int ACTIVITY_VIDEO_PREVIEW = 2;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the request made in
     * onCreate.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x3;

    /**
     * Capture and output sizes given to the recorder builder. Both are 960x1280, a 3:4 portrait
     * frame, which matches the 4:3 height given to focusHint in init.
     */
    protected int cameraWidth = 960;
    protected int cameraHeight = 1280;
    protected int videoWidth = 960;
    protected int videoHeight = 1280;

    /**
     * Surface the recorder draws into; created in setUpCameraView, then removed from wrap_view and
     * nulled in releaseCamera.
     */
    private SampleGLView sampleGLView;
    protected CameraRecorder cameraRecorder;

    //Использовать фронтальную камеру по-умолчанию
    protected LensFacing lensFacing = LensFacing.FRONT;

    private ActivityEditorCameraBinding view;

    private User user;
    private Config config;
    private String articleID;
    private String articleText;
    private String filepath;

    /**
     * isRecord says whether the record button has started a file. toggleClick is set by the switch
     * button and cleared in onCameraThreadFinish. hintVisible mirrors the hint panel's visibility.
     */
    private boolean isRecord = false;
    private boolean toggleClick = false;
    private boolean hintVisible = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before anything is inflated, so layout inflation
        // goes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = new Config(this);
        user = new User(this);

        // The theme is applied before inflating so the layout resolves the user's theme
        // attributes.
        setTheme(user.getTheme());
        view = ActivityEditorCameraBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // All three permissions must already be held for init to run here; otherwise they are
        // requested and init runs from onRequestPermissionsResult.
        if (checkPermissions()) {
            init();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The camera is built on a resume that finds none and released in onStop, so it is not
        // held while the screen is hidden. Without permissions neither step runs.
        if (checkPermissions() && cameraRecorder == null) {
            setUpCamera();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors the guard in onResume, so release is only attempted when the camera could have
        // been built.
        if (checkPermissions()) {
            releaseCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case ACTIVITY_VIDEO_PREVIEW:
                // The upload screen returns OK after the server answered, so the result is passed
                // on and this screen closes. A cancel leaves the camera open for another take.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    ActivityEditorCamera.this.finish();
                }
                break;

            case ACTIVITY_CHOICE_FROM_GALLERY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only the first item is used; the picker options turn off multi-selection of
                    // videos.
                    List<MediaItem> mSelected = MediaPickerActivity.Companion.getMediaItemSelected(data);
                    if (mSelected != null)
                    {
                        filepath = mSelected.get(0).getPathOrigin(ActivityEditorCamera.this);
                        // A gallery file already exists, so the upload screen opens with no delay,
                        // unlike the 2000 ms wait after stopping a recording.
                        showPreview(0);
                    } else {
                        Toast.makeText(this, "Произошла ошибка", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }



    private void init() {
        Intent intent = getIntent();
        // articleID is only forwarded to the upload screen; articleText fills the hint panel
        // below.
        articleID = intent.getStringExtra("article_id");
        articleText = intent.getStringExtra("article_text");

        config = new Config(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = ActivityEditorCamera.this.getWindow();
        window.setStatusBarColor(Color.parseColor("#000000"));

        view.back.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED, null);
            ActivityEditorCamera.this.finish();
        });

        view.hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, user.getTextSize());

        // focusHint spans the width and is 4/3 of the display width tall, for example 1080 px wide
        // gives 1440 px. The negative 5 dp side margins push it slightly past both parent edges.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.getDisplayWidth(this) * 4 / 3);
        params.setMargins(-config.getPx(5), 0, -config.getPx(5), 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.focusHint.setLayoutParams(params);

        view.btnRecord.setOnClickListener(v -> {
            // Does nothing while a lens switch is still rebuilding the recorder.
            if (cameraRecorder == null) return;
            // Each tap flips between recording and stopped, swapping the indicator between the red
            // and white oval drawables.
            if (isRecord) {
                isRecord = false;
                view.cameraIndicator.setBackground(getResources().getDrawable(R.drawable.btn_oval_white, getTheme()));
                cameraRecorder.stop();
                // Stopping is followed by a fixed 2000 ms wait before the file path is handed to
                // the upload screen.
                showPreview(2000);
            } else {
                isRecord = true;
                view.cameraIndicator.setBackground(getResources().getDrawable(R.drawable.btn_oval_red, getTheme()));
                // Every recording reuses the same fixed path in the public Movies folder.
                filepath = getVideoFilePath();
                cameraRecorder.start(filepath);
            }
        });

        findViewById(R.id.btnFlash).setOnClickListener(view -> {
            if (cameraRecorder != null && cameraRecorder.isFlashSupport()) {
                // Each tap switches the flash mode and then calls changeAutoFocus; both are
                // skipped without a recorder or flash support.
                cameraRecorder.switchFlashMode();
                cameraRecorder.changeAutoFocus();
            }
        });

        //Камера пересоздается в onCameraThreadFinish после освобождения
        findViewById(R.id.btnSwitch).setOnClickListener(view -> {
            // The current recorder is released before the lens flips. Its onCameraThreadFinish
            // then sees toggleClick and calls setUpCamera, which reads the new lensFacing.
            releaseCamera();
            if (lensFacing == LensFacing.BACK) {
                lensFacing = LensFacing.FRONT;
            } else {
                lensFacing = LensFacing.BACK;
            }
            toggleClick = true;
        });

        view.btnGallery.setOnClickListener(view -> {
            MediaOptions options = new MediaOptions.Builder()
                .selectVideo()
                .canSelectMultiVideo(false)
                .build();
            MediaPickerActivity.Companion.open(ActivityEditorCamera.this, ACTIVITY_CHOICE_FROM_GALLERY, options);
        });

        // The hint keeps the layout's own text when the article text is empty.
        if (articleText.length() > 0) {
            view.hintText.setText(articleText);
        }

        // Shown state uses black text on a filled white button; hidden state uses white text on a
        // white-bordered button.
        view.btnHint.setOnClickListener(v -> {
            if (hintVisible) {
                hintVisible = false;
                view.btnHint.setTextColor(config.getAttributeColor(R.attr.colorWhite));
                view.btnHint.setBackground(getResources().getDrawable(R.drawable.btn_r8_border_white, getTheme()));
                view.hintView.setVisibility(View.GONE);
            } else {
                hintVisible = true;
                view.btnHint.setTextColor(config.getAttributeColor(R.attr.colorBlack));
                view.btnHint.setBackground(getResources().getDrawable(R.drawable.btn_r8_white, getTheme()));
                view.hintView.setVisibility(View.VISIBLE);
            }
        });
    }



    /**
     * Disables recording and shows the spinner until the upload screen is launched after delay ms.
     * The screen receives filepath and article_id and is started for ACTIVITY_VIDEO_PREVIEW, so
     * its result lands in onActivityResult. The Handler is created without a looper on the calling
     * thread, which here is the main thread.
     */
    private void showPreview(int delay) {
        view.btnRecord.setEnabled(false);
        view.videoProgress.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            Intent playIntent = new Intent(this, ActivityEditorVideoUpload.class);
            playIntent.putExtra("filepath", filepath);
            playIntent.putExtra("article_id", articleID);
            startActivityForResult(playIntent, ACTIVITY_VIDEO_PREVIEW);
            view.btnRecord.setEnabled(true);
            view.videoProgress.setVisibility(View.GONE);
        }, delay);
    }

    private void releaseCamera() {
        // The GL view is paused before the recorder stops. Afterwards both references are nulled,
        // so onResume and the lens switch rebuild everything from scratch.
        if (sampleGLView != null) {
            sampleGLView.onPause();
        }
        if (cameraRecorder != null) {
            cameraRecorder.stop();
            cameraRecorder.release();
            cameraRecorder = null;
            // A recording running now has ended, so the next tap starts a new one.
            isRecord = false;
            view.cameraIndicator.setBackground(getResources().getDrawable(R.drawable.btn_oval_white, getTheme()));
        }
        if (sampleGLView != null) {
            ((FrameLayout) findViewById(R.id.wrap_view)).removeView(sampleGLView);
            sampleGLView = null;
        }
    }

    private void setUpCameraView() {
        // Both shown callers of setUpCamera run on the UI thread, where runOnUiThread runs the
        // block at once. So sampleGLView is already set when setUpCamera hands it to the builder.
        runOnUiThread(() -> {
            FrameLayout frameLayout = findViewById(R.id.wrap_view);
            // Clears any surface still in the container before a new one is added.
            frameLayout.removeAllViews();
            sampleGLView = null;
            sampleGLView = new SampleGLView(getApplicationContext());
            // Taps on the preview become a manual focus point scaled by the view size; they are
            // ignored while no recorder exists.
            sampleGLView.setTouchListener((event, width, height) -> {
                if (cameraRecorder == null) return;
                cameraRecorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
            });
            frameLayout.addView(sampleGLView);
        });
    }

    private void setUpCamera() {
        setUpCameraView();
        // The builder takes the lens and sizes as they are now, so changing lensFacing has effect
        // only through a rebuild.
        cameraRecorder = new CameraRecorderBuilder(this, sampleGLView)
            .cameraRecordListener(new CameraRecordListener() {
                @Override
                public void onGetFlashSupport(boolean flashSupport) {
                    // The flash button is changed through runOnUiThread because this listener is
                    // not assumed to run on the main thread.
                    runOnUiThread(() -> view.btnFlash.setEnabled(flashSupport));
                }

                @Override
                public void onRecordComplete() {}

                @Override
                public void onRecordStart() {}

                @Override
                public void onError(Exception exception) {
                    // Recorder errors are only logged; the screen does not change.
                    Log.e("CameraRecorder", exception.toString());
                }

                @Override
                public void onCameraThreadFinish() {
                    // Only a release caused by the lens switch leads to a rebuild. The flag is
                    // cleared in every case, so a release from onStop leaves the camera down until
                    // onResume.
                    if (toggleClick) {
                        runOnUiThread(() -> setUpCamera());
                    }
                    toggleClick = false;
                }
            })
            .videoSize(videoWidth, videoHeight)
            .cameraSize(cameraWidth, cameraHeight)
            .lensFacing(lensFacing)
            .build();
    }





    /**
     * Static so the path can be built without an instance. It always returns the fixed name
     * poem.mp4 inside the public Movies directory.
     */
    public static String getVideoFilePath() {
        return getAndroidMoviesFolder().getAbsolutePath() + "/poem.mp4";
    }

    public static File getAndroidMoviesFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    private boolean checkPermissions() {
        // Before API 23 permissions are granted at install time, so no runtime check is made. From
        // API 23 on, all three must be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read; all three permissions are checked again, and init is called
        // only if every one is now held.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (checkPermissions()) {
                init();
            }
        }
    }
}
