/*
 * Plain field holders posted through EventBus; subscribers read the public fields directly.
 */
package com.garraren.common;

/** 资讯模块里经 EventBus 传的事件 */
public class CommonEvent {

	/** 一条资讯已读 */
	public static class NewsReadFlagEvent {
		public String newsId;
		public String readFlag;
	}

	/** 网页里点了视频；attribute 为 JSON：width、src、yRatio（视频在页面中的纵向位置比例） */
	public static class VideoPlayEvent {
		public String attribute;
	}
}
