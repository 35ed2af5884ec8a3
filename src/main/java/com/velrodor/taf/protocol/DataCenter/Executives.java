/*
 * Encodes and decodes one record of five strings and two floats as a JCE struct under tags 0 to 6.
 * readFrom fills the fields in tag order and then copies the stream's double-precision setting
 * into the struct. writeTo pushes that setting back into the buffer before writing, so a decoded
 * record re-encodes with the same setting.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Executives
        extends JceStruct
{
    public float fComRwd = 0.0F;
    public float fEndShr = 0.0F;
    public String sEndDate = "";
    public String sName = "";
    public String sPost = "";
    public String sStartDate = "";
    public String sWorkExpe = "";

    public Executives() {}

    /**
     * The arguments follow tag order, so fEndShr is tag 4 and fComRwd is tag 5, even though the
     * fields are declared alphabetically.
     */
    public Executives(String sName, String sPost, String sStartDate, String sEndDate, float fEndShr, float fComRwd, String sWorkExpe)
    {
        this.sName = sName;
        this.sPost = sPost;
        this.sStartDate = sStartDate;
        this.sEndDate = sEndDate;
        this.fEndShr = fEndShr;
        this.fComRwd = fComRwd;
        this.sWorkExpe = sWorkExpe;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.sName = input.readString(0, false);
        this.sPost = input.readString(1, false);
        this.sStartDate = input.readString(2, false);
        this.sEndDate = input.readString(3, false);
        // The current field value is passed as the fallback that JCE returns when optional tag 4
        // is absent, so a fresh instance gets 0.0F.
        this.fEndShr = input.read(this.fEndShr, 4, false);
        this.fComRwd = input.read(this.fComRwd, 5, false);
        this.sWorkExpe = input.readString(6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sName != null) {
            output.write(this.sName, 0);
        }
        if (this.sPost != null) {
            output.write(this.sPost, 1);
        }
        if (this.sStartDate != null) {
            output.write(this.sStartDate, 2);
        }
        if (this.sEndDate != null) {
            output.write(this.sEndDate, 3);
        }
        // Floats cannot be null, so tags 4 and 5 are always written, unlike the string tags around
        // them.
        output.write(this.fEndShr, 4);
        output.write(this.fComRwd, 5);
        if (this.sWorkExpe != null) {
            output.write(this.sWorkExpe, 6);
        }
        output.endWrite();
    }
}
