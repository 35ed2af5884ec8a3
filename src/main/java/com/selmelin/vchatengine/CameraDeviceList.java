/*
 * Builds one CameraDeviceInfo per camera the platform reports, with a description string that
 * VChatEngineApi later matches against the selected camera name.
 */
package com.selmelin.vchatengine;

import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CameraDeviceList {
    public static List<CameraDeviceInfo> getCameraDevices() {
        List<CameraDeviceInfo> devices = new ArrayList();
        try {
            // Camera.getNumberOfCameras needs API 9, so older versions get an empty list.
            if (Build.VERSION.SDK_INT > 8) {
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    CameraDeviceInfo device = new CameraDeviceInfo();
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo);
                    device.cameraIndex = i;
                    device.orientation = cameraInfo.orientation;
                    // Facing 0 is CameraInfo.CAMERA_FACING_BACK; camera 1, facing front at 270,
                    // gives "Camera 1, Facing front, Orientation 270".
                    if (cameraInfo.facing == 0)
                        device.description = ("Camera " + i + ", Facing back, Orientation " + cameraInfo.orientation);
                    else
                        device.description = ("Camera " + i + ", Facing front, Orientation " + cameraInfo.orientation);
                    devices.add(device);
                }
            }
        } catch (Exception e) {
            // If a camera fails partway through the loop, the cameras already added are still
            // returned.
            Log.e("AxIM CameraDevice", "Failed to init VideoCaptureDeviceInfo ex" + e.getLocalizedMessage());
        }
        return devices;
    }
}
