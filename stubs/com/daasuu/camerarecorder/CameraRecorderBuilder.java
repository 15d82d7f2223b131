// Stand-in for com.daasuu.camerarecorder.CameraRecorderBuilder. The camera is a device and is
// not rebuilt: sizes and lens are accepted, and only the listener reaches the CameraRecorder.
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class CameraRecorderBuilder {

    private CameraRecordListener listener;

    public CameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
    }

    public CameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraRecorderBuilder videoSize(int width, int height) {
        return this;
    }

    public CameraRecorderBuilder cameraSize(int width, int height) {
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        return this;
    }

    public CameraRecorder build() {
        return new CameraRecorder(listener);
    }
}
