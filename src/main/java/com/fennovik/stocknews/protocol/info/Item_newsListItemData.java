/*
 * Plain holder for one news list entry, with only public String fields. @Keep preserves the class
 * and its members when the code is shrunk or renamed.
 */
package com.fennovik.stocknews.protocol.info;

import androidx.annotation.Keep;

@Keep
public class Item_newsListItemData {
	public String funType;
	public String time;
	public String name;
	public String code;
	public String title;
	public String digest;
	public String topic;
	public String descrip;
	public String imgType;
	public String source;
	public String newsType;
	public String imgsrc1;
	public String imgsrc2;
	public String imgsrc3;
	public String newsId;
	public String layout;
	public String readFlag;
	public String important;
	public String timeShow;
	public String active;
}
