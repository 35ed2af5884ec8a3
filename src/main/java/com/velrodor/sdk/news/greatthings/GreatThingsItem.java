/*
 * One message flattened from a stock group, with stockInfo null if the group had none.
 */
package com.velrodor.sdk.news.greatthings;

/**
 * 一条大事提醒: 消息与股票
 */
public class GreatThingsItem {
    public Msg msg;
    public StockInfo2 stockInfo;

    public static class Msg {
        public long msgId;
        /** 秒 */
        public long time;
        public String title;
    }
}
