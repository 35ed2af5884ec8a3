/*
 * Bundles three HTTP header values (content type, encoding and disposition) into a struct that
 * UploadFileReq nests at tag 6. Each value is written only when non-null and is read back from the
 * same tags, 0 to 2.
 */
package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * http headers
 */
public final class HeadersInfo extends JceStruct {
    public String sContentType = "";
    public String sContentEncoding = "";
    public String sContentDisposition = "";

    public HeadersInfo() {
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Pushes this struct's inherited double-precision setting onto the buffer before any field
        // is written.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sContentType != null) {
            jceBuffer.write(this.sContentType, 0);
        }
        if (this.sContentEncoding != null) {
            jceBuffer.write(this.sContentEncoding, 1);
        }
        if (this.sContentDisposition != null) {
            jceBuffer.write(this.sContentDisposition, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sContentType = jceInputStream.readString(0, false);
        this.sContentEncoding = jceInputStream.readString(1, false);
        this.sContentDisposition = jceInputStream.readString(2, false);
        // Copies the stream's double-precision setting back into the struct after the fields are
        // read.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Stores the arguments as given, including null, which writeTo then skips.
     */
    public HeadersInfo(String sContentType, String sContentEncoding, String sContentDisposition) {
        this.sContentType = sContentType;
        this.sContentEncoding = sContentEncoding;
        this.sContentDisposition = sContentDisposition;
    }
}
