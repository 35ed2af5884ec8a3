/*
 * Builds each banner page as a ShortcutWorkspace grid and relays taps on single shortcuts to its
 * own listener. That listener is separate from the base banner's page-level listener, which gets
 * the position and the whole page bean. The two setOnItemClickListener methods are overloads by
 * parameter type, so setting one leaves the other untouched.
 */
package com.evsanor.cardbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evsanor.cardbox.model.RollShortcutBean;

/**
 * Banner of shortcut pages: each page a ShortcutWorkspace; a tapped shortcut goes to its
 * OnItemClickListener.
 */
public class RollShortcutBannerLayout extends YtIndicatorBanner<RollShortcutBean.RollPageBean, RollShortcutBannerLayout> {
    private OnItemClickListener onShortcutClickListener;

    public RollShortcutBannerLayout(Context context) {
        super(context);
    }

    public RollShortcutBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollShortcutBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        ShortcutWorkspace page = new ShortcutWorkspace(getContext());
        page.setDatas(mDatas.get(position));
        // The field is read at tap time, not when the page is made, so a listener set after
        // startScroll still receives taps; with none set, taps are dropped.
        page.setOnItemClickListener(new ShortcutWorkspace.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RollShortcutBean.RollPageBean.ShortcutBean itemBean) {
                if (onShortcutClickListener != null) {
                    onShortcutClickListener.onItemClick(view, itemBean);
                }
            }
        });
        return page;
    }

    public RollShortcutBannerLayout setOnItemClickListener(OnItemClickListener listener) {
        onShortcutClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RollShortcutBean.RollPageBean.ShortcutBean item);
    }
}
