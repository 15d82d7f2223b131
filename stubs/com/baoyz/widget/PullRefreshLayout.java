// Stand-in for com.baoyz.widget.PullRefreshLayout: a FrameLayout whose content, while it is
// scrolled to its top, can be pulled down; a pull past the threshold calls the OnRefreshListener.
// The content stays shifted down while refreshing.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float threshold = 64 * getResources().getDisplayMetrics().density;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float startY;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the content to half the threshold, or back to 0, at once; the library animates this
     * and draws a refresh indicator, which this stub does not.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        View content = getChildAt(0);
        if (content != null) content.setTranslationY(refreshing ? threshold / 2 : 0);
    }

    private boolean canPull() {
        View content = getChildAt(0);
        return isEnabled() && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) startY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - startY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = event.getY() - startY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (canPull()) getChildAt(0).setTranslationY(Math.max(0, Math.min(pulled / 2, threshold)));
                return true;
            case MotionEvent.ACTION_UP:
                if (canPull() && pulled > threshold && listener != null) {
                    setRefreshing(true);
                    listener.onRefresh();
                    return true;
                }
                // A short pull springs back, as a cancelled one does.
            case MotionEvent.ACTION_CANCEL:
                setRefreshing(refreshing);
                return true;
        }
        return false;
    }
}
