package com.fennovik.stocksearch.keyboard;

import androidx.annotation.Keep;
import android.text.Editable;

/**
 * 键盘输入监听器
 *
 */
@Keep
public interface OnHandleKeyCodeEventListener {

    /**
     * 输入框键盘EVENT事件:
     * <li/>keycode：{@link KeyCodes}
     * <li/>content:输入框原内容
     * <li/>maxLength:输入框最大长度
     * @param keycode 键盘按钮编码
     * @param content 可编辑文本框的内容
     * @param maxLength 可编辑文本框的最大长度
     */
    boolean onHandleKeyCodeEvent(int keycode, Editable content, int maxLength);
}
