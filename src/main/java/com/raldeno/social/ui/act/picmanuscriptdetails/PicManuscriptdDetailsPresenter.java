/*
 * Presenter for this screen's view that only passes the view to BasePresenter and adds no
 * requests.
 */
package com.raldeno.social.ui.act.picmanuscriptdetails;

import com.raldeno.social.base.mvp.BasePresenter;

public class PicManuscriptdDetailsPresenter extends BasePresenter<PicManuscriptdDetailsView> {

    public PicManuscriptdDetailsPresenter(PicManuscriptdDetailsView baseView) {
        super(baseView);
    }
}
