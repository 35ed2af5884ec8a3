/*
 * Builds a keyboard view from an XML resource. parserKeyXml walks the Keyboard, Row and Key tags
 * with a pull parser and reads their styled attributes. It turns each Key into a KeyboardKey
 * carrying a KeyLayoutParams with absolute x, y, cell size and padding. getKeyBoardView creates or
 * reuses one KeyboardWorkspace, reparses the XML on each call and hands the workspace the keys,
 * background colour, height and preview flag. Screen size is read once in the constructor and is
 * the base for default and percentage sizes; keyboardHeight, keyboardBgColor, defaultKeyBackground
 * and mKeyPreviewEnable are filled in as side effects of parsing.
 */
package com.fennovik.stocksearch.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.module.grid.cell.KeyLayoutParams;
import com.fennovik.stocksearch.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析XML , 生成KeyboardKey子View添加至KeyboardWorkspace中
 */
@Keep
public class Kds_KeyBoard {

	/**
	 * Created lazily by getKeyBoardView and reused afterwards; getKeyBoardHeight and getKeys
	 * dereference it, so they need getKeyBoardView to have run first.
	 */
	public KeyboardWorkspace workspace;
	public Context context;
	/**
	 * Layout resource that is parsed again on every getKeyBoardView call.
	 */
	public int keyXmlId;
	/**
	 * Display size in pixels, read only in the constructor.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * Zero until a Keyboard tag is parsed; then its keyboardHeight attribute, or screenHeight / 4
	 * when that attribute is absent.
	 */
	public int keyboardHeight;// 键盘高
	public int keyboardBgColor;// 键盘背景色
	/**
	 * Shared background for keys without their own backgroundColor, chosen by the Keyboard tag's
	 * keyroundEnable flag; it stays null if no Keyboard tag comes before the keys.
	 */
	public Drawable defaultKeyBackground;
	/**
	 * Passed to KeyboardWorkspace.setKeys, so it must be set before getKeyBoardView.
	 */
	public boolean isRandomKey;
	/**
	 * Starts false and is replaced by the Keyboard tag's keyPreviewEnable attribute when that
	 * attribute is present.
	 */
	public boolean mKeyPreviewEnable;

	public Kds_KeyBoard(Context context, int keyXml) {
		this.context = context;
		this.keyXmlId = keyXml;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
	}

	/**
	 * 解析{@code xResId}的xml资源,生成按键列表
	 * 
	 * @param xResId
	 *            xml资源ID
	 * @return 按键对象列表
	 */
	private List<KeyboardKey> parserKeyXml(int xResId) {
		List<KeyboardKey> keyList = new ArrayList<KeyboardKey>();
		// 以行列坐标为Map键
		Map<Point, KeyboardKey> map = new LinkedHashMap<Point, KeyboardKey>();

		Resources resources = context.getResources();
		XmlResourceParser parser = resources.getXml(xResId);
		TypedArray ta = null;
		AttributeSet attrs = null;
		// Running top-left position of the next key in pixels; currentX restarts at each Row and
		// advances by each key's cellWidth.
		int currentX = 0;
		int currentY = 0;

		// 行高列宽默认为屏幕宽的1/5和键盘高的1/4
		int rowCellWidth = screenWidth / 5;
		// keyboardHeight may still be 0 here; the Keyboard tag recomputes this value from the real
		// height.
		int rowCellHeight = keyboardHeight / 4;
		// When true, every key in a row shares the row's y; when false, y is summed per column
		// further down.
		boolean isKeyUniform = true;
		try {
			int r, c;
			// Both start at -1 so that the first Row and the first Key in each row get index 0.
			r = c = -1;
			int event = parser.next();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					String tagName = parser.getName();
					if ("Keyboard".equals(tagName)) {
						attrs = Xml.asAttributeSet(parser);
						ta = resources.obtainAttributes(attrs, R.styleable.Keyboard);
						keyboardBgColor = ta.getColor(
								R.styleable.Keyboard_keyboardBgColor, 0xFFAAAAAA); // 默认键盘背景色为#aaaaaa
						// Height is a dimension, a fraction of screenHeight, or screenHeight / 4;
						// e.g. a 2400 px screen with 40%p gives 960.
						keyboardHeight = getDimensionOrFraction(ta,
								R.styleable.Keyboard_keyboardHeight, screenHeight,
								screenHeight / 4);
						// The default row height is re-derived from the real keyboard height, e.g.
						// 960 / 4 = 240.
						rowCellHeight = keyboardHeight / 4;

						boolean isRoundKey = ta.getBoolean(
								R.styleable.Keyboard_keyroundEnable, false);
						isKeyUniform = ta.getBoolean(R.styleable.Keyboard_keyUniform,
								isKeyUniform);
						mKeyPreviewEnable = ta.getBoolean(
								R.styleable.Keyboard_keyPreviewEnable, mKeyPreviewEnable);
						// The TypedArray must not be used after recycle; ta is obtained again for
						// each tag.
						ta.recycle();

						defaultKeyBackground = resources
								.getDrawable(isRoundKey ? R.drawable.kds_keyboard_v2_key_round_bg
										: R.drawable.kds_keyboard_v2_key_bg);
					} else if ("Row".equals(tagName)) {
						// A new row restarts the column index and x at the left edge.
						c = -1;
						currentX = 0;
						attrs = Xml.asAttributeSet(parser);
						ta = resources.obtainAttributes(attrs, R.styleable.Keyboard_Row);
						// Unset row attributes fall back to the current values, so cell sizes
						// carry over from row to row until a Row overrides them.
						rowCellWidth = getDimensionOrFraction(ta,
								R.styleable.Keyboard_Row_keyCellWidth, screenWidth,
								rowCellWidth);
						rowCellHeight = getDimensionOrFraction(ta,
								R.styleable.Keyboard_Row_keyCellHeight, keyboardHeight,
								rowCellHeight);
						ta.recycle();

						if (++r >= 1) { // count从1开始,不能在假如前就＋1，而是在条件中＋1
							// y grows by the cell height just read for this row; e.g. three rows
							// of 240 px give y = 0, 240, 480.
							currentY += rowCellHeight;
						}
					} else if ("Key".equals(tagName)) {
						c++;
						attrs = Xml.asAttributeSet(parser);
						ta = resources.obtainAttributes(attrs,
								R.styleable.Keyboard_Row_Key);

						Drawable iconBg = ta
								.getDrawable(R.styleable.Keyboard_Row_Key_backgroundColor);
						boolean isPressedEnable = ta.getBoolean(
								R.styleable.Keyboard_Row_Key_statePressed, true);
						boolean isClickEnable = ta.getBoolean(
								R.styleable.Keyboard_Row_Key_stateClickEnable, true);
						// A key without a codes attribute gets KEYCODE_LABEL_NULL.
						int codes = ta.getInt(R.styleable.Keyboard_Row_Key_codes,
								KeyCodes.KEYCODE_LABEL_NULL);
						String keyLabel = ta
								.getString(R.styleable.Keyboard_Row_Key_keyLabel);
						Drawable iconNormal = ta
								.getDrawable(R.styleable.Keyboard_Row_Key_keyIcon);

						// keyCellWidth, keyCellHeight 可以百分比设置,其他属性不行
						int keyCellWidth = getDimensionOrFraction(ta,
								R.styleable.Keyboard_Row_Key_cellWidth, screenWidth, -1);
						// -1 means not set, so the key falls back to the row's cell size below.
						int keyCellHeight = getDimensionOrFraction(ta,
								R.styleable.Keyboard_Row_Key_cellHeight, keyboardHeight, -1);

						int padding = ta.getDimensionPixelOffset(
								R.styleable.Keyboard_Row_Key_padding, 0);
						int paddingLeft = ta.getDimensionPixelOffset(
								R.styleable.Keyboard_Row_Key_paddingLeft, 0);
						int paddingTop = ta.getDimensionPixelOffset(
								R.styleable.Keyboard_Row_Key_paddingTop, 0);
						int paddingRight = ta.getDimensionPixelOffset(
								R.styleable.Keyboard_Row_Key_paddingRight, 0);
						int paddingBottom = ta.getDimensionPixelOffset(
								R.styleable.Keyboard_Row_Key_paddingBottom, 0);
						// If paddingLeft truncates to 0, all paddings are reread with
						// getDimensionPixelSize, which rounds and keeps any non-zero value at
						// least one pixel, so small paddings are not lost.
						if (paddingLeft == 0) {
							padding = ta.getDimensionPixelSize(
									R.styleable.Keyboard_Row_Key_padding, 0);
							paddingLeft = ta.getDimensionPixelSize(
									R.styleable.Keyboard_Row_Key_paddingLeft, 0);
							paddingTop = ta.getDimensionPixelSize(
									R.styleable.Keyboard_Row_Key_paddingTop, 0);
							paddingRight = ta.getDimensionPixelSize(
									R.styleable.Keyboard_Row_Key_paddingRight, 0);
							paddingBottom = ta.getDimensionPixelSize(
									R.styleable.Keyboard_Row_Key_paddingBottom, 0);
						}

						ColorStateList textColor = ta
								.getColorStateList(R.styleable.Keyboard_Row_Key_keyTextColor);
						int textSize = ta.getDimensionPixelOffset(
								R.styleable.Keyboard_Row_Key_keyTextSize, 0);
						boolean textIsBold = ta.getBoolean(
								R.styleable.Keyboard_Row_Key_keyTextBold, false);

						ta.recycle();

						KeyboardKey keyboardKey = new KeyboardKey(context);
						keyboardKey.codes = codes;
						keyboardKey.keyLabel = keyLabel;
						keyboardKey.setTextColor(textColor);
						keyboardKey.setTextSize(textSize);
						keyboardKey.setTextBold(textIsBold);

						keyboardKey.keyIcon = iconNormal;

						keyboardKey.setEnabled(isPressedEnable);
						keyboardKey.setClickEnable(isClickEnable);

						// The key's own background wins; otherwise the shared default from the
						// Keyboard tag is used.
						keyboardKey.keyBackground = iconBg != null ? iconBg
								: defaultKeyBackground;
						KeyLayoutParams lp = new KeyLayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						// A side-specific padding overrides the general padding only when it is
						// positive.
						lp.paddingLeft = paddingLeft > 0 ? paddingLeft
								: padding;
						lp.paddingTop = paddingTop > 0 ? paddingTop : padding;
						lp.paddingRight = paddingRight > 0 ? paddingRight
								: padding;
						lp.paddingBottom = paddingBottom > 0 ? paddingBottom
								: padding;
						lp.cellWidth = keyCellWidth > 0 ? keyCellWidth
								: rowCellWidth;
						lp.cellHeight = keyCellHeight > 0 ? keyCellHeight
								: rowCellHeight;
						// The key view is its cell minus padding; e.g. a 216 x 240 cell with
						// padding 8 on every side gives a 200 x 224 key.
						lp.width = lp.cellWidth - lp.paddingLeft
								- lp.paddingRight;
						lp.height = lp.cellHeight - lp.paddingTop
								- lp.paddingBottom;

						// 如果键盘按键不是等高的,累加前几行的高度,计算y
						if (!isKeyUniform && r >= 1) {
							// y becomes the sum of cellHeights of the keys in the same column c in
							// rows 0..r-1, and a row with no key in that column adds 0; e.g.
							// heights 80 and 120 above give y = 200.
							currentY = 0;
							for (int i = 0; i < r; ++i) {
								// 将xy作为map的主键
								KeyboardKey _k = map.get(new Point(i, c));
								if (_k != null) {
									currentY += ((KeyLayoutParams) _k
											.getLayoutParams()).cellHeight;
								}
							}
						}
						lp.x = currentX;
						lp.y = currentY;
						// Keys sit edge to edge, with padding inside each cell.
						currentX += lp.cellWidth;
						keyboardKey.setLayoutParams(lp);
						// Stored by (row, column) so that keys in later rows can look up this
						// key's cell height; Point compares by x and y.
						map.put(new Point(r, c), keyboardKey);
						keyList.add(keyboardKey);
					}
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parse or read error the stack trace is printed and the keys built so far are
			// still returned.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return keyList;
	}

	/**
	 * Returns pixels: a dimension via getDimensionPixelOffset, or a fraction times base, rounded,
	 * with base used for both % and %p; a missing value or any other type yields defValue. E.g.
	 * base 1080 and 20%p give 216.
	 */
	public static int getDimensionOrFraction(TypedArray a, int index,
			int base, int defValue) {
		int result = defValue;
		TypedValue value = a.peekValue(index);
		if (value == null)
			return result;

		if (value.type == TypedValue.TYPE_DIMENSION) {
			result = a.getDimensionPixelOffset(index, defValue);
		} else if (value.type == TypedValue.TYPE_FRACTION) {
			// Round it to avoid values like 47.9999 from getting truncated
			result = Math.round(a.getFraction(index, base, base, defValue));
		}

		return result;
	}

	public int getKeyBoardHeight() {
		return workspace.getKeyboardHeight();
	}

	/**
	 * 返回键盘View
	 */

	public View getKeyBoardView() {
		// The workspace is built once and reused, and each later call passes it a freshly parsed
		// key list.
		if (null == workspace) {
			workspace = new KeyboardWorkspace(context);
		}
		// Parsing must come first because it sets the colour, height and preview flag used below.
		List<KeyboardKey> list = parserKeyXml(keyXmlId);
		workspace.setBackgroundColor(keyboardBgColor);
		workspace.setKeys(list, keyboardHeight, isRandomKey);
		workspace.setKeyPreviewEnable(mKeyPreviewEnable);
		return workspace;
	}
	
	public int getmCurrentKeyboardXmlId() {
		return keyXmlId;
	}

	public List<KeyboardKey> getKeys() {
		return workspace.getKeys();
	}

	public KeyboardWorkspace getWorkspace() {
		return workspace;
	}

	/**
	 * Takes effect on the next getKeyBoardView call, where it is passed to setKeys.
	 */
	public void setIsRandomKey(boolean isRandomKey) {
		this.isRandomKey = isRandomKey;
	}
}
