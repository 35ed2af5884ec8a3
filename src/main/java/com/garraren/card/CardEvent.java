package com.garraren.card;

/** 发给卡片的事件 */
public enum CardEvent {
	/** 重新加载内容 */
	REFRESH
}
