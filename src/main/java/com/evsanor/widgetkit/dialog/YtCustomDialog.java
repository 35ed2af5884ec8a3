/*
 * A dialog whose layout and view binding both come from the caller: setLayoutId picks the layout
 * that getLayoutId returns, and convertView hands the holder and dialog to the stored
 * ViewConvertListener. The listener is written into the saved-instance bundle and read back in
 * onCreate, so a recreated dialog binds its views the same way. With no listener the layout is
 * shown unbound.
 */
package com.evsanor.widgetkit.dialog;

import androidx.annotation.LayoutRes;
import android.support.annotation.Nullable;

import android.os.Bundle;

import com.app.widget.dialog.ViewConvertListener;
import com.app.widget.dialog.ViewHolder;

public class YtCustomDialog extends BaseNiceDialog {
    public ViewConvertListener convertListener;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Writes the inherited layoutId field, so it must be called before the dialog asks for its
     * layout.
     */
    public YtCustomDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            convertListener = (ViewConvertListener) savedInstanceState.getSerializable("listener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("listener", convertListener);
    }
}
