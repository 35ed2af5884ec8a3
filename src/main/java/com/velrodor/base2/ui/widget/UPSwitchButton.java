/*
 * Switch whose listener receives the switch typed as UPSwitchButton; it does this by wrapping the
 * listener in a platform CompoundButton listener.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * On/off switch reporting changes with itself as the source.
 */
public class UPSwitchButton extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(UPSwitchButton view, boolean isChecked);
    }

    public UPSwitchButton(Context context) {
        super(context);
    }

    public UPSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // Overloads the platform setter. A null listener clears the platform one, so the wrapper
        // never calls a null listener.
        super.setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes UPSwitchButton.this rather than buttonView so the listener gets the typed
                // reference; both are the same view.
                listener.onCheckedChanged(UPSwitchButton.this, isChecked);
            }
        });
    }
}
