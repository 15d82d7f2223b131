// Stand-in for com.daasuu.camerarecorder.CameraRecorder. The camera is a device and is not
// rebuilt: there is no flash, focus requests are dropped, and a recording is an empty file at the
// given path. The listener hears of start, completion and, after release, the camera thread's end
// (posted to the main thread, as a camera thread would finish later).
package com.daasuu.camerarecorder;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class CameraRecorder {

    private final CameraRecordListener listener;
    private boolean recording;

    CameraRecorder(CameraRecordListener listener) {
        this.listener = listener;
        listener.onGetFlashSupport(false);
    }

    public void start(String filePath) {
        try {
            File file = new File(filePath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            file.delete();
            file.createNewFile();
            recording = true;
            listener.onRecordStart();
        } catch (IOException e) {
            listener.onError(e);
        }
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        listener.onRecordComplete();
    }

    public void release() {
        new Handler(Looper.getMainLooper()).post(listener::onCameraThreadFinish);
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void switchFlashMode() {
    }

    public void changeAutoFocus() {
    }

    public void changeManualFocusPoint(float x, float y, int width, int height) {
    }
}
