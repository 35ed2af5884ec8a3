/*
 * Base for card beans: cardType names the card, and the two scale fields size it as fractions of
 * the screen width.
 */
package com.evsanor.cardbox.model;

import java.io.Serializable;

/**
 * 卡片基类
 */

public class CardBaseBean implements Serializable{

    /**
     * A fixed value, so serialized beans stay readable after the class changes.
     */
    public static final long serialVersionUID = -6287210998250453381L;

    public String cardType;
    /**
     * Card height as a fraction of ScreenUtils.getScreenWidth(); it defaults to 0.5.
     */
    public double heightScale = 0.5f;
    /**
     * 0.35f / 10 is 0.035 of the screen width, the base that SingleMediaCard multiplies by 0.8 for
     * the bottom margin.
     */
    public double bottomSpaceScale = 0.35f / 10;//距离底部的距离高度比例

    public double getBottomSpaceScale() {
        return bottomSpaceScale;
    }

    public void setBottomSpaceScale(double bottomSpaceScale) {
        this.bottomSpaceScale = bottomSpaceScale;
    }

    public double getHeightScale() {
        return heightScale;
    }

    public void setHeightScale(double heightScale) {
        this.heightScale = heightScale;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
