/*
 * Carries a required array of StockInfoSM entries under tag 0 and moves it between the JCE stream
 * and the buffer.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CodeListValue extends JceStruct {

    public StockInfoSM[] codeList = null;

    /**
     * Template array for read: its single default StockInfoSM tells the stream which element type
     * to decode, and the result is cast back to StockInfoSM[].
     */
    static StockInfoSM[] cache_codeList;

    static {
        cache_codeList = new StockInfoSM[1];
        cache_codeList[0] = new StockInfoSM();
    }

    public CodeListValue() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.codeList = (StockInfoSM[]) jceInputStream.read(cache_codeList, 0, true);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        // Written without a null check, matching the required flag used for tag 0 on read.
        jceBuffer.write(this.codeList, 0);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public CodeListValue(StockInfoSM[] codeList) {
        this.codeList = codeList;
    }
}
