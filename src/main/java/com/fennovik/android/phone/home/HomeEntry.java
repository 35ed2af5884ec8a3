/*
 * Immutable value: title, icon resource and target page are set once in the constructor and only
 * read afterwards.
 */
package com.fennovik.android.phone.home;

/** One home grid entry: its title, icon and the page it opens (see HomeItemManager). */
public class HomeEntry {
	private final String title;
	private final int icon;
	private final int pageId;

	public HomeEntry(String title, int icon, int pageId) {
		this.title = title;
		this.icon = icon;
		this.pageId = pageId;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public int getPageId() {
		return pageId;
	}
}
