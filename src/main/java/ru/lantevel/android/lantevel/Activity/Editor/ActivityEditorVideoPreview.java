/*
 * Plays a video in a loop, described by a JSON string passed under the "video" key. init parses
 * the string into ItemVideo, and onSaveInstanceState writes it back under the same key, so a
 * recreated screen reads the saved bundle instead of the intent. The player is built once in init,
 * follows onResume and onPause for playing and pausing, and is released in onDestroy. The back
 * button finishes with RESULT_CANCELED.
 */
package ru.lantevel.android.lantevel.Activity.Editor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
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

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Model.Item.ItemVideo;
import ru.lantevel.android.lantevel.databinding.ActivityEditorVideoPreviewBinding;

public class ActivityEditorVideoPreview extends AppCompatActivity {

    ActivityEditorVideoPreviewBinding view;
    /**
     * Holds either the saved state or the intent extras; both carry the JSON under "video".
     */
    private Bundle arguments;

    private User user;
    private Config config;
    private ItemVideo video;

    private ExoPlayer player;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes video.getData() under the key init reads, so recreation can parse the item again.
        outState.putString("video", video.getData());

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = new Config(this);
        user = new User(this);

        //Восстанавливаем значение из savedInstanceState при необходимости
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else {
            arguments = getIntent().getExtras();
        }

        setTheme(user.getTheme());
        view = ActivityEditorVideoPreviewBinding.inflate(getLayoutInflater());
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
        try {
            // A parse failure is only printed; the lines after it still use video.
            video = new ItemVideo(new JSONObject(arguments.getString("video")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Задаем высоту плеера
        RelativeLayout.LayoutParams layoutParamsPlayer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, config.getVideoHeight(video));
        view.playerView.setLayoutParams(layoutParamsPlayer);

        //Создаем фабрику
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "poeziya"));
        // Builds a media source for the URL from getVideo, fetched through a factory whose user
        // agent is built from "poeziya".
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(video.getVideo()));

        //Зацикливаем видео
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);

        //Фабрика медиаплеера
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        // Play-when-ready is set before prepare, so playback starts as soon as enough is buffered.
        player.setPlayWhenReady(true);
        player.prepare(loopingSource);
        view.playerView.setPlayer(player);

        view.back.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED, null);
            ActivityEditorVideoPreview.this.finish();
        });
    }



    /**
     * Play and pause only toggle play-when-ready on an existing player; with no player both do
     * nothing.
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
     * Frees the player's decoders and resources once the screen is destroyed.
     */
    private void playerRelease() {
        if (player != null) {
            player.release();
        }
    }
}
