// Stands in for Material Components' BottomSheetBehavior (the Material aar is not in this build:
// its attrs clash with the app's own in aapt). The sheet container created by
// BottomSheetDialogFragment carries one; states switch the container between its full height,
// the peek height and hidden (which dismisses the sheet).
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private final V sheet;
    private final Runnable onHidden;
    private boolean hideable;
    private int peekHeight;
    private int state = STATE_COLLAPSED;

    BottomSheetBehavior(V sheet, Runnable onHidden) {
        this.sheet = sheet;
        this.onHidden = onHidden;
        sheet.setTag(BottomSheetBehavior.class.hashCode(), this);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        Object behavior = view.getTag(BottomSheetBehavior.class.hashCode());
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (state == STATE_COLLAPSED && peekHeight > 0) {
            setHeight(peekHeight);
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == STATE_HIDDEN && !hideable) {
            return;
        }
        this.state = state;
        if (state == STATE_HIDDEN) {
            onHidden.run();
        } else {
            setHeight(state == STATE_EXPANDED || peekHeight <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : peekHeight);
        }
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        if (params != null) {
            params.height = height;
            sheet.setLayoutParams(params);
        }
    }
}
