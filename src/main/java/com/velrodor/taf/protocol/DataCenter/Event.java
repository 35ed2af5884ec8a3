/*
 * Carries three string fields as a JCE struct under tags 0 to 2, encoded by writeTo and decoded by
 * readFrom. Both methods must use the same tag for each field, or values land in the wrong field
 * on the other side.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Event
        extends JceStruct
{
    public String sClsName = "";
    public String sStkStartDate = "";
    public String sTemSuspInfo = "";

    public Event() {}

    /**
     * The parameters follow tag order (0, 1, 2), not field declaration order.
     */
    public Event(String sStkStartDate, String sClsName, String sTemSuspInfo)
    {
        this.sStkStartDate = sStkStartDate;
        this.sClsName = sClsName;
        this.sTemSuspInfo = sTemSuspInfo;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.sStkStartDate = input.readString(0, false);
        this.sClsName = input.readString(1, false);
        this.sTemSuspInfo = input.readString(2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        // A null field is skipped rather than written, so the reader sees its tag as absent.
        if (this.sStkStartDate != null) {
            output.write(this.sStkStartDate, 0);
        }
        if (this.sClsName != null) {
            output.write(this.sClsName, 1);
        }
        if (this.sTemSuspInfo != null) {
            output.write(this.sTemSuspInfo, 2);
        }
        output.endWrite();
    }
}
