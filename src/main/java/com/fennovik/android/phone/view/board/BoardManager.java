/*
 * A lazily created, synchronized singleton that holds one BoardInfo named 行业板块 for the life of the
 * process.
 */
package com.fennovik.android.phone.view.board;

/** The kind of sector the quote pages offer. */
public class BoardManager {
	private static BoardManager instance;
	private final BoardInfo current = new BoardInfo("行业板块");

	public static synchronized BoardManager getInstance() {
		if (instance == null) {
			instance = new BoardManager();
		}
		return instance;
	}

	public BoardInfo getCurrent() {
		return current;
	}
}
