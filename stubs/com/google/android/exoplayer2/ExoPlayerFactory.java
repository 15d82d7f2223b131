// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory of older ExoPlayer releases; the
// served ExoPlayer 2.14.2 builds players with SimpleExoPlayer.Builder instead.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
