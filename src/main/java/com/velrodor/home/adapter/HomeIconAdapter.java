/*
 * Pages a list of home-screen icons through a ViewPager, eight to a page. setData replaces the
 * list and makes every page rebuild, because getItemPosition never reports a page as stable.
 * instantiateItem reuses a spare page holder or inflates a new one, then binds that page's slice
 * of icons to its eight cells. destroyItem detaches the page and keeps up to two holders for
 * reuse. Each cell stores its icon as the view tag, and a click opens the icon's link in a way
 * that depends on its type.
 */
package com.velrodor.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.home.model.HomeIcon;
import com.velrodor.image.loader.ImageCallback;
import com.velrodor.image.loader.ImageRequestBuilder;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页按钮适配器
 *
 */
public class HomeIconAdapter extends PagerAdapter {

    /**
     * bindPage walks this many cells, and PageHolder creates exactly eight, so the two must agree.
     */
    private static final int PAGE_NUM = 8;

    private Context mContext;
    /**
     * Detached page holders kept for reuse, capped at two by destroyItem.
     */
    private List<PageHolder> mIconHolderList = new ArrayList<>();
    private List<HomeIcon> mDataList = new ArrayList<>();

    public HomeIconAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        int count = mDataList.size();
        // Rounds up: 17 icons give 2 + 1 = 3 pages, 16 give exactly 2, and an empty list gives 0.
        return count / PAGE_NUM + (count % PAGE_NUM > 0 ? 1 : 0);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because no position is reported as fixed, notifyDataSetChanged destroys and re-creates
        // every shown page, so new data is always rebound.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object is the PageHolder returned by instantiateItem.
        return view == ((PageHolder) object).rootView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PageHolder holder;
        if (!mIconHolderList.isEmpty()) {
            holder = mIconHolderList.remove(0);
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new PageHolder(LayoutInflater.from(mContext).inflate(R.layout.home_selection_icon, container, false));
        }
        container.addView(holder.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page 2 binds list indexes 16 to 23.
        holder.bindPage(mContext, mDataList, position * PAGE_NUM, PAGE_NUM);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // keep at most two page holders for reuse
        if (mIconHolderList.size() < 2) {
            // The holder is kept, but its view is still removed from the container below.
            mIconHolderList.add((PageHolder) object);
        }
        container.removeView(((PageHolder) object).rootView);
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public void setData(List<HomeIcon> list) {
        // A null or empty list leaves the current icons and pages unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    static class PageHolder {

        View rootView;
        List<IconViewHolder> holders = new ArrayList<>(PAGE_NUM);

        PageHolder(View rootView) {
            this.rootView = rootView;
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_1)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_2)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_3)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_4)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_5)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_6)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_7)));
            holders.add(new IconViewHolder(rootView.findViewById(R.id.home_icon_8)));
        }

        /**
         * Both bounds are clamped to the list size. With 20 icons, page 2 gets start 16 and end
         * 20, so cells 4 to 7 bind to null and are hidden.
         */
        void bindPage(Context context, List<HomeIcon> list, int startIndex, int length) {
            int start = Math.min(list.size(), startIndex);
            int end = Math.min(list.size(), startIndex + length);
            for (int i = 0; i < PAGE_NUM; i++) {
                IconViewHolder holder = holders.get(i);
                int index = start + i;
                holder.bind(context, index < end ? list.get(index) : null);
            }
        }
    }

    /**
     * The bound HomeIcon is kept as the cell's tag, so the click handler can read it.
     */
    static class IconViewHolder implements View.OnClickListener {

        private View itemView;
        private ImageView iconImage;
        private TextView nameText;
        private ImageView markImage;

        IconViewHolder(View itemView) {
            this.itemView = itemView;
            this.itemView.setOnClickListener(this);
            iconImage = itemView.findViewById(R.id.home_icon_img);
            nameText = itemView.findViewById(R.id.home_icon_name);
            markImage = itemView.findViewById(R.id.home_icon_mark);
        }

        @Override
        public void onClick(View v) {
            // A cell that was never bound to an icon has no tag and ignores clicks.
            if (v.getTag() == null) {
                return;
            }
            HomeIcon icon = (HomeIcon) v.getTag();
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            // Type 1 opens the link after login, type 2 through the trade-authorized path, and
            // type 3 through trade after login. Types 2 and 3 pass "normal". Any other type opens
            // the link as a plain web page.
            switch (icon.type) {
                case 1: {
                    LoginHelper.openUrlAfterLogin(context, icon.linkUrl);
                    break;
                }
                case 2: {
                    LoginHelper.openTradeAuthorized(context, "normal", icon.linkUrl);
                    break;
                }
                case 3: {
                    LoginHelper.openTradeAfterLogin(context, "normal", icon.linkUrl);
                    break;
                }
                default: {
                    CommonWebHelper.openUrl(context, icon.linkUrl);
                    break;
                }
            }
        }

        void bind(Context context, final HomeIcon icon) {
            if (icon != null) {
                itemView.setTag(icon);
                itemView.setVisibility(View.VISIBLE);
                // An empty mark URL hides the mark. Otherwise the load is skipped when the mark
                // view's tag already equals this URL. The tag is set only after a successful load,
                // so a failed URL is tried again on the next bind.
                if (TextUtils.isEmpty(icon.tag)) {
                    markImage.setVisibility(View.GONE);
                    markImage.setTag(null);
                } else if (!icon.tag.equals(markImage.getTag())) {
                    ImageRequestBuilder.loadUrl(context, icon.tag).into(markImage, new ImageCallback() {
                        @Override
                        public void onError() {
                            markImage.setVisibility(View.GONE);
                            markImage.setTag(null);
                        }

                        @Override
                        public void onSuccess() {
                            markImage.setVisibility(View.VISIBLE);
                            markImage.setTag(icon.tag);
                        }
                    });
                }

                if (!TextUtils.isEmpty(icon.imgUrl)) {
                    // Same rule as the mark: the view tag records the last URL that loaded. The
                    // default circle icon shows while loading and on error.
                    if (!icon.imgUrl.equals(iconImage.getTag())) {
                        ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(context, icon.imgUrl);
                        builder.error(R.drawable.up_common_default_circle_icon);
                        builder.placeholder(R.drawable.up_common_default_circle_icon);
                        builder.into(iconImage, new ImageCallback() {
                            @Override
                            public void onError() {
                                iconImage.setTag(null);
                            }

                            @Override
                            public void onSuccess() {
                                iconImage.setTag(icon.imgUrl);
                            }
                        });
                    }
                } else {
                    // Clearing the tag means a later bind with a URL loads it again after this
                    // local image. An iconRes of 0 falls back to the default circle icon.
                    iconImage.setTag(null);
                    ImageRequestBuilder.loadResource(context, icon.iconRes != 0 ? icon.iconRes : R.drawable.up_common_default_circle_icon).into(iconImage);
                }
                nameText.setText(icon.name);
            } else {
                // Cells with no icon leave the layout; their old tag stays as it is.
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
