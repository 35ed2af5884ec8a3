/*
 * Reads the installed H5 package version from the first line of a file in internal storage,
 * treating absence or any read error as no version.
 */
package kds.szkingdom.commons.android.h5download;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 已安装的交易H5包的信息
 */
public class H5Info {

	/** 包中 kds519/version.txt 的版本号；未安装或没有时为空串 */
	public static String getCurrVersion(Context context) {
		File f = new File(context.getFilesDir(), "kds519/version.txt");
		if (!f.isFile()) {
			return "";
		}
		try {
			BufferedReader r = new BufferedReader(new FileReader(f));
			try {
				String line = r.readLine();
				// Only the first line is read, then trimmed; an empty file yields the empty
				// string.
				return line == null ? "" : line.trim();
			} finally {
				r.close();
			}
		} catch (IOException e) {
			return "";
		}
	}
}
