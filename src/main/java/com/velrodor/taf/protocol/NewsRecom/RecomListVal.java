/*
 * Holds six optional fields of a recommendation list and moves them to and from the JCE wire
 * format under tags 0 through 5. The fields are two pairs of ID arrays and NewsAttr arrays, a
 * two-level integer-keyed map of RecomInfo, and an integer-to-string map of TagBasic. readFrom
 * fills every field from the stream, passing the static defaults as type templates, and writeTo
 * emits only the non-null fields, in tag order. The double-precision setting read from the stream
 * stays on the struct and is handed back to the buffer on the next write.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class RecomListVal extends JceStruct {

    /**
     * Static templates are built once and shared by all instances. They are passed to read so the
     * element, key and value types of each field are known; each array holds one element and each
     * map holds one entry.
     */
    static String[] defaultNewsIDs = new String[1];

    static NewsAttr[] defaultId2Attrs;

    static String[] defaultOptNewsIDs;

    static NewsAttr[] defaultOptId2Attrs;

    static Map<Integer, Map<Integer, RecomInfo>> defaultIdListInfo;

    static Map<Integer, Map<String, TagBasic>> defaultTopNTag;

    static {
        defaultNewsIDs[0] = "";
        defaultId2Attrs = new NewsAttr[1];
        defaultId2Attrs[0] = new NewsAttr();

        defaultOptNewsIDs = new String[1];
        defaultOptNewsIDs[0] = "";
        defaultOptId2Attrs = new NewsAttr[1];
        defaultOptId2Attrs[0] = new NewsAttr();

        // The two-level template mirrors idListInfo: outer key 0 maps to an inner map whose single
        // entry pairs key 0 with an empty RecomInfo.
        defaultIdListInfo = new HashMap<Integer, Map<Integer, RecomInfo>>();
        Map<Integer, RecomInfo> subIdListInfo = new HashMap<Integer, RecomInfo>();
        subIdListInfo.put(0, new RecomInfo());
        defaultIdListInfo.put(0, subIdListInfo);

        // Same shape for topNTag, except the inner key is a String, so the single inner entry uses
        // the empty string.
        defaultTopNTag = new HashMap<Integer, Map<String, TagBasic>>();
        Map<String, TagBasic> subTopNTag = new HashMap<String, TagBasic>();
        subTopNTag.put("", new TagBasic());
        defaultTopNTag.put(0, subTopNTag);
    }

    /**
     * Every field starts null, so a struct built with the no-argument constructor writes no tags
     * until fields are assigned.
     */
    public String[] newsIDs = null;

    public NewsAttr[] id2Attrs = null;

    public String[] optNewsIDs = null;

    public NewsAttr[] optId2Attrs = null;

    public Map<Integer, Map<Integer, RecomInfo>> idListInfo = null;

    public Map<Integer, Map<String, TagBasic>> topNTag = null;

    public RecomListVal() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The tag numbers 0–5 used here must match those in writeTo. Changing one side alone
        // breaks round-tripping, and the false flag reads each tag as optional.
        this.newsIDs = _is.read(RecomListVal.defaultNewsIDs, 0, false);
        this.id2Attrs = (NewsAttr[]) _is.read(RecomListVal.defaultId2Attrs, 1, false);
        this.optNewsIDs = _is.read(RecomListVal.defaultOptNewsIDs, 2, false);
        this.optId2Attrs = (NewsAttr[]) _is.read(RecomListVal.defaultOptId2Attrs, 3, false);
        // The map casts are unchecked because read returns Object here. The nested generic types
        // hold only if the stream matches the template's shape.
        this.idListInfo = (Map<Integer, Map<Integer, RecomInfo>>) _is.read((Object) RecomListVal.defaultIdListInfo, 4, false);
        this.topNTag = (Map<Integer, Map<String, TagBasic>>) _is.read((Object) RecomListVal.defaultTopNTag, 5, false);
        // This runs after all fields are read, so the stream's precision setting is kept for a
        // later writeTo.
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null field is skipped rather than written, so a reader of this data finds that tag
        // absent.
        if (this.newsIDs != null) {
            _os.write(this.newsIDs, 0);
        }
        if (this.id2Attrs != null) {
            _os.write(this.id2Attrs, 1);
        }
        if (this.optNewsIDs != null) {
            _os.write(this.optNewsIDs, 2);
        }
        if (this.optId2Attrs != null) {
            _os.write(this.optId2Attrs, 3);
        }
        if (this.idListInfo != null) {
            _os.write(this.idListInfo, 4);
        }
        if (this.topNTag != null) {
            _os.write(this.topNTag, 5);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Stores the given references as they are, with no copying or null checks. Later changes to
     * the caller's arrays or maps show up in this struct.
     */
    public RecomListVal(String[] newsIDs, NewsAttr[] id2Attrs, String[] optNewsIDs, NewsAttr[] optId2Attrs, Map<Integer, Map<Integer, RecomInfo>> idListInfo, Map<Integer, Map<String, TagBasic>> topNTag) {
        this.newsIDs = newsIDs;
        this.id2Attrs = id2Attrs;
        this.optNewsIDs = optNewsIDs;
        this.optId2Attrs = optId2Attrs;
        this.idListInfo = idListInfo;
        this.topNTag = topNTag;
    }
}
