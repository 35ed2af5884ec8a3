/*
 * Exposes the favourite add and remove operations of the news database helper under clearer names,
 * on the database the caller names.
 */
package com.base.news.db;

import android.content.Context;

import app.common.news.db.NewsDbHelper;

/** 资讯详情页用的资讯库：收藏的加、删 */
public class NewsInfoDao extends NewsDbHelper {

	public NewsInfoDao(Context context, String dbName) {
		super(context, dbName);
	}

	public void addFavorite(String userId, String funType, String newsId, String content, String plateCode, String time) {
		addFavor(userId, funType, newsId, content, plateCode, time);
	}

	/**
	 * Removal needs only the user, the function type and the news id, not the content.
	 */
	public void removeFavorite(String userId, String funType, String newsId) {
		deleteFavor(userId, funType, newsId);
	}
}
