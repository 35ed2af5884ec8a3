/*
 * Lets the host switch the inherited search to Hong Kong stocks only.
 */
package com.fennovik.android.phone.keyboardelf;

/**
 * 键盘精灵搜索页，可只搜港股
 */
public class KdsSearchFragmentNew extends KdsSearchFragment {

	public void setSerachGg(boolean isSearchGG) {
		this.isSearchGG = isSearchGG;
	}
}
