/*
 * A menu dialog that builds one clickable row for each BottomMenu entry and reports the tapped
 * entry to a single listener. Callers create it with newInstance, then give it the entries and the
 * listener through the chained setters. Both must be set before convertView runs, because rows are
 * built only then, from whatever list is held at that moment. Each click dismisses the dialog
 * first and only then calls the listener.
 */
package com.evsanor.widgetkit.dialog;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.base.util.DisplayUtils;
import com.app.widget.dialog.ViewHolder;

import com.evsanor.widgetkit.R;
import com.evsanor.widgetkit.model.BottomMenu;

import java.util.ArrayList;

public class YtBottomMenu extends BaseNiceDialog {
    public String type;
    public ArrayList<BottomMenu> menuArrayList;
    public YtBottomMenu.OnMenuClickListener mOnMenuClickListener;

    /**
     * The arguments always carry the literal "type" under the key "type", which onCreate copies
     * into the type field. setShowBottom and setOutCancel both receive true.
     */
    public static YtBottomMenu newInstance() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        YtBottomMenu fragment = new YtBottomMenu();
        fragment.setArguments(args);
        fragment.setShowBottom(true);
        fragment.setOutCancel(true);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yt_widgetkit_dialog_bottom_menu_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        type = args.getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // Rows are appended after whatever ll_parent already holds, and a null list adds nothing.
        // For a three-entry list the layout gains six children: divider, item, divider, item,
        // divider, item.
        LinearLayout menuLayout = (LinearLayout) holder.getView(R.id.ll_parent);
        if(menuArrayList != null) {
            for (int i=0;i<menuArrayList.size();i++) {
                View line = new View(getContext());
                // The divider is full width and 0.5dp tall, converted to pixels by DisplayUtils,
                // so every item, the first included, is preceded by a thin line.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(0.5f));
                line.setLayoutParams(layoutParams);
                line.setBackgroundColor(0xFFECECEC);
                // Inflating with a null parent drops the item root's XML layout attributes, so the
                // row takes the default parameters LinearLayout supplies when addView adds it.
                TextView textView = (TextView) mInflater.inflate(R.layout.yt_widgetkit_menu_item_textview, null);
                BottomMenu bottomMenu = menuArrayList.get(i);
                textView.setText(bottomMenu.getTitle());
                menuLayout.addView(line);
                menuLayout.addView(textView);

                textView.setOnClickListener(new YtBottomMenu.MenuItemClickListener(bottomMenu));
            }
        }
    }
    /**
     * Holds the entry its row was built from, so a click reports that entry rather than a loop
     * index.
     */
    public class MenuItemClickListener implements View.OnClickListener {

        public BottomMenu bottomMenu;

        public MenuItemClickListener(BottomMenu bottomMenu) {
            this.bottomMenu = bottomMenu;
        }

        @Override
        public void onClick(View v) {
            // Dismissal is requested before the callback runs, and with no listener set the click
            // just closes the menu.
            dismiss();
            if(mOnMenuClickListener != null){
                mOnMenuClickListener.onMenuClick(v,bottomMenu);
            }
        }
    }
    public interface OnMenuClickListener{
        void onMenuClick(View view,BottomMenu bottomMenu);
    }
    public YtBottomMenu setMenuArrayList(ArrayList<BottomMenu> menuArrayList) {
        this.menuArrayList = menuArrayList;
        return this;
    }

    public YtBottomMenu setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
        return this;
    }

}
