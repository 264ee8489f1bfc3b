/*
 * Marker interface for the live stream list screen that adds nothing to BaseView.
 */
package com.raldeno.social.ui.fragment.videolibrary.livestreaming;

import com.raldeno.social.base.mvp.BaseView;

public interface LiveStreamingView extends BaseView {
}
