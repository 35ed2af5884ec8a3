/*
 * Prepares process-wide state when the app starts. attachBaseContext installs multidex support,
 * and onCreate registers the application context, runs library setup calls, maps card type names
 * to card and bean classes, and records client identity values from SysConfigs. getVersion looks
 * up the installed version name.
 */
package com.fennovik.android.phone;

import androidx.multidex.MultiDex;

import android.content.Context;

import b.c.b.c.d_2;

import c.m.e.a.b_2;

import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.OriginalContext;
import com.evsanor.cardbox.CardBox;

public class MyApplication extends KdsApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // This runs after super.attachBaseContext because MultiDex.install needs the attached base
        // context.
        MultiDex.install(this);
    }

    public String getVersion( ) {
        try {
            String versionName = getPackageManager( )
                                         .getPackageInfo(getPackageName( ), 0).versionName;
            return versionName;
        } catch ( Exception e ) {
            e.printStackTrace( );
        }
        // This is reached only when the package lookup throws, so callers must handle a null
        // version.
        return null;
    }
    @Override
    public void onCreate() {
        // The context is set before super.onCreate() so that it is already available while the
        // parent's startup runs.
        OriginalContext.setContext(this);
        super.onCreate();

        d_2.a(false);
        d_2.b(this);

        b_2.a(getApplicationContext( ));
        c.p.h.a_2.a(this).a();

        c.p.d.a_2.b();

        // Each entry maps a card type name to fully qualified card and bean class names, and a
        // bean class may be shared (RollMedia and HeaderRollMedia both use RollMediaBean).
        CardBox.with().add("RollMedia"      , "com.evsanor.cardbox.card.RollMediaCard"        , "com.evsanor.cardbox.model.RollMediaBean")
                .add("HeaderRollMedia"      , "com.evsanor.home.card.HomeHeaderCard"        , "com.evsanor.cardbox.model.RollMediaBean")
                .add("SingleMedia"      , "com.evsanor.cardbox.card.SingleMediaCard"        , "com.evsanor.cardbox.model.SingleMediaBean")
                .add("FenShiKLineCard"      , "com.evsanor.cardbox.card.FenShiKLineCard","com.evsanor.cardbox.model.FenSKlineBean" )
                .add("RollImageZone"      , "com.evsanor.cardbox.card.RollImageZoneCard"        , "com.evsanor.cardbox.model.RollImageZoneBean")
                .add("NuggetsCard"      , "com.evsanor.cardbox.card.NuggetsCard"        , "com.evsanor.cardbox.model.NuggetsBean")
                .add("NuggetsCard1"      , "com.evsanor.cardbox.card.NuggetsCard1"        , "com.evsanor.cardbox.model.NuggetsBean1")
                .add("HorizontalMargin"  , "com.evsanor.cardbox.card.HoriMarginCard"       , "com.evsanor.cardbox.model.HoriMarginBean")
                .add("SingleImageZone"   , "com.evsanor.cardbox.card.SingleImageZoneCard"  , "com.evsanor.cardbox.model.SingleImageZoneBean");

        c.p.g.ClientIdentity.set(SysConfigs.getClientVersion(), SysConfigs.APPID, SysConfigs.CPID, SysConfigs.DEVICE_ID);

        c.p.b.a.AppContextHolder.getInstance().setContext(this);
    }
}
