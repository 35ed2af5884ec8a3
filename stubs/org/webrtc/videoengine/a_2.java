// Stands in for the WebRTC video engine's renderer factory (imported in shrunk form as a_2; native
// engine, not in this build): a plain SurfaceView to draw the remote video on.
package org.webrtc.videoengine;

import android.content.Context;
import android.view.SurfaceView;

public class a_2 {
    public static SurfaceView a(Context context, boolean useOpenGles) {
        // The useOpenGles flag is ignored and a plain SurfaceView always comes back, whereas
        // WebRTC's renderer factory gives an OpenGL ES 2.0 view when the flag is set and the
        // device supports it.
        return new SurfaceView(context);
    }
}
