/*
 * Holds a tag's type, value and tittle plus a String-to-String style map, on tags 0 to 3 of the
 * JceBuffer/JceInputStream encoding. readFrom reads only tag 0 with true and gets the map by
 * passing a static sample map.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class TagInfo extends JceStruct
{
    public TagInfo() {
        this.type = 0;
        this.value = 0;
        this.tittle = "";
        this.style = null;
    }
    
    public TagInfo(final int type, final int value, final String tittle, final Map<String, String> style) {
        this.type = 0;
        this.value = 0;
        this.tittle = "";
        this.style = null;
        this.type = type;
        this.value = value;
        this.tittle = tittle;
        this.style = style;
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.type, 0);
        jceBuffer.write(this.value, 1);
        if (this.tittle != null) {
            jceBuffer.write(this.tittle, 2);
        }
        // A null style map means tag 3 is not written at all.
        if (this.style != null) {
            jceBuffer.write(this.style, 3);
        }
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // type, on tag 0, is the only field of this struct read with true.
        this.type = jceInputStream.read(this.type, 0, true);
        this.value = jceInputStream.read(this.value, 1, false);
        this.tittle = jceInputStream.readString(2, false);
        // Casting the sample to Object makes Java choose the read overload that takes an Object.
        // The result is then cast back, unchecked, to Map<String, String>.
        this.style = (Map<String, String>)jceInputStream.read((Object)TagInfo.cache_style, 3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    /**
     * One static map serves every TagInfo read; it is filled with a single String entry once, when
     * the class loads.
     */
    static Map<String, String> cache_style;
    public int type;
    public int value;
    public String tittle;
    public Map<String, String> style;
    
    static {
        (TagInfo.cache_style = new HashMap<String, String>()).put("", "");
    }
}
