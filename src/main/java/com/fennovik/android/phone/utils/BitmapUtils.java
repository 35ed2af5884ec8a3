/*
 * Decodes a Base64 image and halves it until its PNG size fits a byte limit.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtils {

	/** Base64 图片解码；压缩后超过 maxKb 时按一半缩小，直到不超过（微信缩略图限 32KB）；解不出时为 null */
	public static Bitmap base64ToBitmap(String base64, int maxKb) {
		// Everything up to the first comma is dropped, such as a data-URI header. With no comma,
		// indexOf gives -1, so +1 = 0 keeps the whole string.
		byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// Each pass re-encodes as PNG to measure the size. The width > 1 check guarantees width /
		// 2 ≥ 1. For example, with maxKb 32 the limit is 32768 bytes, and 800×600 goes to 400×300,
		// then 200×150, until it fits.
		while (bitmap != null && bitmap.getWidth() > 1 && compressedSize(bitmap) > maxKb * 1024) {
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, Math.max(bitmap.getHeight() / 2, 1), true);
		}
		return bitmap;
	}

	private static int compressedSize(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.size();
	}
}
