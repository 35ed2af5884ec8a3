/*
 * Describes one widget entry as eight tagged fields, seven strings plus an int at tag 6, encoded
 * by writeTo and decoded by readFrom in the same tag order, 0 to 7. Every tag is optional on read.
 * On write each null string drops its tag, while the int is always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Widget extends JceStruct {
    public String sWidgetName = "";
    public String sWidgetCode = "";
    public String sIcon = "";
    public String sSubScript = "";
    public String sLink = "";
    public String sDescription = "";
    public int iLoginStatus = 0;
    public String sBuryPoint = "";

    public Widget() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        // Begins the read, then consumes tags 0 through 7 in order; the int at tag 6 falls back to
        // iLoginStatus's current value, 0 for a fresh object, if the tag is absent.
        jceInput.beginRead();
        sWidgetName = jceInput.readString(0, false);
        sWidgetCode = jceInput.readString(1, false);
        sIcon = jceInput.readString(2, false);
        sSubScript = jceInput.readString(3, false);
        sLink = jceInput.readString(4, false);
        sDescription = jceInput.readString(5, false);
        iLoginStatus = jceInput.readInt(iLoginStatus, 6, false);
        sBuryPoint = jceInput.readString(7, false);
        // Keeps the stream's precision flag so a later writeTo on this object reuses it.
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sWidgetName != null) {
            jceBuffer.writeString(this.sWidgetName, 0);
        }
        if (this.sWidgetCode != null) {
            jceBuffer.writeString(this.sWidgetCode, 1);
        }
        if (this.sIcon != null) {
            jceBuffer.writeString(this.sIcon, 2);
        }
        if (this.sSubScript != null) {
            jceBuffer.writeString(this.sSubScript, 3);
        }
        if (this.sLink != null) {
            jceBuffer.writeString(this.sLink, 4);
        }
        if (this.sDescription != null) {
            jceBuffer.writeString(this.sDescription, 5);
        }
        // Written unconditionally because an int cannot be null.
        jceBuffer.writeInt(iLoginStatus, 6);
        if (this.sBuryPoint != null) {
            jceBuffer.writeString(this.sBuryPoint, 7);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Stores the arguments as given; any null string here later causes writeTo to omit that
     * field's tag.
     */
    public Widget(String sWidgetName, String sWidgetCode, String sIcon, String sSubScript, String sLink, String sDescription, int iLoginStatus, String sBuryPoint) {
        this.sWidgetName = sWidgetName;
        this.sWidgetCode = sWidgetCode;
        this.sIcon = sIcon;
        this.sSubScript = sSubScript;
        this.sLink = sLink;
        this.sDescription = sDescription;
        this.iLoginStatus = iLoginStatus;
        this.sBuryPoint = sBuryPoint;
    }
}
