/*
 * Declares no methods of its own; the presenter's loadSuccess, loadEmpty and loadFail calls come
 * from BaseView.
 */
package com.raldeno.social.ui.act.videoconnection;

import com.raldeno.social.base.mvp.BaseView;

public interface VideoConnectionView extends BaseView {
}
