/*
 * Ties MapModeView to the base presenter without adding any behaviour.
 */
package com.raldeno.social.ui.act.taskcenter.mapmode;

import com.raldeno.social.base.mvp.BasePresenter;

public class MapModePresenter extends BasePresenter<MapModeView>{
    public MapModePresenter(MapModeView view) {
        super(view);
    }
}
