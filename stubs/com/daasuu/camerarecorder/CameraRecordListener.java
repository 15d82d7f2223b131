// Stand-in for com.daasuu.camerarecorder.CameraRecordListener: what a CameraRecorder reports.
package com.daasuu.camerarecorder;

public interface CameraRecordListener {

    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();
}
