/*
 * Carries a flat record of seventeen public String fields, each paired with one getter and one
 * setter that only return or overwrite it. No conversion, defaulting or validation happens here,
 * so every field starts as null and holds whatever text a caller last assigned, directly or
 * through its setter. Nothing ties the fields together, and they can be set in any order.
 */
package kds.fennovik.zx.android.model;

public class XGZXMode {
	/**
	 * The accessors below follow the alphabetical order of the field suffixes rather than this
	 * declaration order, so a new field needs its own getter and setter written to keep every
	 * field paired.
	 */
	public String resp_gpdm, resp_dqjg, resp_fxjg, resp_fxrq, resp_fxzl, resp_gpmc, resp_id, resp_sgdm, resp_sgrq,
	resp_sgsx, resp_ssrq, resp_syl, resp_zqrq, resp_wszql, resp_jysdm, resp_sgdw, resp_xgzt;
	/**
	 * Getters return the stored reference itself, or null if nothing was assigned.
	 */
	public String getResp_dqjg() {
		return resp_dqjg;
	}
	public String getResp_fxjg() {
		return resp_fxjg;
	}
	public String getResp_fxrq() {
		return resp_fxrq;
	}
	public String getResp_fxzl() {
		return resp_fxzl;
	}
	public String getResp_gpdm() {
		return resp_gpdm;
	}
	public String getResp_gpmc() {
		return resp_gpmc;
	}
	public String getResp_id() {
		return resp_id;
	}
	public String getResp_jysdm() {
		return resp_jysdm;
	}
	public String getResp_sgdm() {
		return resp_sgdm;
	}
	public String getResp_sgdw() {
		return resp_sgdw;
	}
	public String getResp_sgrq() {
		return resp_sgrq;
	}
	public String getResp_sgsx() {
		return resp_sgsx;
	}
	public String getResp_ssrq() {
		return resp_ssrq;
	}
	public String getResp_syl() {
		return resp_syl;
	}
	public String getResp_wszql() {
		return resp_wszql;
	}
	public String getResp_xgzt() {
		return resp_xgzt;
	}
	public String getResp_zqrq() {
		return resp_zqrq;
	}
	/**
	 * Setters accept null and empty strings alike and overwrite any earlier value without
	 * comparing it.
	 */
	public void setResp_dqjg(String resp_dqjg) {
		this.resp_dqjg = resp_dqjg;
	}
	public void setResp_fxjg(String resp_fxjg) {
		this.resp_fxjg = resp_fxjg;
	}
	public void setResp_fxrq(String resp_fxrq) {
		this.resp_fxrq = resp_fxrq;
	}
	public void setResp_fxzl(String resp_fxzl) {
		this.resp_fxzl = resp_fxzl;
	}
	public void setResp_gpdm(String resp_gpdm) {
		this.resp_gpdm = resp_gpdm;
	}
	public void setResp_gpmc(String resp_gpmc) {
		this.resp_gpmc = resp_gpmc;
	}
	public void setResp_id(String resp_id) {
		this.resp_id = resp_id;
	}
	public void setResp_jysdm(String resp_jysdm) {
		this.resp_jysdm = resp_jysdm;
	}
	public void setResp_sgdm(String resp_sgdm) {
		this.resp_sgdm = resp_sgdm;
	}
	public void setResp_sgdw(String resp_sgdw) {
		this.resp_sgdw = resp_sgdw;
	}
	public void setResp_sgrq(String resp_sgrq) {
		this.resp_sgrq = resp_sgrq;
	}
	public void setResp_sgsx(String resp_sgsx) {
		this.resp_sgsx = resp_sgsx;
	}
	public void setResp_ssrq(String resp_ssrq) {
		this.resp_ssrq = resp_ssrq;
	}
	public void setResp_syl(String resp_syl) {
		this.resp_syl = resp_syl;
	}
	public void setResp_wszql(String resp_wszql) {
		this.resp_wszql = resp_wszql;
	}
	public void setResp_xgzt(String resp_xgzt) {
		this.resp_xgzt = resp_xgzt;
	}
	public void setResp_zqrq(String resp_zqrq) {
		this.resp_zqrq = resp_zqrq;
	}
	
}
