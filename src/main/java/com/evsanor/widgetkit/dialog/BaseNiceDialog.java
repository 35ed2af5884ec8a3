/*
 * onCreate picks the untitled style and restores margin, showBottom, outCancel and layoutId.
 * onCreateView inflates getLayoutId() and lets the subclass bind views through a ViewHolder.
 * onStart applies the window gravity, width and outside-touch rule, and onSaveInstanceState writes
 * the four settings back under the same keys.
 */
package com.evsanor.widgetkit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.base.util.DisplayUtils;
import com.app.widget.dialog.ViewHolder;

/**
 * Base of the widget kit's dialogs: a subclass names its layout and binds its views; this class
 * sizes the window (full width less a side margin in dp, or anchored to the bottom) and decides
 * whether a tap outside closes it. The settings are kept across recreation.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    public int margin;
    public boolean showBottom;
    public boolean outCancel = true;
    public int layoutId;
    public LayoutInflater mInflater;

    public abstract int getLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it creates its dialog, so this must run in onCreate,
        // before that happens.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // These keys must match those in onSaveInstanceState; without a saved state the field
        // defaults stay.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin");
            showBottom = savedInstanceState.getBoolean("show_bottom");
            outCancel = savedInstanceState.getBoolean("out_cancel");
            layoutId = savedInstanceState.getInt("layout_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(getLayoutId(), container, false);
        // convertView runs before the view is returned, so the bindings are in place when the
        // dialog first shows.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Returning here also skips the outside-touch setting.
        if (window == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Without showBottom the window keeps its default gravity.
        if (showBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        // Example: a 1080 px screen with margin 15 dp at density 3 gives 1080 - 2 * 45 = 990 px,
        // and margin 0 fills the width. The setters only store values, so changes made after
        // onStart apply at the next onStart.
        lp.width = getResources().getDisplayMetrics().widthPixels - 2 * DisplayUtils.dp2px(margin);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("margin", margin);
        outState.putBoolean("show_bottom", showBottom);
        outState.putBoolean("out_cancel", outCancel);
        outState.putInt("layout_id", layoutId);
    }

    /** The support library's Fragment here has no getContext(). */
    public Context getContext() {
        // getActivity() is null while the fragment is not attached, so this can return null.
        return getActivity();
    }

    /** Side margin in dp. */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }
}
