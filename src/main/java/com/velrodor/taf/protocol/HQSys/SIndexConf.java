/*
 * Describes one entry with a category string at tag 1, a code string at tag 2 and a
 * string-to-string field map at tag 3, converted with the JCE stream classes. All three fields are
 * optional on read and skipped on write when null. A static, shared one-entry map prototype gives
 * the reader the tag-3 key and value types.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 指数看板节点信息
 */
public final class SIndexConf extends JceStruct {
    /**
     * Prototype used only to describe the String keys and values of mField to readValue.
     */
    static Map<String, String> cache_mField;

    public String sCategory = "";
    public String sCode = "";
    public Map<String, String> mField = null;

    static {
        cache_mField = new HashMap<String, String>();
        cache_mField.put("", "");
    }

    public SIndexConf() {

    }

    public SIndexConf(String sCategory, String sCode, Map<String, String> mField) {
        this.sCategory = sCategory;
        this.sCode = sCode;
        this.mField = mField;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // Both string reads take no fallback, unlike the numeric reads in the other structs.
        sCategory = _is.readString(1, false);

        sCode = _is.readString(2, false);

        // Unchecked cast that assumes the decoded map matches the prototype's String-to-String
        // types.
        mField = (Map<String, String>) _is.readValue((Object) cache_mField, 3, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Reapplies the precision saved by readFrom before any tag is written.
        _os.setDoublePrecision(_jce_double_precision_);

        // Each field is null-checked on its own; with only sCode set, the output holds tag 2
        // alone.
        if (null != sCategory) {
            _os.writeString(sCategory, 1);
        }

        if (null != sCode) {
            _os.writeString(sCode, 2);
        }

        if (null != mField) {
            _os.writeMap(mField, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
