/*
 * Moves a message record to and from the tagged JCE stream: an optional nested HStock, an int
 * type, four strings and a long time value. readFrom decodes tags 1 to 7, all as optional. writeTo
 * emits the same tags in the same order, so a struct written here reads back with every field in
 * place.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserMsg extends JceStruct {
    /**
     * A shared prototype built once in the static block and handed to read to name the type for
     * tag 1; it is not per-instance data.
     */
    static HStock cache_stStock;
    public HStock stStock = null;
    public int iType = 0;
    public String sTitle = "";
    public String sMsg = "";
    public long lTime = 0L;
    public String sAppTitle = "";
    public String sUrl = "";

    public HUserMsg() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // Each read passes either the prototype or the field's own value as the fallback, so a tag
        // missing from the stream leaves the current default in place.
        this.stStock = (HStock) jceinputstream.read(cache_stStock, 1, false);
        this.iType = jceinputstream.read(this.iType, 2, false);
        this.sTitle = jceinputstream.readString(3, false);
        this.sMsg = jceinputstream.readString(4, false);
        this.lTime = jceinputstream.read(this.lTime, 5, false);
        this.sAppTitle = jceinputstream.readString(6, false);
        this.sUrl = jceinputstream.readString(7, false);
        // Records the stream's precision flag, so that a later writeTo on this instance encodes
        // with the same setting.
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        // A null stock or string field is left out of the output, so its tag is simply absent; the
        // int at tag 2 and the long at tag 5 are always written.
        if (null != this.stStock) {
            jcebuffer.write(this.stStock, 1);
        }

        jcebuffer.write(this.iType, 2);
        if (null != this.sTitle) {
            jcebuffer.write(this.sTitle, 3);
        }

        if (null != this.sMsg) {
            jcebuffer.write(this.sMsg, 4);
        }

        jcebuffer.write(this.lTime, 5);
        if (null != this.sAppTitle) {
            jcebuffer.write(this.sAppTitle, 6);
        }

        if (null != this.sUrl) {
            jcebuffer.write(this.sUrl, 7);
        }

        jcebuffer.finish();
    }

    public HUserMsg(HStock stStock, int iType, String sTitle, String sMsg, long lTime, String sAppTitle, String sUrl) {
        this.stStock = stStock;
        this.iType = iType;
        this.sTitle = sTitle;
        this.sMsg = sMsg;
        this.lTime = lTime;
        this.sAppTitle = sAppTitle;
        this.sUrl = sUrl;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        cache_stStock = new HStock();
    }
}
