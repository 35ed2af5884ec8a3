/*
 * Lays out one page of shortcuts as a vertical stack of horizontal rows with four equal-width
 * cells per row. Each cell is inflated from a layout and given its title, an icon loaded by Glide,
 * and a click handler that passes the tapped bean to the listener.
 */
package com.evsanor.cardbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsanor.cardbox.R;
import com.evsanor.cardbox.model.RollShortcutBean;
import com.evsanor.cardbox.net.CardIconUrl;

import java.util.List;

/**
 * One page of home shortcuts: rows of four cells (icon and title); a tapped cell goes to the
 * OnItemClickListener.
 */
public class ShortcutWorkspace extends LinearLayout {
    public static final int COLUMNS = 4;
    private OnItemClickListener onItemClickListener;

    public ShortcutWorkspace(Context context) {
        this(context, null);
    }

    public ShortcutWorkspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(RollShortcutBean.RollPageBean page) {
        // Clearing first lets the same workspace be refilled; a null shortcut list leaves it
        // empty.
        removeAllViews();
        List<RollShortcutBean.RollPageBean.ShortcutBean> shortcuts = page.getShortcut();
        LinearLayout row = null;
        for (int i = 0; shortcuts != null && i < shortcuts.size(); i++) {
            // A new row starts at indexes 0, 4, 8 and so on, so row is never null when a cell is
            // added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final RollShortcutBean.RollPageBean.ShortcutBean item = shortcuts.get(i);
            // Inflating against the row without attaching resolves the layout's own attributes;
            // the cell is then added with weight-based params instead.
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.yt_home_shortcut_item, row, false);
            ((TextView) cell.findViewById(R.id.tv_itemTitle)).setText(item.getTitle());
            ImageView icon = (ImageView) cell.findViewById(R.id.iv_itemImage);
            // a shortcut without an icon of its own (or whose icon fails) shows the plain mark
            Glide.with(getContext()).load(CardIconUrl.getImageUrl(item.getIconUrl())).error(R.drawable.yt_home_shortcut_icon).into(icon);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, item);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly among its children.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // a short last row keeps the cells' width
        for (int i = shortcuts == null ? 0 : shortcuts.size(); row != null && i % COLUMNS != 0; i++) {
            // Example: 6 shortcuts leave 2 cells in row two, so spacers are added at i = 6 and 7
            // and the loop stops at 8; a multiple of four, or no rows at all, adds none.
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RollShortcutBean.RollPageBean.ShortcutBean itemBean);
    }
}
