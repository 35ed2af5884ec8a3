/*
 * Holds one optional map from string keys to TagBasic under tag 0. readFrom decodes it using a
 * one-entry template map, and writeTo writes the map only when non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TagHotVal extends JceStruct {

    static Map<String, TagBasic> defaultHotIDs;

    static {
        // The single entry, an empty-string key with a fresh TagBasic, gives read the key and
        // value types for tag 0.
        defaultHotIDs = new HashMap<String, TagBasic>();
        defaultHotIDs.put("", new TagBasic());
    }

    public Map<String, TagBasic> hotIDs = null;

    public TagHotVal() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The cast is unchecked because read returns Object, so the String-to-TagBasic typing
        // rests on the stream matching the template.
        this.hotIDs = (Map<String, TagBasic>) _is.read((Object) TagHotVal.defaultHotIDs, 0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.hotIDs != null) {
            _os.write(this.hotIDs, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Keeps the caller's map itself, so later changes to it show up in what writeTo sends.
     */
    public TagHotVal(Map<String, TagBasic> hotIDs) {
        this.hotIDs = hotIDs;
    }
}
