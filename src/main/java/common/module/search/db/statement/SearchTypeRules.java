/*
 * Turns an input type number into the matchCode and matchName flags used by
 * SearchStatementBuilder: type 7 leaves out codes, and types 1 and 2 leave out names and pinyin.
 */
package common.module.search.db.statement;

/**
 * 输入类型（见 SQLSearchStatementHelper.getSearchInputType）决定按什么匹配：
 * 含字母的输入也去匹配代码（美股、港股代码含字母），非纯数字的输入才去匹配名称与拼音
 */
public class SearchTypeRules {

    /** 代码是否参与匹配：汉字输入（7）不匹配代码 */
    public static boolean isMatchCodeByAlpha(int searchInputType) {
        return searchInputType != 7;
    }

    /** 名称、拼音是否参与匹配：纯数字输入（1、2）不匹配名称 */
    public static boolean isMatchNameByAlpha(int searchInputType) {
        return searchInputType != 1 && searchInputType != 2;
    }
}
