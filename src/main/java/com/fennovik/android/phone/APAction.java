package com.fennovik.android.phone;

/**
 * 推送消息的广播动作（推送连接收到的各类消息）
 */
public class APAction {
	/** 股票预警，内容在NEWS_GPYJ */
	public static final String ACTION_STOCK_WARNING = "com.fennovik.android.phone.action.STOCK_WARNING";
	/** 温馨提示，内容在NEWS_TSZX */
	public static final String ACTION_TIPS = "com.fennovik.android.phone.action.TIPS";
	/** 公告通知，内容在NEWS_GG */
	public static final String ACTION_NOTICE = "com.fennovik.android.phone.action.NOTICE";
}
