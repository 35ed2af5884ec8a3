/*
 * Construction only reads the context's application context and keeps no state.
 */
package com.velrodor.taf.protocol.NewsRecom;

import android.content.Context;

public final class NewsRecomInitializer {
   public NewsRecomInitializer(Context context, String s) {
      context.getApplicationContext();
   }
}
