/*
 * Covers the video flow for user 2's article 1. The editor's add button opens the camera screen,
 * which either records, after permissions are granted by hand, or takes a file through
 * MediaPickerActivity. Either way it starts the upload screen with the article id and a file path.
 * The upload screen sends the file to the server, the editor reloads and shows a preview, the
 * preview activity plays the stored URL, and the remove button detaches the video. Tests build
 * each activity from the intent the previous screen started and pass results back with
 * receiveResult or onActivityResult.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorArticle;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorCamera;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorVideoPreview;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorVideoUpload;
import ru.lantevel.android.lantevel.Core.User;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/** Record or pick a video for an article, upload it, preview and detach it. */
public class VideoTest extends ServerTest {

    /**
     * The camera screen requests exactly these three permissions in this order; the array is
     * compared as-is with the request and then granted in full.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The editor of the seed's article 1 (user 2's), opened as the account page opens it. */
    private ActivityEditorArticle editor() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEditorArticle.class)
                .putExtra("article_id", "1").putExtra("collection_id", "1");
        ActivityEditorArticle editor = Robolectric.buildActivity(ActivityEditorArticle.class, intent).setup().get();
        // The editor loads the article first, so its views are read only after the preloader
        // hides.
        waitFor(() -> !editor.findViewById(R.id.preloader).isShown());
        return editor;
    }

    /** Uploads a video for the logged-in user's article as the upload screen does. */
    static void uploadVideo(String url, String articleId) throws Exception {
        // This reads uid and token from the stored session, so logIn must come first.
        User user = new User(RuntimeEnvironment.getApplication());
        // Builds the same multipart form the upload screen sends, with a one-byte video, so a test
        // can attach a video to an article without the UI.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", user.getID())
                .addFormDataPart("token", user.getToken()).addFormDataPart("article_id", articleId)
                .addFormDataPart("video", "poeziya.mp4", RequestBody.create(MediaType.parse("video/*"), new byte[]{1})).build();
        // The reply is closed unread; only the server's stored state matters here.
        new OkHttpClient().newCall(new Request.Builder().url(url + "upload/").post(body).build()).execute().close();
    }

    private static Intent waitStarted(Activity from, Class<?> type) throws InterruptedException {
        // The start can come from a later callback, so peek is used to wait without taking the
        // intent; it is taken only once present, and then its target class is checked by name.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static File file(String name, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Files.write replaces any earlier file of the same name in the app's files dir.
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void recordingWithPoemHintGoesToUploadScreen() throws Exception {
        ActivityEditorArticle editor = editor();
        editor.findViewById(R.id.btnVideoAdd).performClick();
        Intent cameraIntent = waitStarted(editor, ActivityEditorCamera.class);
        assertEquals("1", cameraIntent.getStringExtra("article_id"));

        ActivityController<ActivityEditorCamera> controller = Robolectric.buildActivity(ActivityEditorCamera.class, cameraIntent).setup();
        ActivityEditorCamera camera = controller.get();
        // The camera asked for permissions during setup, and the next line discards the system
        // permission screen that request started.
        assertArrayEquals(PERMISSIONS, shadowOf(camera).getLastRequestedPermission().requestedPermissions);
        shadowOf(camera).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // 0 is PackageManager.PERMISSION_GRANTED, so all three are reported granted.
        camera.onRequestPermissionsResult(0x3, PERMISSIONS, new int[]{0, 0, 0});
        // A pause and resume after the grant lets the camera screen go through resume again with
        // the permissions in place.
        controller.pause().resume();

        camera.findViewById(R.id.btnHint).performClick();
        assertTrue(camera.findViewById(R.id.hintView).isShown());
        // The hint view must show a poem that opens with the expected line.
        assertTrue(((TextView) camera.findViewById(R.id.hintText)).getText().toString().startsWith("Кружится март"));
        camera.findViewById(R.id.btnSwitch).performClick();
        camera.findViewById(R.id.btnRecord).performClick(); // no recorder yet: nothing happens
        shadowOf(Looper.getMainLooper()).idle(); // the camera thread ends, the other lens is set up
        // Two presses start and then stop a recording, after which the upload screen is started.
        camera.findViewById(R.id.btnRecord).performClick();
        camera.findViewById(R.id.btnRecord).performClick();

        Intent upload = waitStarted(camera, ActivityEditorVideoUpload.class);
        assertEquals("1", upload.getStringExtra("article_id"));
        // The upload intent carries the camera's own output path, and a file must exist there.
        assertEquals(ActivityEditorCamera.getVideoFilePath(), upload.getStringExtra("filepath"));
        assertTrue(new File(upload.getStringExtra("filepath")).exists());
    }

    @Test
    public void galleryPickGoesToUploadScreen() throws Exception {
        // Granting beforehand skips the permission round of the recording test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEditorCamera.class)
                .putExtra("article_id", "1").putExtra("article_text", "");
        ActivityEditorCamera camera = Robolectric.buildActivity(ActivityEditorCamera.class, intent).setup().get();
        camera.findViewById(R.id.btnGallery).performClick();
        Intent pickerIntent = waitStarted(camera, MediaPickerActivity.class);

        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent).setup().get();
        Intent documents = shadowOf(picker).getNextStartedActivity();
        assertEquals("video/*", documents.getType());
        File video = file("clip.mp4", new byte[]{1, 2, 3});
        // Answering that pick with a local file URI, then relaying the picker's code and intent to
        // the camera, imitates the user's choice.
        shadowOf(picker).receiveResult(documents, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(camera).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent upload = waitStarted(camera, ActivityEditorVideoUpload.class);
        // A picked video is uploaded from its own absolute path.
        assertEquals(video.getAbsolutePath(), upload.getStringExtra("filepath"));
        assertEquals("1", upload.getStringExtra("article_id"));
        shadowOf(camera).receiveResult(upload, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing()); // an uploaded video closes the camera with OK for the editor
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void uploadAttachesVideoAndEditorShowsIt() throws Exception {
        ActivityEditorArticle editor = editor();
        // Article 1 has no video yet, so the preview is hidden.
        assertFalse(editor.findViewById(R.id.videoPreview).isShown());
        byte[] content = "poem video".getBytes();
        Intent intent = new Intent(editor, ActivityEditorVideoUpload.class)
                .putExtra("filepath", file("poem.mp4", content).getAbsolutePath()).putExtra("article_id", "1");
        ActivityEditorVideoUpload upload = Robolectric.buildActivity(ActivityEditorVideoUpload.class, intent).setup().get();
        upload.findViewById(R.id.btnVideoSave).performClick();
        // Save sends the file, and the screen must close with RESULT_OK.
        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // the camera hands the OK on to the editor, which reloads the article
        editor.onActivityResult(1, Activity.RESULT_OK, null);
        waitFor(() -> editor.findViewById(R.id.videoPreview).isShown());
        editor.findViewById(R.id.btnVideo).performClick();
        // The preview gets a JSON string extra named video, whose own video field is the served
        // URL.
        String url = new JSONObject(waitStarted(editor, ActivityEditorVideoPreview.class).getStringExtra("video")).getString("video");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Downloading that URL must return exactly the bytes written.
            assertArrayEquals(content, response.body().bytes());
        }
    }

    @Test
    public void previewPlaysAndRemoveDetachesVideo() throws Exception {
        logIn();
        // The video is attached through the API before the editor opens, so the preview should
        // show on its first load.
        uploadVideo(server.url(), "1");

        ActivityEditorArticle editor = editor();
        waitFor(() -> editor.findViewById(R.id.videoPreview).isShown());
        editor.findViewById(R.id.btnVideo).performClick();
        ActivityEditorVideoPreview preview = Robolectric.buildActivity(ActivityEditorVideoPreview.class,
                waitStarted(editor, ActivityEditorVideoPreview.class)).setup().get();
        // The preview must start playback at once, with playWhenReady set on the player.
        assertTrue(((PlayerView) preview.findViewById(R.id.playerView)).getPlayer().getPlayWhenReady());
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());

        editor.findViewById(R.id.btnVideoRemove).performClick();
        assertTrue(texts(editor).contains("Удаление видео"));
        // Removing asks for confirmation; after the positive button the placeholder returns.
        editor.findViewById(R.id.dialogBtnPositive).performClick();
        waitFor(() -> editor.findViewById(R.id.videoPlaceholder).isShown());
        // A freshly loaded editor shows the removal was stored on the server, not only shown.
        ActivityEditorArticle reopened = editor();
        assertTrue(reopened.findViewById(R.id.videoPlaceholder).isShown());
    }
}
