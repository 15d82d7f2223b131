package ru.lantevel.android.lantevel.Lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * The camera preview's surface. A tap is handed to the TouchListener with the view's size, for
 * tap-to-focus.
 */
public class SampleGLView extends GLSurfaceView {

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }

    private TouchListener touchListener;

    public SampleGLView(Context context) {
        super(context);
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && touchListener != null) {
                touchListener.onTouch(event, getWidth(), getHeight());
            }
            return true;
        });
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
