/*
 * Java front end for a native video-chat engine: the constructor loads and initializes the
 * library, and calls, parameters and the remote renderer go to native methods. Local and remote
 * video appear in SurfaceViews placed in caller-supplied containers, each with a stacking level
 * from 0 to 2. The remote view attaches only while the native state is 18; otherwise it waits as
 * pending until dispatchEvent gets event 18 and posts to a Handler that retries it. setRotation
 * converts an angle for the camera chosen by setCameraName.
 */
package com.selmelin.vchatengine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.videoengine.VideoCaptureAndroid;

public class VChatEngineApi implements VChatEngineContract {
    /**
     * Of these native results, only getState, stopCall and setRemoteView pass one back to the
     * caller.
     */
    private native boolean jNativeInit(Context context);

    private native boolean jRelease();

    private native int jGetVChatState();

    private native int jStartVCall(String callParam1, String callParam2, String callParam3, String callParam4);

    private native int jStopVCall();

    private native int jSetVChatParamI(int param, int value);

    private native int jSetVChatParamS(int param, String value);

    private native int jSetRemoteRenderer(SurfaceView renderer);

    private Context context = null;
    private ViewGroup localContainer = null;
    private ViewGroup remoteContainer = null;

    private SurfaceView localView = null;
    private SurfaceView remoteView = null;

    private int localZOrder = 0;
    private int remoteZOrder = 1;

    private Handler handler = null;

    /**
     * Throws RuntimeException if native init fails; a null libraryName loads vchatEngine.
     */
    public VChatEngineApi(Context context, String libraryName) {
        Log.d("vchatEngine", "VChatEngineApi Construct");

        Log.d("vchatEngine", "Loading vchatEngine library");
        if (libraryName == null) System.loadLibrary("vchatEngine");
        else System.loadLibrary(libraryName);

        Log.d("vchatEngine", "Init Native...");
        boolean isSuccess = jNativeInit(context);
        if (isSuccess) {
            Log.d("vchatEngine", "Native init successfully");
        } else {
            Log.e("vchatEngine", "Native init failed");
            throw new RuntimeException("Native init failed");
        }
        this.context = context;
        // Handler() binds to the Looper of the constructing thread, so construction needs a thread
        // with a Looper, and the deferred remote attach runs on that thread.
        this.handler = new Handler() {
            public void handleMessage(Message message) {
                // state 18 allows the remote renderer; attach a view that was set before it
                if (message.what == 18)
                    if (VChatEngineApi.this.pendingRemoteRender) {
                        // Uses the container and level saved by the earlier setRemoteView call
                        // that was deferred.
                        VChatEngineApi.this.setRemoteView(VChatEngineApi.this.remoteContainer, VChatEngineApi
                                .this.remoteZOrder);
                        VChatEngineApi.this.pendingRemoteRender = false;
                    }
            }
        };
    }

    public void release() {
        jRelease();
    }

    public int getState() {
        return jGetVChatState();
    }

    public int startCall(String callParam1, String callParam2, String callParam3, String callParam4) {
        this.callParam1 = callParam1;
        this.callParam2 = callParam2;
        this.callParam3 = callParam3;
        this.callParam4 = callParam4;
        // The native result is dropped, so callers always get 0.
        jStartVCall(this.callParam1, this.callParam2, this.callParam3, this.callParam4);
        return 0;
    }

    public int stopCall() {
        int result = jStopVCall();
        // Detaches both views after the native stop, and -1 leaves the stored levels unchanged.
        setLocalView(null, -1);
        setRemoteView(null, -1);
        return result;
    }

    public void setParamInt(int param, int value) {
        jSetVChatParamI(param, value);
    }

    public void setParamString(int param, String value) {
        jSetVChatParamS(param, value);
    }


    public int setLocalView(ViewGroup container, int zOrder) {
        // Levels outside 0..2 keep the previous value.
        if ((zOrder >= 0) && (zOrder < 3)) {
            this.localZOrder = zOrder;
        }
        // Switching to another container first empties the old one; passing the same container
        // again still rebuilds its SurfaceView below.
        if ((container != this.localContainer) && (this.localContainer != null)) {
            this.localContainer.removeAllViews();
            this.localContainer = null;
            this.localView = null;
        }
        this.localContainer = container;

        if (this.localContainer != null) {
            this.localContainer.removeAllViews();

            this.localView = new SurfaceView(this.context);
            this.localContainer.addView(this.localView);
            updateZOrder(true);

            VideoCaptureAndroid.a(this.localView.getHolder());
        }
        return 0;
    }

    public int setRemoteView(ViewGroup container, int zOrder) {
        if ((zOrder >= 0) && (zOrder < 3)) {
            this.remoteZOrder = zOrder;
        }
        this.pendingRemoteRender = false;
        if ((container != this.remoteContainer) && (this.remoteContainer != null)) {
            // The native side drops the old renderer before its view leaves the old container.
            jSetRemoteRenderer(null);
            this.remoteContainer.removeAllViews();
            this.remoteContainer = null;
            this.remoteView = null;
        }
        this.remoteContainer = container;

        if (this.remoteContainer != null) {
            // At state 18 the view is built and the native result returned; at any other state the
            // container is saved, the attach is marked pending and 0 is returned.
            if (jGetVChatState() == 18) {
                this.remoteContainer.removeAllViews();
                this.remoteView = org.webrtc.videoengine.a_2.a(this.context, false);
                this.remoteContainer.addView(this.remoteView);
                updateZOrder(false);

                return jSetRemoteRenderer(this.remoteView);
            }
            this.pendingRemoteRender = true;
        }
        return 0;
    }

    public List<CameraDeviceInfo> getCameras() {
        return CameraDeviceList.getCameraDevices();
    }

    public void addListener(VChatEventListener listener) {
        // Created on first use; a listener added twice receives each event twice, and
        // removeListener drops one copy.
        if (this.listeners == null) this.listeners = new ArrayList();
        this.listeners.add(listener);
    }

    public void removeListener(VChatEventListener listener) {
        if (this.listeners != null) this.listeners.remove(listener);
    }

    public void dispatchEvent(int event, String text, long value1, long value2) {
        if (this.listeners != null) {
            for (int i = 0; i < this.listeners.size(); i++)
                this.listeners.get(i).onEvent(event, text, value1, value2);
        }
        // Listeners run on the caller's thread, while the remote-view retry for event 18 runs on
        // the Handler's thread.
        if (event == 18) this.handler.sendEmptyMessage(event);
    }

    private ArrayList<VChatEventListener> listeners = null;
    private int rotation = 0;
    private String cameraName = "";
    private String callParam1 = "";
    private String callParam2 = "";
    private String callParam3 = "";
    private String callParam4 = "";
    private boolean pendingRemoteRender = false;

    private int updateZOrder(boolean local) {
        if ((local) && (this.localView != null)) {
            // Level 0 clears both flags; level 1 sets media overlay, above other SurfaceViews but
            // behind the window; level 2 puts the surface above the window, clearing overlay
            // first.
            switch (this.localZOrder) {
                case 0:
                    this.localView.setZOrderOnTop(false);
                    this.localView.setZOrderMediaOverlay(false);
                    break;
                case 1:
                    this.localView.setZOrderOnTop(false);
                    this.localView.setZOrderMediaOverlay(true);
                    break;
                case 2:
                    this.localView.setZOrderMediaOverlay(false);
                    this.localView.setZOrderOnTop(true);
                    break;
            }
        }
        if ((!local) && (this.remoteView != null)) {
            switch (this.remoteZOrder) {
                case 0:
                    this.remoteView.setZOrderOnTop(false);
                    this.remoteView.setZOrderMediaOverlay(false);
                    break;
                case 1:
                    this.remoteView.setZOrderOnTop(false);
                    this.remoteView.setZOrderMediaOverlay(true);
                    break;
                case 2:
                    this.remoteView.setZOrderMediaOverlay(false);
                    this.remoteView.setZOrderOnTop(true);
                    break;
            }
        }
        return -1;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        // Only setRotation sends an angle; setCameraName sends nothing, so set the camera name
        // first.
        applyCameraRotation();
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    private void applyCameraRotation() {
        if (this.cameraName == "") return;
        List<CameraDeviceInfo> cameras = getCameras();
        for (int i = 0; i < cameras.size(); i++) {
            CameraDeviceInfo camera = cameras.get(i);
            // Matching needs the exact description text, and every matching camera sends its own
            // value.
            if (camera.description.compareTo(this.cameraName) == 0) {
                double degrees = this.rotation;
                // snap the rotation to a multiple of 90 degrees
                int angle = (int) (Math.round(degrees / 90.0D) * 90L) % 360;
                // Camera index 0 counts the angle the other way: 90 with orientation 90 gives
                // (360-90+90)%360 = 0, while another camera with orientation 270 gives
                // (90+270)%360 = 0.
                if (camera.cameraIndex == 0) angle = (360 - angle + camera.orientation) % 360;
                else {
                    angle = (angle + camera.orientation) % 360;
                }
                setParamInt(21, angle);
            }
        }
    }
}
