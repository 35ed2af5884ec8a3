/*
 * Converts customer information between XML text and form fields, and escapes text for messages.
 */
package com.evvirio.vchat.api;

import java.io.StringReader;

import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 客户信息（XML 文本）与表单、报文之间的转换
 */
public class XmlUtil {

    /**
     * 客户信息里每个带文本的元素成为一个表单字段；不是 XML 时表单不变
     */
    public static void loadCustomerInfoToForm(String customerInfo, ExpandForm form) {
        if (customerInfo == null || customerInfo.length() == 0) {
            return;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(customerInfo));
            String name = null;
            // name is the innermost open element and is cleared at each end tag. An element a
            // holding b with text " x " and c with text 1 yields fields b = "x" and c = "1". The
            // blank text between tags and the parent a yield none, and repeated elements add
            // repeated fields.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = parser.getName();
                } else if (event == XmlPullParser.TEXT && name != null && parser.getText().trim().length() > 0) {
                    form.addDefaultField(name, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    name = null;
                }
            }
        } catch (Exception e) {
            // A parse error ends the loop; fields added before it stay in the form.
            e.printStackTrace();
        }
    }

    /** 作为元素内容写入报文前转义 */
    public static String getNewString(String text) {
        return StringUtils.escapeForXML(text).toString();
    }
}
