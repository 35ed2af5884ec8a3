/*
 * Holds an int date at tag 0, a String-keyed map of FBlkUnuActInfo at tag 1 and a refresh time at
 * tag 2. Only the map can be left out: it is skipped on write when null, while the int and the
 * long are always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FBlkUnusualAction extends JceStruct {

    public int nDate = 0;

    public Map<String, FBlkUnuActInfo> mapBlkUnuActInfo = null;

    public long lRefreshTime = 0;

    public FBlkUnusualAction() {
    }

    public FBlkUnusualAction(int nDate, Map<String, FBlkUnuActInfo> mapBlkUnuActInfo, long lRefreshTime) {
        this.nDate = nDate;
        this.mapBlkUnuActInfo = mapBlkUnuActInfo;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.nDate = jceInputStream.read(this.nDate, 0, false);
        // The cast to Object selects the read overload that takes an Object; the single entry in
        // the template map shows read the key and value types, and the unchecked cast back to
        // Map<String, FBlkUnuActInfo> depends on that.
        this.mapBlkUnuActInfo = (Map<String, FBlkUnuActInfo>) jceInputStream.read((Object) cache_mapBlkUnuActInfo, 1, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.nDate, 0);
        if (this.mapBlkUnuActInfo != null) {
            jceBuffer.write(this.mapBlkUnuActInfo, 1);
        }
        jceBuffer.write(this.lRefreshTime, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static Map<String, FBlkUnuActInfo> cache_mapBlkUnuActInfo = new HashMap<String, FBlkUnuActInfo>();

    static {
        cache_mapBlkUnuActInfo.put("", new FBlkUnuActInfo());
    }
}
