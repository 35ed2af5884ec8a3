/*
 * Shows a full-screen share chooser and reports which share target the user tapped to a listener,
 * held only while the popup is open. Tapping the close text or the shadow view dismisses the
 * popup. Each of the three target views passes a fixed int, together with this popup, to the
 * listener.
 */
package com.velrodor.common.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStyles;
import com.velrodor.common.ViewIds;

public class SharePopupWindow extends HistoryPopupWindow implements View.OnClickListener {
    private View contentView;
    private ShareItemListener shareListener;

    public SharePopupWindow(Context context) {
        this.contentView = LayoutInflater.from(context).inflate(CommonLayouts.up_common_share_view, null);
        this.contentView.findViewById(ViewIds.up_common_share_shadow_view).setOnClickListener(this);
        this.contentView.findViewById(ViewIds.up_common_share_close_tv).setOnClickListener(this);
        this.contentView.findViewById(ViewIds.up_common_share_wechat_tv).setOnClickListener(this);
        this.contentView.findViewById(ViewIds.up_common_share_friend_tv).setOnClickListener(this);
        this.contentView.findViewById(ViewIds.up_common_share_qq_tv).setOnClickListener(this);
        setContentView(this.contentView);
        // -1 is MATCH_PARENT for both dimensions, so the popup fills the window.
        setWidth(-1);
        setHeight(-1);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(CommonStyles.UPCommonPopupWindowFadeAnimStyle);
    }

    /**
     * The listener is replaced even when the popup is already showing, so a second call only
     * redirects later taps.
     */
    public void show(Activity activity, ShareItemListener listener) {
        this.shareListener = listener;
        if (!isShowing()) {
            showInActivity(activity);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after dismissing, so no later tap reaches an old listener and the popup keeps no
        // reference to it.
        this.shareListener = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.up_common_share_close_tv || id == ViewIds.up_common_share_shadow_view) {
            dismiss();
        } else if (id == ViewIds.up_common_share_wechat_tv) {
            // The target views map to fixed codes: the wechat view sends 1, the friend view 2 and
            // the qq view 0.
            onPlatformSelected(1);
        } else if (id == ViewIds.up_common_share_friend_tv) {
            onPlatformSelected(2);
        } else if (id == ViewIds.up_common_share_qq_tv) {
            onPlatformSelected(0);
        }
    }

    private void onPlatformSelected(int which) {
        // The popup is not dismissed here; the listener receives this instance and decides whether
        // to close it.
        if (this.shareListener != null) {
            this.shareListener.onItemClick(this, which);
        }
    }

    public interface ShareItemListener {
        void onItemClick(SharePopupWindow sharePopupWindow, int i);
    }
}
