/*
 * Shows the chosen or recorded file in a loop, sized from its own metadata. On save it posts the
 * file as a multipart form to the API's "upload/" endpoint with the user ID, token and article ID,
 * showing upload progress. filepath and article_id come from the intent, or from the saved state
 * after recreation. The screen ends with RESULT_OK after any server response, or from the close
 * button once processing is shown. It ends with RESULT_CANCELED on remove or a network failure.
 */
package ru.lantevel.android.lantevel.Activity.Editor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityEditorVideoUploadBinding;

public class ActivityEditorVideoUpload extends AppCompatActivity {

    private ActivityEditorVideoUploadBinding view;
    /**
     * Either the saved state or the intent extras; both use the keys "filepath" and "article_id".
     */
    private Bundle arguments;

    private User user;
    private Config config;
    private String articleID;
    private String filepath;

    private ExoPlayer player;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys init reads, so a recreated screen keeps its file and article.
        outState.putString("article_id", articleID);
        outState.putString("filepath", filepath);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Восстанавливаем значение из savedInstanceState при необходимости
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else {
            arguments = getIntent().getExtras();
        }

        config = new Config(this);
        user = new User(this);

        setTheme(user.getTheme());
        view = ActivityEditorVideoUploadBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerRelease();
    }

    private void init() {
        filepath = arguments.getString("filepath");
        articleID = arguments.getString("article_id");

        //Задаем высоту плеера
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filepath);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int orientation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

            //Для повернутого видео меняем ширину и высоту местами
            if (orientation == 90 || orientation == 270) {
                int temp = height;
                height = width;
                width = temp;
            }

            // The progress overlay and the player get the same height from
            // Config.getVideoHeightBySize, each through its own params object.
            RelativeLayout.LayoutParams layoutParamsProgress = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.getVideoHeightBySize(width, height));
            RelativeLayout.LayoutParams layoutParamsPlayer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.getVideoHeightBySize(width, height));

            view.uploadProgress.setLayoutParams(layoutParamsProgress);
            view.playerView.setLayoutParams(layoutParamsPlayer);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, and an error from the release itself is
            // only printed.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Создаем фабрику
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "poeziya"));
        // The source is built directly from the local file path.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(filepath));

        //Зацикливаем видео
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);

        //Фабрика медиаплеера
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        player.setPlayWhenReady(true);
        player.prepare(loopingSource);
        view.playerView.setPlayer(player);

        // Remove returns CANCELED, so the camera screen stays open for another take.
        view.btnVideoRemove.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED, null);
            ActivityEditorVideoUpload.this.finish();
        });

        view.btnVideoSave.setOnClickListener(v -> upload());
    }



    private void upload() {
        // Playback pauses and the controls hide while the progress overlay shows for the upload.
        playerPause();
        view.controlsBar.setVisibility(View.GONE);
        view.uploadProgress.setVisibility(View.VISIBLE);

        //Создаем клиент
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(3600, TimeUnit.SECONDS)
                .writeTimeout(3600, TimeUnit.SECONDS)
                .readTimeout(3600, TimeUnit.SECONDS).build();

        //Создаем запрос
        Request.Builder builder = new Request.Builder();
        builder.url(config.getApiUrl() + "upload/");

        //Добавляем параметры
        MultipartBody.Builder multipart = new MultipartBody.Builder();
        multipart.setType(MultipartBody.FORM);
        // Form fields sent with the file; the server endpoint is Config's API URL plus "upload/".
        multipart.addFormDataPart("uid", user.getID());
        multipart.addFormDataPart("token", user.getToken());
        multipart.addFormDataPart("article_id", articleID);
        multipart.addFormDataPart("video", "poeziya.mp4", RequestBody.create(MediaType.parse("video/*"), (new File(filepath))));

        //Добавляем multipart в запрос
        RequestBody multipartRequest = multipart.build();
        // Wraps the body so progress is reported while it is written; the listener updates views
        // directly.
        RequestBody requestBody = ProgressHelper.withProgress(multipartRequest, new ProgressUIListener() {

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                // percent is a fraction: 0.457 shows "46%". Once it reaches 1, after 1000 ms the
                // text changes to "Обработка", the processing placeholder appears, and its close
                // button ends the screen with OK.
                if (percent >= 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        view.uploadProgressInfo.setText("Обработка");
                        findViewById(R.id.placeholderProcess).setVisibility(View.VISIBLE);
                        findViewById(R.id.btnClose).setOnClickListener(v -> {
                            setResult(Activity.RESULT_OK, null);
                            ActivityEditorVideoUpload.this.finish();
                        });
                    }, 1000);
                } else {
                    view.uploadProgressInfo.setText(Math.round(percent * 100) + "%");
                }

            }
        });
        builder.post(requestBody);

        //Запускаем запрос
        Call call = client.newCall(builder.build());
        // enqueue sends the request in the background; the callbacks below run off the main
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                // A network failure ends the screen with CANCELED, which leaves the camera screen
                // open.
                setResult(Activity.RESULT_CANCELED, null);
                finish();
                error.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed unread; any response, whatever its status code, ends with
                // RESULT_OK.
                response.close();
                setResult(Activity.RESULT_OK, null);
                finish();
            }
        });
    }





    /**
     * Same play and pause guards as in the preview screen; they are called from onResume and
     * onPause, and upload calls playerPause.
     */
    private void playerPlay() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }
    private void playerPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }
    /**
     * Called from onDestroy; it does nothing if init never built the player.
     */
    private void playerRelease() {
        if (player != null) {
            player.release();
        }
    }
}
