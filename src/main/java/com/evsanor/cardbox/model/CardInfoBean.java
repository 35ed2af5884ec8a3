/*
 * Registry entry that ties a card type string to a view type and to the class names of its card
 * and its bean. ConfigParseUtil and HomePageConfig read cardBeanClassName from the entry CardBox
 * returns for a cardType, and load that class by name.
 */
package com.evsanor.cardbox.model;

public class CardInfoBean {

    public String cardType;
    public int viewType;
    public String cardClassName;
    /**
     * Must be a fully qualified name that Class.forName can load, or parsing gets a null class.
     */
    public String cardBeanClassName;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getCardClassName() {
        return cardClassName;
    }

    public void setCardClassName(String cardClassName) {
        this.cardClassName = cardClassName;
    }

    public String getCardBeanClassName() {
        return cardBeanClassName;
    }

    public void setCardBeanClassName(String cardBeanClassName) {
        this.cardBeanClassName = cardBeanClassName;
    }
}
