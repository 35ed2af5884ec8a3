/*
 * Holds a response with a numeric result, a NewsBaseInfo, a TagInfo, an optional
 * ResearchContentBase array, an optional Author and a message string, and converts it to and from
 * JCE tagged form on tags 0 to 5. readFrom and writeTo use the same tag numbers in the same order,
 * so a field's tag has to be changed in both methods together. The static cache_ instances are
 * built once when the class loads and are passed to the stream as templates for the nested types.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ResearchContentRsp extends JceStruct {
    /**
     * Shared templates handed to read so it knows which nested type each tag holds; they are not
     * assigned to the public fields here.
     */
    static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();
    static TagInfo cache_columInfo = new TagInfo();
    /**
     * A one-element array whose element, set in the static block, gives read the element type of
     * the list at tag 3.
     */
    static ResearchContentBase[] cache_vContentList = new ResearchContentBase[1];
    static Author cache_author;
    public int ret = 0;
    public NewsBaseInfo baseInfo = null;
    public TagInfo columInfo = null;
    public ResearchContentBase[] vContentList = null;
    public Author author = null;
    public String msgInfo = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The third argument marks a tag as required: tags 0 to 2 are flagged required and tags 3
        // to 5 optional.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.baseInfo = (NewsBaseInfo) jceInputStream.read(cache_baseInfo, 1, true);
        this.columInfo = (TagInfo) jceInputStream.read(cache_columInfo, 2, true);
        this.vContentList = (ResearchContentBase[]) jceInputStream.read(cache_vContentList, 3, false);
        this.author = (Author) jceInputStream.read(cache_author, 4, false);
        this.msgInfo = jceInputStream.readString(5, false);
        // finishRead's result is kept in the inherited field so that writeTo hands the same
        // setting to startWrite.
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.ret, 0);
        // baseInfo and columInfo are written with no null check, matching their required status in
        // readFrom, so both must be set before encoding.
        jceBuffer.write(this.baseInfo, 1);
        jceBuffer.write(this.columInfo, 2);
        // Optional fields are skipped when null, which leaves their tag out of the output.
        if (this.vContentList != null) {
            jceBuffer.write(this.vContentList, 3);
        }
        if (this.author != null) {
            jceBuffer.write(this.author, 4);
        }
        if (this.msgInfo != null) {
            jceBuffer.write(this.msgInfo, 5);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public ResearchContentRsp() {
    }

    /**
     * Each argument is stored as given; the array is shared with the caller, not copied.
     */
    public ResearchContentRsp(int ret, NewsBaseInfo baseInfo, TagInfo columInfo, ResearchContentBase[] vContentList, Author author, String msgInfo) {
        this.ret = ret;
        this.baseInfo = baseInfo;
        this.columInfo = columInfo;
        this.vContentList = vContentList;
        this.author = author;
        this.msgInfo = msgInfo;
    }

    static {
        // Building the element template and the author template once per class load lets every
        // readFrom call reuse them.
        cache_vContentList[0] = new ResearchContentBase();
        cache_author = new Author();
    }
}
