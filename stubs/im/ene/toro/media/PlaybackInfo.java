// Stand-in for toro's im.ene.toro.media.PlaybackInfo: where a player stopped, to resume there.
package im.ene.toro.media;

public class PlaybackInfo {

    private final long resumePosition;

    public PlaybackInfo() {
        this(0);
    }

    public PlaybackInfo(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    /** In milliseconds. */
    public long getResumePosition() {
        return resumePosition;
    }
}
