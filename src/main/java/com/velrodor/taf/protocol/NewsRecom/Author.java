/*
 * Author record of two strings, name at tag 0 and professional at tag 1, both required when read.
 * The fields start as empty strings, so a default-built Author encodes without nulls.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 作者信息
 **/
public final class Author extends JceStruct {
    public String name = "";
    public String professional = "";

    public Author() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.name = input.readString(0, true);
        this.professional = input.readString(1, true);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.name, 0);
        output.write(this.professional, 1);
        output.finishWrite();
    }

    /**
     * Assigns the arguments directly after resetting, so passing null replaces the empty-string
     * defaults.
     */
    public Author(String name, String professional) {
        this.name = "";
        this.professional = "";
        this.name = name;
        this.professional = professional;
    }
}
