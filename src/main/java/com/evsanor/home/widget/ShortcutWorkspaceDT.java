/*
 * Lays out a fixed grid of shortcut cells, hCount rows by lCount columns, and fills it from one
 * page of shortcut data. The attribute constructor inflates every cell up front as a GONE child.
 * setDatas then shows the first cells, binds their title and icon, and wires click and long-click
 * callbacks. Those callbacks forward to whichever listeners are set at the moment of the touch.
 * onMeasure computes one a_2 position per child into wlpArr and onLayout places each child from
 * that array by index, so measuring must come before layout.
 */
package com.evsanor.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.a.a.e_2;
import c.a.a.u.d_2;
import c.p.j.c.a_2;

import com.evsanor.cardbox.model.RollShortcutBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.cardbox.widget.ShortcutWorkspace;
import com.evsanor.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页金刚区域
 */
public class ShortcutWorkspaceDT extends ViewGroup {
    /**
     * Static, so the attribute constructor's value replaces it for every instance, and a later
     * instance built without the attribute inherits the last value read; the default grid of 2 by
     * 4 gives 8 cells.
     */
    public static int hCount = 2;       // 行数
    /**
     * Divides the width in onMeasure: with 4 columns and a width of 1080, each cell is 270 wide.
     */
    public static int lCount = 4;       // 列数
    /**
     * One entry per cell, indexed like the children; filled by onMeasure and read by onLayout.
     */
    public a_2[] wlpArr;
    public TextView[] itemTextView;
    public ImageView[] itemImageView;
    public View[] itemView;
    /**
     * Gains one entry per bound cell on every setDatas call, so repeated calls can list the same
     * title view more than once.
     */
    public List<TextView> itemTextViews;
    public Context mContext;
    public LayoutInflater lif;
    /**
     * While null, taps are ignored; the field is read at click time, so it may be set before or
     * after setDatas.
     */
    public ShortcutWorkspace.OnItemClickListener mOnItemClickListener = null;
    public OnItemLongClickListener mOnItemLongClickListener = null;

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Fills cells in order from the page's shortcut list. Shortcuts beyond the available cells
     * are not shown; cells beyond the list stay GONE from construction.
     */
    public void setDatas(RollShortcutBean.RollPageBean rollPageBean) {
        final List<RollShortcutBean.RollPageBean.ShortcutBean> shortcuts = rollPageBean.getShortcut();
        // Bounded by both the list size and the cell count; a later call with fewer shortcuts
        // leaves cells shown earlier visible with their old content.
        for (int i = 0; i < Math.min(shortcuts.size(), itemView.length); i++) {
            itemView[i].setVisibility(VISIBLE);
            // Final per iteration so each click listener reports the bean of its own cell.
            final RollShortcutBean.RollPageBean.ShortcutBean shortcutBean = shortcuts.get(i);
            itemTextView[i] = (TextView)itemView[i].findViewById(R.id.tv_itemTitle);
            itemTextView[i].setText(shortcutBean.getTitle());
            itemTextViews.add(itemTextView[i]);
            itemImageView[i] = (ImageView)itemView[i].findViewById(R.id.iv_itemImage);
            d_2 options = new d_2();
            options.d();
            // The icon address passes through CardIconUrl.getImageUrl before it is loaded into
            // this cell's image view.
            e_2.d(mContext).load(CardIconUrl.getImageUrl(shortcutBean.getIconUrl()))
                    .apply(options)
                    .a( itemImageView[i]);
            itemImageView[i].setClickable(true);
            itemImageView[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, shortcutBean);
                    }
                }
            });
            // 长按执行动作
            itemImageView[i].setOnLongClickListener(new ItemLongClickHandler(i));
        }
    }

    /**
     * Holds the cell's position within this page, captured at bind time, and passes it with the
     * pressed view to the long-press listener.
     */
    public class ItemLongClickHandler implements OnLongClickListener {
        public int itemIndex;

        public ItemLongClickHandler(int index) {
            itemIndex = index;
        }

        @Override
        public boolean onLongClick(View view) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(view, itemIndex);
            }

            // 这个true表示处理了长按事件，只执行当前的长按响应操作，不执行短按响应操作
            return true;
        }
    }

    /**
     * 设置ITEM点击响应事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(ShortcutWorkspace.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * 设置ITEM长按响应事件
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }
    /**
     * 设置ITEM文字色
     * @param textColor
     */
    public void setTextColor(int textColor) {
        // Covers only titles bound by setDatas so far; call it afterwards, or cells bound later
        // keep their layout color.
        for (int i = 0; i < itemTextViews.size(); i++) {
            itemTextViews.get(i).setTextColor(textColor);
        }
    }


    public ShortcutWorkspaceDT(Context context) {
        super(context);
    }

    /**
     * Reads vercount as the row count and horcount as the column count. It then inflates rows
     * times columns cells without a parent and adds them hidden, so child order matches cell
     * index. With 2 and 4, eight children exist before any data arrives.
     */
    public ShortcutWorkspaceDT(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YtShortcutWorkSpace);
        hCount = a.getInt(R.styleable.YtShortcutWorkSpace_shortcut_vercount, hCount);
        lCount = a.getInt(R.styleable.YtShortcutWorkSpace_shortcut_horcount, lCount);
        a.recycle();
        mContext = context;
        lif = LayoutInflater.from(context);
        wlpArr = new a_2[hCount * lCount];
        itemView = new View[hCount * lCount];
        itemTextView = new TextView[hCount * lCount];
        itemImageView = new ImageView[hCount * lCount];
        itemTextViews = new ArrayList<>();
        for (int i = 0; i < hCount * lCount; i++) {
            itemView[i] = lif.inflate(R.layout.yt_home_shortcut_item, null);
            itemView[i].setVisibility(GONE);
            addView(itemView[i]);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i is placed from wlpArr[i], so every entry must already have been filled by
        // onMeasure for the current child count.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            a_2 lp = wlpArr[i];
            child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Cell width is derived from the given width, so an unbounded spec in either direction is
        // rejected.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED)
            throw new RuntimeException("Dockbar cannot have UNSPECIFIED dimensions");

        int itemWidth = widthSize / lCount;
        c.p.b.i.ScreenMetrics.dp2px(67.0F);
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            View child = getChildAt(i);
            measureChildren(widthSize, heightMeasureSpec);
            a_2 lp = new a_2();
            // Row-major order: for i = 5 with 4 columns this gives column 1 and row 1, so x = 270
            // when the width is 1080.
            int xPos = i % lCount;
            int yPos = i / lCount;
            lp.width = itemWidth;
            lp.height = child.getMeasuredHeight();
            lp.x = xPos * lp.width;
            // y = top offset + row * (height + gap), both converted by c.p.b.i.ScreenMetrics.dp2px from 20 and
            // 23. With a height of 100 and those giving 20 and 23, row 1 starts at 20 + 123 = 143.
            lp.y = c.p.b.i.ScreenMetrics.dp2px(20.0F) + yPos * (lp.height + c.p.b.i.ScreenMetrics.dp2px(23.0F));
            wlpArr[i] = lp;
        }
        // Takes the full given width and height regardless of how many rows the cells need.
        setMeasuredDimension(widthSize, heightSize);
    }

}
