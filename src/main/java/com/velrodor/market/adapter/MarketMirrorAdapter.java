/*
 * Lays out rows with a fixed center label between a left and a right horizontal scroll strip. It
 * keeps every on-screen strip in step with one reference scroll view: left strips copy its offset,
 * and right strips mirror it from the far end. initLeftTitle and initRightTitle must supply the
 * column arrays before any row is created, because onCreateViewHolder builds each strip's columns
 * from them as tagged views. Binding hands each tagged view to the MirrorCallback, and a click on
 * either strip reports the row's data through MirrorClickListener. A row joins the sync set when
 * attached and leaves it when detached.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 镜像RecyclerView适配器
 *
 * @param <T> 数据类型
 */
public class MarketMirrorAdapter<T> extends RecyclerView.Adapter<MarketMirrorAdapter.MarketMirrorViewHolder> {
    private Context mContext;
    private List<T> mDatas;
    private LayoutInflater mInflater;

    /**
     * Parallel per-side arrays: titles, weights, gravities and double flags are read together by
     * column index, so each must be at least as long as its titles array.
     */
    private String[] mLeftTitles;
    private String[] mRightTitles;
    /**
     * Each weight is a fraction of the screen width for one column, not a LinearLayout weight.
     */
    private float[] mLeftWeights;
    private float[] mRightWeights;
    private int[] mLeftGravitys;
    private int[] mRightGravitys;
    /**
     * A true entry draws that column as two stacked text views that share one tag.
     */
    private boolean[] mLeftDouble;
    private boolean[] mRightDouble;
    private MirrorCallback<T> mCallback;
    private MirrorClickListener onMirrorClickListener;

    /**
     * One listener per side, shared by all rows. It reads the row position from the tag that
     * onBindViewHolder writes on the strip's content.
     */
    private View.OnClickListener mLeftOnClickListener;
    private View.OnClickListener mRightOnClickListener;
    private UPHScrollView mReferenceScrollView;
    /**
     * Rows currently attached to the window; only these follow the reference scroll.
     */
    private final Set<MarketMirrorViewHolder> mAttachedHolders = new HashSet<>();

    /**
     * 构造方法
     *
     * @param context             上下文
     * @param referenceScrollView 参照滚动视图
     */
    public MarketMirrorAdapter(Context context, UPHScrollView referenceScrollView) {
        // One sync listener is registered on this view and each attached row is scrolled to
        // match its offset, so it must outlive the adapter's rows.
        mReferenceScrollView = referenceScrollView;
        mReferenceScrollView.addScrollListener(new UPHScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Walks the attached set only. A detached row is not moved here and is realigned
                // instead when it attaches again.
                for (MarketMirrorViewHolder holder : mAttachedHolders) {
                    holder.mLeftSync.onScrollChanged(l, t, oldl, oldt);
                    holder.mRightSync.onScrollChanged(l, t, oldl, oldt);
                }
            }
        });
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        //设置点击事件，点击左右都会进行回调
        mLeftOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer position written at bind time and the cast unboxes it.
                // Nothing is reported when no click listener is set.
                int position = (int) view.getTag();
                if (onMirrorClickListener != null) {
                    onMirrorClickListener.onClickLeft(mDatas.get(position), position);
                }
            }
        };

        mRightOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (onMirrorClickListener != null) {
                    onMirrorClickListener.onClickRight(mDatas.get(position), position);
                }
            }
        };
    }

    /**
     * Full width, wrapped height and weight 1 split the vertical container's height equally
     * between the two lines.
     */
    private LinearLayout.LayoutParams getDoubleTitleLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    private ViewGroup.LayoutParams getTitleLayoutParams(float weight) {
        // Column width in pixels is screen width times weight, truncated. For example, 0.25 on a
        // 1080 px screen gives 270. The height fills the strip.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(mContext) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initTitleView(UPHScrollView scrollView, boolean isLeft, final String[] mTitles, final float[] mWeights, final boolean[] isDouble, final int[] gravity) {
        // Clearing the strip first leaves a single horizontal LinearLayout as its child 0.
        // Binding, click setup and the mirror scroll math all read that child.
        scrollView.removeAllViews();
        LinearLayout linearLayout = null;
        for (int i = 0; i < mTitles.length; ++i) {
            // Created on the first column and reused for every later column of the same strip.
            if (linearLayout == null) {
                linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setBackgroundResource(MarketDrawableRes.up_common_card_item_selector);
                scrollView.addView(linearLayout);
            }
            String name = mTitles[i];
            boolean isDoubleItem = isDouble[i];
            int gravityItem = gravity[i];
            if (isDoubleItem) {
                LinearLayout doubleItem = new LinearLayout(mContext);
                doubleItem.setOrientation(LinearLayout.VERTICAL);
                // The top line is bottom-aligned and the bottom line top-aligned, so both sit
                // against the shared middle edge. Their text is left for the callback to fill.
                View textViewTop = onCreateDoubleTitleTextView(name, Gravity.BOTTOM | gravityItem, MarketDimens.up_market_mirror_item_double_top_size);
                doubleItem.addView(textViewTop, getDoubleTitleLayoutParams());
                View textViewBottom = onCreateDoubleTitleTextView(name, Gravity.TOP | gravityItem, MarketDimens.up_market_mirror_item_double_bottom_size);
                doubleItem.addView(textViewBottom, getDoubleTitleLayoutParams());
                // The container also carries the title as tag. findViewWithTag checks a parent
                // before its children, so binding receives this container rather than either text
                // view.
                doubleItem.setTag(name);
                linearLayout.addView(doubleItem, getTitleLayoutParams(mWeights[i]));
            } else {
                View textView = onCreateTextView(name, gravityItem);
                linearLayout.addView(textView, getTitleLayoutParams(mWeights[i]));
            }
        }
    }

    /**
     * 创建双行标题中的TextView
     *
     * @param tag      标签
     * @param gravity  对齐方式
     * @param textSize 文字大小资源
     * @return 创建的控件
     */
    private View onCreateDoubleTitleTextView(final String tag, int gravity, @DimenRes int textSize) {
        // Inflated without a parent, so its layout params come only from the addView call in
        // initTitleView.
        View view = LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_l2_column_text_view, null);
        TextView textView = (TextView) view;
        textView.setTag(tag);
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(gravity);
        textView.setTextColor(mContext.getResources().getColor(MarketColorRes.up_market_options_mirror_nomal_item_color));
        // getDimensionPixelSize rounds the size to whole pixels, whereas the single-line variant
        // uses the unrounded getDimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSize));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return view;
    }

    /**
     * 创建TextView
     *
     * @param tag     标签
     * @param gravity 对齐方式
     * @return 创建的控件
     */
    private View onCreateTextView(final String tag, int gravity) {
        View view = LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_l2_column_text_view, null);
        TextView textView = (TextView) view;
        // The tag is the column title, the key onBindViewHolder searches for.
        textView.setTag(tag);
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(gravity);
        textView.setTextColor(mContext.getResources().getColor(MarketColorRes.up_market_options_mirror_nomal_item_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(MarketDimens.up_market_mirror_item_normal_text_size));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return view;
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas supplies a list, so no row is created or bound before then.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Only stores the arrays. They take effect for rows created afterwards, because
     * onCreateViewHolder reads them; rows that already exist keep their columns.
     */
    public void initLeftTitle(String[] mTitles, float[] weights, int[] itemGravity, boolean[] isDobuleItem) {
        mLeftTitles = mTitles;
        mLeftWeights = weights;
        mLeftDouble = isDobuleItem;
        mLeftGravitys = itemGravity;
    }

    public void initRightTitle(String[] mTitles, float[] weights, int[] itemGravity, boolean[] isDobuleItem) {
        mRightTitles = mTitles;
        mRightWeights = weights;
        mRightDouble = isDobuleItem;
        mRightGravitys = itemGravity;
    }

    public void setCallback(MirrorCallback<T> callback) {
        mCallback = callback;
    }

    /**
     * The list is held as given, not copied, and every row is rebound.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnMirrorClickListener(MirrorClickListener onMirrorClickListener) {
        this.onMirrorClickListener = onMirrorClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MarketMirrorViewHolder holder, int position) {

        // Without a callback, binding does nothing at all, including the position tags and click
        // listeners below.
        if (mCallback != null) {
            T data = mDatas.get(position);
            for (int i = 0; i < mLeftTitles.length; ++i) {
                String name = mLeftTitles[i];
                // If two titles are equal, both indexes resolve to the first view carrying that
                // tag.
                View view = holder.mLeftScrollView.findViewWithTag(name);
                mCallback.onBindLeftView(view, i, name, data);
            }
            mCallback.onBindCenterView(holder.mCenterTitle, data);
            for (int i = 0; i < mRightTitles.length; ++i) {
                String name = mRightTitles[i];
                View view = holder.mRightScrollView.findViewWithTag(name);
                mCallback.onBindRightsView(view, i, name, data);
            }
            //需要设置好每个item的tag
            holder.mLeftScrollView.getChildAt(0).setTag(position);
            holder.mRightScrollView.getChildAt(0).setTag(position);
            //设置监听事件
            holder.mLeftScrollView.getChildAt(0).setOnClickListener(mLeftOnClickListener);
            holder.mRightScrollView.getChildAt(0).setOnClickListener(mRightOnClickListener);
        }
    }

    @NonNull
    @Override
    public MarketMirrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(MarketLayoutRes.up_market_mirror_column_item, parent, false);
        TextView tTextView = itemView.findViewById(MarketViewIds.up_market_column_center);
        UPHScrollView leftScrollView = itemView.findViewById(MarketViewIds.up_market_column_left);
        final UPHScrollView rightScrollView = itemView.findViewById(MarketViewIds.up_market_column_right);
        // Both strips are rebuilt for each new holder, so every row gets its own column views from
        // the current title arrays.
        initTitleView(leftScrollView, true, mLeftTitles, mLeftWeights, mLeftDouble, mLeftGravitys);
        initTitleView(rightScrollView, false, mRightTitles, mRightWeights, mRightDouble, mRightGravitys);
        //初始化完成后，需要把位置移动到和参照方一样的位置
        leftScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself first, so the realignment runs only on the first layout, once the
                // widths are known.
                leftScrollView.removeOnLayoutChangeListener(this);
                leftScrollView.scrollTo(mReferenceScrollView.getScrollX(), 0);
            }
        });

        rightScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                rightScrollView.removeOnLayoutChangeListener(this);
                // Right offset equals content width minus strip width minus reference offset. With
                // content 1000, strip 400 and reference 0, it scrolls to 600, the far end; at
                // reference 200 it scrolls to 400.
                rightScrollView.scrollTo(rightScrollView.getChildAt(0).getMeasuredWidth() - rightScrollView.getWidth() - mReferenceScrollView.getScrollX(), 0);
            }
        });

        // Sync listeners are kept per holder and driven by the reference only while attached.
        MarketMirrorViewHolder holder = new MarketMirrorViewHolder(itemView, tTextView, leftScrollView, rightScrollView);
        holder.mLeftSync = new LeftScrollSync(leftScrollView);
        holder.mRightSync = new RightScrollSync(rightScrollView);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MarketMirrorViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Joins the set before any later scroll event and snaps into place without animation. On a
        // first attach the widths can still be zero, and the one-shot layout listeners realign the
        // row once it is measured.
        mAttachedHolders.add(holder);
        int x = mReferenceScrollView.getScrollX();
        holder.mLeftScrollView.scrollTo(x, 0);
        holder.mRightScrollView.scrollTo(holder.mRightScrollView.getChildAt(0).getMeasuredWidth() - holder.mRightScrollView.getWidth() - x, 0);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MarketMirrorViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Leaving the set stops reference events from moving off-screen or recycled rows.
        mAttachedHolders.remove(holder);
    }

    private class LeftScrollSync implements UPHScrollView.ScrollListener {

        private UPHScrollView scrollView;

        LeftScrollSync(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Animated follow to the same offset, whereas attach and first layout use instant
            // scrollTo.
            scrollView.smoothScrollTo(l, t);
        }
    }

    private class RightScrollSync implements UPHScrollView.ScrollListener {
        private UPHScrollView scrollView;

        RightScrollSync(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // 右侧与参照方镜像滚动
            scrollView.smoothScrollTo(scrollView.getChildAt(0).getMeasuredWidth() - scrollView.getWidth() - l, t);
        }
    }

    /**
     * Called per bound row. The view is what findViewWithTag found for the column, so for a double
     * column it is the vertical container holding both lines.
     */
    public interface MirrorCallback<T> {
        /**
         * 左侧标题设置视图回调
         *
         * @param view     标题对应的控件
         * @param position 标题序号
         * @param tag      该控件的tag
         * @param data     数据
         */
        void onBindLeftView(View view, int position, String tag, T data);


        /**
         * 正中间设置视图回调
         *
         * @param view 中间控件
         * @param data 数据
         */
        void onBindCenterView(View view, T data);

        /**
         * 右侧标题设置视图回调
         *
         * @param view     标题对应的控件
         * @param position 标题序号
         * @param tag      该控件的tag
         * @param data     数据
         */
        void onBindRightsView(View view, int position, String tag, T data);
    }

    /**
     * 子布局监听点击事件
     *
     * @param <T> 数据类型
     */
    public interface MirrorClickListener<T> {
        /**
         * data is the element of mDatas at the position tagged on the clicked strip.
         */
        void onClickLeft(T data, int position);

        void onClickRight(T data, int position);
    }


    /**
     * 自定义的ViewHolder
     */
    public static class MarketMirrorViewHolder extends RecyclerView.ViewHolder {

        /**
         * 中间的固定Title
         */
        public TextView mCenterTitle;
        /**
         * 左侧滚动视图
         */
        public UPHScrollView mLeftScrollView;
        /**
         * 右侧滚动视图
         */
        public UPHScrollView mRightScrollView;

        /**
         * Created once per holder in onCreateViewHolder. The reference listener calls them only
         * while the holder is attached.
         */
        UPHScrollView.ScrollListener mLeftSync;
        UPHScrollView.ScrollListener mRightSync;

        public MarketMirrorViewHolder(View itemView, TextView mCenterTitle, UPHScrollView mLeftScrollView, UPHScrollView mRightScrollView) {
            super(itemView);
            this.mCenterTitle = mCenterTitle;
            this.mLeftScrollView = mLeftScrollView;
            this.mRightScrollView = mRightScrollView;

        }
    }
}
