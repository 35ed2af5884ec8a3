/*
 * Callback that receives a whole list of GroupSummary items in one call.
 */
package com.velrodor.user.api;

import com.velrodor.user.model.GroupSummary;

import java.util.List;

/**
 * 异步请求监听.
 */
public interface OptionalListListener {
    void onList(List<GroupSummary> list);
}
