/*
 * View contract for the manuscript list screen, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.mymanuscript;

import com.raldeno.social.base.mvp.BaseView;

public interface MyManuscriptListView extends BaseView {
}
