/*
 * Singleton holding the home grid's list. getEntries returns the live list, and setEntries swaps
 * in the caller's list by reference, so later edits on either side are seen by every reader.
 */
package com.fennovik.android.phone.home;

import java.util.ArrayList;

/** The entries the home grid shows, in order. */
public class HomeEntryRegistry {
	private static final HomeEntryRegistry instance = new HomeEntryRegistry();
	private ArrayList<HomeEntry> entries = new ArrayList<HomeEntry>();

	public static HomeEntryRegistry getInstance() {
		return instance;
	}

	public ArrayList<HomeEntry> getEntries() {
		return entries;
	}

	public void setEntries(ArrayList<HomeEntry> entries) {
		this.entries = entries;
	}
}
