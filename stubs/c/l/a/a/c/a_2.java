// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.c;

import com.sina.weibo.sdk.api.BaseMediaObject;

/** Weibo message: one media object. */
public class a_2 {
    public BaseMediaObject mediaObject;
}
