/*
 * Describes a ping request sent as JSON to the site-status path, and holds the station fields of
 * its reply as strings: address, ports, load, weight, carriers, name and available modules.
 */
package com.fennovik.common.protocol.ping;

import com.fennovik.common.protocol.AProtocol;

/**
 * <pre>
 *	@功能说明:PING连接址,获取XP地址
 * </pre>
 */
public class PINGProtocol extends AProtocol {
	public static final short ping = 0x01;//获取XP

	public String resp_station_https_port; // HTTPS端口
	public String resp_station_ip; 	//IP地址
	public String resp_station_port;  //对外端口
	public String resp_station_weight;//站点负载权重   
	public String resp_station_load;//站点总负载 
	public String resp_curr_ip_operator;//当前连接运营商
	public String resp_station_carrieroperator;//当前站点运营商
	public String resp_station_name;//站点名称
	public String[] resp_station_moduleList;//站点下对应可用的模块
	
	public PINGProtocol(String functionName) {
		super(functionName,false);
		// Path segment for this request; PINGProtocolNew uses a speed-test path instead, with the
		// same station fields.
		subFunUrl = "/api/system/sitestatus/";
		isJson=true;
		
	}

}
