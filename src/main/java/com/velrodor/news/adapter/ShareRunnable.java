/*
 * Posted to the adapter's handler to share the saved image through doShare.
 */
package com.velrodor.news.adapter;

class ShareRunnable implements Runnable {

    final SaveBitmapTask task;

    ShareRunnable(SaveBitmapTask taskidx) {
        task = taskidx;
    }

    @Override
    public void run() {
        task.adapter.doShare(task.position, task.path);
    }
}
