// Stands in for the cursor adapter of the app's ActionBarSherlock fork (kds.szkingdom.abs, after
// the DragSortListView library) that a DragSortListView shows: a plain CursorAdapter here.
package kds.szkingdom.abs.android.dslv;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class DragSortCursorAdapter extends CursorAdapter {

	public DragSortCursorAdapter(Context context, Cursor c) {
		super(context, c, 0);
	}
}
