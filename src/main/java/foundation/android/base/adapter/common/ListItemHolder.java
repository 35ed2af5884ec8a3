/*
 * Caches a list row's child views by id so an adapter inflates each row once and reuses it. get
 * either builds a new holder with its row or recovers the holder from a recycled view's tag.
 * findView fills the SparseArray lazily, and the set helpers all go through it.
 */
package foundation.android.base.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.utils.ImageRenderUtil;

/**
 * A list row's views, looked up once and kept as the row's tag.
 */
public class ListItemHolder {
	private final View convertView;
	private final SparseArray<View> views = new SparseArray<View>();

	private ListItemHolder(Context context, ViewGroup parent, int layoutId) {
		// attachToRoot is false: the parent only supplies layout params, and the list adds the row
		// itself.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// get reads this tag back, so a recycled view that was not created here would fail the
		// cast there.
		convertView.setTag(this);
	}

	/** The holder of convertView, or of a row (for position) newly inflated from layoutId. */
	public static ListItemHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		return convertView == null ? new ListItemHolder(context, parent, layoutId) : (ListItemHolder) convertView.getTag();
	}

	public View getConvertView() {
		return convertView;
	}

	public View findView(int id) {
		// Each id is searched in the row only once; later calls are served from the SparseArray.
		View v = views.get(id);
		if (v == null) {
			v = convertView.findViewById(id);
			views.put(id, v);
		}
		return v;
	}

	public void setText(int id, CharSequence text) {
		((TextView) findView(id)).setText(text);
	}

	/** The icon for the current skin (see ImageRenderUtil). */
	public void setIcon(int id, int defaultRes, int blackSkinRes) {
		((ImageView) findView(id)).setImageResource(ImageRenderUtil.getImageViewRender(defaultRes, blackSkinRes));
	}

	public void setOnClickListener(int id, View.OnClickListener l) {
		findView(id).setOnClickListener(l);
	}
}
