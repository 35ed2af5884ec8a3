/*
 * Plain fields for one tab; the tab switch reads funKey to find the tab, funName to label it and
 * baseSherlockFragmentContent to open it.
 */
package com.fennovik.activity.basephone;

/**
 * One top tab: its function key and group, its place and name, and the class name of the page
 * it shows.
 */
public class ActionBarTabConInfo {
	public String groupFunKey;
	public String funKey;
	public int index;
	public String funName;
	public String baseSherlockFragmentContent;
}
