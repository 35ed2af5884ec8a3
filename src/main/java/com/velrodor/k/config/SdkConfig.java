/*
 * Holds process-wide settings read from the bundled XML asset up_service_sdk_config.xml: a public
 * key taken from element text and three addresses taken from attributes. load walks the
 * pull-parser events once. For each recognised start tag it picks the test attribute when
 * TafConfig.isCustomMode is true and the production attribute otherwise. Other code reads the
 * static fields directly, so they stay null until load has run successfully.
 */
package com.velrodor.k.config;

import android.content.Context;
import android.util.Xml;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.util.FileIo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 客户端配置信息
 */
public class SdkConfig {
    public static String publicKey;

    public static String adAddress;

    public static String adPlatform;

    /**
     * 协议与隐私政策页面的地址
     */
    public static String protocolAddress;

    /**
     * Reads the bundled asset once and fills the static fields; any failure leaves them as
     * they were, null if never loaded.
     */
    public static void load(Context context) {
        InputStream is = null;
        try {
            is = context.getAssets().open("up_service_sdk_config.xml");
            // The read is capped at 10240 bytes, and a null result skips parsing entirely.
            byte[] data = FileIo.readBytes(is, 10240L);
            if (data != null) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new ByteArrayInputStream(data), "UTF-8");
                int eventType = parser.getEventType();
                // If parsing throws midway, fields assigned from earlier elements keep their new
                // values and later ones keep their old ones. A repeated tag overwrites the earlier
                // value, so the last occurrence wins.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            if ("service_public_key".equals(name)) {
                                publicKey = parser.nextText();
                            } else if ("ad-address".equals(name)) {
                                String address = parser.getAttributeValue(null, "production");
                                String testAddress = parser.getAttributeValue(null, "test");
                                boolean isTest = TafConfig.isCustomMode(context);
                                adAddress = isTest ? testAddress : address;
                            } else if ("ad-platform".equals(name)) {
                                String platform = parser.getAttributeValue(null, "production");
                                String testPlatform = parser.getAttributeValue(null, "test");
                                boolean isTest = TafConfig.isCustomMode(context);
                                adPlatform = isTest ? testPlatform : platform;
                            } else if ("protocol-address".equals(name)) {
                                // This makes the same test or production choice as the two
                                // branches above, folded into the attribute name.
                                protocolAddress = parser.getAttributeValue(null, TafConfig.isCustomMode(context) ? "test" : "production");
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            }
        } catch (Exception ignored) {
        } finally {
            FileIo.closeQuietly(is);
        }
    }
}
