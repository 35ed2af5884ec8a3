/*
 * Push message codes where 0 signals no message, so a zero-initialised int means nothing to push.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_PUSH_MSG_TYPE implements Serializable
{
	/**
	 * 无推送消息
	 */
	public static final int _E_MSG_TYPE_NONE = 0;

	/**
	 * 龙头狙击
	 */
	public static final int _E_MSG_TYPE_DRAGON_HEAD_SNIPER = 1;

}
