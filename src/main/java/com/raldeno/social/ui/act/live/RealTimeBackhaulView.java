/*
 * View contract for the recording screen, adding nothing to BaseView's load callbacks.
 */
package com.raldeno.social.ui.act.live;

import com.raldeno.social.base.mvp.BaseView;

public interface RealTimeBackhaulView extends BaseView {
}
