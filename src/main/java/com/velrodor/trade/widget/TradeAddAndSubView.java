/*
 * Numeric stepper: an EditText between add and subtract buttons, holding either a price (decimal,
 * formatted to a precision) or a count (whole number). A click reads the current text, steps it by
 * mBasis or snaps it to mMinBasis, clamps it to 0..max and writes it back. That write fires
 * afterTextChanged, which re-derives the buttons' enabled states and calls onTextChange;
 * onAddSubClick follows afterwards. mEditEnable gates clicks, text handling and setBasis, and
 * while it is false the field is emptied and shown with disabled styling. setIsPrice switches the
 * input type and also changes the EditText's view id.
 */
package com.velrodor.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.util.TradeFormat;

/**
 * 加减自定义界面
 *
 */
public class TradeAddAndSubView extends ConstraintLayout implements View.OnClickListener, TextWatcher {
    private AddSubCallback mCallback;
    private ImageView mAddView;
    private ImageView mSubView;
    private EditText mEditText;
    //是否为价格
    private boolean isPrice = false;
    //价格专用,精度
    private int mPrecise = 2;
    //每次加减的步长
    private double mBasis = 0;
    //对于股票,有最小基数
    private double mMinBasis = 0;
    //输入框上限
    private double max = Double.MAX_VALUE;
    /**
     * Kept so setEditEnable(true) can restore the buy or sell styling; stays 0 until setTradeType
     * is called.
     */
    private int mTradeType;

    private boolean mEditEnable = true;


    /**
     * 一些配置属性
     */
    private void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_add_and_sub_view, this, true);

        mAddView = (ImageView) layout.findViewById(ViewIds.up_trade_add_btn);
        mAddView.setOnClickListener(this);

        mSubView = (ImageView) layout.findViewById(ViewIds.up_trade_sub_btn);
        mSubView.setOnClickListener(this);

        mEditText = (EditText) layout.findViewById(ViewIds.up_trade_edit_text);
        mEditText.addTextChangedListener(this);
        // Built once by the constructors; every other member assumes these three views exist.
        mEditText.clearFocus();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Skipped while disabled, so setEditEnable(false) clearing the text neither re-enables the
        // buttons nor calls the callback.
        if (!mEditEnable) {
            return;
        }

        //根据输入内容更新加减按钮状态
        String priceString = mEditText.getText() == null ? "" : mEditText.getText().toString();
        double price = TradeFormat.toDoubleTrimDot(priceString);
        // With a zero step the add button's state is left untouched here; setBasis is where it
        // gets disabled.
        if(!NumberUtils.isZero(mBasis)){
            mAddView.setEnabled(true);
            if(price >= max){
                mAddView.setEnabled(false);
            }
        }
        mSubView.setEnabled(price > 0);
        if (null != mCallback) {
            mCallback.onTextChange(mEditText);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onClick(View view) {
        if (!mEditEnable) {
            return;
        }
        String priceString = mEditText.getText().toString();
        //根据当前的内容判断该其他的view
        double value = TradeFormat.toDoubleTrimDot(priceString);
        if (view.getId() == ViewIds.up_trade_add_btn) {
            //低于最小基数时直接取最小基数
            if(!NumberUtils.isZero(mMinBasis)){
                // Below the minimum the value jumps up to it rather than stepping: with mMinBasis
                // 100 and mBasis 100, 30 becomes 100, while 100 becomes 200.
                if(value < mMinBasis){
                    value = mMinBasis;
                }else{
                    value += mBasis;
                }
            }else {
                value += mBasis;
            }
        } else if (view.getId() == ViewIds.up_trade_sub_btn) {
            double minBasis = mBasis;
            if(!NumberUtils.isZero(mMinBasis)){
                // At or below the minimum the whole minimum is removed: 100 minus 100 gives 0, and
                // 50 minus 100 gives -50, which adjustValueInRange clamps to 0; 250 simply drops
                // by mBasis to 150.
                if(value <= mMinBasis){
                    minBasis = mMinBasis;
                }
            }
            value -= minBasis;
        }
        //确保在范围内
        adjustValueInRange(value);
        if (null != mCallback) {
            mCallback.onAddSubClick(mEditText);
        }
    }

    //计算新的值,和关于新的值的一些设置,例如max,min的enable和数值的精度设置
    private void adjustValueInRange(double value) {
        //判断是否越界
        if (value >= max) {
            value = max;
            //拿到了最大值,置灰
            mAddView.setEnabled(false);
        } else if (value <= 0) {
            //拿到了最小值,置灰
            mSubView.setEnabled(false);
            value = 0;
        } else {
            mAddView.setEnabled(true);
            mSubView.setEnabled(true);
        }
        if (value == 0) {
            // Zero is always written as plain "0", whatever the precision or mode.
            mEditText.setText(String.format("%s", "0"));
        } else {
            if (isPrice) {
                //其他精度
                int precise = mPrecise;
                // A precision of zero or less is derived from the step by counting decimal shifts
                // until it reaches 1: 0.05 gives 0.5 and then 5, so precise becomes 2. If no shift
                // within five reaches 1, mPrecise is used unchanged.
                if (mPrecise <= 0) {
                    double curBasis = mBasis;
                    for (int i = 0; i < 5; i++) {
                        //例如0.05就两位
                        curBasis = curBasis * 10;
                        if (curBasis >= 1) {
                            precise = i + 1;
                            break;
                        }
                    }
                }
                mEditText.setText(String.format("%s", TextFormatUtils.formatNumber(value, precise)));
            } else {
                // Count mode drops the fraction, so 150.7 is written as 150.
                mEditText.setText(String.format("%s", (long) Math.floor(value)));
            }
        }
        // Keeps the cursor after the last character once the text has been rewritten.
        mEditText.setSelection(mEditText.getText().length());

    }


    public boolean isPrice() {
        return isPrice;
    }

    public interface AddSubCallback {

        void onAddSubClick(EditText editText);

        void onTextChange(EditText editText);
    }

    public void setCallback(AddSubCallback callback) {
        mCallback = callback;
    }

    public TradeAddAndSubView(Context context) {
        this(context, null);
    }

    public TradeAddAndSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeAddAndSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //设置为当前是否是需要价格编辑类型的atv
    public void setIsPrice(boolean isPrice) {
        this.isPrice = isPrice;
        if (this.isPrice) {
            // The field's view id changes together with the mode, so code that looks this field up
            // by id has to match the id of the chosen mode.
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            mEditText.setId(ViewIds.up_trade_edit_text_price);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditText.setId(ViewIds.up_trade_edit_text_count);
        }
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMinBasis(double minBasis) {
        mMinBasis = minBasis;
    }

    public void setTradeType(int tradeType) {
        mTradeType = tradeType;
        // Only this level gets the sell styling; every other value gets the buy styling.
        if (tradeType == TradeState.sDefaultLevel) {
            this.setBackgroundResource(TradeDrawableRes.up_trade_sell_add_and_sub_view_bg);
            this.mAddView.setBackgroundResource(TradeDrawableRes.up_trade_sell_add_icon_bg_selector);
            this.mAddView.setImageResource(TradeDrawableRes.up_trade_sell_add_icon_selector);
            this.mSubView.setBackgroundResource(TradeDrawableRes.up_trade_sell_sub_icon_bg_selector);
            this.mSubView.setImageResource(TradeDrawableRes.up_trade_sell_sub_icon_selector);
        } else {
            this.setBackgroundResource(TradeDrawableRes.up_trade_buy_add_and_sub_view_bg);
            this.mAddView.setBackgroundResource(TradeDrawableRes.up_trade_buy_add_icon_bg_selector);
            this.mAddView.setImageResource(TradeDrawableRes.up_trade_buy_add_icon_selector);
            this.mSubView.setBackgroundResource(TradeDrawableRes.up_trade_buy_sub_icon_bg_selector);
            this.mSubView.setImageResource(TradeDrawableRes.up_trade_buy_sub_icon_selector);
        }
    }

    public void setPrecise(int precise) {
        mPrecise = precise;
    }

    /**
     * The step is stored even while disabled, but the button states are refreshed only when
     * editing is enabled.
     */
    public void setBasis(double basis) {
        mBasis = basis;
        if (!mEditEnable) {
            return;
        }

        String priceString = mEditText.getText() == null ? "" : mEditText.getText().toString();
        double price = TradeFormat.toDoubleTrimDot(priceString);
        // A zero step disables add outright; otherwise add is disabled only once the current value
        // has reached max.
        if(NumberUtils.isZero(mBasis)){
            mAddView.setEnabled(false);
        } else {
            mAddView.setEnabled(true);
            if(price >= max){
                mAddView.setEnabled(false);
            }
        }
        mSubView.setEnabled(price > 0);
    }


    public void setEditEnable(boolean enable) {
        // Set before the text is cleared below so that afterTextChanged returns early for that
        // change.
        mEditEnable = enable;
        mAddView.setEnabled(enable);
        mSubView.setEnabled(enable);
        mEditText.setEnabled(enable);
        if (enable) {
            // Re-enabling restores the styling of the last stored trade type, but the field text
            // cleared on disable is not restored.
            setTradeType(mTradeType);
        } else {
            mEditText.setHint("--");
            mEditText.setText("");
            this.setBackgroundResource(TradeDrawableRes.up_trade_add_and_sub_view_disable_bg);
            this.mAddView.setBackgroundResource(TradeDrawableRes.up_trade_add_and_sub_view_disable_bg_shape);
            this.mSubView.setBackgroundResource(TradeDrawableRes.up_trade_add_and_sub_view_disable_bg_shape);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public double getBasis() {
        return mBasis;
    }

    public double getMax() {
        return max;
    }
}
