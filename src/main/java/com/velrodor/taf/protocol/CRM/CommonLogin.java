/*
 * Login struct with five optional strings on JCE tags 0 to 4. readFrom reads all five with the
 * flag false, and writeTo writes each one only when it is non-null. A caller can therefore send
 * any subset, such as a user name with just one of the two password fields. CommonLoginReq embeds
 * this struct as its tag 0.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonLogin extends JceStruct {
    /**
     * sPassWord is on tag 0 and sEnPassWord on tag 4; the two are independent, and writeTo emits
     * either or both depending on which are non-null.
     */
    public String sPassWord = "";
    public String sUserName = "";
    public String sMobile = "";
    public String sEMail = "";
    public String sEnPassWord = "";

    public CommonLogin() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sPassWord = inputStream.readString(0, false);
        this.sUserName = inputStream.readString(1, false);
        this.sMobile = inputStream.readString(2, false);
        this.sEMail = inputStream.readString(3, false);
        this.sEnPassWord = inputStream.readString(4, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sPassWord != null) {
            buffer.writeString(this.sPassWord, 0);
        }

        if(this.sUserName != null) {
            buffer.writeString(this.sUserName, 1);
        }

        if(this.sMobile != null) {
            buffer.writeString(this.sMobile, 2);
        }

        if(this.sEMail != null) {
            buffer.writeString(this.sEMail, 3);
        }

        if(this.sEnPassWord != null) {
            buffer.writeString(this.sEnPassWord, 4);
        }

        buffer.endWrite();
    }

    /**
     * For example, CommonLogin(null, "u", null, null, "p") makes writeTo emit tags 1 and 4 only.
     */
    public CommonLogin(String sPassWord, String sUserName, String sMobile, String sEMail, String sEnPassWord) {
        this.sPassWord = sPassWord;
        this.sUserName = sUserName;
        this.sMobile = sMobile;
        this.sEMail = sEMail;
        this.sEnPassWord = sEnPassWord;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
