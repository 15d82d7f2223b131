/*
 * A callback pair that reports progress as an integer time and then signals that it has finished.
 */
package ru.lantevel.android.lantevel.Lib;

public interface OnProgressTrackListener {
    void onProgressUpdate(int time);
    void onProgressFinish();
}
