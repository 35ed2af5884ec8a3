// Stands in for the WebRTC video engine's camera capture class (native engine, not in this build):
// it only keeps the preview surface handed to it.
package org.webrtc.videoengine;

import android.view.SurfaceHolder;

public class VideoCaptureAndroid {
    static SurfaceHolder localPreview;

    public static void a(SurfaceHolder holder) {
        localPreview = holder;
    }
}
