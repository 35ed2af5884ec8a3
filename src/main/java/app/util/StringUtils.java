/*
 * Static helpers that turn values into text for reports; none of them keeps state.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import android.util.Base64;

/** 上报用的字符串工具 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** 日志文本按 UTF-8 转 Base64 后上传 */
    public static String encode(String text) {
        // NO_WRAP keeps the output on one line with no inserted newlines. A null text throws.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
