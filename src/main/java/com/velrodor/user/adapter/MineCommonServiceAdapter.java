/*
 * Lays out the "mine" screen's common-service icons as ViewPager pages of six. setData replaces
 * the icon list. Because getItemPosition returns POSITION_NONE, every page is rebuilt after a data
 * change. instantiateItem reuses a page holder from a small pool that destroyItem fills, or
 * inflates a new one, then binds that page's slice of the list. Each icon holder loads a badge and
 * an icon image, records the loaded URL in the view's tag to skip repeat loads, and on click opens
 * the icon's url by one of four routes chosen from its loginStatus.
 */
package com.velrodor.user.adapter;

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
import com.velrodor.image.loader.ImageCallback;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserDrawableRes;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.entity.MineIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 「我的」界面常用功能的adapter类
 *
 */
public class MineCommonServiceAdapter extends PagerAdapter{

    private Context mContext;
    private List<MineIcon> mDataList = new ArrayList<>();
    /**
     * Pool of detached page holders. destroyItem adds to it, at most two. instantiateItem takes
     * from the front, so a reused page keeps its inflated views and image tags.
     */
    private List<MineIconPageHolder> mIconHolderList = new ArrayList<>();

    /**
     * Icons per page. It must equal the six icon slots that MineIconPageHolder looks up, or
     * bindPage's loop would index past iconHolders.
     */
    private static final int PAGE_NUM = 6;

    public MineCommonServiceAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list is ignored and the current icons stay, so this method can never clear
     * the pager.
     */
    public void setData(List<MineIcon> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate each page after
        // notifyDataSetChanged, so pages that already exist are rebound to the new list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Ceiling division. For 13 icons, 13/6 = 2 plus 1 for the remainder 1, giving 3 pages. For
        // 12 icons it gives 2 pages, and for 0 icons it gives 0.
        return mDataList.size() / PAGE_NUM + (mDataList.size() % PAGE_NUM > 0 ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the holder, not a view, so the key object is matched through its
        // root view.
        return view == ((MineIconPageHolder) o).rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only two holders are kept for reuse. Any further destroyed page is dropped after its
        // view is removed.
        if (mIconHolderList.size() < 2) {
            mIconHolderList.add((MineIconPageHolder) object);
        }
        container.removeView(((MineIconPageHolder) object).rootView);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuse goes first, so inflating only happens when the pool is empty.
        MineIconPageHolder holder = !mIconHolderList.isEmpty() ? mIconHolderList.remove(0) : null;
        if (holder == null) {
            View view  = LayoutInflater.from(mContext).inflate(
                    UserLayoutRes.up_user_mine_common_item, container, false);
            holder = new MineIconPageHolder(view);
        }
        container.addView(holder.rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The start index is the page times six. Page 2 starts at icon 12 and takes up to six
        // icons.
        holder.bindPage(mContext, mDataList, position * PAGE_NUM, PAGE_NUM);
        return holder;
    }

    static class MineIconPageHolder  {

        private View rootView;

        List<MineIconHolder> iconHolders = new ArrayList<>(PAGE_NUM);

        MineIconPageHolder(View view) {
            rootView = view;
            iconHolders.add(new MineIconHolder(view.findViewById(ResourceIds.mine_icon_1)));
            iconHolders.add(new MineIconHolder(view.findViewById(ResourceIds.mine_icon_2)));
            iconHolders.add(new MineIconHolder(view.findViewById(ResourceIds.mine_icon_3)));
            iconHolders.add(new MineIconHolder(view.findViewById(ResourceIds.mine_icon_4)));
            iconHolders.add(new MineIconHolder(view.findViewById(ResourceIds.mine_icon_5)));
            iconHolders.add(new MineIconHolder(view.findViewById(ResourceIds.mine_icon_6)));
        }

        /**
         * begin and end are clamped to the list size. Example: with 13 icons, page 2 has start 12,
         * begin 12 and end min(13, 18) = 13. Slot 0 gets icon 12, and slots 1 to 5 get null and
         * are hidden. A start past the end gives begin == end, so every slot hides.
         */
        void bindPage(Context context, List<MineIcon> list, int start, int length) {
            int listSz = list.size();
            int begin = Math.min(listSz, start);
            int end = Math.min(listSz, start + length);
            for (int i = 0; i < PAGE_NUM; i++) {
                MineIconHolder holder = iconHolders.get(i);
                int index = begin + i;
                holder.bind(context, index < end ? list.get(index) : null);
            }
        }
    }

    /**
     * Binds one icon slot and opens its target on click. The MineIcon is stored in the root view's
     * tag so that onClick can read it back.
     */
    static class MineIconHolder implements View.OnClickListener{

        private View rootView;
        private ImageView iconImage;
        private TextView nameText;
        private ImageView markImage;

        MineIconHolder(View view) {
            rootView = view;
            rootView.setOnClickListener(this);
            iconImage = view.findViewById(ResourceIds.mine_icon_img);
            nameText = view.findViewById(ResourceIds.mine_icon_name);
            markImage = view.findViewById(ResourceIds.mine_icon_mark);
        }

        /**
         * A null icon hides the slot. The image views' tags hold the URL last loaded successfully,
         * so a reused holder bound again to the same URL sends no new request.
         */
        void bind(Context context, final MineIcon icon) {
            if (icon != null) {
                rootView.setTag(icon);
                rootView.setVisibility(View.VISIBLE);

                // With no badge URL the badge is hidden and its tag cleared, so a later non-empty
                // URL is not mistaken for one already loaded.
                if (TextUtils.isEmpty(icon.markUrl)) {
                    markImage.setVisibility(View.GONE);
                    markImage.setTag(null);
                } else if (!icon.markUrl.equals(markImage.getTag())) {
                    ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(context, icon.markUrl);
                    builder.into(markImage, new ImageCallback() {
                        @Override
                        public void onError() {
                            markImage.setVisibility(View.GONE);
                            markImage.setTag(null);
                        }

                        @Override
                        public void onSuccess() {
                            markImage.setVisibility(View.VISIBLE);
                            markImage.setTag(icon.markUrl);
                        }
                    });
                }

                // 网络图片url为空时使用本地icon id，为0则用默认图片；
                // url不为空时用url加载，加载失败显示默认图片。
                if (TextUtils.isEmpty(icon.iconImgUrl)) {
                    // An icon value of 0 means no local drawable, and the shared default circle
                    // icon is used.
                    int rid = icon.icon == 0 ? UserDrawableRes.up_common_default_circle_icon : icon.icon;
                    ImageRequestBuilder.loadResource(context, rid).into(iconImage);
                    // The tag is cleared so that a later bind with a URL is not skipped by the
                    // equality check below.
                    iconImage.setTag(null);
                } else {
                    if (!icon.iconImgUrl.equals(iconImage.getTag())) {
                        ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(context, icon.iconImgUrl);
                        builder.error(UserDrawableRes.up_common_default_circle_icon);
                        builder.placeholder(UserDrawableRes.up_common_default_circle_icon);
                        builder.into(iconImage, new ImageCallback() {
                            @Override
                            public void onError() {
                                // On failure the error drawable stays shown. Clearing the tag lets
                                // the next bind retry the same URL.
                                iconImage.setTag(null);
                            }

                            @Override
                            public void onSuccess() {
                                iconImage.setTag(icon.iconImgUrl);
                            }
                        });
                    }
                }

                nameText.setText(icon.name);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Only bind sets a tag, and only for a non-null icon, so a slot that has never been
            // bound does nothing.
            if (v.getTag() != null) {
                MineIcon icon = (MineIcon) v.getTag();
                Context context = v.getContext();
                if (context == null) {
                    return;
                }

                // loginStatus picks the route. 1 opens the url after login. 2 and 3 go through
                // LoginHelper's trade entries with the "normal" argument. Any other value opens
                // the url directly through CommonWebHelper.
                switch (icon.loginStatus) {
                    case 1:
                        LoginHelper.openUrlAfterLogin(context, icon.url);
                        break;
                    case 2:
                        LoginHelper.openTradeAuthorized(context, "normal", icon.url);
                        break;
                    case 3:
                        LoginHelper.openTradeAfterLogin(context, "normal", icon.url);
                        break;
                    default:
                        CommonWebHelper.openUrl(context, icon.url);
                        break;
                }
            }
        }
    }

}
