/*
 * Upgrade-check reply with tags 0 to 11: a return code, a download URL, a package size and MD5
 * string, title and description text, a version time, code and name, an upgrade type byte, a
 * string map of extra info, and an int limit. readFrom and writeTo visit the tags in the same
 * ascending order and carry the stream's double-precision setting across.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CheckUpgradeRsp extends JceStruct {

    public CheckUpgradeRsp() {
    }

    public int ret = 0;
    public String downURL = "";
    public long packageSize = 0;
    public String packageMd5 = "";
    public String title = "";
    public String upgradeInfo = "";
    public long verTime = 0;
    public long verCode = 0;
    public String verName = "";
    public byte upgradeType = 0;
    public Map<String, String> exInfo = null;
    public int spedLimt = 0;

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Every tag in this struct is read with the flag false, including the return code at tag
        // 0.
        ret = input.read(ret, 0, false);
        downURL = input.readString(1, false);
        packageSize = input.read(packageSize, 2, false);
        packageMd5 = input.readString(3, false);
        title = input.readString(4, false);
        upgradeInfo = input.readString(5, false);
        verTime = input.read(verTime, 6, false);
        verCode = input.read(verCode, 7, false);
        verName = input.readString(8, false);
        upgradeType = input.read(upgradeType, 9, false);
        exInfo = (Map<String, String>) input.read((Object) cache_exInfo, 10, false);
        // spedLimt is read last at tag 11, and writeTo also writes it last, so the tags stay in
        // ascending order.
        spedLimt = input.read(spedLimt, 11, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.setDoublePrecision(_jce_double_precision_);
        // Numeric fields, including the byte upgradeType, have no null state and are written on
        // every call; only the string and map fields can be left out.
        b.write(ret, 0);
        if (downURL != null) {
            b.write(downURL, 1);
        }
        b.write(packageSize, 2);
        if (packageMd5 != null) {
            b.write(packageMd5, 3);
        }
        if (title != null) {
            b.write(title, 4);
        }
        if (upgradeInfo != null) {
            b.write(upgradeInfo, 5);
        }
        b.write(verTime, 6);
        b.write(verCode, 7);
        if (verName != null) {
            b.write(verName, 8);
        }
        b.write(upgradeType, 9);
        if (exInfo != null) {
            b.write(exInfo, 10);
        }
        b.write(spedLimt, 11);
        b.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public CheckUpgradeRsp(int _ret, String _downURL, long _packageSize, String _packageMd5, String _title, String _upgradeInfo, long _verTime, long _verCode, String _verName, byte _upgradeType, Map<String, String> _l_exInfo, int _spedLimt) {
        this.ret = _ret;
        this.downURL = _downURL;
        this.packageSize = _packageSize;
        this.packageMd5 = _packageMd5;
        this.title = _title;
        this.upgradeInfo = _upgradeInfo;
        this.verTime = _verTime;
        this.verCode = _verCode;
        this.verName = _verName;
        this.upgradeType = _upgradeType;
        this.exInfo = _l_exInfo;
        this.spedLimt = _spedLimt;
    }

    /**
     * Sample map passed only to the tag 10 read; the static block gives it one placeholder entry.
     */
    static Map<String, String> cache_exInfo = new HashMap<String, String>();

    static {
        cache_exInfo.put("", "");
    }
}
