/*
 * Searches the garraren_card_providers string array for a class name ending in "." plus the
 * requested name, then builds that class by reflection through its Context constructor, passing
 * the Context held by OriginalContext.
 */
package com.garraren.card;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.libs.R;

/**
 * 按名字取卡片提供者：名字为提供者类的简单类名，类名列在资源 garraren_card_providers 里，
 * 提供者用应用 Context 构造
 */
public class CardManager {

	public CardProvider provider;

	public CardManager(String providerName) {
		Context context = OriginalContext.getContext();
		for (String className : context.getResources().getStringArray(R.array.garraren_card_providers)) {
			// Every match is constructed and the last one kept. No match at all throws
			// IllegalArgumentException below, and a reflection failure throws
			// IllegalStateException naming the class.
			if (className.endsWith("." + providerName)) {
				try {
					provider = (CardProvider) Class.forName(className).getConstructor(Context.class).newInstance(context);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(className, e);
				}
			}
		}
		if (provider == null) {
			throw new IllegalArgumentException("no card provider " + providerName);
		}
	}

	public Card card(int cardNum) {
		return provider.card(cardNum);
	}
}
