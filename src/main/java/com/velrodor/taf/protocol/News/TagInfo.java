/*
 * Holds a type, a value, a tittle string and an optional String-to-String style map on JCE tags 0
 * to 3, with only type flagged required on read. The static cache_style map gets one String entry
 * when the class loads and is passed to the stream as the template for the map's key and value
 * types.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TagInfo extends JceStruct {
    static Map<String, String> cache_style;
    public int type = 0;
    public int value = 0;
    public String tittle = "";
    public Map<String, String> style = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.type = jceInputStream.read(this.type, 0, true);
        this.value = jceInputStream.read(this.value, 1, false);
        this.tittle = jceInputStream.readString(2, false);
        // read returns Object, so the result is cast back to Map; cache_style is handed over as
        // the template.
        this.style = (Map) jceInputStream.read((Object) cache_style, 3, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // type and value are always written, while tittle and style are written only when
        // non-null, so an empty map is still sent.
        jceBuffer.write(this.type, 0);
        jceBuffer.write(this.value, 1);
        if (this.tittle != null) {
            jceBuffer.write(this.tittle, 2);
        }
        if (this.style != null) {
            jceBuffer.write(this.style, 3);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public TagInfo() {
    }

    /**
     * The style map is kept by reference, so it is shared with the caller.
     */
    public TagInfo(int type, int value, String tittle, Map<String, String> style) {
        this.type = type;
        this.value = value;
        this.tittle = tittle;
        this.style = style;
    }

    static {
        // A single entry with a String key and a String value is enough for the template.
        HashMap<String, String> hashMap = new HashMap<>();
        cache_style = hashMap;
        hashMap.put("", "");
    }
}
