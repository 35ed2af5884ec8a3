/*
 * Resolves a named cache subfolder by passing both arguments straight to CacheFiles.getCacheDir.
 */
package core.phone.base.io;

import android.content.Context;

import java.io.File;

/** Named folders under the app's cache folder. */
public class CacheDirUtils {

	/** The folder, created if missing. */
	public static File getCacheDir(Context context, String name) {
		return c.p.b.i.CacheFiles.getCacheDir(context, name);
	}
}
