/*
 * Callbacks a registration view adds to BaseView so the presenter can report the outcome of its
 * permission request.
 */
package com.raldeno.social.ui.act.sentenceaggregation.mine.registerpersonaldata;

import com.raldeno.social.base.mvp.BaseView;

public interface RegisterPersonalDataView extends BaseView {

    /**
     * 同意申请信息
     * @param requestFlag
     */
    void dealAgreenPermission(int requestFlag);

    /**
     * 拒绝申请信息
     */
    void dealRefusePermission(int requestFlag);
}
