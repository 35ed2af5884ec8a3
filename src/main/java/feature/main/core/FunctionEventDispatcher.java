/*
 * Turns a FunctionEvent into a shortcut Intent and hands it to KActivityMgr's shortcut switch.
 * convert() builds the intent and dispatch() opens it, so the two are called in that order.
 */
package feature.main.core;

import android.app.Activity;
import android.content.Intent;

import com.evsanor.common.model.FunctionEvent;
import com.fennovik.android.phone.KActivityMgr;

/**
 * Opens what a FunctionEvent names, as a shortcut intent (function key + stock, and the H5 page
 * for web functions).
 */
public class FunctionEventDispatcher {
    private final Activity activity;

    public FunctionEventDispatcher(Activity activity) {
        this.activity = activity;
    }

    public Intent convert(FunctionEvent event) {
        // The intent is built from the event's uniqueId and goodsCode with a fixed 0. The market
        // id and title are always added.
        Intent intent = KActivityMgr.getIntentInstance(event.uniqueId, event.goodsCode, 0);
        intent.putExtra("marketId", event.marketCode);
        intent.putExtra("title", event.title);
        // "url" is put only for a non-empty webUrl1; a null or empty value leaves the extra unset.
        if (event.webUrl1 != null && event.webUrl1.length() > 0) {
            intent.putExtra("url", event.webUrl1);
        }
        return intent;
    }

    public void dispatch(Intent shortcut) {
        KActivityMgr.shortcutClickSwitch(activity, shortcut);
    }
}
