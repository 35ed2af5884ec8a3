/*
 * Reads a whole asset file into memory in 4096-byte chunks and decodes it as UTF-8, turning any
 * read failure into an empty string.
 */
package core.common.base.io.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a skin file from the assets (e.g. "themeFolder/<skin>/config") as UTF-8 text. */
public class ThemeFileUtils {

	/** The file's text, or "" when it cannot be read. */
	public static String readFile(Context context, String path) {
		// try-with-resources closes the asset stream on both the normal return and the IOException
		// path.
		try (InputStream in = context.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
