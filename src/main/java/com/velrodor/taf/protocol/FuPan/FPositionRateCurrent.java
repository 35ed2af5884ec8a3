/*
 * Holds one rate reading with two wave counts and serializes it through the tagged buffer API.
 * readFrom pulls fields by tags 0 to 2 and writeTo emits them under the same tags, so the two
 * methods must keep matching tag numbers. Neither method checks for null, since each field is a
 * primitive.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FPositionRateCurrent extends JceStruct {
    public double dRate = 0D;
    public int nAttackWaveNum = 0;
    public int nTurnRoundWaveNum = 0;

    public FPositionRateCurrent() {
    }

    public FPositionRateCurrent(double dRate, int nAttackWaveNum, int nTurnRoundWaveNum) {
        this.dRate = dRate;
        this.nAttackWaveNum = nAttackWaveNum;
        this.nTurnRoundWaveNum = nTurnRoundWaveNum;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.dRate = _ib.read(this.dRate, 0, false);
        this.nAttackWaveNum = _ib.read(this.nAttackWaveNum, 1, false);
        this.nTurnRoundWaveNum = _ib.read(this.nTurnRoundWaveNum, 2, false);
        // Keeping the buffer's double precision on the instance lets writeTo restore it, so a
        // read-then-write round trip encodes dRate with the same precision setting.
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.dRate, 0);
        _os.write(this.nAttackWaveNum, 1);
        _os.write(this.nTurnRoundWaveNum, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
