/*
 * Routes skin colours, the current skin name and change notifications to SkinManager. register and
 * unregister accept any object and act only when it implements SkinManager.OnSkinChangeListener;
 * the other register and unregister methods are aliases of these two.
 */
package core.ui.skin;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 资讯模块的换肤入口：颜色、当前皮肤与换肤通知都走应用的 SkinManager
 */
public class SkinHelper {

	/** 换肤时被通知 */
	public interface SkinChangeListener extends SkinManager.OnSkinChangeListener {
	}

	/** 对象实现了换肤接口时登记它 */
	public static void register(Object o) {
		// Objects that are not listeners are ignored silently, so any screen object may be passed
		// in.
		if (o instanceof SkinManager.OnSkinChangeListener) {
			SkinManager.setOnSkinChangeListener((SkinManager.OnSkinChangeListener) o);
		}
	}

	public static void unregister(Object o) {
		if (o instanceof SkinManager.OnSkinChangeListener) {
			SkinManager.removeOnSkinChangeListener((SkinManager.OnSkinChangeListener) o);
		}
	}

	public static void registerListener(Object o) {
		register(o);
	}

	public static void unregisterListener(Object o) {
		unregister(o);
	}

	public static void registerSkinListener(SkinChangeListener l) {
		register(l);
	}

	public static void unregisterSkinListener(SkinChangeListener l) {
		unregister(l);
	}

	public static int getColor(String name, int def) {
		return SkinManager.getColor(name, def);
	}

	public static String getCurrentSkin() {
		return SkinManager.getCurSkinType();
	}

	public static void setCurrentSkin(String skin) {
		// Reaches SkinManager through OriginalContext, not through a caller's context.
		SkinManager.getInstance(OriginalContext.getContext()).setCurSkinType(skin);
	}

	/** 载入当前皮肤并通知所有登记的界面 */
	public static void applySkin(Context context) {
		SkinManager.getInstance(context).updateCurSkin();
	}
}
