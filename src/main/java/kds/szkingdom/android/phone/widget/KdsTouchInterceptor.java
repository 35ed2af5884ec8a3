package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list whose rows are reordered by dragging: a row pressed and released over another row is
 * dropped there.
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

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			from = over = pos;
			break;
		case MotionEvent.ACTION_MOVE:
			if (from != INVALID_POSITION && pos != INVALID_POSITION && pos != over && dragListener != null) {
				dragListener.drag(over, pos);
				over = pos;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (from != INVALID_POSITION && pos != INVALID_POSITION && pos != from && dropListener != null) {
				dropListener.drop(from, pos);
				from = INVALID_POSITION;
				return true;
			}
			from = INVALID_POSITION;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
