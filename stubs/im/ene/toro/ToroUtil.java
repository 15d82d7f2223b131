// Stand-in for toro's im.ene.toro.ToroUtil.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {

    private ToroUtil() {
    }

    /** Share of the player view's area that is on screen, from 0 to 1; 0 outside a container. */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent container) {
        View view = player.getPlayerView();
        Rect visible = new Rect();
        float area = (float) view.getWidth() * view.getHeight();
        if (container == null || area <= 0 || !view.getGlobalVisibleRect(visible)) return 0f;
        return visible.width() * (float) visible.height() / area;
    }
}
