package c.p.b.i;

import android.content.Context;

import java.io.File;

/** Cache folders and file removal (shrunk name kept from its callers). */
public class d_2 {

	/** The named folder under the app's cache folder, created if missing. */
	public static File a(Context context, String name) {
		File dir = new File(context.getCacheDir(), name);
		dir.mkdirs();
		return dir;
	}

	/** Deletes a file, or a folder with everything in it. */
	public static boolean a(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				a(child);
			}
		}
		return file.delete();
	}
}
