/*
 * Carries one news modification as a tagged record: a NewsServerNode, operation type, list type
 * and insert time on tags 0 to 3, then optional stock and tag add/delete arrays, an int key list
 * and a base-change flag on tags 4 to 9. readFrom and writeTo use the same tag numbers in the same
 * ascending order, so a field written on one tag is read back into the same field. The static
 * cache_ instances are what readFrom hands to the reader for the object and array tags. The
 * double-precision setting travels through the inherited _jce_double_precision_ field.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class ModifyNewsNode extends JceStruct {
    public NewsServerNode allInfo = null;
    public int operateType = 0;
    public int listType = 0;
    public long insertTime = 0;
    public StockInfo[] vDelStockList = null;
    public StockInfo[] vAddStockList = null;
    public TagInfo[] vDelTagList = null;
    public TagInfo[] vAddTagList = null;
    public int[] vModifyKeyList = null;
    /**
     * Starts true, unlike every other default in this class, and writeTo emits it on tag 9 even
     * when it was never set.
     */
    public boolean hasAnyBaseChange = true;

    public ModifyNewsNode() {
    }

    public ModifyNewsNode(NewsServerNode allInfo, int operateType, int listType, long insertTime, StockInfo[] vDelStockList, StockInfo[] vAddStockList, TagInfo[] vDelTagList, TagInfo[] vAddTagList, int[] vModifyKeyList, boolean hasAnyBaseChange) {
        this.allInfo = allInfo;
        this.operateType = operateType;
        this.listType = listType;
        this.insertTime = insertTime;
        this.vDelStockList = vDelStockList;
        this.vAddStockList = vAddStockList;
        this.vDelTagList = vDelTagList;
        this.vAddTagList = vAddTagList;
        this.vModifyKeyList = vModifyKeyList;
        this.hasAnyBaseChange = hasAnyBaseChange;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        // Tags 0 to 3 are read with the flag true and tags 4 to 9 with false; renumbering or
        // reordering any of them must be matched in writeTo.
        this.allInfo = (NewsServerNode) _is.read(cache_allInfo, 0, true);
        this.operateType = _is.read(this.operateType, 1, true);
        this.listType = _is.read(this.listType, 2, true);
        this.insertTime = _is.read(this.insertTime, 3, true);
        this.vDelStockList = (StockInfo[]) _is.read(cache_vDelStockList, 4, false);
        this.vAddStockList = (StockInfo[]) _is.read(cache_vAddStockList, 5, false);
        this.vDelTagList = (TagInfo[]) _is.read(cache_vDelTagList, 6, false);
        this.vAddTagList = (TagInfo[]) _is.read(cache_vAddTagList, 7, false);
        this.vModifyKeyList = _is.read(cache_vModifyKeyList, 8, false);
        this.hasAnyBaseChange = _is.read(this.hasAnyBaseChange, 9, false);
        // The precision setting is stored into the inherited field only after every tag is read,
        // while writeTo writes it before tag 0.
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.allInfo, 0);
        _os.write(this.operateType, 1);
        _os.write(this.listType, 2);
        _os.write(this.insertTime, 3);
        // A null array leaves tag 4 out of the stream entirely; an empty array is still written,
        // since only null is checked.
        if (this.vDelStockList != null) {
            _os.write(this.vDelStockList, 4);
        }
        if (this.vAddStockList != null) {
            _os.write(this.vAddStockList, 5);
        }
        if (this.vDelTagList != null) {
            _os.write(this.vDelTagList, 6);
        }
        if (this.vAddTagList != null) {
            _os.write(this.vAddTagList, 7);
        }
        if (this.vModifyKeyList != null) {
            _os.write(this.vModifyKeyList, 8);
        }
        _os.write(this.hasAnyBaseChange, 9);
        _os.finish();
    }

    static NewsServerNode cache_allInfo = new NewsServerNode();
    static StockInfo[] cache_vDelStockList = new StockInfo[]{new StockInfo()};
    static StockInfo[] cache_vAddStockList = new StockInfo[]{new StockInfo()};
    static TagInfo[] cache_vDelTagList = new TagInfo[]{new TagInfo()};
    static TagInfo[] cache_vAddTagList = new TagInfo[]{new TagInfo()};
    /**
     * One-element array whose single int is only the template argument for tag 8; the static block
     * sets it to 0, the same as its default.
     */
    static int[] cache_vModifyKeyList = new int[1];

    static {
        cache_vModifyKeyList[0] = 0;
    }
}
