/*
 * Report screen contract adding permission grant and refusal callbacks.
 */
package com.raldeno.social.ui.act.raldeno.main.report;

import com.raldeno.social.base.mvp.BaseView;

interface ReportView extends BaseView {

    void dealAgreenPermission(int flag);
    void dealRefusePermission(int flag);

}
