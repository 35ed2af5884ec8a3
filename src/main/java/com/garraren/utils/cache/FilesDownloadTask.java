/*
 * start() spawns a thread that runs run(). run() streams the response into a sibling file named
 * after target with .part added, and renames it onto target only after the whole body has been
 * read. Every callback is posted to a Handler on the main looper, so listener methods never run on
 * the download thread. Progress is posted only when the server reports a positive length. Any
 * exception, including a failed rename, deletes the partial file and posts onDownloadError.
 */
package com.garraren.utils.cache;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into a file on a background thread. The listener hears, on the main thread,
 * the percent done and then the tag on completion or failure; a failed download leaves no file.
 */
public class FilesDownloadTask implements Runnable {

	public interface OnDownloadListener {
		void onDownloading(int progress);

		void onDownloadError(String tag);

		void onDownloadComplete(String tag);
	}

	private final String tag;
	private final String url;
	private final File target;
	private final OnDownloadListener listener;
	private final Handler main = new Handler(Looper.getMainLooper());

	public FilesDownloadTask(String tag, String url, File target, OnDownloadListener listener) {
		this.tag = tag;
		this.url = url;
		this.target = target;
		this.listener = listener;
	}

	public void start() {
		new Thread(this, "FilesDownloadTask").start();
	}

	@Override
	public void run() {
		// Writing to a separate .part file leaves target untouched until the download is complete.
		File part = new File(target.getPath() + ".part");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				// getContentLength gives -1 when the server sends no length, and then no progress
				// updates are posted.
				long total = conn.getContentLength();
				File dir = target.getParentFile();
				if (dir != null) {
					// Creates any missing parent folders. The result is not checked; if the
					// folders are still missing, opening the output stream throws and the error
					// path runs.
					dir.mkdirs();
				}
				try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
					byte[] buf = new byte[8192];
					long done = 0;
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						if (total > 0) {
							// Multiplying before dividing keeps integer precision: 4096 of 16384
							// bytes gives 409600 / 16384 = 25. One update is posted per buffer
							// read.
							final int progress = (int) (done * 100 / total);
							main.post(new Runnable() {
								public void run() {
									listener.onDownloading(progress);
								}
							});
						}
					}
				}
			} finally {
				// The connection is closed whether the read succeeded or failed, after the streams
				// have been closed.
				conn.disconnect();
			}
			// renameTo returns false instead of throwing, so the failure is turned into an
			// exception to reach the error path.
			if (!part.renameTo(target)) {
				throw new java.io.IOException("cannot write " + target);
			}
			main.post(new Runnable() {
				public void run() {
					listener.onDownloadComplete(tag);
				}
			});
		} catch (Exception e) {
			part.delete();
			main.post(new Runnable() {
				public void run() {
					listener.onDownloadError(tag);
				}
			});
		}
	}
}
