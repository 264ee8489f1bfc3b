/*
 * Stand-in for the AMap search SDK's InputtipsQuery: what was typed, and in which city (the tips
 * answer the set place, so the city is not kept).
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
