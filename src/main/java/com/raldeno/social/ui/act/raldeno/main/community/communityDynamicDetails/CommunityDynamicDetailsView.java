package com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 动态详情页：结果都经BaseView的load回调返回，按请求时传入的flag区分
 */
public interface CommunityDynamicDetailsView extends BaseView {
}
