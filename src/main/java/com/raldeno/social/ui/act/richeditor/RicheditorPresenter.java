/*
 * Presenter for the rich editor screen, built around its view.
 */
package com.raldeno.social.ui.act.richeditor;

import com.raldeno.social.base.mvp.BasePresenter;

public class RicheditorPresenter extends BasePresenter<RicheditorView> {
    public RicheditorPresenter(RicheditorView view) {
        super(view);
    }
}
