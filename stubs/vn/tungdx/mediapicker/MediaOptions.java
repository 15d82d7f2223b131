// Stand-in for vn.tungdx.mediapicker.MediaOptions: what MediaPickerActivity lets the user pick.
package vn.tungdx.mediapicker;

import java.io.Serializable;

public class MediaOptions implements Serializable {

    private boolean video;
    private boolean multiple;

    /** True for videos, false for photos. */
    public boolean isVideo() {
        return video;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public static class Builder {

        private final MediaOptions options = new MediaOptions();

        public Builder selectVideo() {
            options.video = true;
            return this;
        }

        public Builder canSelectMultiVideo(boolean multiple) {
            options.multiple = multiple;
            return this;
        }

        public MediaOptions build() {
            return options;
        }
    }
}
