/*
 * Emulates tapping a link on an asset page: it reads the HTML from the app's assets, finds the
 * first anchor whose text matches, and calls the named method on the object registered under the
 * link's name in the WebView's shadow. The arguments are passed as strings, and only a public
 * method with the @JavascriptInterface annotation, the same name and the same parameter count is
 * called. When nothing matches, it fails with an AssertionError.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/**
 * A tap on a link of a page the app loads from its assets (file:///android_asset/...), which Robolectric's WebView
 * neither draws nor runs: it calls the link's javascript:NAME.method('a', ...) on the object the WebView holds
 * under NAME, as a WebView does (only a method marked @JavascriptInterface).
 */
public final class PageLinks {
    /**
     * Groups: 1 object name, 2 method, 3 raw arguments, 4 link text. The href must use double
     * quotes, the arguments may not contain ")", and the text may not contain "<".
     */
    private static final Pattern LINK = Pattern.compile("<a href=\"javascript:(\\w+)\\.(\\w+)\\(([^)]*)\\)\">([^<]*)</a>");

    private PageLinks() {
    }

    /** Taps the link with this text on the page the WebView shows. */
    public static void tap(WebView web, String url, String text) throws Exception {
        for (Matcher m = LINK.matcher(page(url)); m.find();) {
            if (m.group(4).equals(text)) {
                Object bridge = shadowOf(web).getJavascriptInterface(m.group(1));
                // The -1 keeps empty trailing pieces. For example, "'a', 'b'" splits into "'a'"
                // and " 'b'", and the loop below trims and unquotes them to a and b. Empty
                // arguments give no parameters.
                String[] args = m.group(3).isEmpty() ? new String[0] : m.group(3).split(",", -1);
                for (int i = 0; i < args.length; i++) {
                    args[i] = args[i].trim().replaceAll("^'|'$", "");
                }
                // getMethods lists public methods, including inherited ones, and the first match
                // by name, count and annotation wins.
                for (Method method : bridge.getClass().getMethods()) {
                    if (method.getName().equals(m.group(2)) && method.getParameterCount() == args.length
                            && method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                        method.invoke(bridge, (Object[]) args);
                        return;
                    }
                }
                // Only the first link with this text is considered; later links with the same text
                // are never tried.
                throw new AssertionError(m.group(0) + ": no such method for a page on " + bridge.getClass().getName());
            }
        }
        throw new AssertionError("no link " + text + " on " + url);
    }

    private static String page(String url) throws Exception {
        // The URL is assumed to start with the asset prefix, and what follows it is the path
        // inside the assets.
        String path = url.substring("file:///android_asset/".length());
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
