/*
 * Rolling shortcut banner whose pages are each a ShortcutWorkspaceDT grid. Every constructor keeps
 * a LayoutInflater for its context. onCreateItemView inflates a page, fills it with the parent's
 * mDatas entry at that position, and passes item taps on to the listener stored by
 * setOnItemClickListener.
 */
package com.evsanor.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evsanor.cardbox.model.RollShortcutBean;
import com.evsanor.cardbox.widget.RollShortcutBannerLayout;
import com.evsanor.cardbox.widget.ShortcutWorkspace;
import com.evsanor.home.R;
import com.evsanor.home.widget.ShortcutWorkspaceDT;

public class DTRollShortcutBannerLayout extends RollShortcutBannerLayout {
    public LayoutInflater layoutInflater;
    public OnItemClickListener onItemClickListener;

    public DTRollShortcutBannerLayout(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public DTRollShortcutBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }

    public DTRollShortcutBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public View onCreateItemView(int position) {
        View item = layoutInflater.inflate(R.layout.yt_home_shortcut_parent, null, false);
        ShortcutWorkspaceDT sw_shortcut = (ShortcutWorkspaceDT) item.findViewById(R.id.sw_shortcut);
        // position indexes mDatas directly, so it must fall within the parent's data list.
        sw_shortcut.setDatas(mDatas.get(position));
        sw_shortcut.setOnItemClickListener(new ShortcutWorkspace.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RollShortcutBean.RollPageBean.ShortcutBean itemBean) {
                // The field is read at tap time, so a listener set after the pages were built
                // still receives taps. Taps are dropped while it is null.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(view,itemBean);
                }
            }
        });
        return item;
    }

    @Override
    public RollShortcutBannerLayout setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
