/*
 * Lazily created singleton holding an ordered list of pages: register moves a page to the end,
 * refresh drops finishing ones, and reset discards the whole instance.
 */
package com.fennovik.android.phone;

import com.fennovik.common.android.phone.ActivityCallback;

import java.util.ArrayList;
import java.util.List;

/** The pages opened since the last clear, in order; the last one is in front. */
public class PageRegistry {
	private static PageRegistry instance;
	private final List<ActivityCallback> pages = new ArrayList<ActivityCallback>();

	public static synchronized PageRegistry getInstance() {
		if (instance == null) {
			instance = new PageRegistry();
		}
		return instance;
	}

	public void register(ActivityCallback page) {
		// Removing first keeps each page once: registering A, B, A leaves [B, A].
		pages.remove(page);
		pages.add(page);
	}

	/** 去掉已经关闭的页 */
	public void refresh() {
		// Walks backwards so a removal never shifts an index still to be checked.
		for (int i = pages.size() - 1; i >= 0; i--) {
			if (pages.get(i).getActivity().isFinishing()) {
				pages.remove(i);
			}
		}
	}

	/** 丢掉登记表（下次取用时重建） */
	public static synchronized void reset() {
		instance = null;
	}

	/**
	 * Empties the list but keeps the instance, unlike reset.
	 */
	public static void clear() {
		getInstance().pages.clear();
	}
}
