/*
 * Holds five strings for one icon entry: a link, an image, a name, a mark and a description. It
 * converts them to and from the tagged JCE form under tags 0 to 4. writeTo and readFrom must list
 * the same tags for the same members. Every field starts empty rather than null, so a default
 * instance writes all five tags.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IconInfo extends JceStruct {
    public String sLinkUrl = "";
    public String sImgUrl = "";
    public String sName = "";
    public String sMarkUrl = "";
    public String sDescription = "";

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Each of the five strings is guarded the same way: a null field is skipped, leaving its
        // tag absent from the output.
        if (this.sLinkUrl != null) {
            jceBuffer.write(this.sLinkUrl, 0);
        }
        if (this.sImgUrl != null) {
            jceBuffer.write(this.sImgUrl, 1);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 2);
        }
        if (this.sMarkUrl != null) {
            jceBuffer.write(this.sMarkUrl, 3);
        }
        if (this.sDescription != null) {
            jceBuffer.write(this.sDescription, 4);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // Every tag from 0 to 4 is read with the optional flag, in the same order as writeTo.
        this.sLinkUrl = jceInputStream.readString(0, false);
        this.sImgUrl = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.sMarkUrl = jceInputStream.readString(3, false);
        this.sDescription = jceInputStream.readString(4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IconInfo() {
    }

    /**
     * Stores each argument as given; the argument order matches tags 0 to 4, and a null argument
     * means that tag is not written.
     */
    public IconInfo(String sLinkUrl, String sImgUrl, String sName, String sMarkUrl, String sDescription) {
        this.sLinkUrl = sLinkUrl;
        this.sImgUrl = sImgUrl;
        this.sName = sName;
        this.sMarkUrl = sMarkUrl;
        this.sDescription = sDescription;
    }
}
