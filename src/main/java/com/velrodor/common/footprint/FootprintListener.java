/*
 * Receives fetched footprint items on the main thread, or null when none arrived.
 */
package com.velrodor.common.footprint;

import com.velrodor.common.footprint.model.FootprintItem;

import java.util.List;

/**
 * 足迹变化的监听
 */
public interface FootprintListener {
    void onFootprintDataChange(List<FootprintItem> items);
}
