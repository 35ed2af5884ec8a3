// Stands in for the drag-sort ListView of the app's ActionBarSherlock fork (kds.szkingdom.abs,
// after the DragSortListView library): a row dragged by its right end (the drag handle) and
// released over another row is dropped there. The fork's swipe-open right area has a fixed width.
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

	/** A press on a row's last 48dp (its drag handle) starts a drag; the list takes the gesture. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float handle = 48 * getResources().getDisplayMetrics().density;
		if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() > getWidth() - handle) {
			from = over = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (from != INVALID_POSITION) {
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (from == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (pos != INVALID_POSITION && pos != over) {
				if (listener != null) {
					listener.drag(over, pos);
				}
				over = pos;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pos != INVALID_POSITION && pos != from) {
				if (listener != null) {
					listener.drop(from, pos);
				}
			}
			from = INVALID_POSITION;
			break;
		case MotionEvent.ACTION_CANCEL:
			from = INVALID_POSITION;
			break;
		}
		return true;
	}
}
