/*
 * Holds a request of thirteen fields at tags 0 through 12 and converts it to and from the tagged
 * binary form. readFrom reads the fields in tag order, and eBussType at tag 1 is the only field
 * read with the required flag set. writeTo emits the fields in the same order. It skips stHeader,
 * vBitmap and vType when they are null, but always writes every numeric and boolean field. The
 * static block builds the shared prototypes that readFrom hands to the stream for the object and
 * array tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockSimpleReq extends JceStruct {
    /**
     * Shared template instance passed to read for tag 0; it is created once in the static block
     * and used by every instance.
     */
    static HeaderInfo cache_stHeader;
    static int cache_eBussType;
    static int cache_eColumn;
    static int cache_eSort;
    static int cache_eHqData;
    static int cache_ePushFlag;
    static int cache_eEnvData;
    static byte[] cache_vBitmap;
    static HTypeSubType[] cache_vType;
    static int cache_eTypeMmp;
    public HeaderInfo stHeader = null;
    public int eBussType = 0;
    public int eColumn = 0;
    public int eSort = 0;
    public int eHqData = 0;
    /**
     * Starts at -1 rather than 0. readFrom passes the current value into read for tag 5, so the
     * value held before reading is the one offered if the tag is absent.
     */
    public int iWantNum = -1;
    public int ePushFlag = 0;
    public int eEnvData = 0;
    public boolean bDelayHq = false;
    public int iStartPos = 0;
    public byte[] vBitmap = null;
    public HTypeSubType[] vType = null;
    public int eTypeMmp = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each read call takes the tag number and a required flag. The object and array reads get
        // the static prototypes, and their result is cast back to the field type.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // This is the one read in this class that passes true, so the stream treats tag 1 as
        // mandatory instead of falling back to the stored value.
        this.eBussType = jceInputStream.read(this.eBussType, 1, true);
        this.eColumn = jceInputStream.read(this.eColumn, 2, false);
        this.eSort = jceInputStream.read(this.eSort, 3, false);
        this.eHqData = jceInputStream.read(this.eHqData, 4, false);
        this.iWantNum = jceInputStream.read(this.iWantNum, 5, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 6, false);
        this.eEnvData = jceInputStream.read(this.eEnvData, 7, false);
        this.bDelayHq = jceInputStream.read(this.bDelayHq, 8, false);
        this.iStartPos = jceInputStream.read(this.iStartPos, 9, false);
        this.vBitmap = jceInputStream.read(cache_vBitmap, 10, false);
        this.vType = (HTypeSubType[]) jceInputStream.read(cache_vType, 11, false);
        this.eTypeMmp = jceInputStream.read(this.eTypeMmp, 12, false);
        // Recorded after every tag is read, so that writeTo can put the same double precision on
        // the outgoing buffer.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Applied first, so the setting is in effect before any field reaches the buffer.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null header is left out entirely and tag 0 does not appear in the output. Primitive
        // fields have no such guard.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.eBussType, 1);
        jceBuffer.write(this.eColumn, 2);
        jceBuffer.write(this.eSort, 3);
        jceBuffer.write(this.eHqData, 4);
        jceBuffer.write(this.iWantNum, 5);
        jceBuffer.write(this.ePushFlag, 6);
        jceBuffer.write(this.eEnvData, 7);
        jceBuffer.write(this.bDelayHq, 8);
        jceBuffer.write(this.iStartPos, 9);
        if (this.vBitmap != null) {
            jceBuffer.write(this.vBitmap, 10);
        }
        if (this.vType != null) {
            jceBuffer.write(this.vType, 11);
        }
        jceBuffer.write(this.eTypeMmp, 12);
        // Closes the struct after tag 12 and stays the final call in writeTo.
        jceBuffer.endWrite();
    }

    public HType2StockSimpleReq() {
    }

    public HType2StockSimpleReq(HeaderInfo stHeader, int eBussType, int eColumn, int eSort, int eHqData, int iWantNum, int ePushFlag, int eEnvData, boolean bDelayHq, int iStartPos, byte[] vBitmap, HTypeSubType[] vType, int eTypeMmp) {
        this.stHeader = stHeader;
        this.eBussType = eBussType;
        this.eColumn = eColumn;
        this.eSort = eSort;
        this.eHqData = eHqData;
        this.iWantNum = iWantNum;
        this.ePushFlag = ePushFlag;
        this.eEnvData = eEnvData;
        this.bDelayHq = bDelayHq;
        this.iStartPos = iStartPos;
        this.vBitmap = vBitmap;
        this.vType = vType;
        this.eTypeMmp = eTypeMmp;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        // This one-element byte array serves only as the type prototype for reading tag 10. The
        // same pattern applies to cache_vType for tag 11.
        byte[] bitmap = new byte[1];
        bitmap[0] = 0;
        cache_vBitmap = bitmap;
        cache_vType = new HTypeSubType[1];
        cache_vType[0] = new HTypeSubType();
        cache_stHeader = new HeaderInfo();
    }
}
