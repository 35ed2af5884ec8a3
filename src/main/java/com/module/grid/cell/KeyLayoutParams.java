/*
 * Layout params carrying a key's grid cell origin, its cell size and the padding on each side, as
 * public fields for the parent layout to read.
 */
package com.module.grid.cell;

import android.view.ViewGroup;

/**
 * 键盘按键的位置：格子左上角(x, y)、格子大小与格内边距；按键本身画在去掉边距的格子里
 */
public class KeyLayoutParams extends ViewGroup.LayoutParams {

    public int x;
    public int y;
    public int cellWidth;
    public int cellHeight;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public KeyLayoutParams(int width, int height) {
        super(width, height);
    }
}
