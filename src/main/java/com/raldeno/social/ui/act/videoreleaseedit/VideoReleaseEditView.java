/*
 * Declares the callbacks the edit presenter uses: base progress reporting plus permission grant or
 * refusal with a code.
 */
package com.raldeno.social.ui.act.videoreleaseedit;

import com.raldeno.social.base.mvp.BaseProgressViewView;

public interface VideoReleaseEditView extends BaseProgressViewView {
	void  dealAgreenPermission( int  code);
	void dealRefusePermission(int  code);
}
