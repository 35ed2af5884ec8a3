// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.c;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

/** Weibo message: a text, an image and one media object, each optional. */
public class a_2 {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
