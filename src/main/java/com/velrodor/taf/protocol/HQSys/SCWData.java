/*
 * Holds one record of market-data figures keyed by shtMarket and sCode, and converts it to and
 * from the JCE tagged binary form. readFrom pulls each field from a JceInputStream by numeric tag,
 * and writeTo pushes the fields into a JceBuffer under the same tags, so a round trip holds only
 * while the two tag lists stay identical. Only tags 1 and 2 are read as required; every other
 * field is optional on input. The double-precision setting inherited from JceStruct is captured at
 * the end of readFrom and put back at the start of writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Every field starts at a non-null default of 0 or an empty string, so an instance made with the
 * no-argument constructor already has a String at each string tag.
 */
public final class SCWData extends JceStruct {
    /**
     * Fields are declared in the same order as their wire tags, starting at tag 1. A new field
     * needs the same new tag in both readFrom and writeTo.
     */
    public short shtMarket = 0;
    public String sCode = "";
    public int iUpdateDate = 0;
    public int iIPODate = 0;
    public double dZGB = 0.0D;
    public double dLTGB = 0.0D;
    public double dBShare = 0.0D;
    public double dHShare = 0.0D;
    public double dPerCapitaHold = 0.0D;
    public double dMGSY = 0.0D;
    public double dMGJZC = 0.0D;
    public double dTZMGJZC = 0.0D;
    public double dMGGJJ = 0.0D;
    public double dMGWFPLR = 0.0D;
    public double dYYSRTB = 0.0D;
    public double dJLRTB = 0.0D;
    public double dJZCSYL = 0.0D;
    public double dJLL = 0.0D;
    public double dYYLRL = 0.0D;
    public double dXSMLL = 0.0D;
    public double dLDBL = 0.0D;
    public double dZCFZBL = 0.0D;
    public double dGDQYB = 0.0D;
    public double dYYSR = 0.0D;
    public double dYYCB = 0.0D;
    public double dTZSY = 0.0D;
    public double dYYLR = 0.0D;
    public double dYYWSZ = 0.0D;
    public double dLRZE = 0.0D;
    public double dJLR = 0.0D;
    public double dZZC = 0.0D;
    public double dLDZC = 0.0D;
    public double dGDZC = 0.0D;
    public double dWXZC = 0.0D;
    public double dCQGQTZ = 0.0D;
    public double dZFZ = 0.0D;
    public double dLDFZ = 0.0D;
    public double dCQFZ = 0.0D;
    public double dJZC = 0.0D;
    public double dZBGJJ = 0.0D;
    public double dWFPLR = 0.0D;
    /**
     * lBGQ and lVer (tag 45) are longs, so the long overloads of read and write are picked for
     * them by their static type.
     */
    public long lBGQ = 0L;
    public String sSSHY = "";
    public double dFXJ = 0.0D;
    public long lVer = 0L;
    public double dMGSYDT = 0.0D;
    public double dMGJZCDT = 0.0D;
    public double dYYSRZZL = 0.0D;
    public double dJLRZZL = 0.0D;
    /**
     * Together with sSSHY, this is one of the two strings that writeTo leaves out when null.
     */
    public String sSSHYCode = "";
    public double dZCZB = 0.0D;
    public double dCASH_DVD_TTM = 0.0D;
    public double dCASH_DVD_LFY = 0.0D;
    public double dJTMGSY = 0.0D;
    public double dTTMMGSY = 0.0D;
    public double dFXGB = 0.0D;
    public double dSecurityZGB = 0.0D;
    public double dExchangeRMBRate = 0.0D;

    /**
     * Fields keep their declared defaults until they are assigned or filled by readFrom.
     */
    public SCWData() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks. The String arguments are
     * stored as given, and writeTo null-guards only sSSHY and sSSHYCode.
     */
    public SCWData(short shtMarket, String sCode, int iUpdateDate, int iIPODate, double dZGB, double dLTGB, double dBShare, double dHShare, double dPerCapitaHold, double dMGSY, double dMGJZC, double dTZMGJZC, double dMGGJJ, double dMGWFPLR, double dYYSRTB, double dJLRTB, double dJZCSYL, double dJLL, double dYYLRL, double dXSMLL, double dLDBL, double dZCFZBL, double dGDQYB, double dYYSR, double dYYCB, double dTZSY, double dYYLR, double dYYWSZ, double dLRZE, double dJLR, double dZZC, double dLDZC, double dGDZC, double dWXZC, double dCQGQTZ, double dZFZ, double dLDFZ, double dCQFZ, double dJZC, double dZBGJJ, double dWFPLR, long lBGQ, String sSSHY, double dFXJ, long lVer, double dMGSYDT, double dMGJZCDT, double dYYSRZZL, double dJLRZZL, String sSSHYCode, double dZCZB, double dCASH_DVD_TTM, double dCASH_DVD_LFY, double dJTMGSY, double dTTMMGSY, double dFXGB, double dSecurityZGB, double dExchangeRMBRate) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iUpdateDate = iUpdateDate;
        this.iIPODate = iIPODate;
        this.dZGB = dZGB;
        this.dLTGB = dLTGB;
        this.dBShare = dBShare;
        this.dHShare = dHShare;
        this.dPerCapitaHold = dPerCapitaHold;
        this.dMGSY = dMGSY;
        this.dMGJZC = dMGJZC;
        this.dTZMGJZC = dTZMGJZC;
        this.dMGGJJ = dMGGJJ;
        this.dMGWFPLR = dMGWFPLR;
        this.dYYSRTB = dYYSRTB;
        this.dJLRTB = dJLRTB;
        this.dJZCSYL = dJZCSYL;
        this.dJLL = dJLL;
        this.dYYLRL = dYYLRL;
        this.dXSMLL = dXSMLL;
        this.dLDBL = dLDBL;
        this.dZCFZBL = dZCFZBL;
        this.dGDQYB = dGDQYB;
        this.dYYSR = dYYSR;
        this.dYYCB = dYYCB;
        this.dTZSY = dTZSY;
        this.dYYLR = dYYLR;
        this.dYYWSZ = dYYWSZ;
        this.dLRZE = dLRZE;
        this.dJLR = dJLR;
        this.dZZC = dZZC;
        this.dLDZC = dLDZC;
        this.dGDZC = dGDZC;
        this.dWXZC = dWXZC;
        this.dCQGQTZ = dCQGQTZ;
        this.dZFZ = dZFZ;
        this.dLDFZ = dLDFZ;
        this.dCQFZ = dCQFZ;
        this.dJZC = dJZC;
        this.dZBGJJ = dZBGJJ;
        this.dWFPLR = dWFPLR;
        this.lBGQ = lBGQ;
        this.sSSHY = sSSHY;
        this.dFXJ = dFXJ;
        this.lVer = lVer;
        this.dMGSYDT = dMGSYDT;
        this.dMGJZCDT = dMGJZCDT;
        this.dYYSRZZL = dYYSRZZL;
        this.dJLRZZL = dJLRZZL;
        this.sSSHYCode = sSSHYCode;
        this.dZCZB = dZCZB;
        this.dCASH_DVD_TTM = dCASH_DVD_TTM;
        this.dCASH_DVD_LFY = dCASH_DVD_LFY;
        this.dJTMGSY = dJTMGSY;
        this.dTTMMGSY = dTTMMGSY;
        this.dFXGB = dFXGB;
        this.dSecurityZGB = dSecurityZGB;
        this.dExchangeRMBRate = dExchangeRMBRate;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each read passes the field's current value. Its static type picks the overload (short,
        // int, double or long), and it serves as the default for an optional tag. The true here
        // marks tag 1 as required.
        this.shtMarket = _is.read(this.shtMarket, 1, true);
        // sCode is required like shtMarket but goes through readString, so the field's previous
        // value is not consulted.
        this.sCode = _is.readString(2, true);
        this.iUpdateDate = _is.read(this.iUpdateDate, 3, false);
        this.iIPODate = _is.read(this.iIPODate, 4, false);
        this.dZGB = _is.read(this.dZGB, 5, false);
        this.dLTGB = _is.read(this.dLTGB, 6, false);
        this.dBShare = _is.read(this.dBShare, 7, false);
        this.dHShare = _is.read(this.dHShare, 8, false);
        this.dPerCapitaHold = _is.read(this.dPerCapitaHold, 9, false);
        this.dMGSY = _is.read(this.dMGSY, 10, false);
        this.dMGJZC = _is.read(this.dMGJZC, 11, false);
        this.dTZMGJZC = _is.read(this.dTZMGJZC, 12, false);
        this.dMGGJJ = _is.read(this.dMGGJJ, 13, false);
        this.dMGWFPLR = _is.read(this.dMGWFPLR, 14, false);
        this.dYYSRTB = _is.read(this.dYYSRTB, 15, false);
        this.dJLRTB = _is.read(this.dJLRTB, 16, false);
        this.dJZCSYL = _is.read(this.dJZCSYL, 17, false);
        this.dJLL = _is.read(this.dJLL, 18, false);
        this.dYYLRL = _is.read(this.dYYLRL, 19, false);
        this.dXSMLL = _is.read(this.dXSMLL, 20, false);
        this.dLDBL = _is.read(this.dLDBL, 21, false);
        this.dZCFZBL = _is.read(this.dZCFZBL, 22, false);
        this.dGDQYB = _is.read(this.dGDQYB, 23, false);
        this.dYYSR = _is.read(this.dYYSR, 24, false);
        this.dYYCB = _is.read(this.dYYCB, 25, false);
        this.dTZSY = _is.read(this.dTZSY, 26, false);
        this.dYYLR = _is.read(this.dYYLR, 27, false);
        this.dYYWSZ = _is.read(this.dYYWSZ, 28, false);
        this.dLRZE = _is.read(this.dLRZE, 29, false);
        this.dJLR = _is.read(this.dJLR, 30, false);
        this.dZZC = _is.read(this.dZZC, 31, false);
        this.dLDZC = _is.read(this.dLDZC, 32, false);
        this.dGDZC = _is.read(this.dGDZC, 33, false);
        this.dWXZC = _is.read(this.dWXZC, 34, false);
        this.dCQGQTZ = _is.read(this.dCQGQTZ, 35, false);
        this.dZFZ = _is.read(this.dZFZ, 36, false);
        this.dLDFZ = _is.read(this.dLDFZ, 37, false);
        this.dCQFZ = _is.read(this.dCQFZ, 38, false);
        this.dJZC = _is.read(this.dJZC, 39, false);
        this.dZBGJJ = _is.read(this.dZBGJJ, 40, false);
        this.dWFPLR = _is.read(this.dWFPLR, 41, false);
        this.lBGQ = _is.read(this.lBGQ, 42, false);
        this.sSSHY = _is.readString(43, false);
        this.dFXJ = _is.read(this.dFXJ, 44, false);
        this.lVer = _is.read(this.lVer, 45, false);
        this.dMGSYDT = _is.read(this.dMGSYDT, 46, false);
        this.dMGJZCDT = _is.read(this.dMGJZCDT, 47, false);
        this.dYYSRZZL = _is.read(this.dYYSRZZL, 48, false);
        this.dJLRZZL = _is.read(this.dJLRZZL, 49, false);
        this.sSSHYCode = _is.readString(50, false);
        this.dZCZB = _is.read(this.dZCZB, 51, false);
        // Tags jump from 51 to 53. Tag 52 is neither read here nor written in writeTo, and the two
        // methods must keep the same gap.
        this.dCASH_DVD_TTM = _is.read(this.dCASH_DVD_TTM, 53, false);
        this.dCASH_DVD_LFY = _is.read(this.dCASH_DVD_LFY, 54, false);
        this.dJTMGSY = _is.read(this.dJTMGSY, 55, false);
        this.dTTMMGSY = _is.read(this.dTTMMGSY, 56, false);
        this.dFXGB = _is.read(this.dFXGB, 57, false);
        this.dSecurityZGB = _is.read(this.dSecurityZGB, 58, false);
        this.dExchangeRMBRate = _is.read(this.dExchangeRMBRate, 59, false);
        // Read after the last field and kept on the struct so that writeTo can restore it.
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Set on the buffer before the first field is written, so output carries the precision
        // value readFrom recorded, or the inherited default on a fresh instance.
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.shtMarket, 1);
        // Written unconditionally, unlike sSSHY and sSSHYCode, so it depends on the field holding
        // its default or a constructor-supplied String.
        _os.write(this.sCode, 2);
        _os.write(this.iUpdateDate, 3);
        _os.write(this.iIPODate, 4);
        _os.write(this.dZGB, 5);
        _os.write(this.dLTGB, 6);
        _os.write(this.dBShare, 7);
        _os.write(this.dHShare, 8);
        _os.write(this.dPerCapitaHold, 9);
        _os.write(this.dMGSY, 10);
        _os.write(this.dMGJZC, 11);
        _os.write(this.dTZMGJZC, 12);
        _os.write(this.dMGGJJ, 13);
        _os.write(this.dMGWFPLR, 14);
        _os.write(this.dYYSRTB, 15);
        _os.write(this.dJLRTB, 16);
        _os.write(this.dJZCSYL, 17);
        _os.write(this.dJLL, 18);
        _os.write(this.dYYLRL, 19);
        _os.write(this.dXSMLL, 20);
        _os.write(this.dLDBL, 21);
        _os.write(this.dZCFZBL, 22);
        _os.write(this.dGDQYB, 23);
        _os.write(this.dYYSR, 24);
        _os.write(this.dYYCB, 25);
        _os.write(this.dTZSY, 26);
        _os.write(this.dYYLR, 27);
        _os.write(this.dYYWSZ, 28);
        _os.write(this.dLRZE, 29);
        _os.write(this.dJLR, 30);
        _os.write(this.dZZC, 31);
        _os.write(this.dLDZC, 32);
        _os.write(this.dGDZC, 33);
        _os.write(this.dWXZC, 34);
        _os.write(this.dCQGQTZ, 35);
        _os.write(this.dZFZ, 36);
        _os.write(this.dLDFZ, 37);
        _os.write(this.dCQFZ, 38);
        _os.write(this.dJZC, 39);
        _os.write(this.dZBGJJ, 40);
        _os.write(this.dWFPLR, 41);
        _os.write(this.lBGQ, 42);
        // Skipping a null sSSHY leaves tag 43 out of the output, and readFrom accepts that because
        // it reads tag 43 as optional.
        if (null != this.sSSHY) {
            _os.write(this.sSSHY, 43);
        }
        _os.write(this.dFXJ, 44);
        _os.write(this.lVer, 45);
        _os.write(this.dMGSYDT, 46);
        _os.write(this.dMGJZCDT, 47);
        _os.write(this.dYYSRZZL, 48);
        _os.write(this.dJLRZZL, 49);
        if (null != this.sSSHYCode) {
            _os.write(this.sSSHYCode, 50);
        }
        _os.write(this.dZCZB, 51);
        // Resumes at tag 53, matching the gap at 52 in readFrom.
        _os.write(this.dCASH_DVD_TTM, 53);
        _os.write(this.dCASH_DVD_LFY, 54);
        _os.write(this.dJTMGSY, 55);
        _os.write(this.dTTMMGSY, 56);
        _os.write(this.dFXGB, 57);
        _os.write(this.dSecurityZGB, 58);
        _os.write(this.dExchangeRMBRate, 59);
        // Closes the struct after the last tag, 59.
        _os.endWrite();
    }

    /**
     * Appends nothing to _os, whatever the _level is.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
