/*
 * Describes one theme record as 28 tagged fields, tags 0 through 27, that readFrom decodes and
 * writeTo encodes in the same ascending order. Most fields are strings; ints sit at tags 8, 25, 26
 * and 27, doubles at 20 and 21, and tag 22 holds a nested SimHqData decoded against a static
 * prototype. Every tag is optional on read, so a missing tag leaves a primitive at its current
 * value. writeTo skips any null string or struct but always writes the primitives.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ThemeInfo extends JceStruct {
    /**
     * Shared prototype handed to readStruct for tag 22, since stSimHq itself starts null and
     * cannot supply the type.
     */
    static SimHqData cache_stSimHq = new SimHqData();
    public String sId = "";
    public String sName = "";
    public String sDescription = "";
    public String sDriveLogic = "";
    public String sRecomReason = "";
    public String sPlateUniCode = "";
    public String sPlateCode = "";
    public String sKeywords = "";
    public int iConceptType = 0;
    public String sEditor = "";
    public String sCreateTime = "";
    public String sUpdateTime = "";
    public String sGrandId = "";
    public String sGrandName = "";
    public String sParentId = "";
    public String sParentName = "";
    public String sDriveEventTitle = "";
    public String sDriveEventContent = "";
    public String sDriveEventTime = "";
    public String sDriveEventNewsId = "";
    public double fHotIndex = 0.0d;
    public double fChgRatio = 0.0d;
    public SimHqData stSimHq = null;
    public String sListTime = "";
    public String sAddDate = "";
    public int iLevel = 0;
    public int iDriveEventTime = 0;
    /**
     * Starts at 1 rather than 0, so a fresh object that decodes a message without tag 27 ends with
     * iMarket equal to 1.
     */
    public int iMarket = 1;

    public ThemeInfo() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        // Reads run in ascending tag order, 0 through 27, mirroring writeTo, so the two lists have
        // to change together.
        jceInput.beginRead();
        sId = jceInput.readString(0, false);
        sName = jceInput.readString(1, false);
        sDescription = jceInput.readString(2, false);
        sDriveLogic = jceInput.readString(3, false);
        sRecomReason = jceInput.readString(4, false);
        sPlateUniCode = jceInput.readString(5, false);
        sPlateCode = jceInput.readString(6, false);
        sKeywords = jceInput.readString(7, false);
        // For primitives the field's current value is the fallback: a fresh object yields 0 here
        // when tag 8 is missing.
        iConceptType = jceInput.readInt(iConceptType, 8, false);
        sEditor = jceInput.readString(9, false);
        sCreateTime = jceInput.readString(10, false);
        sUpdateTime = jceInput.readString(11, false);
        sGrandId = jceInput.readString(12, false);
        sGrandName = jceInput.readString(13, false);
        sParentId = jceInput.readString(14, false);
        sParentName = jceInput.readString(15, false);
        sDriveEventTitle = jceInput.readString(16, false);
        sDriveEventContent = jceInput.readString(17, false);
        sDriveEventTime = jceInput.readString(18, false);
        sDriveEventNewsId = jceInput.readString(19, false);
        fHotIndex = jceInput.readDouble(fHotIndex, 20, false);
        fChgRatio = jceInput.readDouble(fChgRatio, 21, false);
        // Decodes the nested SimHqData at tag 22, using the static prototype for its type.
        stSimHq = (SimHqData) jceInput.readStruct(cache_stSimHq, 22, false);
        sListTime = jceInput.readString(23, false);
        sAddDate = jceInput.readString(24, false);
        iLevel = jceInput.readInt(iLevel, 25, false);
        iDriveEventTime = jceInput.readInt(iDriveEventTime, 26, false);
        iMarket = jceInput.readInt(iMarket, 27, false);
        // Records the stream's double-precision setting so writeTo can apply the same setting when
        // this object is encoded again.
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Applies the precision setting captured by readFrom, or the inherited field value if this
        // object was never decoded.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Each string is guarded: a null value, possible after the all-argument constructor, omits
        // its tag rather than writing it.
        if (this.sId != null) {
            jceBuffer.writeString(this.sId, 0);
        }
        if (this.sName != null) {
            jceBuffer.writeString(this.sName, 1);
        }
        if (this.sDescription != null) {
            jceBuffer.writeString(this.sDescription, 2);
        }
        if (this.sDriveLogic != null) {
            jceBuffer.writeString(this.sDriveLogic, 3);
        }
        if (this.sRecomReason != null) {
            jceBuffer.writeString(this.sRecomReason, 4);
        }
        if (this.sPlateUniCode != null) {
            jceBuffer.writeString(this.sPlateUniCode, 5);
        }
        if (this.sPlateCode != null) {
            jceBuffer.writeString(this.sPlateCode, 6);
        }
        if (this.sKeywords != null) {
            jceBuffer.writeString(this.sKeywords, 7);
        }
        // Primitives have no null state, so they are written every time, even when zero.
        jceBuffer.writeInt(iConceptType, 8);
        if (this.sEditor != null) {
            jceBuffer.writeString(this.sEditor, 9);
        }
        if (this.sCreateTime != null) {
            jceBuffer.writeString(this.sCreateTime, 10);
        }
        if (this.sUpdateTime != null) {
            jceBuffer.writeString(this.sUpdateTime, 11);
        }
        if (this.sGrandId != null) {
            jceBuffer.writeString(this.sGrandId, 12);
        }
        if (this.sGrandName != null) {
            jceBuffer.writeString(this.sGrandName, 13);
        }
        if (this.sParentId != null) {
            jceBuffer.writeString(this.sParentId, 14);
        }
        if (this.sParentName != null) {
            jceBuffer.writeString(this.sParentName, 15);
        }
        if (this.sDriveEventTitle != null) {
            jceBuffer.writeString(this.sDriveEventTitle, 16);
        }
        if (this.sDriveEventContent != null) {
            jceBuffer.writeString(this.sDriveEventContent, 17);
        }
        if (this.sDriveEventTime != null) {
            jceBuffer.writeString(this.sDriveEventTime, 18);
        }
        if (this.sDriveEventNewsId != null) {
            jceBuffer.writeString(this.sDriveEventNewsId, 19);
        }
        // Both doubles go out unconditionally at tags 20 and 21.
        jceBuffer.writeDouble(fHotIndex, 20);
        jceBuffer.writeDouble(fChgRatio, 21);
        // A null stSimHq, its default, leaves tag 22 out of the output.
        if (this.stSimHq != null) {
            jceBuffer.writeStruct(this.stSimHq, 22);
        }
        if (this.sListTime != null) {
            jceBuffer.writeString(this.sListTime, 23);
        }
        if (this.sAddDate != null) {
            jceBuffer.writeString(this.sAddDate, 24);
        }
        jceBuffer.writeInt(iLevel, 25);
        jceBuffer.writeInt(iDriveEventTime, 26);
        jceBuffer.writeInt(iMarket, 27);
        // Closes the write after tag 27, the last field.
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Assigns all 28 fields in tag order without checks; null strings or a null stSimHq are stored
     * as given and later make writeTo skip those tags.
     */
    public ThemeInfo(String sId, String sName, String sDescription, String sDriveLogic, String sRecomReason, String sPlateUniCode, String sPlateCode, String sKeywords, int iConceptType, String sEditor, String sCreateTime, String sUpdateTime, String sGrandId, String sGrandName, String sParentId, String sParentName, String sDriveEventTitle, String sDriveEventContent, String sDriveEventTime, String sDriveEventNewsId, double fHotIndex, double fChgRatio, SimHqData stSimHq, String sListTime, String sAddDate, int iLevel, int iDriveEventTime, int iMarket) {
        this.sId = sId;
        this.sName = sName;
        this.sDescription = sDescription;
        this.sDriveLogic = sDriveLogic;
        this.sRecomReason = sRecomReason;
        this.sPlateUniCode = sPlateUniCode;
        this.sPlateCode = sPlateCode;
        this.sKeywords = sKeywords;
        this.iConceptType = iConceptType;
        this.sEditor = sEditor;
        this.sCreateTime = sCreateTime;
        this.sUpdateTime = sUpdateTime;
        this.sGrandId = sGrandId;
        this.sGrandName = sGrandName;
        this.sParentId = sParentId;
        this.sParentName = sParentName;
        this.sDriveEventTitle = sDriveEventTitle;
        this.sDriveEventContent = sDriveEventContent;
        this.sDriveEventTime = sDriveEventTime;
        this.sDriveEventNewsId = sDriveEventNewsId;
        this.fHotIndex = fHotIndex;
        this.fChgRatio = fChgRatio;
        this.stSimHq = stSimHq;
        this.sListTime = sListTime;
        this.sAddDate = sAddDate;
        this.iLevel = iLevel;
        this.iDriveEventTime = iDriveEventTime;
        this.iMarket = iMarket;
    }
}
