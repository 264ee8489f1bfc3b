/*
 * View contract for the rich editor screen; declares nothing beyond BaseView.
 */
package com.raldeno.social.ui.act.richeditor;

import com.raldeno.social.base.mvp.BaseView;

public interface RicheditorView extends BaseView {

}
