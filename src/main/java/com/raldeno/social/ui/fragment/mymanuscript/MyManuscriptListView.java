/*
 * Callback contract between MyManuscriptListPresenter and the list fragment, adding nothing to
 * BaseView.
 */
package com.raldeno.social.ui.fragment.mymanuscript;

import com.raldeno.social.base.mvp.BaseView;

interface MyManuscriptListView extends BaseView {
}
