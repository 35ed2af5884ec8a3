/*
 * Stub dialog: its support check always reports false and clicks on any view are ignored.
 */
package com.velrodor.optional.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BaseOptionalDialog extends Dialog implements View.OnClickListener {
    protected BaseOptionalDialog() {
        super(null);
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }
}
