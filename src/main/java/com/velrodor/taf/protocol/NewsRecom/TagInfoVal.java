/*
 * Holds one optional map from string keys to InfoBaseVal under tag 0. readFrom decodes it against
 * a one-entry template map, and writeTo writes the map only when non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TagInfoVal extends JceStruct {

    static Map<String, InfoBaseVal> defaultInfos;

    static {
        // The single entry, an empty-string key with a fresh InfoBaseVal, tells read the key and
        // value types for tag 0.
        defaultInfos = new HashMap<String, InfoBaseVal>();
        defaultInfos.put("", new InfoBaseVal());
    }

    public Map<String, InfoBaseVal> infos = null;

    public TagInfoVal() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The cast is unchecked because read returns Object, so the typing of infos depends on the
        // stream matching the template's shape.
        this.infos = (Map<String, InfoBaseVal>) _is.read((Object) TagInfoVal.defaultInfos, 0, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.infos != null) {
            _os.write(this.infos, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Keeps the caller's map by reference; passing null makes writeTo write no fields.
     */
    public TagInfoVal(Map<String, InfoBaseVal> infos) {
        this.infos = infos;
    }
}
