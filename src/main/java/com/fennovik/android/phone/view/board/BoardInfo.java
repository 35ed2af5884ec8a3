/*
 * needLogin starts true, and setItems clears it for good. setItems stores the arrays as given,
 * without copying, and accepts nulls.
 */
package com.fennovik.android.phone.view.board;

/** A kind of sector (行业, 概念 …): its sectors' codes and names, asked from the server when first needed. */
public class BoardInfo {
	public final String name;
	public String[] codes = new String[0];
	public String[] names = new String[0];
	private boolean needLogin = true;

	public BoardInfo(String name) {
		this.name = name;
	}

	/** True until the sectors came from the server. */
	public boolean isNeedLogin() {
		return needLogin;
	}

	public void setItems(String[] codes, String[] names) {
		this.codes = codes;
		this.names = names;
		needLogin = false;
	}
}
