/*
 * Eager singleton holding one BlockItem. It starts as an empty item, and BlockHelper.fromReply
 * replaces it with each parsed reply.
 */
package com.fennovik.android.phone.view.block;

/** The sector list last fetched. */
public class BlockManager {
	private static final BlockManager instance = new BlockManager();
	private BlockItem current = new BlockItem();

	public static BlockManager getInstance() {
		return instance;
	}

	public BlockItem getCurrentBlock() {
		return current;
	}

	public void setCurrentBlock(BlockItem block) {
		current = block;
	}
}
