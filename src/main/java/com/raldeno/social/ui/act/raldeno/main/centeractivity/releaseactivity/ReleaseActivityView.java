/*
 * Adds download and permission-result callbacks to BaseView; the presenter calls the permission
 * pair with the caller's flag.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity;

import com.raldeno.social.base.mvp.BaseView;

public interface ReleaseActivityView extends BaseView {
	void stopDownload();
	void goDownload(String path);
	void dealRefusePermission(int loadFlg);
	void dealAgreenPermission(int loadFlg);
}
