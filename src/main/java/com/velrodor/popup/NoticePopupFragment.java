/*
 * Shows a dialog that pages through up to five notice bodies rendered as HTML. It has a dot
 * indicator, a title taken from the news item at the current position, and next, don't-show and
 * close buttons. setNoticeData must be called before the view is created; initView then builds the
 * page views into mViews and the dots into mDotView, and sets the first title. A page change
 * updates the dots, the title and whether the next button reads as next or confirm. onClick reads
 * that button text to decide between paging and dismissing. The news list is saved in the instance
 * state and read back in onCreateView.
 */
package com.velrodor.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.base2.ui.viewpager.UPViewPager;
import com.velrodor.htmltextview.HtmlImageGetter;
import com.velrodor.htmltextview.HtmlTextView;
import com.velrodor.htmltextview.OnClickATagListener;
import com.velrodor.market.indicator.SharedPrefsHelper;
import com.velrodor.news.api.model.NewsItem;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告弹框Fragment
 */
public class NoticePopupFragment extends PopupBaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TextView mNoticeTitle, mNoshow, mNext;
    private UPViewPager mViewPager;
    private LinearLayout mIndicator;
    private NoticePopupPagerAdapter mPagerAdapter;
    /**
     * Page views built in initView; the pager adapter serves these same instances and never
     * inflates its own.
     */
    private List<View> mViews = new ArrayList<View>();
    /**
     * One indicator dot per page, in page order; onClick and onPageSelected also use its size as
     * the page count.
     */
    private List<View> mDotView = new ArrayList<View>();
    private ArrayList<NewsItem> mNewsList;
    private ImageView mClose;
    /**
     * Preference key in the DATA_MARKET group, set to the current time in milliseconds when the
     * don't-show button is tapped.
     */
    public static final String SHOW_NOTICE_TIME_STAMP = "SHOW_NOTICE_TIME_STAMP";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.UPNoticePopupStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation the list comes from the state written in onSaveInstanceState, because
        // setNoticeData is not called on the new instance.
        if (savedInstanceState != null) {
            mNewsList = savedInstanceState.getParcelableArrayList("news_list");
        }
        View root = LayoutInflater.from(getContext()).inflate(R.layout.notice_popup_fragment, container, false);
        initView(root);
        return root;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    /**
     * Uses show rather than a state-loss commit and swallows only IllegalStateException, which
     * show throws after the host has saved its state; unlike NewStockPopupFragment.safeShow it
     * reports no result.
     */
    public void safeShow(FragmentManager manager, String tag) {
        try {
            show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Must run before onCreateView, because pages are built only in initView.
     */
    public void setNoticeData(ArrayList<NewsItem> newsList) {
        mNewsList = newsList;
    }

    private void initView(View parent) {
        mNoticeTitle = parent.findViewById(R.id.notice_title);
        mNoticeTitle.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        mNoticeTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mNoticeTitle.getPaint().setStrokeWidth(1.2f);
        mViewPager = parent.findViewById(R.id.notice_popup_viewpager);
        mIndicator = parent.findViewById(R.id.notice_popup_indicator);
        mNoshow = parent.findViewById(R.id.notice_popup_noshow);
        mNext = parent.findViewById(R.id.notice_popup_next);
        mClose = parent.findViewById(R.id.notice_popup_close);
        // The adapter is attached before any page exists; initItemView notifies it once mViews is
        // filled.
        mPagerAdapter = new NoticePopupPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mClose.setOnClickListener(this);
        mNoshow.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);

        // With a null or empty list no pages, dots or title are set, and the pager stays empty.
        if (mNewsList != null && !mNewsList.isEmpty()) {
            initItemView(mNewsList);
            // The dot count uses the number of pages built, which is at most 5 and skips null
            // items, so dots and pages match in number.
            initDotView(mViews.size());
            setNewsTitle(0);
        }
    }

    private void initItemView(List<NewsItem> items) {
        Context ctx = getContext();
        for (NewsItem item : items) {
            // A null item, or a missing context, produces no page.
            if (item != null && ctx != null) {
                // Inflated with no parent, because instantiateItem adds the view to the pager's
                // container later.
                View itemView = LayoutInflater.from(ctx).inflate(R.layout.notice_popup_item_view, null);
                HtmlTextView htmlTextView = itemView.findViewById(R.id.up_html_text_view);
                String content = item.introduction;
                // A null or empty introduction becomes an empty HTML string.
                if (TextUtils.isEmpty(content)) {
                    content = "";
                }
                htmlTextView.setOnClickATagListener(new OnClickATagListener() {
                    @Override
                    public void onClickATag(View view, @Nullable String text) {
                    }
                });
                htmlTextView.setHtml(content, new HtmlImageGetter(htmlTextView));
                mViews.add(itemView);
            }
            // Checked after each item, so the loop stops as soon as the fifth page is added, even
            // if more items remain.
            if (mViews.size() == 5) {
                //最多展示5条
                break;
            }
        }
        mPagerAdapter.notifyDataSetChanged();
    }

    private void initDotView(int count) {
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // The margins are raw pixels, leaving 20 px between neighbouring dots.
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // The first dot starts red to match page 0, which the pager shows first.
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.notice_popup_dot_red);
            } else {
                dot.setBackgroundResource(R.drawable.notice_popup_dot_gray);
            }
            mIndicator.addView(dot, layoutParams);
            mDotView.add(dot);
        }

        // onPageSelected does not run for the initial page, so a single-page popup sets the
        // confirm text here and its first tap dismisses.
        if (count == 1) {
            mNext.setText(getResources().getString(R.string.notice_popup_confrim));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("news_list", mNewsList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notice_popup_next:
                String nextText = ((TextView) v).getText().toString();
                // The button's current text holds the state: initDotView and onPageSelected set it
                // to the confirm string on the last page, and a match dismisses the popup.
                if (getResources().getString(R.string.notice_popup_confrim).equals(nextText)) {
                    dismissPopup();
                    return;
                } else {
                    //下一步
                    int index = mViewPager.getCurrentItem();
                    // For example, with 3 dots and current index 1 the pager moves to 2; on the
                    // last index nothing moves.
                    if (index < mDotView.size() - 1) {
                        mViewPager.setCurrentItem(index + 1);
                    }
                    break;
                }
            case R.id.notice_popup_noshow:
                if (getContext() != null) {
                    SharedPrefsHelper.put(getContext(), "DATA_MARKET", SHOW_NOTICE_TIME_STAMP, String.valueOf(System.currentTimeMillis()));
                }
                dismissPopup();
                break;
            case R.id.notice_popup_close:
                dismissPopup();
                break;
        }
    }

    /**
     * 加载viewpager
     */
    class NoticePopupPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViews and is added again when the page is
            // revisited.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one dot is red, the one at the selected position; all others turn gray.
        for (int i = 0; i < mDotView.size(); i++) {
            if (position == i) {
                mDotView.get(i).setBackgroundResource(R.drawable.notice_popup_dot_red);
            } else {
                mDotView.get(i).setBackgroundResource(R.drawable.notice_popup_dot_gray);
            }
        }
        String nextText = getResources().getString(R.string.notice_popup_next);
        // For example, with 4 pages, position 3 shows the confirm text and positions 0 to 2 show
        // next.
        if (position == mDotView.size() - 1) {
            nextText = getResources().getString(R.string.notice_popup_confrim);
        }
        mNext.setText(nextText);
        setNewsTitle(position);
    }

    private void setNewsTitle(int position) {
        // The position is checked against mNewsList's bounds; a null item or an empty title sets
        // an empty title.
        if (mNewsList != null && position <= mNewsList.size() - 1) {
            String startText = "";
            NewsItem item = mNewsList.get(position);
            if (item != null && !TextUtils.isEmpty(item.title)) {
                startText = item.title;
            }
            mNoticeTitle.setText(startText);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
