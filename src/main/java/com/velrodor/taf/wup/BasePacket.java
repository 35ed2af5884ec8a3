/*
 * Holds one request or response envelope and converts it to and from the Jce tagged format.
 * readFrom, writeTo and display all walk the same twelve fields with tags 1 to 12, in declaration
 * order. The call body travels as opaque bytes in sBuffer, and context and status carry string
 * key/value pairs. The getters and setters expose each public field directly.
 */
package com.velrodor.taf.wup;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceDisplayer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceNumberUtil;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class BasePacket extends JceStruct implements Cloneable {
    /**
     * Prototype values passed to the reader for tags 8, 11 and 12: a one-byte array for sBuffer
     * and String-to-String maps for context and status, filled in by the static block.
     */
    static byte[] cache_sBuffer = new byte[1];
    static Map<String, String> cache_context;
    static Map<String, String> cache_status;
    public short iVersion = 0;
    public byte cPacketType = 0;
    public int iMessageType = 0;
    public int iRequestId = 0;
    public int iRet = 0;
    public String sServantName = "";
    public String sFuncName = "";
    public byte[] sBuffer = null;
    public int iTimeout = 0;
    public String sResultDesc = "";
    public Map<String, String> context = null;
    public Map<String, String> status = null;

    public BasePacket() {
    }

    /**
     * Stores each argument as given, keeping the caller's array and map references.
     */
    public BasePacket(short iVersion, byte cPacketType, int iMessageType, int iRequestId, int iRet, String sServantName, String sFuncName, byte[] sBuffer, int iTimeout, String sResultDesc, Map<String, String> context, Map<String, String> status) {
        this.iVersion = iVersion;
        this.cPacketType = cPacketType;
        this.iMessageType = iMessageType;
        this.iRequestId = iRequestId;
        this.iRet = iRet;
        this.sServantName = sServantName;
        this.sFuncName = sFuncName;
        this.sBuffer = sBuffer;
        this.iTimeout = iTimeout;
        this.sResultDesc = sResultDesc;
        this.context = context;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false. Otherwise all twelve fields are compared, primitives with
        // isEqual and the rest with nullSafeEquals.
        if (null == o) {
            return false;
        }
        BasePacket p = (BasePacket) o;
        return (JceNumberUtil.isEqual(this.iVersion, p.iVersion) && JceNumberUtil.nullSafeEquals(this.cPacketType, p.cPacketType) && JceNumberUtil.isEqual(this.iMessageType, p.iMessageType) && JceNumberUtil.isEqual(this.iRequestId, p.iRequestId) && JceNumberUtil.isEqual(this.iRet, p.iRet) && JceNumberUtil.nullSafeEquals(this.sServantName, p.sServantName) && JceNumberUtil.nullSafeEquals(this.sFuncName, p.sFuncName) && JceNumberUtil.nullSafeEquals(this.sBuffer, p.sBuffer) && JceNumberUtil.isEqual(this.iTimeout, p.iTimeout) && JceNumberUtil.nullSafeEquals(this.sResultDesc, p.sResultDesc) && JceNumberUtil.nullSafeEquals(this.context, p.context) && JceNumberUtil.nullSafeEquals(this.status, p.status));
    }

    /**
     * Returns the fixed qualified name; className returns the short form.
     */
    public String fullClassName() {
        return "com.velrodor.taf.wup.BasePacket";
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Every tag is read with the required flag false, and primitives pass their current value
        // into the read call along with the tag.
        this.iVersion = is.read(this.iVersion, 1, false);
        this.cPacketType = is.read(this.cPacketType, 2, false);
        this.iMessageType = is.read(this.iMessageType, 3, false);
        this.iRequestId = is.read(this.iRequestId, 4, false);
        this.iRet = is.read(this.iRet, 5, false);
        this.sServantName = is.readString(6, false);
        this.sFuncName = is.readString(7, false);
        // sBuffer holds the encoded body as raw bytes; this class never decodes it.
        this.sBuffer = is.read(cache_sBuffer, 8, false);
        this.iTimeout = is.read(this.iTimeout, 9, false);
        this.sResultDesc = is.readString(10, false);
        this.context = (Map) is.read((Object) cache_context, 11, false);
        this.status = (Map) is.read((Object) cache_status, 12, false);
    }

    @Override
    public void writeTo(JceBuffer os) {
        // Primitive fields are always written. The String, byte[] and map fields are written only
        // when non-null, so a null field leaves its tag out of the stream.
        os.write(this.iVersion, 1);
        os.write(this.cPacketType, 2);
        os.write(this.iMessageType, 3);
        os.write(this.iRequestId, 4);
        os.write(this.iRet, 5);
        if (this.sServantName != null) {
            os.write(this.sServantName, 6);
        }
        if (this.sFuncName != null) {
            os.write(this.sFuncName, 7);
        }
        if (this.sBuffer != null) {
            os.write(this.sBuffer, 8);
        }
        os.write(this.iTimeout, 9);
        if (this.sResultDesc != null) {
            os.write(this.sResultDesc, 10);
        }
        if (this.context != null) {
            os.write(this.context, 11);
        }
        if (this.status != null) {
            os.write(this.status, 12);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Adds each field with its name at the given nesting level, in tag order.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iVersion, "iVersion");
        displayer.display(this.cPacketType, "cPacketType");
        displayer.display(this.iMessageType, "iMessageType");
        displayer.display(this.iRequestId, "iRequestId");
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sServantName, "sServantName");
        displayer.display(this.sFuncName, "sFuncName");
        displayer.display(this.sBuffer, "sBuffer");
        displayer.display(this.iTimeout, "iTimeout");
        displayer.display(this.sResultDesc, "sResultDesc");
        displayer.display(this.context, "context");
        displayer.display(this.status, "status");
    }

    /**
     * Bean-style accessors for each public field; they read and write the field directly, with no
     * checks or copies.
     */
    public short getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(short iVersion) {
        this.iVersion = iVersion;
    }

    public byte getCPacketType() {
        return this.cPacketType;
    }

    public void setCPacketType(byte cPacketType) {
        this.cPacketType = cPacketType;
    }

    public int getIMessageType() {
        return this.iMessageType;
    }

    public void setIMessageType(int iMessageType) {
        this.iMessageType = iMessageType;
    }

    public int getIRequestId() {
        return this.iRequestId;
    }

    public void setIRequestId(int iRequestId) {
        this.iRequestId = iRequestId;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSServantName() {
        return this.sServantName;
    }

    public void setSServantName(String sServantName) {
        this.sServantName = sServantName;
    }

    public String getSFuncName() {
        return this.sFuncName;
    }

    public void setSFuncName(String sFuncName) {
        this.sFuncName = sFuncName;
    }

    public byte[] getSBuffer() {
        return this.sBuffer;
    }

    public void setSBuffer(byte[] sBuffer) {
        this.sBuffer = sBuffer;
    }

    public int getITimeout() {
        return this.iTimeout;
    }

    public void setITimeout(int iTimeout) {
        this.iTimeout = iTimeout;
    }

    public String getSResultDesc() {
        return this.sResultDesc;
    }

    public void setSResultDesc(String sResultDesc) {
        this.sResultDesc = sResultDesc;
    }

    public Map<String, String> getContext() {
        return this.context;
    }

    public void setContext(Map<String, String> context) {
        this.context = context;
    }

    public Map<String, String> getStatus() {
        return this.status;
    }

    public void setStatus(Map<String, String> status) {
        this.status = status;
    }

    public String className() {
        return "BasePacket";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    static {
        // Each prototype gets one element of the type its tag should hold.
        cache_sBuffer[0] = 0;
        cache_context = new HashMap();
        cache_context.put("", "");
        cache_status = new HashMap();
        cache_status.put("", "");
    }
}
