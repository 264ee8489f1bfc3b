package com.raldeno.social.ui.act.issuance;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 发布(栏目/微信公众号/微博)页面的回调都来自BaseView
 */
public interface IssuanceView extends BaseView {
}
