/*
 * Callback that the dialog hands its ViewHolder to, so the caller can fill in the dialog's views
 * and wire them up.
 */
package com.app.widget.dialog;

import com.evsanor.widgetkit.dialog.BaseNiceDialog;

import java.io.Serializable;

/** Binds a custom dialog's views; kept in the dialog's saved state, so it is Serializable. */
public interface ViewConvertListener extends Serializable {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
