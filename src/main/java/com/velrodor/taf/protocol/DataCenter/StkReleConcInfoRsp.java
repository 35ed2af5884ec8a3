/*
 * Response struct with a return code, a Concept list and an error message, under JCE tags 0 to 2.
 * readFrom decodes the tags in ascending order, taking the list's element type from the static
 * one-element array. writeTo writes the same tags and skips a null list or a null message.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkReleConcInfoRsp extends JceStruct {

    public int iRet = 0;
    public Concept[] vConcept = null;
    public String sErrorMsg = "";

    public StkReleConcInfoRsp() {
    }

    public StkReleConcInfoRsp(int iRet, Concept[] vConcept, String sErrorMsg) {
        this.iRet = iRet;
        this.vConcept = vConcept;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iRet = _is.read(this.iRet, 0, false);
        // The shared cache_vConcept array is passed only as a type template for tag 2.
        this.vConcept = (Concept[]) _is.read(cache_vConcept, 1, false);
        this.sErrorMsg = _is.readString(2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        // The primitive return code is always emitted. The list and the message appear only when
        // set.
        _bw.write(this.iRet, 0);
        if (this.vConcept != null) {
            _bw.write(this.vConcept, 1);
        }
        if (this.sErrorMsg != null) {
            _bw.write(this.sErrorMsg, 2);
        }
        _bw.finish();
    }

    static Concept[] cache_vConcept = new Concept[1];

    static {
        // A default Concept fills slot 0 so the template has an element to take the type from.
        Concept concept = new Concept();
        StkReleConcInfoRsp.cache_vConcept[0] = concept;
    }
}
