// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves. Whether the
// Weibo app is installed is asked of PackageManager; when it is, a share is handed to it as an
// ACTION_SEND intent (the message's texts and link, and its image file; bitmaps are not sent). A
// text or image set as the media object is read as the text or image.
package c.l.a.a.c.c;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

import java.io.File;

/** Share API of one app key. */
public class g_2 {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Context context;

    g_2(Context context) {
        this.context = context;
    }

    /** Hands a response intent to the handler; false when the intent is not a Weibo response. */
    public boolean a(Intent intent, f_2 handler) {
        return false;
    }

    /** Registers the app with the Weibo client; false when it is not installed. */
    public boolean b() {
        return c();
    }

    /** Whether the Weibo client is installed. */
    public boolean c() {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the installed client supports the API. */
    public boolean a() {
        return c();
    }

    /** Hands the request's message to the client; false when it is not installed or takes no share. */
    public boolean a(Activity activity, h_2 request) {
        if (!c()) {
            return false;
        }
        BaseMediaObject media = request.message.mediaObject != null ? request.message.mediaObject : new BaseMediaObject();
        TextObject textObject = request.message.textObject != null ? request.message.textObject
                : media instanceof TextObject ? (TextObject) media : null;
        ImageObject imageObject = request.message.imageObject != null ? request.message.imageObject
                : media instanceof ImageObject ? (ImageObject) media : null;
        String body = textObject != null ? textObject.text : null;
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {media.title, media.description, body, media.actionUrl}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (imageObject != null && imageObject.imagePath != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageObject.imagePath)));
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
