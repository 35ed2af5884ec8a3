/*
 * Tracks scoring state for one tag: two long times, four float scores, an int count and an
 * optional TagAttr, under tags 0–7. readFrom reads every tag as optional, using a shared TagAttr
 * as the template for tag 7. writeTo always writes the seven primitives and writes attr only when
 * non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TagBasic extends JceStruct {

    /**
     * This shared template marks tag 7 as a TagAttr for read; it is one instance for all TagBasic
     * objects.
     */
    static TagAttr defaultAttr = new TagAttr();

    public long lastTime = 0L;

    public long incTime = 0L;

    public float incPoint = 0.0F;

    public float oriPoint = 0.0F;

    public float currScr = 0.0F;

    public float sumIncPoint = 0.0F;

    public int sumCount = 0;

    /**
     * The only reference field; it starts null, so a default-constructed TagBasic writes tags 0–6
     * only.
     */
    public TagAttr attr = null;

    public TagBasic() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each primitive passes its current value as the fallback for its optional tag.
        this.lastTime = _is.read(this.lastTime, 0, false);
        this.incTime = _is.read(this.incTime, 1, false);
        this.incPoint = _is.read(this.incPoint, 2, false);
        this.oriPoint = _is.read(this.oriPoint, 3, false);
        this.currScr = _is.read(this.currScr, 4, false);
        this.sumIncPoint = _is.read(this.sumIncPoint, 5, false);
        this.sumCount = _is.read(this.sumCount, 6, false);
        this.attr = (TagAttr) _is.read((JceStruct) TagBasic.defaultAttr, 7, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Tags 0–6 are primitives and always written, so a zero count or score is sent explicitly.
        _os.write(this.lastTime, 0);
        _os.write(this.incTime, 1);
        _os.write(this.incPoint, 2);
        _os.write(this.oriPoint, 3);
        _os.write(this.currScr, 4);
        _os.write(this.sumIncPoint, 5);
        _os.write(this.sumCount, 6);
        if (this.attr != null) {
            _os.write(this.attr, 7);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Takes all eight values in tag order; nothing checks that sumCount or the scores are
     * consistent with one another.
     */
    public TagBasic(long lastTime, long incTime, float incPoint, float oriPoint, float currScr, float sumIncPoint, int sumCount, TagAttr attr) {
        this.lastTime = lastTime;
        this.incTime = incTime;
        this.incPoint = incPoint;
        this.oriPoint = oriPoint;
        this.currScr = currScr;
        this.sumIncPoint = sumIncPoint;
        this.sumCount = sumCount;
        this.attr = attr;
    }
}
