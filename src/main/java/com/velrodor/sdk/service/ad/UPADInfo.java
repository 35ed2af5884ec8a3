package com.velrodor.sdk.service.ad;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营广告信息表.
 */
public final class UPADInfo extends JceStruct {
    /** 广告位置ID */
    public String position;
    /** 广告ID */
    public String adId;
    /** 广告优先级 */
    public int priority;
    /** 广告开始时间 */
    public long startTime;
    /** 广告结束时间 */
    public long endTime;
    /** 广告素材列表 */
    public List<UPADMaterialInfo> materials = new ArrayList<>();
    /** 扩展字段 */
    public String feature;

    /**
     * Tags 1 to 7 must match writeTo; all are optional, so a missing tag leaves the current field
     * value in place.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        position = jceInputStream.read(position, 1, false);
        adId = jceInputStream.read(adId, 2, false);
        priority = jceInputStream.read(priority, 3, false);
        startTime = jceInputStream.read(startTime, 4, false);
        endTime = jceInputStream.read(endTime, 5, false);
        // The one-element list is a prototype that tells the stream the element type for tag 6; it
        // is not part of the result.
        List<UPADMaterialInfo> _tempvar_materials = new ArrayList<>(1);
        _tempvar_materials.add(new UPADMaterialInfo());
        List<UPADMaterialInfo> _tempvar_read =
                (List<UPADMaterialInfo>) jceInputStream.read((Object) _tempvar_materials, 6, false);
        if (null != _tempvar_read && _tempvar_read != _tempvar_materials) {
            materials = _tempvar_read;
        }
        feature = jceInputStream.read(feature, 7, false);
    }

    /**
     * Null strings and an empty or null material list are left out rather than written. The
     * numbers are always written, so after a round trip an empty list leaves the reader's
     * current material list in place.
     */
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        if (null != position) {
            jceBuffer.write(position, 1);
        }
        if (null != adId) {
            jceBuffer.write(adId, 2);
        }
        jceBuffer.write(priority, 3);
        jceBuffer.write(startTime, 4);
        jceBuffer.write(endTime, 5);
        if (null != materials && !materials.isEmpty()) {
            jceBuffer.write(materials, 6);
        }
        if (null != feature) {
            jceBuffer.write(feature, 7);
        }
    }

    @Override
    public void display(final StringBuilder stringBuilder, final int tabLevel) {
    }

}
