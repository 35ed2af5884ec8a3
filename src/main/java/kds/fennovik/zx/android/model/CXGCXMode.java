/*
 * Holds one record as eight public String fields named for a stock's market, code, name, price,
 * date, id and two change percentages, with one getter and one setter per field that only read or
 * replace it. Nothing is parsed or checked, so prices and percentages stay text, and a field never
 * set reads as null. Public fields and accessors share the same storage, so a value written either
 * way reads back the same either way.
 */
package kds.fennovik.zx.android.model;

public class CXGCXMode {
	/**
	 * Each value is kept exactly as supplied: a percentage given as "3.5" or "3.5%" is stored
	 * unchanged, and callers must parse it before doing arithmetic.
	 */
	public String resp_stock_market, resp_stock_code, resp_stock_name, resp_price, resp_first_day_change_percent, 
	resp_date, resp_id, resp_to_this_day_change_percent;
	public String getResp_date() {
		return resp_date;
	}
	public String getResp_first_day_change_percent() {
		return resp_first_day_change_percent;
	}
	public String getResp_id() {
		return resp_id;
	}
	public String getResp_price() {
		return resp_price;
	}
	public String getResp_stock_code() {
		return resp_stock_code;
	}
	public String getResp_stock_market() {
		return resp_stock_market;
	}
	public String getResp_stock_name() {
		return resp_stock_name;
	}
	public String getResp_to_this_day_change_percent() {
		return resp_to_this_day_change_percent;
	}
	/**
	 * Setters take any string, including null or empty, with no range or format check.
	 */
	public void setResp_date(String resp_date) {
		this.resp_date = resp_date;
	}
	public void setResp_first_day_change_percent(
			String resp_first_day_change_percent) {
		this.resp_first_day_change_percent = resp_first_day_change_percent;
	}
	public void setResp_id(String resp_id) {
		this.resp_id = resp_id;
	}
	public void setResp_price(String resp_price) {
		this.resp_price = resp_price;
	}
	public void setResp_stock_code(String resp_stock_code) {
		this.resp_stock_code = resp_stock_code;
	}
	public void setResp_stock_market(String resp_stock_market) {
		this.resp_stock_market = resp_stock_market;
	}
	public void setResp_stock_name(String resp_stock_name) {
		this.resp_stock_name = resp_stock_name;
	}
	public void setResp_to_this_day_change_percent(
			String resp_to_this_day_change_percent) {
		this.resp_to_this_day_change_percent = resp_to_this_day_change_percent;
	}
}
