// Stands in for the JieCao-style video player library (com.ytlibs.videoplayer), which no registry
// serves. Plain: there are no player instances to release.
package com.ytlibs.videoplayer;

public class JCVideoPlayer {
    /** Releases every playing video. */
    public static void m() {
    }
}
