/*
 * Adds no methods; the presenter calls only callbacks declared by BaseView.
 */
package com.raldeno.social.ui.fragment.videolibrary.localvideolist;

import com.raldeno.social.base.mvp.BaseView;

public interface LocalVideoView extends BaseView {
}
