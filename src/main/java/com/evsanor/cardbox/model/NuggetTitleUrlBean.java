/*
 * Response model rather than a card bean: error_no and error_info strings, a results list whose
 * entries each hold one esp_hint string, and a dsName list of strings.
 */
package com.evsanor.cardbox.model;

import java.util.List;

/**
 * 金句标题
 */

public class NuggetTitleUrlBean {

    /**
     * The snake-case names follow the keys of the JSON being read; a name-based mapper such as
     * Gson fills a field only when its name matches a key.
     */
    public String error_no;
    public String error_info;
    public List<ResultsBean> results;
    public List<String> dsName;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public List<String> getDsName() {
        return dsName;
    }

    public void setDsName(List<String> dsName) {
        this.dsName = dsName;
    }

    /**
     * Static nested, so each result can be built without an outer instance.
     */
    public static class ResultsBean {

        public String esp_hint;

        public String getEsp_hint() {
            return esp_hint;
        }

        public void setEsp_hint(String esp_hint) {
            this.esp_hint = esp_hint;
        }
    }
}
