/*
 * Describes one piece of research content under tags 0–3: a required id and column TagInfo, plus
 * optional raw byte content and a title. readFrom reads the two required tags with the true flag,
 * while writeTo writes them without a null check and skips the optional two when they are null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ResearchContentBase extends JceStruct {

    static TagInfo defaultColumInfo = new TagInfo();

    /**
     * The static block fills this as a one-byte array template, marking tag 2 as a byte array for
     * read.
     */
    static byte[] defaultVContent;

    static {
        defaultVContent = new byte[1];
        defaultVContent[0] = (byte) 0;
    }

    public String id = "";

    /**
     * Starts null, yet writeTo writes it with no null guard, so it must be assigned before
     * writing.
     */
    public TagInfo columInfo = null;

    public byte[] vContent = null;

    public String title = "";

    public ResearchContentBase() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The true flag marks id and columInfo as required tags.
        this.id = _is.readString(0, true);
        this.columInfo = (TagInfo) _is.read((JceStruct) ResearchContentBase.defaultColumInfo, 1, true);
        this.vContent = _is.read(ResearchContentBase.defaultVContent, 2, false);
        this.title = _is.readString(3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // The required tags 0 and 1 are written unconditionally, unlike tags 2 and 3 below.
        _os.write(this.id, 0);
        _os.write(this.columInfo, 1);
        if (this.vContent != null) {
            _os.write(this.vContent, 2);
        }
        if (this.title != null) {
            _os.write(this.title, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Stores the references as given; the byte array is not copied.
     */
    public ResearchContentBase(String id, TagInfo columInfo, byte[] vContent, String title) {
        this.id = id;
        this.columInfo = columInfo;
        this.vContent = vContent;
        this.title = title;
    }
}
