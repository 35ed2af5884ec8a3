/*
 * Resolves app folders, preferring external storage, and copies files with a buffered loop that
 * reports success as a boolean instead of throwing.
 */
package common.mobile.base.io.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** App folders and file copies. */
public class FileUtil {

	/** The named folder in the app's external files (the app's files folder when there are none). */
	public static File getAppDir(Context context, String name) {
		File dir = context.getExternalFilesDir(name);
		// getExternalFilesDir gives null when shared storage is unavailable, so the folder falls
		// back to internal storage under the same name.
		if (dir == null) {
			dir = new File(context.getFilesDir(), name);
		}
		dir.mkdirs();
		return dir;
	}

	/** Copies from to to; an existing target is kept unless overwrite. False when nothing was copied. */
	public static boolean copyFile(File from, File to, boolean overwrite) {
		// A missing source or a directory fails before anything is opened. With overwrite false,
		// an existing target is left untouched.
		if (!from.isFile() || (to.exists() && !overwrite)) {
			return false;
		}
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			// A read or write failure returns false, and whatever was already written stays in the
			// target, which was truncated when it was opened.
			return false;
		}
	}
}
