/*
 * Plain data holder: public mutable fields, no checks, all initially null.
 */
package kds.fennovik.zx.android.model;

/** 新股页点开个股资讯/F10 时带的个股：代码、名称、市场与页面地址 */
public class GeguInfo {
	public String code;
	public String name;
	public String market;
	public String url;
}
