/*
 * A ListView that turns handle drags into reorder events for two optional listeners.
 * onInterceptTouchEvent claims a gesture that starts on a row's handle strip and records that row
 * in from and over. onTouchEvent then reports each row crossed through the drag listener and the
 * final target through the drop listener. The view never changes its adapter; the listeners must
 * move the data.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list whose rows are reordered by dragging: a row taken by its right end (the drag handle) and
 * released over another row is dropped there.
 */
public class KdsTouchInterceptor extends ListView {

	public interface DragListener {
		void drag(int from, int to);
	}

	public interface DropListener {
		void drop(int from, int to);
	}

	private DragListener dragListener;
	private DropListener dropListener;
	/**
	 * from doubles as the in-drag flag (INVALID_POSITION means none); over is the last row
	 * reported to drag.
	 */
	private int from = INVALID_POSITION;
	private int over = INVALID_POSITION;

	public KdsTouchInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragListener(DragListener l) {
		dragListener = l;
	}

	public void setDropListener(DropListener l) {
		dropListener = l;
	}

	/** A press on a row's last 48dp (its drag handle) starts a drag; the list takes the gesture. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// At density 2.0, 48dp is 96px, so on a 720px-wide list a press at x above 624 starts a
		// drag.
		float handle = 48 * getResources().getDisplayMetrics().density;
		if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() > getWidth() - handle) {
			from = over = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (from != INVALID_POSITION) {
				// Returning true sends the rest of the gesture to onTouchEvent; a handle press
				// that lands between rows falls through.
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
			// drag gets consecutive steps, not the first row: moving over rows 2, 3, 4 fires
			// drag(2,3), then drag(3,4).
			if (pos != INVALID_POSITION && pos != over) {
				if (dragListener != null) {
					dragListener.drag(over, pos);
				}
				over = pos;
			}
			break;
		case MotionEvent.ACTION_UP:
			// drop always uses the starting row, and a release on that row or outside every row
			// reports nothing.
			if (pos != INVALID_POSITION && pos != from) {
				if (dropListener != null) {
					dropListener.drop(from, pos);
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
