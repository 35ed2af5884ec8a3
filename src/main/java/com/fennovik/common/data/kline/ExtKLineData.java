package com.fennovik.common.data.kline;

/** K-line bars from the local cache (the portrait chart's data type 4). */
public class ExtKLineData extends KLineData {
}
