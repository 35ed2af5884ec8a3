/*
 * Loads through one shared AsyncImageLoader and records, per view, the last url asked for. The
 * static helpers all route to the single instance and ignore the context.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fennovik.android.phone.utils.AsyncImageLoader;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a web image in an ImageView: the placeholder (if any) first, then the image once it has
 * loaded in the background, or the error image when it fails. A view reused for another url
 * before the first one arrives keeps only the latest.
 */
public class ImageLoader {
	private static final ImageLoader INSTANCE = new ImageLoader();
	private final AsyncImageLoader loader = new AsyncImageLoader();
	/**
	 * Weak keys let a discarded view be collected without being removed here.
	 */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	public static void load(Context context, ImageView view, String url) {
		INSTANCE.display(view, url, 0, 0);
	}

	public static void display(Context context, ImageView view, String url) {
		INSTANCE.display(view, url, 0, 0);
	}

	public static void loadImage(Context context, ImageView view, String url, int placeholderId) {
		// The placeholder also serves as the error image.
		INSTANCE.display(view, url, placeholderId, placeholderId);
	}

	public void display(ImageView view, String url) {
		display(view, url, 0, 0);
	}

	/** placeholderId and errorId are drawable ids, 0 for none. */
	public void display(final ImageView view, final String url, int placeholderId, final int errorId) {
		if (placeholderId != 0) {
			view.setImageResource(placeholderId);
		}
		// Recorded before the empty check, so an empty url also cancels any load still pending for
		// this view.
		wanted.put(view, url);
		if (url == null || url.length() == 0) {
			if (errorId != 0) {
				view.setImageResource(errorId);
			}
			return;
		}
		loader.loadDrawable(url, new AsyncImageLoader.ImageCallBack() {
			@Override
			public void imageLoaded(Drawable d, String imageUrl) {
				// Compares against the latest url for this view. If a view asked for u1 and then
				// u2, u1 arriving afterwards is ignored.
				if (!imageUrl.equals(wanted.get(view))) {
					return;
				}
				if (d != null) {
					view.setImageDrawable(d);
				} else if (errorId != 0) {
					view.setImageResource(errorId);
				}
			}
		});
	}
}
