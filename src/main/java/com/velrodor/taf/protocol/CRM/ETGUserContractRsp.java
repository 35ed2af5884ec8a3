/*
 * Carries a required int result and string message at tags 0 and 1, plus an optional nested
 * ETGListInfo at tag 2. writeTo emits tag 2 only when the list info is set, and readFrom decodes
 * it through a shared template.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ETGUserContractRsp extends JceStruct {

    public int iRet = 0;
    public String retMsg = "";
    /**
     * Default ETGListInfo created once in the static block and handed to the reader as the type
     * template for tag 2.
     */
    static ETGListInfo cache_stETGListInfo;
    public ETGListInfo stETGListInfo = null;

    public ETGUserContractRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.iRet = input.read(this.iRet, 0, true);
        this.retMsg = input.readString(1, true);
        this.stETGListInfo = (ETGListInfo) input.read(cache_stETGListInfo, 2, false);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        output.write(this.iRet, 0);
        output.write(this.retMsg, 1);
        // A response built by the no-argument constructor has null list info, so it encodes only
        // tags 0 and 1.
        if (null != this.stETGListInfo) {
            output.write(this.stETGListInfo, 2);
        }

        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }


    public ETGUserContractRsp(int iRet, String retMsg, ETGListInfo stETGListInfo) {
        this.iRet = iRet;
        this.retMsg = retMsg;
        this.stETGListInfo = stETGListInfo;
    }

    static {
        cache_stETGListInfo = new ETGListInfo();
    }
}
