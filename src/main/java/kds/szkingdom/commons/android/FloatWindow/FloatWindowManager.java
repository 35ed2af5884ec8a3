/*
 * Process-wide holder of at most one floating overlay view. FloatWindowService adds the view
 * through createSmallWindow, screens register with setActivity so a tap can bring them forward,
 * and removeAll detaches the view. A non-null smallWindow is the only record that the overlay is
 * attached, so it is set only after addView succeeds and cleared after removeView.
 */
package kds.szkingdom.commons.android.FloatWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * The assistant's small floating window over the market and trade screens; FloatWindowService
 * creates it, the screens remove it when they leave.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;
    private final Context context;
    private View smallWindow;
    /**
     * Replaced on each setActivity and not cleared by removeAll, so the click handler checks
     * isFinishing before using it.
     */
    private Activity activity;

    private FloatWindowManager(Context context) {
        // The application context lets the singleton outlive any screen; the first caller's
        // context is the one kept.
        this.context = context.getApplicationContext();
    }

    public static synchronized FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager(context);
        }
        return instance;
    }

    /** The screen the window belongs to; a tap on the window brings it back to the front. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isWindowShowing() {
        return smallWindow != null;
    }

    void createSmallWindow(int layoutResId, int rootLayoutId) {
        // A second create while the overlay is attached is ignored, keeping one view at most.
        if (smallWindow != null) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(layoutResId, null);
        // If the layout has no view with rootLayoutId, the whole inflated root takes the tap.
        View button = root.findViewById(rootLayoutId);
        (button != null ? button : root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    // The screen's own intent with FLAG_ACTIVITY_REORDER_TO_FRONT brings the
                    // running instance forward instead of stacking a new one.
                    activity.startActivity(activity.getIntent().addFlags(
                            android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
            }
        });
        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY, and both types need the
        // draw-over-apps permission; FLAG_NOT_FOCUSABLE leaves key input with the screen below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        windowManager().addView(root, lp);
        smallWindow = root;
    }

    public void removeAll() {
        if (smallWindow != null) {
            windowManager().removeView(smallWindow);
            // Cleared so that a later createSmallWindow can add a fresh view.
            smallWindow = null;
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
