/*
 * Base for pagers whose pages are KdsBaseBaseView instances. destroyItem casts to that type, so
 * instantiateItem must return the very view it added to the container.
 */
package com.garraren.ui.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 每页一个 KdsBaseBaseView 的翻页适配器：子类在 instantiateItem 里建页并加入容器；移出的页 onDestroy
 */
public abstract class KdsPagerAdapter extends PagerAdapter {

	public Context context;

	public KdsPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public abstract KdsBaseBaseView instantiateItem(ViewGroup container, int position);

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page is removed first, which detaches it and runs its onPause if it was built; only
		// then is its skin listener dropped.
		KdsBaseBaseView page = (KdsBaseBaseView) object;
		container.removeView(page);
		page.onDestroy();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the page key.
		return view == object;
	}
}
