/*
 * Describes a ping request sent as JSON to the speed-test path, with the same station reply fields
 * as PINGProtocol plus a trade-to-XP time, a station time, a two-level module table and the whole
 * reply as JSON text.
 */
package com.fennovik.common.protocol.ping;

import com.fennovik.common.protocol.AProtocol;

/** 
 *	@功能说明: PING连接址,获取XP地址（站点测速接口）
 */
public class PINGProtocolNew extends AProtocol {
	public static final short ping = 0x01;//获取XP

	public String resp_station_https_port; // HTTPS端口
	public String resp_station_ip; 	//IP地址
	public String resp_station_port;  //对外端口
	public String resp_station_weight;//站点负载权重   
	public String resp_station_load;//站点总负载 
	public String resp_curr_ip_operator;//当前连接运营商
	public String resp_station_carrieroperator;//当前站点运营商
	public String resp_station_name;//站点名称

	public String resp_Time_TradeToXP;//交易到XP  时间
	public String[][] resp_station_module_able;//返回站点对应可用模块
	public String[] resp_station_moduleList;//站点下对应可用的模块
	
	public String resp_stationTime;//站点时间
	
	/**
	 * Holds the complete ping reply, not just the fields split out above.
	 */
	public String resp_json_str;//ping返回的全部json数据
	
	public PINGProtocolNew(String functionName) {
		super(functionName,false);
		subFunUrl = "/api/system/test/speed/";
		isJson=true;
	}
}
