/*
 * Plain holder filled by SkinManager.getThemeList; SkinKey is the value setCurSkinType stores.
 */
package kds.szkingdom.commons.android.theme;

/**
 * One skin: its shown name and its key (the folder under themeFolder/ in the assets).
 */
public class ThemeInfo {
	public String SkinName;
	public String SkinKey;
}
