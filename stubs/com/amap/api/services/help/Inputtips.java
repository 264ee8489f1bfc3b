/*
 * Stand-in for the AMap search SDK's Inputtips (AMap's input-suggestion web service): for a typed
 * keyword it suggests that place at the set location (AMapLocationSetting) and a few nearby
 * places of the same name; an empty keyword gets no tips. Answers reach the listener on the main
 * thread.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.location.AMapLocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchAnswers;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** How many nearby places are suggested after the typed one. */
    private static final int NEARBY_TIPS = 3;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        SearchAnswers.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<Tip> tips = new ArrayList<>();
                String keyword = query == null || query.getKeyword() == null ? "" : query.getKeyword().trim();
                if (!keyword.isEmpty()) {
                    LatLonPoint here = SearchAnswers.setPoint();
                    String district = SearchAnswers.area();
                    tips.add(new Tip(keyword, district, AMapLocationSetting.street(), here));
                    List<PoiItem> around = SearchAnswers.placesAround(here, 2000, keyword, true);
                    for (int i = 0; i < NEARBY_TIPS && i < around.size(); i++) {
                        PoiItem p = around.get(i);
                        tips.add(new Tip(p.getTitle(), district, p.getSnippet(), p.getLatLonPoint()));
                    }
                }
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
