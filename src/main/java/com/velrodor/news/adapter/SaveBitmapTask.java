/*
 * Writes a share bitmap to a PNG file off the main thread, replacing any existing file, then posts
 * ShareRunnable to the adapter's handler so sharing starts there. An IOException prints its trace
 * and no share starts.
 */
package com.velrodor.news.adapter;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveBitmapTask implements Runnable {

    final NewsFlashAdapter adapter;
    final String path;
    final Bitmap bitmap;
    final int position;

    /**
     * The position argument carries the share channel from saveBitmap, which doShare later reads
     * as its type.
     */
    SaveBitmapTask(NewsFlashAdapter adapteridx, String pathidx, Bitmap bitmapidx, int positionidx) {
        adapter = adapteridx;
        path = pathidx;
        bitmap = bitmapidx;
        position = positionidx;
    }

    @Override
    public void run() {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // 写出到本地
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // Recycled right after compressing, so the bitmap cannot be drawn or saved again.
            bitmap.recycle();
            fileOutputStream.flush();

            // 跳转分享
            adapter.mHandler.post(new ShareRunnable(this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
