package com.velrodor.user.api;

import com.velrodor.user.model.GroupSummary;

import java.util.List;

/**
 * 自选信息改变监听器.
 */
public interface OptionalDataChangeListener {
    /**
     * 自选信息改变监听器.
     *
     * @param gss list
     */
    void onOptionalDataChange(List<GroupSummary> gss);
}
