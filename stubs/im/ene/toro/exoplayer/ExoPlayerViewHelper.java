// Stand-in for toro's im.ene.toro.exoplayer.ExoPlayerViewHelper: runs a served SimpleExoPlayer
// for one media Uri on its ToroPlayer's PlayerView and reports playback to the event listeners.
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper implements Player.Listener {

    private final ToroPlayer player;
    private final Uri uri;
    private final Set<ToroPlayer.EventListener> listeners = new CopyOnWriteArraySet<>();
    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo latest = new PlaybackInfo();

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri uri) {
        this.player = player;
        this.uri = uri;
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        listeners.add(listener);
    }

    public void removePlayerEventListener(ToroPlayer.EventListener listener) {
        listeners.remove(listener);
    }

    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        if (playbackInfo != null) latest = playbackInfo;
        if (exoPlayer != null) return;
        // Each initialize after a release builds a new player with default settings, whereas
        // toro's helper gets its player from a shared ExoCreator.
        exoPlayer = new SimpleExoPlayer.Builder(container.getContext()).build();
        ((PlayerView) player.getPlayerView()).setPlayer(exoPlayer);
        exoPlayer.addListener(this);
        // Only the resume position is restored here; toro's PlaybackInfo also carries the window
        // index and the volume.
        exoPlayer.setMediaItem(MediaItem.fromUri(uri), latest.getResumePosition());
        exoPlayer.prepare();
    }

    public void play() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    @NonNull
    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) latest = new PlaybackInfo(exoPlayer.getCurrentPosition());
        return latest;
    }

    public void release() {
        if (exoPlayer == null) return;
        getLatestPlaybackInfo();
        ((PlayerView) player.getPlayerView()).setPlayer(null);
        exoPlayer.removeListener(this);
        exoPlayer.release();
        exoPlayer = null;
    }

    @Override
    public void onRenderedFirstFrame() {
        for (ToroPlayer.EventListener listener : listeners) listener.onFirstFrameRendered();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        for (ToroPlayer.EventListener listener : listeners) {
            if (state == Player.STATE_BUFFERING) listener.onBuffering();
            else if (state == Player.STATE_ENDED) listener.onCompleted();
            else if (state == Player.STATE_READY) reportPlayWhenReady(listener, exoPlayer.getPlayWhenReady());
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (exoPlayer.getPlaybackState() != Player.STATE_READY) return;
        for (ToroPlayer.EventListener listener : listeners) reportPlayWhenReady(listener, playWhenReady);
    }

    private static void reportPlayWhenReady(ToroPlayer.EventListener listener, boolean playWhenReady) {
        if (playWhenReady) listener.onPlaying();
        else listener.onPaused();
    }
}
