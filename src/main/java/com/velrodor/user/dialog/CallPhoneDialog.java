/*
 * A full-screen popup that shows a call line built from two string resources and reports when the
 * user taps the phone row. The constructor inflates the layout, sends clicks from three child
 * views to one handler, and sets size, background and fade animation. show stores the listener and
 * displays the popup unless it is already visible. dismiss drops the listener. Taps on the shadow
 * or close view dismiss the popup, while a tap on the phone row only calls the listener.
 */
package com.velrodor.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;
import com.velrodor.user.UserStyleRes;

/**
 * 拨打电话弹窗
 */

public class CallPhoneDialog extends HistoryPopupWindow implements View.OnClickListener {

    private CallConfirmListener listener;
    private View view;

    public CallPhoneDialog(Context context) {
        view = LayoutInflater.from(context).inflate(UserLayoutRes.up_user_call_phone_dialog, null);
        TextView phoneNumTV = (TextView) view.findViewById(ResourceIds.up_user_phone_tv);
        view.findViewById(ResourceIds.up_user_share_shadow_view).setOnClickListener(this);
        view.findViewById(ResourceIds.up_user_close_tv).setOnClickListener(this);
        view.findViewById(ResourceIds.up_user_phone_layout).setOnClickListener(this);
        setContentView(view);

        String callTitle = context.getResources().getString(UserStringRes.up_user_call);
        String phoneNum = context.getResources().getString(UserStringRes.up_user_hotline_number);
        // The hotline number is appended directly after the call label with no separator added
        // here, so any spacing must come from the two string resources.
        callTitle += phoneNum;
        phoneNumTV.setText(callTitle);
        // Both dimensions match the parent, so the shadow view can cover the screen and act as a
        // tap-to-close area.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(UserStyleRes.UPCommonPopupWindowFadeAnimStyle);
    }

    public void show(Activity activity, CallConfirmListener listener) {
        // The listener is replaced on every call, even when the popup is already showing, so the
        // latest caller receives the confirmation.
        this.listener = listener;
        if (!isShowing()) {
            showInActivity(activity);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the window closes, so a dismissed popup holds no reference to the caller's
        // callback until show sets a new one.
        listener = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.up_user_share_shadow_view || id == ResourceIds.up_common_share_shadow_view) {
            dismiss();
        } else if (id == ResourceIds.up_user_phone_layout) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == ResourceIds.up_user_close_tv) {
            dismiss();
        }
    }

    public interface CallConfirmListener {
        void onConfirm();
    }
}
