/*
 * Shares its leading fields with HBlock2StockReq but keeps only the header, block codes, column,
 * sort, push flag, start position, wanted count and bitmap, under tags 0 to 7. As a result the
 * tags after 1 differ between the two classes: here the push flag is tag 4 and the wanted count is
 * tag 6. readFrom requires only tag 1. writeTo guards the header and the bitmap against null, but
 * not the block code array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBlock2StockSimpleReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static String[] cache_vBlockCode = new String[1];
    static int cache_eColumn = 0;
    static int cache_eSort = 0;
    static int cache_ePushFlag = 0;
    static byte[] cache_vBitmap = new byte[]{(byte)0};

    public HeaderInfo stHeader = null;
    public String[] vBlockCode = null;
    public int eColumn = 0;
    public int eSort = 0;
    public int ePushFlag = 0;
    public int iStartPos = 0;
    /**
     * Defaults to -1, which readFrom passes to read for tag 6.
     */
    public int iWantNum = -1;
    public byte[] vBitmap = null;

    public HBlock2StockSimpleReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        // Tag 1 is read with required set to true; cache_vBlockCode holds one String element,
        // placed by the static block.
        this.vBlockCode = input.read(cache_vBlockCode, 1, true);
        this.eColumn = input.read(this.eColumn, 2, false);
        this.eSort = input.read(this.eSort, 3, false);
        this.ePushFlag = input.read(this.ePushFlag, 4, false);
        this.iStartPos = input.read(this.iStartPos, 5, false);
        this.iWantNum = input.read(this.iWantNum, 6, false);
        this.vBitmap = input.read(cache_vBitmap, 7, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // Written with no null guard, so keep vBlockCode set before writeTo; the position and
        // count fields that follow are plain ints written even at 0 or -1.
        output.write(this.vBlockCode, 1);
        output.write(this.eColumn, 2);
        output.write(this.eSort, 3);
        output.write(this.ePushFlag, 4);
        output.write(this.iStartPos, 5);
        output.write(this.iWantNum, 6);
        if(this.vBitmap != null) {
            output.write(this.vBitmap, 7);
        }

        output.finishWrite();
    }

    public HBlock2StockSimpleReq(HeaderInfo stHeader, String[] vBlockCode, int eColumn, int eSort, int ePushFlag, int iStartPos, int iWantNum, byte[] vBitmap) {
        this.stHeader = stHeader;
        this.vBlockCode = vBlockCode;
        this.eColumn = eColumn;
        this.eSort = eSort;
        this.ePushFlag = ePushFlag;
        this.iStartPos = iStartPos;
        this.iWantNum = iWantNum;
        this.vBitmap = vBitmap;
    }

    static {
        cache_vBlockCode[0] = "";
    }
}
