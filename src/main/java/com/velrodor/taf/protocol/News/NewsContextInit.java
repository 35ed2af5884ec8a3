/*
 * Constructor fetches the application context and stores neither it nor servantName.
 */
package com.velrodor.taf.protocol.News;

import android.content.Context;

public final class NewsContextInit {
    public NewsContextInit(Context context, String servantName) {
        context.getApplicationContext();
    }
}
