/*
 * Returns one of two drawable ids, depending on whether SkinManager reports the black skin.
 */
package com.fennovik.android.phone.utils;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Picks an icon for the current skin.
 */
public class ImageRenderUtil {

	/** blackSkinRes under the black skin, defaultRes under the others. */
	public static int getImageViewRender(int defaultRes, int blackSkinRes) {
		// The constant stands on the left, so a null skin type picks defaultRes instead of
		// throwing.
		return "BLACK_SKIN".equals(SkinManager.getCurSkinType()) ? blackSkinRes : defaultRes;
	}
}
