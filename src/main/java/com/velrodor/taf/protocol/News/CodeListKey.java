/*
 * Wraps a single required int, tagType, under JCE tag 0. readFrom and writeTo bracket that one
 * field with startRead and finishWrite, and carry the double-precision setting from the input
 * stream over to the output buffer.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CodeListKey extends JceStruct {

    public int tagType = 0;

    public CodeListKey() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.tagType = jceInputStream.read(this.tagType, 0, true);

        // Stored so that a later writeTo can hand the same precision setting to its buffer.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.tagType, 0);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public CodeListKey(int tagType) {
        this.tagType = tagType;
    }
}
