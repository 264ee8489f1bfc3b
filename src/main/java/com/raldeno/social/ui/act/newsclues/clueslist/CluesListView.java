package com.raldeno.social.ui.act.newsclues.clueslist;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 线索列表（页面级）的回调
 */
public interface CluesListView extends BaseView {
}
