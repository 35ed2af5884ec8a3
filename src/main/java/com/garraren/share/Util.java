/*
 * Passes a picked file's Uri to UriPathResolver and returns its result unchanged, including null.
 */
package com.garraren.share;

import android.content.Context;
import android.net.Uri;

import com.selmelin.ddwtl.util.UriPathResolver;

/** 分享用的小工具 */
public class Util {

	/** 选图返回的 Uri 换成文件路径；取不到时为 null */
	public static String getPath(Context context, Uri uri) {
		return UriPathResolver.getPath(context, uri);
	}
}
