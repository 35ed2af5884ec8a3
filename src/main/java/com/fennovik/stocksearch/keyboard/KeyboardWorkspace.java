/*
 * A ViewGroup that places keys at absolute positions taken from their KeyLayoutParams. setKeys
 * replaces all children with the given list, may shuffle where the digit keys sit, and wires each
 * key's click to the keyboard listener; measuring gives every key its exact size and the panel the
 * stored keyboardHeight.
 */
package com.fennovik.stocksearch.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.module.grid.cell.KeyLayoutParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 放按键的面板：每个按键按 KeyLayoutParams 摆放，点击按键把键值交给监听器；
 * 随机键盘时数字键互换位置
 */
public class KeyboardWorkspace extends ViewGroup {

    private List<KeyboardKey> keys = new ArrayList<KeyboardKey>();
    private int keyboardHeight;
    public boolean keyPreviewEnable;
    public KDS_KeyboardManager keyBoardManager;
    private OnClickKeyboardListener onKeyboardClickListener;

    public KeyboardWorkspace(Context context) {
        super(context);
    }

    /**
     * Every key must already carry KeyLayoutParams, since shuffling, measuring and layout all cast
     * to it. The list is stored as given, so getKeys returns this same object.
     */
    public void setKeys(List<KeyboardKey> list, int keyboardHeight, boolean isRandomKey) {
        removeAllViews();
        this.keys = list;
        this.keyboardHeight = keyboardHeight;
        if (isRandomKey) {
            shuffleDigits(list);
        }
        for (final KeyboardKey key : list) {
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickEnable and the listener are read at click time, so changing either
                    // later takes effect without another setKeys call.
                    if (key.clickEnable && onKeyboardClickListener != null) {
                        onKeyboardClickListener.onKey(key.codes);
                    }
                }
            });
            addView(key);
        }
    }

    // 数字键的位置随机互换
    private void shuffleDigits(List<KeyboardKey> list) {
        List<KeyboardKey> digits = new ArrayList<KeyboardKey>();
        List<KeyLayoutParams> places = new ArrayList<KeyLayoutParams>();
        for (KeyboardKey key : list) {
            if (key.codes >= '0' && key.codes <= '9') {
                digits.add(key);
                places.add((KeyLayoutParams) key.getLayoutParams());
            }
        }
        // Only the slots are shuffled: the set of occupied positions stays the same and the digits
        // just trade places, while other keys keep theirs. Because the params objects move rather
        // than copy, a later random setKeys reshuffles from the current arrangement.
        Collections.shuffle(places);
        for (int i = 0; i < digits.size(); i++) {
            digits.get(i).setLayoutParams(places.get(i));
        }
    }

    public List<KeyboardKey> getKeys() {
        return keys;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void setKeyPreviewEnable(boolean keyPreviewEnable) {
        this.keyPreviewEnable = keyPreviewEnable;
    }

    public void setKeyBoardManager(KDS_KeyboardManager manager) {
        this.keyBoardManager = manager;
    }

    public void setOnKeyboardClickListener(OnClickKeyboardListener listener) {
        this.onKeyboardClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            KeyLayoutParams lp = (KeyLayoutParams) child.getLayoutParams();
            // Negative sizes such as MATCH_PARENT or WRAP_CONTENT are clamped to 0, so such a key
            // is measured 0 by 0.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(lp.width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0), MeasureSpec.EXACTLY));
        }
        // Width follows the parent's spec size; height is always keyboardHeight, whatever the
        // children need.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), keyboardHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            KeyLayoutParams lp = (KeyLayoutParams) child.getLayoutParams();
            // Positions are relative to this panel, so l and t go unused; a key at x 10 with
            // paddingLeft 4 starts at 14.
            int left = lp.x + lp.paddingLeft;
            int top = lp.y + lp.paddingTop;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
