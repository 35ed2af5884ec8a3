package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Struct of string fields plus one int at tag 6; tag order 0 to 7 is shared between readFrom and
 * writeTo.
 */
public final class Widget extends JceStruct {
    public String sWidgetName = "";
    public String sWidgetCode = "";
    public String sIcon = "";
    public String sSubScript = "";
    public String sLink = "";
    public String sDescription = "";
    /**
     * Written on every call, even when 0, unlike the string fields, which are left out when null.
     */
    public int iLoginStatus = 0;
    public String sBuryPoint = "";

    public Widget() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        sWidgetName = jceInput.readString(0, false);
        sWidgetCode = jceInput.readString(1, false);
        sIcon = jceInput.readString(2, false);
        sSubScript = jceInput.readString(3, false);
        sLink = jceInput.readString(4, false);
        sDescription = jceInput.readString(5, false);
        // A missing tag 6 keeps the current value, which is 0 on a new instance.
        iLoginStatus = jceInput.readInt(iLoginStatus, 6, false);
        sBuryPoint = jceInput.readString(7, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // There are no double fields here, but precision is still passed along to match the other
        // structs.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        String sWidgetName = this.sWidgetName;
        if (sWidgetName != null) {
            jceBuffer.writeString(sWidgetName, 0);
        }
        String sWidgetCode = this.sWidgetCode;
        if (sWidgetCode != null) {
            jceBuffer.writeString(sWidgetCode, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceBuffer.writeString(sIcon, 2);
        }
        String sSubScript = this.sSubScript;
        if (sSubScript != null) {
            jceBuffer.writeString(sSubScript, 3);
        }
        String sLink = this.sLink;
        if (sLink != null) {
            jceBuffer.writeString(sLink, 4);
        }
        String sDescription = this.sDescription;
        if (sDescription != null) {
            jceBuffer.writeString(sDescription, 5);
        }
        jceBuffer.writeInt(iLoginStatus, 6);
        // Tag 7 sits after the int at tag 6; changing the order of fields does not alter their
        // tags, because each write names its tag explicitly.
        String sBuryPoint = this.sBuryPoint;
        if (sBuryPoint != null) {
            jceBuffer.writeString(sBuryPoint, 7);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Null arguments are accepted; each null string is skipped when written and is absent on the
     * wire.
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
