/*
 * Wraps a platform Toast that is built once in the constructor from text or a string resource,
 * then shows either that text or a view supplied by the caller. Every static factory ends in the
 * one private constructor, so the factories differ only in whether the text arrives as a
 * CharSequence or as a resource id. The view variant does one of two things. It may put the view
 * into the same Toast. When taps are wanted and the context is an Activity that is not finishing,
 * it instead shows the view in a PopupWindow, which a main-looper Handler dismisses after a delay
 * chosen from the duration.
 */
package com.velrodor.base2.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * Toast with a text, or with a custom view that may take taps.
 */
public class ToastMaker {
    /**
     * Kept exactly as given, not swapped for the application context, so that show(View, ...) can
     * test whether it is an Activity and use its window.
     */
    private final Context context;
    private final Toast toast;
    /**
     * Used only to pick the popup delay, by comparing it with Toast.LENGTH_LONG.
     */
    private final int duration;

    private ToastMaker(Context context, CharSequence text, int duration) {
        this.context = context;
        this.duration = duration;
        // The Toast is built with the application context when there is one, so it does not hold
        // an Activity; otherwise it uses the given context.
        this.toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
    }

    public static ToastMaker makeText(Context context, CharSequence text, int duration) {
        return new ToastMaker(context, text, duration);
    }

    public static ToastMaker makeText(Context context, int resId, int duration) {
        // The resource text is resolved once, here; an unknown id makes getText throw
        // Resources.NotFoundException before any Toast exists.
        return new ToastMaker(context, context.getText(resId), duration);
    }

    public static ToastMaker make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastMaker make(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastMaker makeTextRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastMaker makeFromRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastMaker makeToast(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastMaker makeToast(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public void show() {
        toast.show();
    }

    /**
     * Shows view instead of the text. A clickable view is shown in a popup over the Activity for
     * the toast's duration, since a toast takes no taps; center puts it mid-screen.
     */
    @SuppressWarnings("deprecation")
    public void show(View view, boolean clickable, boolean center) {
        // Falls through to the plain Toast when taps are not asked for, when the context is not an
        // Activity, or when that Activity is finishing.
        if (clickable && context instanceof Activity && !((Activity) context).isFinishing()) {
            final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View anchor = ((Activity) context).getWindow().getDecorView();
            // Anchored on the decor view with no offset. center puts the popup mid-screen;
            // otherwise it sits at the bottom, centred horizontally.
            popup.showAtLocation(anchor, center ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismisses only if the popup is still showing when the delay ends.
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
            }, duration == Toast.LENGTH_LONG ? 3500 : 2000);
            return;
        }
        // setView is deprecated, hence the suppression on this method; the view takes the place of
        // the text the Toast was made with.
        toast.setView(view);
        // Without center, the Toast keeps its default gravity.
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
