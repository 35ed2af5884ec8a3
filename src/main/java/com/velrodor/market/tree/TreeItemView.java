/*
 * Draws one treemap tile: a background chosen from the node's change figures and up to three
 * centred lines of white text for the name, the formatted value and the formatted change. setData
 * copies the display strings from a TreeNode and sets the background. onDraw then shrinks each
 * line's text size to fit the tile, picks how many lines fit vertically and shortens any line that
 * is still too wide. Taps go to the registered listener with the node, and pressing dims the tile
 * to half opacity.
 */
package com.velrodor.market.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketDimens;

public class TreeItemView extends View implements View.OnClickListener {

    private OnItemClickListener listener;
    private TreeNode node;

    private String title;
    private String value;
    private String change;

    /**
     * These rects are shared by every instance. drawContent refills all three from the current
     * strings at the start of each draw before reading them, so one tile's bounds never carry into
     * another's.
     */
    private static final Rect NAME_RECT = new Rect();
    private static final Rect VALUE_RECT = new Rect();
    private static final Rect CHANGE_RECT = new Rect();

    /**
     * Each line has its own paint, so each keeps its own fitted size between measuring and
     * drawing.
     */
    private Paint namePaint;
    private Paint valuePaint;
    private Paint changePaint;

    /**
     * These are pixel values read from dimension resources; fitText steps down from nameTextSize
     * or valueTextSize toward leastTextSize.
     */
    private int nameTextSize;       // 名称文字大小
    private int valueTextSize;      // 值文字大小
    private int leastTextSize;      // 最小文字大小

    private int itemMargin;         // 内容与自身边界之间的距离
    private int textMargin;         // 行间距

    public TreeItemView(Context context) {
        this(context, null);
    }

    public TreeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        nameTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_zjfy_name_text_size);
        valueTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_zjfy_value_text_size);
        leastTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_zjfy_least_text_size);

        itemMargin = context.getResources().getDimensionPixelSize(MarketDimens.up_market_zjfy_item_margin);
        textMargin = context.getResources().getDimensionPixelSize(MarketDimens.up_market_zjfy_text_margin);

        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        changePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        namePaint.setColor(Color.WHITE);
        valuePaint.setColor(Color.WHITE);
        changePaint.setColor(Color.WHITE);

        // The view is its own click listener and forwards taps to the OnItemClickListener.
        setOnClickListener(this);
    }

    private void drawContent(Canvas canvas) {

        // The three measure calls must come first: they set each paint's size and fill the shared
        // rects. Three lines are then drawn if their combined height, without line spacing, is
        // under the height minus itemMargin; otherwise the name and value are drawn, or else only
        // the name.
        measureName();
        measureValue();
        measureChange();

        // 绘制3行文字
        if (getThreeRectHeight() < getHeight() - itemMargin) {

            // 宽度判断，文字超长要省略
            if (NAME_RECT.width() > getWidth() - itemMargin) {
                // The field itself is shortened, so later draws start from the shortened text
                // until setData runs again. For example, a five-character name becomes its first
                // three characters followed by three dots.
                title = title.substring(0, title.length() > 3 ? 3 : title.length()) + "...";
                // Bounds are re-read so the centring below uses the shortened width.
                namePaint.getTextBounds(title, 0, title.length(), NAME_RECT);
            }
            if (VALUE_RECT.width() > getWidth() - itemMargin) {
                value = value.substring(0, value.length() > 6 ? 6 : value.length()) + "...";
                valuePaint.getTextBounds(value, 0, value.length(), VALUE_RECT);
            }
            if (CHANGE_RECT.width() > getWidth() - itemMargin) {
                change = change.substring(0, change.length() > 4 ? 4 : change.length()) + "...";
                changePaint.getTextBounds(change, 0, change.length(), CHANGE_RECT);
            }

            // 确定文字画的开始位置
            int nameTop = (getHeight() - NAME_RECT.height() - VALUE_RECT.height() - CHANGE_RECT.height() + itemMargin) / 2;
            // drawText takes a baseline y. With height 120, line heights 30, 24 and 24 and
            // itemMargin 8, the name baseline is (120 - 78 + 8) / 2 = 25, and the value baseline
            // sits the name's height plus textMargin below it.
            int valueTop = nameTop + NAME_RECT.height() + textMargin;
            // The change baseline is placed the change line's own height plus textMargin below the
            // value baseline.
            int changeTop = valueTop + CHANGE_RECT.height() + textMargin;
            // x = (width - text width) / 2 centres each line horizontally.
            canvas.drawText(title, (getWidth() - NAME_RECT.width()) / 2, nameTop, namePaint);
            canvas.drawText(value, (getWidth() - VALUE_RECT.width()) / 2, valueTop, valuePaint);
            canvas.drawText(change, (getWidth() - CHANGE_RECT.width()) / 2, changeTop, changePaint);

        } else if (getTwoRectHeight() < getHeight() - itemMargin) {

            // 宽度判断，文字超长要省略
            if (NAME_RECT.width() > getWidth() - itemMargin) {
                title = title.substring(0, title.length() > 3 ? 3 : title.length()) + "...";
                namePaint.getTextBounds(title, 0, title.length(), NAME_RECT);
            }
            if (VALUE_RECT.width() > getWidth() - itemMargin) {
                value = value.substring(0, value.length() > 6 ? 6 : value.length()) + "...";
                valuePaint.getTextBounds(value, 0, value.length(), VALUE_RECT);
            }

            // For example, height 80, line heights 30 and 24 and itemMargin 8 give a name baseline
            // of (80 - 54) / 2 + 8 = 21.
            int nameTop = (getHeight() - NAME_RECT.height() - VALUE_RECT.height()) / 2 + itemMargin;
            int valueTop = nameTop + NAME_RECT.height() + textMargin;
            canvas.drawText(title, (getWidth() - NAME_RECT.width()) / 2, nameTop, namePaint);
            canvas.drawText(value, (getWidth() - VALUE_RECT.width()) / 2, valueTop, valuePaint);

        } else {

            // 宽度判断，文字超长要省略
            if (NAME_RECT.width() > getWidth() - itemMargin) {
                title = title.substring(0, title.length() > 3 ? 3 : title.length()) + "...";
                namePaint.getTextBounds(title, 0, title.length(), NAME_RECT);
            }

            int nameTop = (getHeight() - NAME_RECT.height()) / 2 + itemMargin;
            canvas.drawText(title, (getWidth() - NAME_RECT.width()) / 2, nameTop, namePaint);
        }
    }

    private void measureName() {
        namePaint.setTextSize(nameTextSize);
        // Fills NAME_RECT at the full size before fitText decides whether to shrink the text.
        namePaint.getTextBounds(title, 0, title.length(), NAME_RECT);
        fitText(title, nameTextSize, NAME_RECT, namePaint);
    }

    private void measureValue() {
        valuePaint.setTextSize(valueTextSize);
        valuePaint.getTextBounds(value, 0, value.length(), VALUE_RECT);
        fitText(value, valueTextSize, VALUE_RECT, valuePaint);
    }

    private void measureChange() {
        // The change line starts from the value text size, not a size of its own.
        changePaint.setTextSize(valueTextSize);
        changePaint.getTextBounds(change, 0, change.length(), CHANGE_RECT);
        fitText(change, valueTextSize, CHANGE_RECT, changePaint);
    }

    /**
     * 计算所有文字的总高度
     *
     * @return 总高度
     */
    private int getThreeRectHeight() {
        return getTwoRectHeight() + CHANGE_RECT.height();
    }

    /**
     * 计算两行文字的总高度
     *
     * @return 总高度
     */
    private int getTwoRectHeight() {
        return NAME_RECT.height() + VALUE_RECT.height();
    }


    /**
     * 文字自适应
     */
    private void fitText(String text, int textSize, Rect textRect, Paint textPaint) {
        while (textSize > leastTextSize) {
            // Shrinks the text in 6 px steps while it is wider than the tile minus itemMargin, or
            // taller than a third of the height minus itemMargin. The loop ends once the size is
            // at or below leastTextSize, and the final size can be up to 5 px below it: starting
            // at 36 with a minimum of 26, it goes to 30 and then 24. The fitted size stays on the
            // paint, since textSize here is a local copy.
            if (textRect.width() > getWidth() - itemMargin || textRect.height() > (getHeight() - itemMargin) / 3) {
                textSize -= 6;
                textPaint.setTextSize(textSize);
                textPaint.getTextBounds(text, 0, text.length(), textRect);
            } else {
                break;
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean pressed = false;
        // A pressed state dims the whole view to half opacity, and any other state restores full
        // opacity.
        int[] states = getDrawableState();
        if (states != null) {
            for (int state : states) {
                if (state == android.R.attr.state_pressed) {
                    pressed = true;
                    break;
                }
            }
        }
        float alpha = pressed ? 0.5f : 1f;
        setAlpha(alpha);
    }

    @Override
    public void onClick(View v) {
        // Clicks before setData, or with no listener set, do nothing.
        if (node != null && listener != null) {
            listener.onItemClick(node);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before setData there is no node and no strings, and drawContent needs both.
        if (node == null) {
            return;
        }

        drawContent(canvas);
    }

    public void setData(TreeNode data) {
        node = data;
        // A null name becomes an empty string, so measuring and substring calls always have text.
        title = node.name == null ? "" : node.name;
        value = TextFormatUtils.formatValue(node.value);
        change = ChangePercentFormatter.formatChange(node.changeRate, node.turnoverRate, node.marketShare);
        // The background is picked once per setData from the node's change figures.
        setBackgroundColor(getItemColor());
    }

    /**
     * 获取色块背景色
     */
    private int getItemColor() {
        // This neutral default is kept when the formatted change is empty, or when it does not
        // parse as a number once the % signs are removed; the empty catch swallows that parse
        // failure.
        int itemColor = Color.parseColor("#585E69");
        String changeStr = ChangePercentFormatter.formatChange(node.changeRate, node.turnoverRate, node.marketShare);
        if (changeStr.contains("%")) {
            changeStr = changeStr.replace("%", "");
        }
        if (!TextUtils.isEmpty(changeStr)) {
            try {
                float change = Float.valueOf(changeStr);
                // The bands are: below -5, from -5 up to -2, from -2 up to 0, exactly 0, above 0
                // up to 2, from 2 up to 5, and 5 or more, each with its own color. For example, a
                // text of -3.2% parses to -3.2 and takes the -5 to -2 band.
                if (change < 0) {
                    // 跌幅
                    if (change < -5) {
                        // < -5%
                        itemColor = Color.parseColor("#269a59");
                    } else if (change < -2 && change >= -5) {
                        // 大于等于-5%，小于-2%
                        itemColor = Color.parseColor("#2aad64");
                    } else if (change < 0 && change >= -2) {
                        // 大于等于-2%，小于0%
                        itemColor = Color.parseColor("#30c873");
                    } else {
                        itemColor = Color.parseColor("#585E69");
                    }
                } else if (change > 0) {
                    // 涨幅
                    if (change > 0 && change < 2) {
                        // 大于0%，小于2%
                        itemColor = Color.parseColor("#fb5f5f");
                    } else if (change >= 2 && change < 5) {
                        // 大于等于2%，小于5%
                        itemColor = Color.parseColor("#d84a4a");
                    } else if (change >= 5) {
                        // >= 5%
                        itemColor = Color.parseColor("#bd3939");
                    } else {
                        itemColor = Color.parseColor("#585E69");
                    }
                } else {
                    // equals 0.0
                    itemColor = Color.parseColor("#585E69");
                }
            } catch (Exception exp) {

            }
        }
        return itemColor;
    }

    public void setOnItemClick(OnItemClickListener itemListener) {
        listener = itemListener;
    }

    /**
     * Receives the node behind the tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClick(TreeNode node);
    }
}
