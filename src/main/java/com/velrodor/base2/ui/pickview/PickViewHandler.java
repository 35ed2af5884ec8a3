/*
 * Runs pick-view work on the handler's thread by message code: 1000 redraws the view, 3000 reports
 * the selected item, and 2000 starts the settling fling scroll.
 */
package com.velrodor.base2.ui.pickview;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理
 *
 */
public final class PickViewHandler extends Handler{

    private final UPPickView pickView;

    public PickViewHandler(UPPickView pickView) {
        // The no-argument Handler constructor binds to the creating thread's Looper.
        super();
        this.pickView = pickView;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {

            // 刷新UI
            case 1000:
                pickView.invalidate();
                break;

            case 3000:
                pickView.onItemSelected();
                break;

            // 滑行
            case 2000:
                pickView.smoothScroll(UPPickView.ACTION.FLING);
                break;

        }
    }

}
