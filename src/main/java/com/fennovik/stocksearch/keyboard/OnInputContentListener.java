package com.fennovik.stocksearch.keyboard;

import androidx.annotation.Keep;

/**
 * keycode identifies the key pressed; appendContent is the text passed to the input field.
 */
@Keep
public interface OnInputContentListener {
    /**
     * 将键盘输入内容 appendContent 传递给 输入框
     * @param keycode
     * @param appendContent
     */
    void onInputContent(int keycode, String appendContent);
}
