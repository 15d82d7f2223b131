// Stand-in for com.daasuu.camerarecorder.LensFacing: which camera to record with.
package com.daasuu.camerarecorder;

public enum LensFacing {
    FRONT,
    BACK
}
