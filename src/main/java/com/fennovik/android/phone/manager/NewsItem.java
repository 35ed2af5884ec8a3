/*
 * Holds one news row; NewsParser fills key, title, type and expand.
 */
package com.fennovik.android.phone.manager;

/** A news row kept in the shared CS_NEWS_* lists. */
public class NewsItem {
	public String key;
	public String title;
	public int type;
	public String expand;
	public int color;
}
