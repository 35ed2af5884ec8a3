/*
 * Construction only reads the application context; neither argument is stored.
 */
package com.velrodor.taf.protocol.NewsRecom;

import android.content.Context;

public final class NewsRecomSetup {
   public NewsRecomSetup(Context context, String s) {
      context.getApplicationContext();
   }
}
