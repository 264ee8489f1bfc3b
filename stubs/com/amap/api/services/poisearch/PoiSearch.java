/*
 * Stand-in for the AMap search SDK's PoiSearch (AMap's place-search web service): it answers one
 * page of places around the bound's centre (or the set location, AMapLocationSetting), within the
 * bound's radius, named after the query keyword (see SearchAnswers). Later pages are empty.
 * Answers reach the listener on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchAnswers;

import java.util.ArrayList;

/**
 * Answers a place search locally through SearchAnswers rather than AMap's web service. Only a page
 * number of zero or less gets places, at most the page size and at least one. The category, city,
 * city limit and extensions do not narrow the result, unlike in the SDK.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The category and city are dropped here, while the SDK's query uses them to narrow the
         * search.
         */
        public Query(String query, String category, String city) {
            this.queryString = query;
        }

        public String getQueryString() {
            return queryString;
        }

        /** The places answer the set area whatever the category, city or extensions asked. */
        public void setCityLimit(boolean cityLimit) {
        }

        public void setExtensions(String extensions) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        SearchAnswers.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null) {
                    listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                ArrayList<PoiItem> found = new ArrayList<>();
                if (query.getPageNum() <= 0) {
                    ArrayList<PoiItem> around = bound == null
                            ? SearchAnswers.placesAround(null, 0, query.getQueryString(), false)
                            : SearchAnswers.placesAround(bound.getCenter(), bound.getRange(), query.getQueryString(), bound.isDistanceSort());
                    for (int i = 0; i < around.size() && i < Math.max(1, query.getPageSize()); i++) {
                        found.add(around.get(i));
                    }
                }
                listener.onPoiSearched(new PoiResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
