/*
 * Plain holder for one camera's index, description text and mounting orientation.
 */
package com.selmelin.vchatengine;

public class CameraDeviceInfo {
    public int cameraIndex = 0;
    public String description;
    public int orientation = 0;
}
