/*
 * Checks that SkinManager hands out colours from whichever skin is current and tells a static
 * listener the new skin's name on a change. Each switch is setCurSkinType followed by
 * updateCurSkin, and colours are read only after that pair. The listener is registered before the
 * instance is fetched and removed at the end.
 */
package kds.szkingdom.commons.android.theme;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import com.fennovik.common.android.base.OriginalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinManagerTest {

	@Test
	public void coloursComeFromTheCurrentSkinAndListenersHearTheChange() {
		Application app = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(app);
		// A one-element array lets the anonymous listener record the name, since it may only
		// capture effectively final locals.
		final String[] heard = new String[1];
		SkinManager.OnSkinChangeListener l = new SkinManager.OnSkinChangeListener() {
			@Override
			public void onSkinChanged(String skinName) {
				heard[0] = skinName;
			}
		};
		SkinManager.setOnSkinChangeListener(l);
		SkinManager skins = SkinManager.getInstance(app);
		skins.setCurSkinType("WHITE_SKIN");
		skins.updateCurSkin();
		assertEquals(Color.parseColor("#E03C3C"), SkinManager.getColor("skinActionbarRedColor"));

		skins.setCurSkinType("BLACK_SKIN");
		skins.updateCurSkin();
		assertEquals("BLACK_SKIN", heard[0]);
		assertEquals(Color.parseColor("#1F2128"), SkinManager.getColor("skinActionbarRedColor"));
		// An unknown key falls back to the default passed in.
		assertEquals(Color.BLUE, SkinManager.getColor("noSuchSkinColour", Color.BLUE));
		SkinManager.removeOnSkinChangeListener(l);
	}
}
