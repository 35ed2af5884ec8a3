/*
 * Lazily loads the user SDK's public key from the up_user_sdk_config.xml asset and keeps it in a
 * static field. getPublicKey runs loadConfig only while the cached key is null or empty. A missing
 * asset, an unreadable buffer, a parse error or an absent user_public_key tag leaves the key
 * unset, so each later call tries the load again.
 */
package com.velrodor.sdk.user.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.velrodor.taf.util.Log2;
import com.velrodor.taf.util.FileIo;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * UPUser配置信息
 */
public class SdkConfig {

    /**
     * Null until a load finds a user_public_key element. An empty text also counts as not loaded.
     */
    private static String publicKey;

    public synchronized static String getPublicKey(Context context) {
        if(TextUtils.isEmpty(publicKey)) {
            loadConfig(context);
        }
        return publicKey;
    }

    private static void loadConfig(Context context) {
        final String FILENAME = "up_user_sdk_config.xml";

        InputStream is = null;
        try {
            Log2.info("UPUser", "init");
            is = context.getAssets().open(FILENAME);
            // A null buffer skips parsing entirely and leaves the key unset.
            byte[] buff = FileIo.readBytes(is, 10240L);
            if (buff != null) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new ByteArrayInputStream(buff), "UTF-8");
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("user_public_key".equals(name)) {
                            // nextText leaves the parser on the end tag, so next() moves past it.
                            // If the tag appears more than once, the last value wins.
                            publicKey = parser.nextText();
                            // Logs only the key's length, never the key itself.
                            Log2.info("UPUser", "init - sPublicKey:" + (publicKey == null ? "" : publicKey.length()));
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            // Runs on success and on failure alike. is is still null here if open threw.
            FileIo.closeQuietly((Closeable) is);
        }
    }

}
