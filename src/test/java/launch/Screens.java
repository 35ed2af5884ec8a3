/*
 * Helpers for the screen tests. started and show build the activity an intent names, take it to
 * resumed with window focus, and drain the main looper. open does the same for the screen a link
 * starts. findText, visibleTexts and tapText walk only the shown views, in tree order. drawFrames
 * advances the looper frame by frame while drawing, so work driven by drawing can progress, and
 * capture writes one drawn frame to a PNG.
 */
package launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.common.CommonWebHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the start classes: view-tree dump, visible texts, tap by text, the screen last started or a link opens and a PNG of a window. */
public final class Screens {

    private Screens() {
    }

    /** Builds the screen last started, shown. */
    public static Activity started() throws Exception {
        // getNextStartedActivity takes the oldest intent an activity start recorded off the
        // application's queue, so each call sees the next one.
        return show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Builds the screen the intent starts, shown: its window has the focus. */
    public static Activity show(Intent started) throws Exception {
        // The activity class is loaded by the name in the intent's component. setup() runs create
        // through resume before focus is given.
        Activity activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().windowFocusChanged(true).get();
        // Runs the work the screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens a link as the market app does and builds the screen it starts. */
    public static Activity open(String url) throws Exception {
        // openUrl reports whether it handled the link, and the URL is the failure message.
        assertTrue(url, CommonWebHelper.openUrl(RuntimeEnvironment.getApplication(), url));
        return started();
    }

    /** Taps the first shown text (what holds it and takes the tap). */
    public static void tapText(View root, String text) {
        View v = findText(root, text);
        // Climbs to the nearest clickable ancestor, e.g. a row layout that holds a label.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Prints the view tree with sizes and texts. */
    public static void dump(View v, String indent) {
        // Only TextViews (buttons and edit fields included) show their text, quoted.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Non-empty texts of the shown TextViews, in tree order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView whose text is {@code text}, or null. */
    public static TextView findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text matches on its
        // characters alone.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown TextView reads {@code text} and lies at least partly inside its window. */
    public static boolean onScreen(View root, String text) {
        TextView view = findText(root, text);
        // getGlobalVisibleRect is false when the view lies wholly outside the window's visible
        // area.
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Runs the main looper's next second a frame at a time and draws the window at each frame, as the display does: what
     * moves on in its draw (a pager settling on the page a tab chose) only moves on so.
     */
    public static void drawFrames(View decor) {
        // Math.max(1, ...) keeps a view not yet laid out (0 × 0) from being a bitmap size that
        // createBitmap rejects.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give 960 ms, about a second at the usual 60 frames per second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Draws the view into a PNG file. */
    public static File capture(View decor, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
