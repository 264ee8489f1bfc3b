/*
 * Declares the view contract the presenter reports to; the presenter never calls test.
 */
package com.raldeno.social.ui.act.sentenceaggregation.index.latestlist;

import com.raldeno.social.base.mvp.BaseView;

public interface LatestListView extends BaseView {
    void test(String test);
}
