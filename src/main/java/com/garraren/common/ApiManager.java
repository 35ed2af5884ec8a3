/*
 * Builds com.garraren.common.<providerName> reflectively through its Context constructor, using
 * the Context from OriginalContext; a missing class or constructor surfaces as an
 * IllegalArgumentException carrying the name.
 */
package com.garraren.common;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 按名字取接口提供者（com.garraren.common 下同名的类），用应用 Context 构造
 */
public class ApiManager {

	private final ApiProvider provider;

	public ApiManager(String providerName) {
		try {
			provider = (ApiProvider) Class.forName("com.garraren.common." + providerName)
					.getConstructor(Context.class).newInstance(OriginalContext.getContext());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(providerName, e);
		}
	}

	public ApiProvider getApiProvider() {
		return provider;
	}
}
