/*
 * Response for a research-content request. A required result code, base info and column TagInfo
 * come first under tags 0–2, followed by an optional list of ResearchContentBase items, an
 * optional Author and an optional message under tags 3–5. readFrom uses the static instances as
 * type templates, and writeTo writes the first three unconditionally and each later field only
 * when non-null. The precision setting carried from the last read is applied to the buffer before
 * any write.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.Author;
import com.velrodor.taf.protocol.News.NewsBaseInfo;
import com.velrodor.taf.protocol.News.ResearchContentBase;
import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ResearchContentRsp extends JceStruct {

    /**
     * Shared templates that tell read which struct type to decode each struct-valued tag into.
     */
    static NewsBaseInfo defaultBaseInfo = new NewsBaseInfo();

    static TagInfo defaultColumInfo = new TagInfo();

    static ResearchContentBase[] defaultVContentList;

    static Author defaultAuthor = new Author();

    static {
        // The single element tells read that tag 3 is an array of ResearchContentBase.
        defaultVContentList = new ResearchContentBase[1];
        defaultVContentList[0] = new ResearchContentBase();
    }

    public int ret = 0;

    /**
     * Starts null, but writeTo writes tag 1 with no null guard, so it must be set before writing;
     * the same holds for columInfo.
     */
    public NewsBaseInfo baseInfo = null;

    public TagInfo columInfo = null;

    public ResearchContentBase[] vContentList = null;

    public Author author = null;

    public String msgInfo = "";

    public ResearchContentRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Tags 0, 1 and 2 are read as required, and tags 3, 4 and 5 as optional.
        this.ret = _is.read(this.ret, 0, true);
        this.baseInfo = (NewsBaseInfo) _is.read((JceStruct) ResearchContentRsp.defaultBaseInfo, 1, true);
        this.columInfo = (TagInfo) _is.read((JceStruct) ResearchContentRsp.defaultColumInfo, 2, true);
        this.vContentList = (ResearchContentBase[]) _is.read(ResearchContentRsp.defaultVContentList, 3, false);
        this.author = (Author) _is.read((JceStruct) ResearchContentRsp.defaultAuthor, 4, false);
        this.msgInfo = _is.readString(5, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.ret, 0);
        // baseInfo and columInfo are written with no null check, matching their required reads. A
        // struct made by the no-argument constructor needs both assigned first.
        _os.write(this.baseInfo, 1);
        _os.write(this.columInfo, 2);
        // The optional tags are skipped when null, so a reader finds them absent rather than
        // empty.
        if (this.vContentList != null) {
            _os.write(this.vContentList, 3);
        }
        if (this.author != null) {
            _os.write(this.author, 4);
        }
        if (this.msgInfo != null) {
            _os.write(this.msgInfo, 5);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Assigns every field directly; no argument is checked or copied.
     */
    public ResearchContentRsp(int ret, NewsBaseInfo baseInfo, TagInfo columInfo, ResearchContentBase[] vContentList, Author author, String msgInfo) {
        this.ret = ret;
        this.baseInfo = baseInfo;
        this.columInfo = columInfo;
        this.vContentList = vContentList;
        this.author = author;
        this.msgInfo = msgInfo;
    }
}
