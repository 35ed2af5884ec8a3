package com.fennovik.android.phone.utils;

/**
 * 转账金额输入框（同AmountTextWatcher）
 */
public class MoneyTextWatcher extends AmountTextWatcher {
}
