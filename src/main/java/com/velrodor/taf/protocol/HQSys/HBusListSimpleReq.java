/*
 * Request structure for a list query: an optional header, five integer selectors, a start
 * position, a wanted count, an array of HTypeSubType and a byte bitmap, under tags 0 to 9. writeTo
 * always writes the integer fields but skips the header, array and bitmap when null. readFrom
 * reads everything back in tag order, using static one-element arrays as the templates for the two
 * array fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HBusListSimpleReq extends JceStruct {

    static HeaderInfo cache_stHeader;


    /**
     * These int caches are set to 0 in the static block, but readFrom reads every integer field
     * through its instance field, not through these.
     */
    static int cache_eBussType;
    static int cache_eColumn;
    static int cache_eSort;
    static int cache_eHqData;
    static int cache_ePushFlag;


    /**
     * One-element templates: an array holding one default HTypeSubType, and a byte array holding a
     * single zero byte.
     */
    static HTypeSubType[] cache_vType;

    static byte[] cache_vBitmap;


    static {

        cache_stHeader = new HeaderInfo();

        cache_eBussType = 0;

        cache_eColumn = 0;

        cache_eSort = 0;

        cache_eHqData = 0;

        cache_ePushFlag = 0;

        cache_vType = new HTypeSubType[1];

        HTypeSubType subType = new HTypeSubType();

        cache_vType[0] = subType;

        cache_vBitmap = new byte[1];

        byte bitmapByte = 0;

        cache_vBitmap[0] = bitmapByte;

    }

    public HeaderInfo stHeader = null;


    public int eBussType = 0;


    public int eColumn = 0;

    public int eSort = 0;

    public int eHqData = 0;

    public int ePushFlag = 0;

    public  int iStartPos = 0;

    /**
     * Defaults to -1 rather than 0, and since it is written unconditionally, an untouched request
     * sends -1 under tag 7.
     */
    public  int iWantNum = -1;

    public HTypeSubType[] vType = null;

    public byte[] vBitmap = null;


    public HBusListSimpleReq() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        if ((null != stHeader)) {

            _os.write(stHeader, 0);

        }

        // Tags 1 to 7 are written without checks because they are primitives; their order and
        // numbers must match readFrom.
        _os.write(eBussType, 1);

        _os.write(eColumn, 2);

        _os.write(eSort, 3);

        _os.write(eHqData, 4);

        _os.write(ePushFlag, 5);

        _os.write(iStartPos, 6);

        _os.write(iWantNum, 7);

        // A null vType or vBitmap leaves its tag out, while an empty array is still written.
        if ((null != vType)) {

            _os.write(vType, 8);

        }

        if ((null != vBitmap)) {

            _os.write(vBitmap, 9);

        }

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        // eBussType is the only field in this class read with the flag set to true; all the others
        // pass false.
        eBussType = _is.read(eBussType, 1, true);

        eColumn = _is.read(eColumn, 2, false);

        eSort = _is.read(eSort, 3, false);

        eHqData = _is.read(eHqData, 4, false);

        ePushFlag = _is.read(ePushFlag, 5, false);

        iStartPos = _is.read(iStartPos, 6, false);

        iWantNum = _is.read(iWantNum, 7, false);

        vType = (HTypeSubType[]) _is.read(cache_vType, 8, false);

        // The byte array read returns byte[] directly, so unlike vType it needs no cast.
        vBitmap = _is.read(cache_vBitmap, 9, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Assigns all ten fields as given, keeping the arrays by reference with no copy.
     */
    public HBusListSimpleReq(HeaderInfo stHeader, int eBussType, int eColumn, int eSort, int eHqData, int ePushFlag, int iStartPos, int iWantNum, HTypeSubType[] vType, byte[] vBitmap) {

        this.stHeader = stHeader;

        this.eBussType = eBussType;

        this.eColumn = eColumn;

        this.eSort = eSort;

        this.eHqData = eHqData;

        this.ePushFlag = ePushFlag;

        this.iStartPos = iStartPos;

        this.iWantNum = iWantNum;

        this.vType = vType;

        this.vBitmap = vBitmap;

    }

}
