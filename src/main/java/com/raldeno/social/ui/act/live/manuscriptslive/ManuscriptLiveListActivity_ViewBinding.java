/*
 * Finds the activity's four views by id, either under the window's decor view or under a given
 * root, and assigns them to its fields; unbind clears them again.
 */
package com.raldeno.social.ui.act.live.manuscriptslive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class ManuscriptLiveListActivity_ViewBinding implements Unbinder {
	private ManuscriptLiveListActivity target;

	@UiThread
	public ManuscriptLiveListActivity_ViewBinding(ManuscriptLiveListActivity target) {
		// With no root given, it searches the whole window, so the activity's layout must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ManuscriptLiveListActivity_ViewBinding(ManuscriptLiveListActivity target, View source) {
		this.target = target;

		target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
		target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ManuscriptLiveListActivity target = this.target;
		// A second unbind throws, because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerviewList = null;
		target.refreshLayoutList = null;
		target.etSearch = null;
		target.llSearch = null;
	}
}
