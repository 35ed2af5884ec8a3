/*
 * doInBackground decodes the first resource id on a worker thread. onPostExecute runs on the UI
 * thread: it caches the bitmap under that id in the activity's bitmapCache, tags the view, sets
 * the image, then messages the adapter's handler to refresh. The adapter's context must be an
 * ImageGuideActivity, or the cast fails.
 */
package com.fennovik.android.phone.viewadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ImageGuideActivity;

/** Decodes a guide picture off the main thread, caches it and shows it in its view. */
class LoadImageTask extends AsyncTask<Integer, Void, Bitmap> {
	final ImageAdapter adapter;
	final View view;
	private Integer resId;

	LoadImageTask(ImageAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	protected Bitmap doInBackground(Integer... ids) {
		// Kept in a field because onPostExecute receives only the bitmap.
		resId = ids[0];
		return BitmapFactory.decodeResource(adapter.context.getResources(), resId);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		((ImageGuideActivity) adapter.context).bitmapCache.put(resId, bitmap);
		view.setTag(bitmap);
		((ImageView) view.findViewById(R.id.background_image)).setImageBitmap(bitmap);
		adapter.handler.sendEmptyMessage(0);
	}
}
