/*
 * Holds one date and two FAtkWvIf arrays and encodes them under tags 0, 1 and 2. Each FAtkWvIf
 * element is itself a JCE struct, so encoding this object nests one stock-and-wave record for each
 * array entry.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FAttackWave extends JceStruct {

    /**
     * Each array field gets its own static one-element sample array, built in a separate static
     * block; readFrom passes cache_vecAttackWave for tag 1 and cache_vecTurnRoundWave for tag 2.
     */
    static FAtkWvIf[] cache_vecAttackWave = new FAtkWvIf[1];
    static {
        cache_vecAttackWave[0] = new FAtkWvIf();
    }

    static FAtkWvIf[] cache_vecTurnRoundWave = new FAtkWvIf[1];
    static {
        cache_vecTurnRoundWave[0] = new FAtkWvIf();
    }

    /**
     * 日期
     */
    public int nDate = 0;

    /**
     * 攻击区的个股情况
     */
    public FAtkWvIf vecAttackWave[] = null;

    /**
     * 攻击回头区的个股情况
     */
    public FAtkWvIf vecTurnRoundWave[] = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Fields are read in ascending tag order 0, 1, 2, the same order writeTo emits them; any
        // change to a tag here needs the matching change in writeTo.
        this.nDate = _is.read(this.nDate, 0, false);
        this.vecAttackWave = (FAtkWvIf[]) _is.read(cache_vecAttackWave, 1, false);
        this.vecTurnRoundWave = (FAtkWvIf[]) _is.read(cache_vecTurnRoundWave, 2,
                false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        
        // nDate is an int and always written, so a date of 0 goes out under tag 0; the two arrays
        // follow only when non-null, letting either list be absent independently.
        _os.write(this.nDate, 0);
        if (this.vecAttackWave != null) {
            _os.write(this.vecAttackWave, 1);
        }
        if (this.vecTurnRoundWave != null) {
            _os.write(this.vecTurnRoundWave, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FAttackWave() {
    }

    public FAttackWave(int nDate, FAtkWvIf[] vecAttackWave,
            FAtkWvIf[] vecTurnRoundWave) {
        this.nDate = nDate;
        this.vecAttackWave = vecAttackWave;
        this.vecTurnRoundWave = vecTurnRoundWave;
    }
}
