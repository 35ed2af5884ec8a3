/*
 * Caches the results of findViewById for each id in a SparseArray.
 */
package com.app.widget.dialog;

import android.util.SparseArray;
import android.view.View;

/** A dialog's views by id, each looked up once. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /** The view with this id, or null when the layout has none. */
    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id the layout lacks stores null, which reads as not cached, so that id is searched
        // again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        // Throws NullPointerException when the layout has no view with this id, because getView
        // then returns null.
        getView(viewId).setOnClickListener(listener);
    }
}
