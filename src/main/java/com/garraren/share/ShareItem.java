/*
 * Plain value holder for one share-panel entry; the constructor sets all three public fields, and
 * they stay mutable afterwards.
 */
package com.garraren.share;

/** 分享面板上的一项：tag（wechat、wechatFriend、sinaWeibo、qqFriend、qqZone）、名称、所需应用的包名 */
public class ShareItem {
	public String tag;
	public String title;
	public String packageName;

	public ShareItem(String tag, String title, String packageName) {
		this.tag = tag;
		this.title = title;
		this.packageName = packageName;
	}
}
