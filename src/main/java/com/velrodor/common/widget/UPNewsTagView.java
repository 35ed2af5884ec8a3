/*
 * Shows a small colored tag for a news item, with text and color looked up by tag type and
 * subtype. setTagType() asks the five-argument getTagInfo() for a TagInfo2 and hides the view when
 * no text was found. Otherwise it applies the text and color and recolors the background outline
 * to match. getTagInfo() is static, so it can supply a tag's text and color without a view.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrodor.common.CommonArrays;
import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDrawables;
import com.velrodor.common.CommonStrings;

public class UPNewsTagView extends AppCompatTextView {
    /**
     * These are the tag type values checked by getTagInfo(); type 3 is matched only by the
     * three-argument overload, as a literal.
     */
    public static final int TAG_TYPE_NOTICE = 1; // 公告
    public static final int TAG_TYPE_REPORT = 2; // 研报

    public UPNewsTagView(Context context) {
        super(context);
        init();
    }

    public UPNewsTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UPNewsTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All constructors share this setup: centered text over a shape background whose outline
     * setTagType() recolors.
     */
    private void init() {
        setGravity(Gravity.CENTER);
        setBackgroundResource(CommonDrawables.up_common_news_tag_bg_shape);
    }

    /**
     * A rate type of 0 means the rating is ignored.
     */
    public void setTagType(int tagType, int subTagType) {
        setTagType(tagType, subTagType, 0);
    }

    public void setTagType(int tagType, int subTagType, int rateType) {
        // A rateType of zero or less switches the lookup to the subtype tag instead of the rating
        // tag.
        TagInfo2 tagInfo = getTagInfo(getContext(), tagType, subTagType, rateType, rateType <= 0);
        // TagInfo2 text stays null for an unknown type or an out-of-range index, which hides the
        // view.
        if (TextUtils.isEmpty(tagInfo.text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setTextColor(tagInfo.color);
            setText(tagInfo.text);
            Drawable drawable = getBackground();
            // The outline is recolored only when the background is a GradientDrawable; its state
            // is made private first, so views sharing that drawable state are not changed.
            if (drawable instanceof GradientDrawable) {
                GradientDrawable shapeDrawable = (GradientDrawable) drawable.mutate();
                shapeDrawable.setStroke(1, tagInfo.color);
            }
        }
    }

    /**
     * Fixed resources are picked by exact subtype: type 2 maps subtypes 1 to 5, and type 3 maps 1,
     * 2, 3 and 5. Any other combination returns text null and color 0.
     */
    public static TagInfo2 getTagInfo(Context context, int tagType, int subTagType) {
        TagInfo2 tagInfo = new TagInfo2();
        if (tagType == TAG_TYPE_REPORT) {
            switch (subTagType) {
                case 1:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_buy);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_buy_color);
                    break;
                case 2:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_zc);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_zc_color);
                    break;
                case 3:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_zx);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_zx_color);
                    break;
                case 4:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_jc);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_jc_color);
                    break;
                case 5:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_sell);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_sell_color);
                    break;
            }
        } else if (tagType == 3) {
            switch (subTagType) {
                case 1:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_rate_ts);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_buy_color);
                    break;
                case 2:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_rate_wc);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_zx_color);
                    break;
                case 3:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_rate_tj);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_sell_color);
                    break;
                case 5:
                    tagInfo.text = context.getResources().getString(CommonStrings.up_common_news_tag_research_rate_first);
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_news_tag_research_first_color);
                    break;
            }
        }
        return tagInfo;
    }
    
    public static TagInfo2 getTagInfo(Context context, int tagType, int subTagType, int rateType, boolean ignoreRate) {
        // Subtype and rate arrive 1-based and are turned into array indexes here.
        subTagType = subTagType - 1;
        rateType = rateType - 1;
        TagInfo2 tagInfo = new TagInfo2();
        if (tagType == TAG_TYPE_NOTICE) {
            String[] tags = context.getResources().getStringArray(CommonArrays.up_common_news_tag_notice_names);
            int[] colors = context.getResources().getIntArray(CommonArrays.up_common_news_tag_notice_colors);
            // Index 2, which is subtype 3, is skipped, so that notice subtype shows no tag. For
            // example, subtype 1 reads index 0 of both arrays.
            if (subTagType >= 0 && subTagType < tags.length && subTagType != 2) {
                tagInfo.text = tags[subTagType];
                tagInfo.color = colors[subTagType];
            }
        } else if (tagType == TAG_TYPE_REPORT) {
            String[] tags = context.getResources().getStringArray(CommonArrays.up_common_news_tag_research_names);
            int[] colors = context.getResources().getIntArray(CommonArrays.up_common_news_tag_research_colors);
            String tag = null;
            // The research color is taken from the subtype even when the rating path later
            // replaces the text.
            if (subTagType >= 0 && subTagType < tags.length) {
                tag = tags[subTagType];
                tagInfo.color = colors[subTagType];
            }
            // On the rating path, rateType 2 reads index 1 of the rate names and uses the
            // secondary text color. A rate outside the array leaves text null, so the view hides,
            // while the color keeps the subtype's value.
            if (ignoreRate) {
                tagInfo.text = tag;
            } else {
                String rateTag = null;
                String[] rateTags = context.getResources().getStringArray(CommonArrays.up_common_news_tag_research_rate_names);
                if (rateType >= 0 && rateType < rateTags.length) {
                    rateTag = rateTags[rateType];
                    tagInfo.color = context.getResources().getColor(CommonColors.up_common_text_secondary_1_color);
                }
                tagInfo.text = rateTag;
            }
        }
        return tagInfo;
    }

    /**
     * A plain result holder: null text means no tag, and color is 0 unless a lookup set it.
     */
    public static class TagInfo2 {
        public String text;
        public int color;
    }
}
