/*
 * View contract for the visitor-record screen. It adds no methods to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.visitorrecord;

import com.raldeno.social.base.mvp.BaseView;

public interface VisitorRecordView extends BaseView {
}
