/*
 * Holds three float load-average readings and moves them through JCE tags 0 to 2. All three are
 * primitives, so writeTo always emits every tag, and readFrom passes each field's current value as
 * the default for a missing tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration"})
public final class CPULoadAvaInfo extends JceStruct {
    public float f1MinLoadAvg = 0.0f;
    public float f5MinLoadAvg = 0.0f;
    public float f15MinLoadAvg = 0.0f;

    public CPULoadAvaInfo() {

    }

    public CPULoadAvaInfo(float f1MinLoadAvg, float f5MinLoadAvg, float f15MinLoadAvg) {
        this.f1MinLoadAvg = f1MinLoadAvg;
        this.f5MinLoadAvg = f5MinLoadAvg;
        this.f15MinLoadAvg = f15MinLoadAvg;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        f1MinLoadAvg = jceInputStream.read(f1MinLoadAvg, 0, false);
        f5MinLoadAvg = jceInputStream.read(f5MinLoadAvg, 1, false);
        f15MinLoadAvg = jceInputStream.read(f15MinLoadAvg, 2, false);
        // The precision recorded here is what writeTo later sets on the buffer, so a struct that
        // is read and then written again carries the same precision setting.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(f1MinLoadAvg, 0);
        jceBuffer.write(f5MinLoadAvg, 1);
        jceBuffer.write(f15MinLoadAvg, 2);
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
