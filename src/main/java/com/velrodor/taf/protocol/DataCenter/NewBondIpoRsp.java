/*
 * Response holding a return code, an array of NewBondIpo entries, an end flag and an error text
 * under tags 0 to 3. writeTo omits the array and the text when they are null. readFrom rebuilds
 * the array through readArray, passing the static one-element sample.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondIpoRsp extends JceStruct {
    /**
     * 返回码
     */
    public int iRet;
    /**
     * 新债申购列表
     */
    public NewBondIpo[] vNewBondIpo;
    /**
     * 数据是否全部返回
     */
    public boolean bIsEnd;
    /**
     * 错误信息
     */
    public String sErrorMsg;

    public NewBondIpoRsp() {
        this.iRet = 0;
        // The array starts null, so a default instance sends no tag 1 at all.
        this.vNewBondIpo = null;
        // bIsEnd starts true, unlike the other flags in these structs; when tag 2 is absent,
        // readFrom leaves it true.
        this.bIsEnd = true;
        this.sErrorMsg = "";
    }

    public NewBondIpoRsp(int iRet, NewBondIpo[] vNewBondIpo, boolean bIsEnd, String sErrorMsg) {
        super();
        this.iRet = iRet;
        this.vNewBondIpo = vNewBondIpo;
        this.bIsEnd = bIsEnd;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.iRet, 0);
        if (this.vNewBondIpo != null) {
            jceBuffer.writeArray(this.vNewBondIpo, 1);
        }
        jceBuffer.writeBoolean(this.bIsEnd, 2);
        if (this.sErrorMsg != null) {
            jceBuffer.writeString(this.sErrorMsg, 3);
        }
        jceBuffer.endWrite();
    }

    // Sample array that tells the reader the element type of vNewBondIpo
    static NewBondIpo[] cache_vNewBondIpo = new NewBondIpo[1];
    static {
        // Filling slot 0 gives the sample a concrete element; the array is static, so every read
        // uses this same instance.
        cache_vNewBondIpo[0] = new NewBondIpo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iRet = jceInputStream.readInt(this.iRet, 0, false);
        this.vNewBondIpo = (NewBondIpo[]) jceInputStream.readArray(cache_vNewBondIpo, 1, false);
        this.bIsEnd = jceInputStream.readBoolean(this.bIsEnd, 2, false);
        this.sErrorMsg = jceInputStream.readString(3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int displayLevel) {

    }
}
