/*
 * Holds a tag entry made of an int type at JCE tag 0, an int value at tag 1 and a string at tag 2
 * in the field named tittle. readFrom reads the type with the required argument true and the other
 * two with false; writeTo mirrors the same tag order.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsTagInfo extends JceStruct {
    public int type = 0;
    public int value = 0;
    public String tittle = "";

    public NewsTagInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.type = jceInputStream.read(this.type, 0, true);
        this.value = jceInputStream.read(this.value, 1, false);
        this.tittle = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Both ints are written unconditionally, so a default instance still sends type 0 and
        // value 0. Only a null tittle is skipped.
        jceOutputStream.write(this.type, 0);
        jceOutputStream.write(this.value, 1);
        if (this.tittle != null) {
            jceOutputStream.write(this.tittle, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    /**
     * Stores the values as given. A null tittle makes writeTo omit tag 2.
     */
    public NewsTagInfo(int type, int value, String tittle) {
        this.type = type;
        this.value = value;
        this.tittle = tittle;
    }
}
