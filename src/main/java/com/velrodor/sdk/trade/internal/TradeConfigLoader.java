/*
 * Reads the bundled asset up_trade_sdk_config.xml on first demand and caches what it finds: the
 * trade public key, a list of default server addresses, and a key passed to Sm4Util. getAddresses
 * and getPublicKey each use double-checked locking on the class and call loadConfig while their
 * own field is still null, so either getter can run the parse that fills both. A long-address
 * element becomes a type 0 entry with ip, port and names, and a short-address element becomes a
 * type 1 entry with a url.
 */
package com.velrodor.sdk.trade.internal;

import android.content.Context;
import android.util.Xml;

import com.velrodor.log.AppLog;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.sdk.trade.internal.codec.Sm4Util;
import com.velrodor.taf.util.FileIo;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * SDK配置文件加载帮助类。
 *
 */
public class TradeConfigLoader {
    private static String publicKey;
    /**
     * Published only as a whole list from loadConfig's finally block, so readers never see a list
     * that is still being filled.
     */
    private static volatile List<UPTradeAddress> addresses;

    public static List<UPTradeAddress> getAddresses(Context context) {
        if (addresses == null) {
            synchronized (TradeConfigLoader.class) {
                if (addresses == null) {
                    loadConfig(context);
                }
            }
        }
        // If the asset holds no address element, this stays null and the next call parses the
        // asset again.
        return addresses;
    }

    public static String getPublicKey(Context context) {
        if (publicKey == null) {
            synchronized (TradeConfigLoader.class) {
                if (publicKey == null) {
                    loadConfig(context);
                }
            }
        }
        return publicKey;
    }

    private static void loadConfig(Context context) {
        InputStream is = null;
        List<UPTradeAddress> list = null;
        try {
            is = context.getAssets().open("up_trade_sdk_config.xml");
            // Reads with a size argument of 10 * 1024 = 10240 bytes, and parsing runs only when a
            // non-null buffer comes back.
            byte[] buf = FileIo.readBytes(is, 10 * 1024L);
            if (buf != null) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new ByteArrayInputStream(buf), "UTF-8");
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("trade_public_key".equals(name)) {
                            // Assigned as soon as the tag is read, so the key is kept even if a
                            // later element makes parsing fail.
                            publicKey = parser.nextText();
                        } else if ("trade_sm4_key".equals(name)) {
                            Sm4Util.setKey(parser.nextText());
                        } else if ("long-address".equals(name)) {
                            String ip = parser.getAttributeValue(null, "ip");
                            // A missing or non-numeric port throws NumberFormatException, which
                            // ends the whole parse, but addresses read before it are still
                            // published.
                            int port = Integer.parseInt(parser.getAttributeValue(null, "port"));
                            String servantName = parser.getAttributeValue(null, "servantName");
                            String displayName = parser.getAttributeValue(null, "displayName");

                            UPTradeAddress defaultAddress = new UPTradeAddress();
                            // Every long-address entry gets type 0 and isLocal true.
                            defaultAddress.type = 0;
                            defaultAddress.ip = ip;
                            defaultAddress.port = port;
                            defaultAddress.servantName = servantName;
                            defaultAddress.displayName = displayName;
                            defaultAddress.isLocal = true;

                            if (list == null) {
                                list = new ArrayList<>(1);
                            }
                            list.add(defaultAddress);
                            AppLog.log(context, "UPTradeSDK", "defaultAddress =" + defaultAddress.toString());
                        } else if ("short-address".equals(name)) {
                            String url = parser.getAttributeValue(null, "url");

                            UPTradeAddress defaultAddress = new UPTradeAddress();
                            // Every short-address entry gets type 1 and carries only the url.
                            defaultAddress.type = 1;
                            defaultAddress.url = url;
                            defaultAddress.isLocal = true;

                            if (list == null) {
                                list = new ArrayList<>(1);
                            }
                            list.add(defaultAddress);
                            AppLog.log(context, "UPTradeSDK", "defaultAddress =" + defaultAddress.toString());
                        }
                    }
                    // next() moves past the text that nextText() consumed, so the loop goes on to
                    // the next element.
                    event = parser.next();
                }
            }
        } catch (Exception e) {
            // Do nothing
        } finally {
            // A failure before the first address leaves the earlier value of addresses in place
            // rather than setting it to null.
            if (list != null) {
                addresses = list;
            }
            FileIo.closeQuietly((Closeable) is);
        }
    }
}
