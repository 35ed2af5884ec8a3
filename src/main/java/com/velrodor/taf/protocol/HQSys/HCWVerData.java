/*
 * Describes one entry by a short set code, a string code and three long version numbers, encoded
 * as tags 0 through 4. readFrom and writeTo walk the same tags in the same order. Every field
 * starts with a non-null default, so a fresh instance writes all five values.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCWVerData extends JceStruct {
    public short shtSetCode = 0;
    public String sCode = "";
    public long lCWVersion = 0;
    public long lQXVersion = 0;
    public long lLTGChgVersion = 0;

    public HCWVerData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtSetCode = jceInputStream.read(this.shtSetCode, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.lCWVersion = jceInputStream.read(this.lCWVersion, 2, false);
        this.lQXVersion = jceInputStream.read(this.lQXVersion, 3, false);
        this.lLTGChgVersion = jceInputStream.read(this.lLTGChgVersion, 4, false);
        // Copies the stream's double precision into the inherited field, so a later writeTo puts
        // the same setting back on its stream.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.shtSetCode, 0);
        // Only sCode can be null here; when it is, tag 1 is omitted and the three version tags
        // still follow in order.
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 1);
        }
        jceOutputStream.write(this.lCWVersion, 2);
        jceOutputStream.write(this.lQXVersion, 3);
        jceOutputStream.write(this.lLTGChgVersion, 4);
        jceOutputStream.endWrite();
    }

    public HCWVerData(short shtSetCode, String sCode, long lCWVersion, long lQXVersion, long lLTGChgVersion) {
        this.shtSetCode = shtSetCode;
        this.sCode = sCode;
        this.lCWVersion = lCWVersion;
        this.lQXVersion = lQXVersion;
        this.lLTGChgVersion = lLTGChgVersion;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
