/*
 * Two int counters at tags 0 and 1, both always written; FConBoardTrend uses this type as the
 * element of its data array.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 连扳效应当前信息
 */
public final class FConBoardCurrent extends JceStruct {
    //连扳数
    public int iContinueBNum = 0;
    //空间板数
    public int iNoOneBNum = 0;

    public FConBoardCurrent() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Passing the field as the fallback keeps the prior value when a tag is missing, which is
        // 0 on a new instance.
        this.iContinueBNum = jceInputStream.read(this.iContinueBNum, 0, false);
        this.iNoOneBNum = jceInputStream.read(this.iNoOneBNum, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        jceOutputStream.write(this.iContinueBNum, 0);
        jceOutputStream.write(this.iNoOneBNum, 1);
        jceOutputStream.endWrite();
    }

    public FConBoardCurrent(int iContinueBNum, int iNoOneBNum) {
        this.iContinueBNum = iContinueBNum;
        this.iNoOneBNum = iNoOneBNum;
    }
}
