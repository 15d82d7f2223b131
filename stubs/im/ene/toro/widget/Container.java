// Stand-in for toro's im.ene.toro.widget.Container: a RecyclerView that initializes the
// ToroPlayer holders it shows, plays those whose wantsToPlay() is true (after the delay its
// PlayerDispatcher gives), pauses the others and releases those that leave. A holder that comes
// back resumes where it stopped, until the adapter's data set changes.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import im.ene.toro.PlayerDispatcher;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

public class Container extends RecyclerView {

    private final Set<ToroPlayer> players = new LinkedHashSet<>();
    private final SparseArray<PlaybackInfo> playbackInfos = new SparseArray<>();
    private final Runnable dispatchTask = this::dispatch;
    /**
     * Playback is re-decided after every scroll change, whereas toro's Container does so once the
     * scroll state settles to idle.
     */
    private final ViewTreeObserver.OnScrollChangedListener onScroll = this::schedule;
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            playbackInfos.clear();
        }
    };
    private PlayerDispatcher dispatcher = player -> 0;
    private boolean windowHidden;

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerDispatcher(PlayerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(dataObserver);
        super.setAdapter(adapter);
        playbackInfos.clear();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && players.add((ToroPlayer) holder)) {
            ToroPlayer player = (ToroPlayer) holder;
            player.initialize(this, playbackInfos.get(player.getPlayerOrder()));
            schedule();
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        // A holder whose data went stale has no position, and its place is not kept.
        if (players.remove(holder)) release((ToroPlayer) holder, holder.getBindingAdapterPosition() != NO_POSITION);
    }

    private void release(ToroPlayer player, boolean keepPlace) {
        if (keepPlace) playbackInfos.put(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
        player.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(onScroll);
        for (ToroPlayer player : players) player.initialize(this, playbackInfos.get(player.getPlayerOrder()));
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(onScroll);
        removeCallbacks(dispatchTask);
        for (ToroPlayer player : players) release(player, true);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Players pause while the window is hidden, for example while the activity is stopped.
        windowHidden = visibility != VISIBLE;
        schedule();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        schedule();
    }

    private void schedule() {
        removeCallbacks(dispatchTask);
        post(dispatchTask);
    }

    private void dispatch() {
        boolean shown = isShown() && !windowHidden;
        for (ToroPlayer player : new ArrayList<>(players)) {
            // Every shown holder whose wantsToPlay() is true gets played, whereas toro's Container
            // plays only those its PlayerSelector picks, by default just the first.
            if (shown && player.wantsToPlay()) {
                if (!player.isPlaying()) postDelayed(() -> {
                    if (players.contains(player) && !windowHidden && player.wantsToPlay() && !player.isPlaying()) player.play();
                }, dispatcher.getDelayToPlay(player));
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
    }
}
