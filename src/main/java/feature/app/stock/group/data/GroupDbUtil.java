/*
 * Turns the stored watchlist group names into list items for the select-group screen, marking one
 * of them as selected. It reads the names through the inherited getGroupNames() and builds items
 * in that same order.
 */
package feature.app.stock.group.data;

import android.content.Context;

import framework.app.business.android.userstock.UserStockGroupStore;

import java.util.ArrayList;
import java.util.List;

import kds.fennovik.android.phone.adapter.UserStockSelectGroupAdapter;

/** The watchlist group store as the select-group list reads it. */
public class GroupDbUtil extends UserStockGroupStore {

	/** Every group, the one named matchGroupName ticked. */
	public static List<UserStockSelectGroupAdapter.GroupItem> getSelectGroupList(Context context,
			String matchGroupName) {
		List<UserStockSelectGroupAdapter.GroupItem> items = new ArrayList<UserStockSelectGroupAdapter.GroupItem>();
		for (String name : getGroupNames(context)) {
			UserStockSelectGroupAdapter.GroupItem item = new UserStockSelectGroupAdapter.GroupItem();
			item.groupName = name;
			// This is an exact, case-sensitive match. A null matchGroupName marks no item, and
			// duplicate names that match are all marked.
			item.selectFlag = name.equals(matchGroupName);
			items.add(item);
		}
		return items;
	}
}
