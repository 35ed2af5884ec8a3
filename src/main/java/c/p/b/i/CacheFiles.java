/*
 * Creates named subfolders of the app's cache folder and deletes files or whole folder trees
 * recursively.
 */
package c.p.b.i;

import android.content.Context;

import java.io.File;

/** Cache folders and file removal. */
public class CacheFiles {

	/** The named folder under the app's cache folder, created if missing. */
	public static File getCacheDir(Context context, String name) {
		File dir = new File(context.getCacheDir(), name);
		// The result of mkdirs is ignored, so a folder that already exists is fine.
		dir.mkdirs();
		return dir;
	}

	/** Deletes a file, or a folder with everything in it. */
	public static boolean delete(File file) {
		// listFiles gives null for a plain file, which ends the recursion; children are deleted
		// first because only an empty folder can be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete();
	}
}
