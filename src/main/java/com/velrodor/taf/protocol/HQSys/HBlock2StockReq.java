/*
 * Request built around a list of block code strings plus int, boolean and byte settings, under JCE
 * tags 0 to 11. Tag 1 is the only field read as required. The header and the bitmap are written
 * only when not null, while the block code array is written with no null check. Precision is
 * copied from the input after reading and set on the output before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBlock2StockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static String[] cache_vBlockCode = new String[1];
    static int cache_eColumn = 0;
    static int cache_eSort = 0;
    static int cache_eHqData = 0;
    static int cache_ePushFlag = 0;
    static int cache_eEnvData = 0;
    static byte[] cache_vBitmap = new byte[]{(byte)0};
    static int cache_eTypeMmp = 0;

    public HeaderInfo stHeader = null;
    public String[] vBlockCode = null;
    public int eColumn = 0;
    public int eSort = 0;
    public int eHqData = 0;
    public int ePushFlag = 0;
    public int eEnvData = 0;
    /**
     * Starts at -1 rather than 0, and readFrom passes this value into read for tag 7.
     */
    public int iWantNum = -1;
    public boolean bDelayHq = false;
    public int iStartPos = 0;
    public byte[] vBitmap = null;
    public int eTypeMmp = 0;

    public HBlock2StockReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        // Tag 1 is the one tag this read demands, since its required flag is true; the static
        // block puts a single String element into cache_vBlockCode to give the element type.
        this.vBlockCode = input.read(cache_vBlockCode, 1, true);
        this.eColumn = input.read(this.eColumn, 2, false);
        this.eSort = input.read(this.eSort, 3, false);
        this.eHqData = input.read(this.eHqData, 4, false);
        this.ePushFlag = input.read(this.ePushFlag, 5, false);
        this.eEnvData = input.read(this.eEnvData, 6, false);
        this.iWantNum = input.read(this.iWantNum, 7, false);
        this.bDelayHq = input.read(this.bDelayHq, 8, false);
        this.iStartPos = input.read(this.iStartPos, 9, false);
        this.vBitmap = input.read(cache_vBitmap, 10, false);
        this.eTypeMmp = input.read(this.eTypeMmp, 11, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // Unlike stHeader and vBitmap, vBlockCode goes to write with no null guard, so keep it set
        // before writeTo, in line with tag 1 being required on read.
        output.write(this.vBlockCode, 1);
        output.write(this.eColumn, 2);
        output.write(this.eSort, 3);
        output.write(this.eHqData, 4);
        output.write(this.ePushFlag, 5);
        output.write(this.eEnvData, 6);
        output.write(this.iWantNum, 7);
        output.write(this.bDelayHq, 8);
        output.write(this.iStartPos, 9);
        if(this.vBitmap != null) {
            output.write(this.vBitmap, 10);
        }

        output.write(this.eTypeMmp, 11);
        output.finishWrite();
    }

    public HBlock2StockReq(HeaderInfo stHeader, String[] vBlockCode, int eColumn, int eSort, int eHqData, int ePushFlag, int eEnvData, int iWantNum, boolean bDelayHq, int iStartPos, byte[] vBitmap, int eTypeMmp) {
        this.stHeader = stHeader;
        this.vBlockCode = vBlockCode;
        this.eColumn = eColumn;
        this.eSort = eSort;
        this.eHqData = eHqData;
        this.ePushFlag = ePushFlag;
        this.eEnvData = eEnvData;
        this.iWantNum = iWantNum;
        this.bDelayHq = bDelayHq;
        this.iStartPos = iStartPos;
        this.vBitmap = vBitmap;
        this.eTypeMmp = eTypeMmp;
    }

    static {
        cache_vBlockCode[0] = "";
    }
}
