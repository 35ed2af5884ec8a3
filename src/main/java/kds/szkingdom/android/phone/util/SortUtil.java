/*
 * List reordering helpers that change the passed list in place; set-top and group dragging are
 * both one remove-then-insert move.
 */
package kds.szkingdom.android.phone.util;

import java.util.List;

/**
 * Reordering of the watchlist and group lists after a drag or a set-top.
 */
public class SortUtil {

	/** Moves the item at from to position to; the items between shift by one. */
	public static <T> void sortDragForList(List<T> list, int from, int to) {
		// remove runs first, so to indexes the shortened list: [a,b,c,d] from 0 to 2 gives [b,c,d]
		// then [b,c,a,d].
		list.add(to, list.remove(from));
	}

	public static <T> void setItem2Top(List<T> list, int position) {
		sortDragForList(list, position, 0);
	}

	public static List<String> dragSortGroupNameList(List<String> groupNames, int from, int to) {
		sortDragForList(groupNames, from, to);
		// The same list it was given is returned, already reordered, not a copy.
		return groupNames;
	}
}
