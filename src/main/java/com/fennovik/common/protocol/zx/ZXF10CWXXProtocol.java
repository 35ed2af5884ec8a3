/*
 * JSON request to /api/f10/cwxx/. protocolFlag goes straight to AProtocol. Each financial item is
 * its own String field, next to the full reply text in resp_news.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * F10之财务信息；resp_news为应答原文（供缓存）
 */
public class ZXF10CWXXProtocol extends AProtocol {

	public String resp_news;
	public String resp_mgsy;
	public String resp_mgjzc;
	public String resp_mgxjl;
	public String resp_jzcsyl;
	public String resp_zysrzzl;
	public String resp_yysr;
	public String resp_yylr;
	public String resp_tzsy;
	public String resp_jlr;
	public String resp_zczj;
	public String resp_fzzj;
	public String resp_gdqy;
	public String resp_jyxjlje;
	public String resp_tzxjlje;
	public String resp_czxjlje;

	public ZXF10CWXXProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
		subFunUrl = "/api/f10/cwxx/";
	}
}
