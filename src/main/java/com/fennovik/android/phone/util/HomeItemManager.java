/*
 * Builds the home grid's item list once from parallel resources, then derives the shown subset
 * from a comma-separated title list in preferences. Each read publishes the result to
 * HomeEntryRegistry. setShown rewrites the stored list from the current shown order.
 */
package com.fennovik.android.phone.util;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.home.HomeEntry;
import com.fennovik.android.phone.home.HomeEntryRegistry;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid's items: all of them (resources home_item_*) and the ones the user shows,
 * in order (the "home_items" preferences; all by default).
 */
public class HomeItemManager {
	/** Items that open a dialog instead of a page. */
	public static final int PAGE_MARKET_DIALOG = -1;
	/**
	 * Negative page values mark items that open a dialog or menu, so they can never clash with a
	 * real page id.
	 */
	public static final int PAGE_BLOCK_MENU = -2;
	private static final String PREFS = "home_items";
	private static HomeItemManager instance;
	private final ArrayList<HomeEntry> all = new ArrayList<HomeEntry>();

	public static synchronized HomeItemManager getInstance() {
		if (instance == null) {
			instance = new HomeItemManager();
		}
		return instance;
	}

	private HomeItemManager() {
		String[] titles = OriginalContext.getContext().getResources().getStringArray(R.array.home_item_titles);
		int[] pages = OriginalContext.getContext().getResources().getIntArray(R.array.home_item_pages);
		// The titles and pages arrays are read by the same index, so pages must have at least as
		// many entries as titles. Every item shares the same icon.
		for (int i = 0; i < titles.length; i++) {
			all.add(new HomeEntry(titles[i], R.drawable.home_item_icon, pages[i]));
		}
	}

	public ArrayList<HomeEntry> getAllItems() {
		// Returns the held list itself, not a copy, so a caller that changes it changes every
		// later result.
		return all;
	}

	/** The shown items (the stored titles in order, else all); they go into HomeEntryRegistry. */
	public ArrayList<HomeEntry> getHomeItems() {
		String stored = SharedPreferenceUtils.getPreference(PREFS, "titles", "");
		ArrayList<HomeEntry> items = new ArrayList<HomeEntry>();
		if (stored.length() == 0) {
			items.addAll(all);
		} else {
			// Order comes from the stored string. Titles with no matching item are dropped. An
			// item is added once for each time its title appears.
			for (String title : stored.split(",")) {
				for (HomeEntry item : all) {
					if (item.getTitle().equals(title)) {
						items.add(item);
					}
				}
			}
		}
		// Every read pushes the list to the registry, so reading the items also updates what the
		// registry holds.
		HomeEntryRegistry.getInstance().setEntries(items);
		return items;
	}

	/** Adds the item to the shown ones (at the end) or takes it off. */
	public void setShown(HomeEntry item, boolean shown) {
		List<HomeEntry> items = new ArrayList<HomeEntry>(getHomeItems());
		// The item is removed first and then re-added at the end. For example, with A,B,C shown,
		// setShown(B, true) stores "A,C,B".
		items.remove(item);
		if (shown) {
			items.add(item);
		}
		StringBuilder sb = new StringBuilder();
		for (HomeEntry i : items) {
			sb.append(sb.length() == 0 ? "" : ",").append(i.getTitle());
		}
		SharedPreferenceUtils.setPreference(PREFS, "titles", sb.toString());
	}
}
