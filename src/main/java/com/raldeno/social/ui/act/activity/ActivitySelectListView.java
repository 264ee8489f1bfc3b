package com.raldeno.social.ui.act.activity;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 选择活动页面的回调都来自BaseView
 */
public interface ActivitySelectListView extends BaseView {
}
