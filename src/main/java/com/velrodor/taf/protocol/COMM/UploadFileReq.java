/*
 * Holds an upload request: the target strings, the file bytes, the original file name, the int
 * iRename and optional HTTP headers, mapped to tags 0 to 6. writeTo skips null fields and always
 * writes iRename. readFrom reads the same tags in the same order and uses the static cache fields
 * to pick the read overloads for the byte array and the nested HeadersInfo.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 文件上传请求
 */
public final class UploadFileReq extends JceStruct {
    static byte[] cache_vContent = new byte[1];
    /**
     * Shared by all instances as the argument that types the read at tag 6. It is created in the
     * static block, which runs before any instance exists.
     */
    static HeadersInfo cache_headersInfo;
    public String sBusId = "";
    public String sBucket = "";
    public String sPath = "";
    public byte[] vContent = null;
    public String sOrgFileName = "";
    public int iRename = 0;
    public HeadersInfo headersInfo = null;

    public UploadFileReq() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sBusId != null) {
            jceBuffer.write(this.sBusId, 0);
        }
        if (this.sBucket != null) {
            jceBuffer.write(this.sBucket, 1);
        }
        if (this.sPath != null) {
            jceBuffer.write(this.sPath, 2);
        }
        if (this.vContent != null) {
            jceBuffer.write(this.vContent, 3);
        }
        if (this.sOrgFileName != null) {
            jceBuffer.write(this.sOrgFileName, 4);
        }
        jceBuffer.write(this.iRename, 5);
        if (this.headersInfo != null) {
            jceBuffer.write(this.headersInfo, 6);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sBusId = jceInputStream.readString(0, false);
        this.sBucket = jceInputStream.readString(1, false);
        this.sPath = jceInputStream.readString(2, false);
        this.vContent = jceInputStream.read(cache_vContent, 3, false);
        this.sOrgFileName = jceInputStream.readString(4, false);
        this.iRename = jceInputStream.read(this.iRename, 5, false);
        // The read result is cast to HeadersInfo, so the object returned for tag 6 must be of that
        // type.
        this.headersInfo = (HeadersInfo) jceInputStream.read(cache_headersInfo, 6, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public UploadFileReq(String sBusId, String sBucket, String sPath, byte[] vContent, String sOrgFileName, int iRename, HeadersInfo headersInfo) {
        this.sBusId = sBusId;
        this.sBucket = sBucket;
        this.sPath = sPath;
        // The array is stored by reference, not copied, so later changes by the caller appear in
        // what writeTo writes.
        this.vContent = vContent;
        this.sOrgFileName = sOrgFileName;
        this.iRename = iRename;
        this.headersInfo = headersInfo;
    }

    static {
        cache_vContent[0] = 0;
        cache_headersInfo = new HeadersInfo();
    }
}
