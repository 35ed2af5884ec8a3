package com.fennovik.stocknews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.fennovik.stocknews.activity.MainActivity;

import java.io.File;

import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test (surefire's default includes skip it): starts the news module in its own host,
 * MainActivity with the module's MyApplication. Run with:  mvn -q test -Dtest=StockNewsLaunch
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockNewsLaunch {

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Resumed: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        Screens.dump(decor, "");
        System.out.println("Visible texts: " + Screens.visibleTexts(decor));
        File png = Screens.capture(decor, new File("target/screenshots/stocknews.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
