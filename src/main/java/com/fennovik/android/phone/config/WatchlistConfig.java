/*
 * Singleton holding one pair of arrays, titles and icons, which every set alias replaces together;
 * getItems and getIcons return the same icons array. getMenuItems and update instead reach into
 * MenuConfig, reading and overwriting its shared order table.
 */
package com.fennovik.android.phone.config;

/**
 * The menu of the page in front (titles and their icons): each page sets it when it shows, and
 * the bottom bar's "more" button offers it. The pages set it under several names.
 */
public class WatchlistConfig {
	private static final WatchlistConfig instance = new WatchlistConfig();
	/**
	 * Both arrays start empty, so the getters return zero-length arrays before any page sets a
	 * menu.
	 */
	private String[] titles = new String[0];
	private int[] icons = new int[0];

	public static WatchlistConfig getInstance() {
		return instance;
	}

	/**
	 * Keeps both arrays by reference, so later changes the caller makes to them show through the
	 * getters.
	 */
	public void setItems(String[] titles, int[] icons) {
		this.titles = titles;
		this.icons = icons;
	}

	public void setMenu(String[] titles, int[] icons) {
		setItems(titles, icons);
	}

	public void setMenuItems(String[] titles, int[] icons) {
		setItems(titles, icons);
	}

	public void setTabs(String[] titles, int[] icons) {
		setItems(titles, icons);
	}

	public void setBarItems(String[] titles, int[] icons) {
		setItems(titles, icons);
	}

	public void setQuickActions(String[] titles, int[] icons) {
		setItems(titles, icons);
	}

	public void setButtons(String[] titles, int[] icons) {
		setItems(titles, icons);
	}

	public String[] getTitles() {
		return titles;
	}

	public int[] getItems() {
		return icons;
	}

	public int[] getIcons() {
		return icons;
	}

	/** 交易标题菜单的各项，按菜单顺序表排列 */
	public String[] getMenuItems() {
		return MenuConfig.getTitles(MenuConfig.getOrders());
	}

	/** 更新菜单：新名称（null不变）和顺序表 */
	public void update(String[] titles, int[] orders) {
		// A null titles array leaves the current titles in place.
		if (titles != null) {
			this.titles = titles;
		}
		// Copies into MenuConfig's live order array, so the new order applies to every later
		// reader. orders must be no longer than that array (11 entries), or arraycopy throws
		// IndexOutOfBoundsException. A shorter array leaves the trailing entries unchanged.
		System.arraycopy(orders, 0, MenuConfig.getOrders(), 0, orders.length);
	}

	public void updateMenu(String[] titles, int[] orders) {
		update(titles, orders);
	}
}
