// Stands in for the drag-sort ListView of the app's ActionBarSherlock fork (kds.szkingdom.abs,
// after the DragSortListView library): a row pressed and released over another row is dropped
// there. The fork's swipe-open right area has a fixed width here.
package kds.szkingdom.abs.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class DragSortListView extends ListView {

	public interface DragSortListener {
		void drag(int from, int to);

		void drop(int from, int to);

		void remove(int which);
	}

	private DragSortListener listener;
	private int from = INVALID_POSITION;
	private int over = INVALID_POSITION;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragSortListener(DragSortListener l) {
		listener = l;
	}

	/** Width in px of the delete area at a row's right end. */
	public int getRightViewWidth() {
		return (int) (80 * getResources().getDisplayMetrics().density);
	}

	/** Closes a row scrolled open to its delete area. */
	public void hideRightView() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).scrollTo(0, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			from = over = pos;
			break;
		case MotionEvent.ACTION_MOVE:
			if (from != INVALID_POSITION && pos != INVALID_POSITION && pos != over && listener != null) {
				listener.drag(over, pos);
				over = pos;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (from != INVALID_POSITION && pos != INVALID_POSITION && pos != from && listener != null) {
				listener.drop(from, pos);
				from = INVALID_POSITION;
				return true;
			}
			from = INVALID_POSITION;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
