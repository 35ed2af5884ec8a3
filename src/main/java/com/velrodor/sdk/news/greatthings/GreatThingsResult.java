/*
 * Built by GreatThingsApi.toResult, which always sets items, possibly to an empty list.
 */
package com.velrodor.sdk.news.greatthings;

import java.util.List;

/**
 * 大事提醒列表; code非0为失败
 */
public class GreatThingsResult {
    public int code;
    public List<GreatThingsItem> items;
}
