/*
 * Adds vertical spacing to list items, read once from dimension resources: the first four adapter
 * positions get a top and a bottom margin, and every later item gets only the bottom margin.
 */
package com.velrodor.user.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.user.UserDimenRes;

/**
 * 我的列表RecyclerView的ItemDecoration实现类
 */
public class UserItemDecoration extends RecyclerView.ItemDecoration {
    private int mMarginTop;
    private int mMarginBottom;

    public UserItemDecoration(Context context) {
        mMarginTop = context.getResources().getDimensionPixelSize(UserDimenRes.up_user_mine_right_icon_margin_top);
        mMarginBottom = context.getResources().getDimensionPixelSize(UserDimenRes.up_user_mine_right_icon_margin_bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 0 to 3 also get the top margin. For example, position 4 gets only the bottom
        // margin.
        if (position < 4) {
            outRect.set(0, mMarginTop,0, mMarginBottom);
        } else {
            outRect.set(0, 0,0, mMarginBottom);
        }
    }
}
