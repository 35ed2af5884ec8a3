/*
 * Permission-check kinds numbered 1 to 4, running from the OEM check through the login checks to
 * kicking a user.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 权限类型
 */
public final class E_AUTH_TYPE implements Serializable {

	public static final int _E_AUTH_OEM = 1;	//OEM判断
	public static final int _E_AUTH_LOGIN = 2;	//登陆判断
	public static final int _E_AUTH_ALL_LOGIN = 3;	//所有已登陆(除流量)
	public static final int _E_AUTH_KICK_USER = 4;	//踢人判断
}
