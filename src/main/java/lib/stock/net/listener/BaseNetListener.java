/*
 * onSuccess runs the two hooks in a fixed order: onComputation gets the decoded protocol and
 * returns before onUpdateUiView is posted with the raw message, so fields a subclass sets in the
 * first step are ready in the second. Both hooks are empty here and are meant to be overridden.
 */
package lib.stock.net.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.ANetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * A request's answer in two steps: onComputation works it out on the thread it arrives on, then
 * onUpdateUiView shows it on the main thread. Failures only reach onShowStatus.
 */
public class BaseNetListener extends ANetReceiveListener {

    /** The main looper carries the UI step, so callers may pass no Activity. */
    public BaseNetListener(Activity activity) {
    }

    @Override
    public void onSuccess(final NetMsg msg, AProtocol protocol) {
        onComputation(protocol);
        // A fresh Handler on the main looper is made for each answer, so nothing is held between
        // answers.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onUpdateUiView(msg);
            }
        });
    }

    public void onComputation(AProtocol prot) {
    }

    public void onUpdateUiView(Object o) {
    }
}
