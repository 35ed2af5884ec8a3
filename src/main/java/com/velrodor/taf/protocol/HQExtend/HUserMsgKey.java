/*
 * Serialises a two-field key, a string id at tag 1 and an int at tag 2, to and from the JCE
 * stream. Tag 1 is read as required and tag 2 as optional.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserMsgKey extends JceStruct {
    static int cache_ePlatform;
    public String sUid = "";
    public int ePlatform = 0;

    public HUserMsgKey() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // Passing true marks the id as mandatory; it is the one field in this struct read that
        // way.
        this.sUid = jceinputstream.readString(1, true);
        this.ePlatform = jceinputstream.read(this.ePlatform, 2, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        // Both tags are written every time, with no null skipping.
        jcebuffer.write(this.sUid, 1);
        jcebuffer.write(this.ePlatform, 2);
        jcebuffer.finish();
    }

    public HUserMsgKey(String sUid, int ePlatform) {
        this.sUid = sUid;
        this.ePlatform = ePlatform;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
