/*
 * Copies seven quote fields from a QuoteData into a new UserInfo2, and the remaining fields keep
 * their defaults. A null argument throws NullPointerException on the first read.
 */
package com.velrodor.user.util;

import com.velrodor.market.quote.entity.QuoteData;
import com.velrodor.user.model.UserInfo2;

/**
 * 共用实体转换
 */

public class QuoteMapper {

    public static UserInfo2 toQuote(QuoteData quoteData) {
        UserInfo2 quote = new UserInfo2();
        quote.setCode = quoteData.setCode;
        quote.code = quoteData.code;
        quote.name = quoteData.name;
        quote.nowPrice = quoteData.nowPrice;
        quote.changeValue = quoteData.changeValue;
        quote.category = quoteData.category;
        quote.type = quoteData.type;
        return quote;
    }
}
