/*
 * A mutable colour holder whose defaults are a black name, grey code text, and white text on a
 * grey mark tag.
 */
package common.module.search.style;

import android.graphics.Color;

/**
 * 搜索结果一行的配色：名称、代码颜色与停牌/退市等标记的底色、字色
 */
public class ItemStyle {

    public int titleColor = Color.BLACK;
    public int subTextColor = Color.GRAY;
    public int tagBackColor = Color.GRAY;
    public int tagTextColor = Color.WHITE;
}
