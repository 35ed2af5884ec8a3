/*
 * Encodes and decodes a request made of a header, a code string, start and end times, a wanted
 * count, an eData selector, vUserId and vToken byte arrays and a date, as JCE tags 0 to 8. writeTo
 * skips a null header, code or byte array, and always writes the int fields. readFrom treats every
 * tag as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMapSnapReq extends JceStruct
{
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eData = 0;
    /**
     * These are one-element byte arrays, passed to readBytes as the templates for tags 6 and 7.
     */
    static byte[] cache_vUserId;
    static byte[] cache_vToken;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int iStartTime = 0;
    public int iEndTime = 0;
    /**
     * Defaults to 10 on a new object, unlike shtWantNum in HMFlowRankReq, which defaults to 100.
     */
    public int iWantNum = 10;
    public int eData = 0;
    public byte[] vUserId = null;
    public byte[] vToken = null;
    public int iDate = 0;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        if (this.sCode != null) {
            jceBuffer.writeString(this.sCode, 1);
        }
        jceBuffer.writeInt(this.iStartTime, 2);
        jceBuffer.writeInt(this.iEndTime, 3);
        jceBuffer.writeInt(this.iWantNum, 4);
        jceBuffer.writeInt(this.eData, 5);
        // A null array is skipped, so its tag is absent. An empty array is not null and is still
        // written.
        if (this.vUserId != null) {
            jceBuffer.writeBytes(this.vUserId, 6);
        }
        if (this.vToken != null) {
            jceBuffer.writeBytes(this.vToken, 7);
        }
        jceBuffer.writeInt(this.iDate, 8);
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo)jceInputStream.readStruct(HMapSnapReq.cache_stHeader, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.iStartTime = jceInputStream.readInt(this.iStartTime, 2, false);
        this.iEndTime = jceInputStream.readInt(this.iEndTime, 3, false);
        this.iWantNum = jceInputStream.readInt(this.iWantNum, 4, false);
        this.eData = jceInputStream.readInt(this.eData, 5, false);
        // The static arrays are handed in as templates, and vUserId and vToken then hold whatever
        // readBytes returns.
        this.vUserId = jceInputStream.readBytes(HMapSnapReq.cache_vUserId, 6, false);
        this.vToken = jceInputStream.readBytes(HMapSnapReq.cache_vToken, 7, false);
        this.iDate = jceInputStream.readInt(this.iDate, 8, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMapSnapReq() {
    }
    
    /**
     * Byte arrays are stored by reference, so if the caller changes an array after construction,
     * that changes what writeTo sends.
     */
    public HMapSnapReq(final HeaderInfo stHeader, final String sCode, final int iStartTime, final int iEndTime, final int iWantNum, final int eData, final byte[] vUserId, final byte[] vToken, final int iDate) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.iWantNum = iWantNum;
        this.eData = eData;
        this.vUserId = vUserId;
        this.vToken = vToken;
        this.iDate = iDate;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    static {
        (HMapSnapReq.cache_vUserId = new byte[1])[0] = 0;
        (HMapSnapReq.cache_vToken = new byte[1])[0] = 0;
    }
}
