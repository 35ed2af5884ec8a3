/*
 * One stock record as a JCE struct with twelve optional fields at tags 1 to 12: sCode, shtUnit,
 * sName, cPrecise, shtType, bFlag, lVersion, the vPinyin string array, the vUsedName array of
 * JStockUsedName, sNameEx, the vPinyinEx string array and shtSubType. JMarketUpdate and
 * JStockUpIndex carry these records. readFrom asks for the tags in ascending order, the same order
 * in which writeTo emits them, so a new field needs the same tag in both methods.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JStockUpdate extends JceStruct {
    /**
     * Three template arrays, each holding one element set in the static block: strings for tags 8
     * and 11 and a JStockUsedName for tag 9.
     */
    static String[] cache_vPinyin = new String[1];
    static JStockUsedName[] cache_vUsedName;
    static String[] cache_vPinyinEx;
    public String sCode = "";
    public short shtUnit = 0;
    public String sName = "";
    public byte cPrecise = 0;
    public short shtType = 0;
    public short bFlag = 0;
    public long lVersion = 0;
    public String[] vPinyin = null;
    public JStockUsedName[] vUsedName = null;
    public String sNameEx = "";
    public String[] vPinyinEx = null;
    public short shtSubType = 0;

    static {
        cache_vPinyin[0] = "";
        cache_vUsedName = new JStockUsedName[1];
        cache_vUsedName[0] = new JStockUsedName();
        cache_vPinyinEx = new String[1];
        cache_vPinyinEx[0] = "";
    }

    public JStockUpdate() {
    }

    /**
     * Arrays and strings are stored by reference, so the caller's arrays become the ones this
     * object writes.
     */
    public JStockUpdate(String sCode, short shtUnit, String sName, byte cPrecise, short shtType, short bFlag, long lVersion, String[] vPinyin, JStockUsedName[] vUsedName, String sNameEx, String[] vPinyinEx, short shtSubType) {
        this.sCode = sCode;
        this.shtUnit = shtUnit;
        this.sName = sName;
        this.cPrecise = cPrecise;
        this.shtType = shtType;
        this.bFlag = bFlag;
        this.lVersion = lVersion;
        this.vPinyin = vPinyin;
        this.vUsedName = vUsedName;
        this.sNameEx = sNameEx;
        this.vPinyinEx = vPinyinEx;
        this.shtSubType = shtSubType;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Strings come from readString, which takes no default, so a missing tag 1, 3 or 10 leaves
        // the field with whatever readString returns, while the primitive and array fields keep
        // their earlier values when their tag is absent.
        this.sCode = jceInputStream.readString(1, false);
        this.shtUnit = jceInputStream.read(this.shtUnit, 2, false);
        this.sName = jceInputStream.readString(3, false);
        this.cPrecise = jceInputStream.read(this.cPrecise, 4, false);
        this.shtType = jceInputStream.read(this.shtType, 5, false);
        this.bFlag = jceInputStream.read(this.bFlag, 6, false);
        this.lVersion = jceInputStream.read(this.lVersion, 7, false);
        this.vPinyin = jceInputStream.read(cache_vPinyin, 8, false);
        this.vUsedName = (JStockUsedName[]) jceInputStream.read(cache_vUsedName, 9, false);
        this.sNameEx = jceInputStream.readString(10, false);
        this.vPinyinEx = jceInputStream.read(cache_vPinyinEx, 11, false);
        this.shtSubType = jceInputStream.read(this.shtSubType, 12, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Strings and arrays are written only when non-null, while the six primitive fields (tags
        // 2, 4, 5, 6, 7 and 12) are always written; for example, with sName null, tag 3 is left
        // out and tags 2 and 4 are still written.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        jceBuffer.write(this.shtUnit, 2);
        if (this.sName != null) {
            jceBuffer.write(this.sName, 3);
        }
        jceBuffer.write(this.cPrecise, 4);
        jceBuffer.write(this.shtType, 5);
        jceBuffer.write(this.bFlag, 6);
        jceBuffer.write(this.lVersion, 7);
        if (this.vPinyin != null) {
            jceBuffer.write(this.vPinyin, 8);
        }
        if (this.vUsedName != null) {
            jceBuffer.write(this.vUsedName, 9);
        }
        if (this.sNameEx != null) {
            jceBuffer.write(this.sNameEx, 10);
        }
        if (this.vPinyinEx != null) {
            jceBuffer.write(this.vPinyinEx, 11);
        }
        jceBuffer.write(this.shtSubType, 12);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
