/*
 * Declares the release screen's view contract: base progress callbacks plus permission grant and
 * refusal results, each carrying a request code.
 */
package com.raldeno.social.ui.act.videorelease;

import com.raldeno.social.base.mvp.BaseProgressViewView;

public interface VideoReleaseView  extends BaseProgressViewView {
	void  dealAgreenPermission( int  code);
	void dealRefusePermission(int  code);
}
