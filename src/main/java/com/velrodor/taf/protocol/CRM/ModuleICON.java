/*
 * Describes one module icon as six tagged fields: four strings at tags 0 to 3, an int operation
 * flag at tag 4 and another string at tag 5. writeTo skips null strings but writes the int
 * unconditionally, and readFrom reads every tag with the flag set to false. Encoding a default
 * instance carries all six tags, because the strings start as empty rather than null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 模块icon
 */
public final class ModuleICON extends JceStruct {

    public String sImgUrl = "";
    public String sModuleName = "";
    public String sLinkUrl = "";
    public String sModuleId = "";
    /**
     * 操作类型
     */
    public int iOperationFlag = 0;
    public String sMarkUrl = "";

    public ModuleICON() {
    }

    public ModuleICON(String sImgUrl, String sModuleName, String sLinkUrl, String sModuleId, int iOperationFlag, String sMarkUrl) {
        this.sImgUrl = sImgUrl;
        this.sModuleName = sModuleName;
        this.sLinkUrl = sLinkUrl;
        this.sModuleId = sModuleId;
        this.iOperationFlag = iOperationFlag;
        this.sMarkUrl = sMarkUrl;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != sImgUrl) {
            jceBuffer.writeString(sImgUrl, 0);
        }
        if (null != sModuleName) {
            jceBuffer.writeString(sModuleName, 1);
        }
        if (null != sLinkUrl) {
            jceBuffer.writeString(sLinkUrl, 2);
        }
        if (null != sModuleId) {
            jceBuffer.writeString(sModuleId, 3);
        }
        // Written with no null check because it is a primitive; readFrom passes the current value,
        // 0 on a new instance, when reading tag 4.
        jceBuffer.writeInt(iOperationFlag, 4);
        if (null != sMarkUrl) {
            jceBuffer.writeString(sMarkUrl, 5);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sImgUrl = jceInputStream.readString(0, false);
        this.sModuleName = jceInputStream.readString(1, false);
        this.sLinkUrl = jceInputStream.readString(2, false);
        this.sModuleId = jceInputStream.readString(3, false);
        this.iOperationFlag = jceInputStream.readInt(this.iOperationFlag, 4, false);
        this.sMarkUrl = jceInputStream.readString(5, false);
        // Recorded last, after all tags are read, for reuse by writeTo.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
