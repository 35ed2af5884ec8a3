/*
 * Builds an UploadFileReq from the log file at path, then calls execute() on the request that an
 * UploadFileProxy returns. An IOException from reading the file reaches the caller before anything
 * is sent.
 */
package com.velrodor.taf.util;

import android.content.Context;

import com.velrodor.taf.protocol.COMM.UploadFileProxy;
import com.velrodor.taf.protocol.COMM.UploadFileReq;

import java.io.File;
import java.io.IOException;

/**
 * Sends one tag's log file to the "fileupload" servant, filed under the app's package name.
 */
final class LogUploader {

    static void upload(Context context, String tag, String path, String busId) throws IOException {
        UploadFileReq req = new UploadFileReq();
        req.sBusId = busId;
        req.sPath = context.getPackageName();
        req.sOrgFileName = tag + ".log";
        // Only the first 1048576 bytes of the file are sent, so a longer log is cut off there.
        req.vContent = FileIo.read(new File(path), 1024 * 1024L);
        new UploadFileProxy(context, "fileupload").uploadFile(req).execute();
    }
}
