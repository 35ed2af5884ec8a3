/*
 * Lays out the "mine" screen's other icons as ViewPager pages of two. It uses the same pooled
 * page-holder scheme as the common-service adapter, but icons come only from local drawables. The
 * holders are inner (non-static) classes so that clicks can reach the adapter's listener and
 * context. A type-1 icon notifies CustomerServiceClickListener, and every other icon opens one
 * fixed support web page.
 */
package com.velrodor.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserDrawableRes;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.entity.MineIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 「我的」界面其他图标的adapter类
 *
 */
public class MineOtherIconAdapter extends PagerAdapter{

    private Context mContext;
    private List<MineIcon> mDataList = new ArrayList<>();
    private List<OtherIconPageHolder> mIconHolderList = new ArrayList<>();
    /**
     * Optional. While it is null, clicks on type-1 icons do nothing.
     */
    private CustomerServiceClickListener mListener;

    /**
     * Icons per page. It must equal the two slots that OtherIconPageHolder looks up.
     */
    private static final int PAGE_NUM = 2;

    public interface CustomerServiceClickListener {
        void onCustomerServiceClick();
    }

    public MineOtherIconAdapter(Context context) {
        mContext = context;
    }

    public void setCustomerServiceClickListener(CustomerServiceClickListener listener) {
        mListener = listener;
    }

    /**
     * A null or empty list is ignored, so the pager keeps its current icons.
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
        // Forces every page to be rebuilt and rebound after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Ceiling division. For 5 icons, 5/2 = 2 plus 1 for the remainder gives 3 pages.
        return mDataList.size() / PAGE_NUM + (mDataList.size() % PAGE_NUM > 0 ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == ((OtherIconPageHolder) o).rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Keeps at most two holders for reuse by instantiateItem.
        if (mIconHolderList.size() < 2) {
            mIconHolderList.add((OtherIconPageHolder) object);
        }
        container.removeView(((OtherIconPageHolder) object).rootView);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        OtherIconPageHolder holder = !mIconHolderList.isEmpty() ? mIconHolderList.remove(0) : null;
        if (holder == null) {
            View view  = LayoutInflater.from(mContext).inflate(
                    UserLayoutRes.up_user_mine_other_item, container, false);
            holder = new OtherIconPageHolder(view);
        }
        container.addView(holder.rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page 1 starts at icon 2 and binds icons 2 and 3.
        holder.bindPage(mContext, mDataList, position * PAGE_NUM, PAGE_NUM);
        return holder;
    }

    class OtherIconPageHolder  {

        private View rootView;

        List<OtherIconHolder> iconHolders = new ArrayList<>(PAGE_NUM);

        OtherIconPageHolder(View view) {
            rootView = view;
            iconHolders.add(new OtherIconHolder(view.findViewById(ResourceIds.mine_icon_1)));
            iconHolders.add(new OtherIconHolder(view.findViewById(ResourceIds.mine_icon_2)));
        }

        /**
         * Example: with 3 icons, page 1 has start 2, begin 2 and end min(3, 4) = 3. Slot 0 shows
         * icon 2 and slot 1 is hidden. A start beyond the list makes begin == end and hides both
         * slots.
         */
        void bindPage(Context context, List<MineIcon> list, int start, int length) {
            int listSz = list.size();
            int begin = Math.min(listSz, start);
            int end = Math.min(listSz, start + length);
            for (int i = 0; i < PAGE_NUM; i++) {
                OtherIconHolder holder = iconHolders.get(i);
                int index = begin + i;
                holder.bind(context, index < end ? list.get(index) : null);
            }
        }
    }

    class OtherIconHolder implements View.OnClickListener{

        private View rootView;
        private ImageView iconImage;
        private TextView nameText;

        OtherIconHolder(View view) {
            rootView = view;
            rootView.setOnClickListener(this);
            iconImage = view.findViewById(ResourceIds.mine_icon_img);
            nameText = view.findViewById(ResourceIds.mine_icon_name);
        }

        void bind(Context context, final MineIcon icon) {
            if (icon != null) {
                rootView.setTag(icon);
                rootView.setVisibility(View.VISIBLE);

                // An icon value of 0 falls back to the default circle drawable. Unlike the
                // common-service holder, no URL image is loaded here.
                int rid = icon.icon == 0 ? UserDrawableRes.up_common_default_circle_icon : icon.icon;
                ImageRequestBuilder.loadResource(context, rid).into(iconImage);

                nameText.setText(icon.name);
            } else {
                // A hidden slot keeps its old tag, but only bind with a non-null icon makes it
                // visible again.
                rootView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                MineIcon icon = (MineIcon) v.getTag();
                Context context = v.getContext();
                if (context == null) {
                    return;
                }

                // Type 1 goes to the listener. Any other type opens the same fixed support page
                // through the adapter's context, and the icon's url is not read.
                if (icon.type == 1) {
                    if (mListener != null) {
                        mListener.onCustomerServiceClick();
                    }
                } else {
                    CommonWebHelper.openUrl(mContext, "http://support.example:12307/Client_im/Client.html");
                }
            }
        }
    }

}
