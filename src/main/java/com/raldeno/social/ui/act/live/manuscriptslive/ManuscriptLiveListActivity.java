/*
 * Shows a paged, searchable list of live topics, from which the user can open a topic's details or
 * start a live broadcast. Presenter requests use flag 1 for list pages and flag 2 for a push
 * address, and every view callback branches on that flag. The page field is shared state: refresh,
 * search, retry and text clearing reset it to 1, load-more increments it, and the callbacks read
 * it to decide between replacing and appending. For a broadcast, the item's title is kept in
 * livenam while its address is fetched, and it is then sent to LandscapeActivity with the address
 * and the dialog's choices.
 */
package com.raldeno.social.ui.act.live.manuscriptslive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.ui.act.live.LandscapeActivity;
import com.raldeno.social.ui.act.live.livestreaming.DialogGoLiveCallBack;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookNoButtonActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscriptLiveListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播选题列表
 */
public class ManuscriptLiveListActivity extends BaseActivity<ManuscriptLiveListPresenter>
		implements ManuscriptLiveListView {


	@BindView(R.id.recyclerview_list)
	RecyclerView recyclerviewList;
	@BindView(R.id.refreshLayout_list)
	SmartRefreshLayout refreshLayoutList;
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;

	/**
	 * The adapter is built on this same list instance, so it is changed in place and then
	 * notified; assigning a new list would leave the adapter showing the old one.
	 */
	private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
	/**
	 * The page of the latest list request; callbacks read it, so value 1 means replace the list
	 * and anything higher means append.
	 */
	int page = 1;
	ManuscriptLiveListAdapter manuscriptListAdapter;
	/**
	 * Title of the item whose push address is being fetched, held until the flag 2 success builds
	 * the live bundle.
	 */
	String livenam;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected ManuscriptLiveListPresenter createPresenter() {
		return new ManuscriptLiveListPresenter(this);
	}

	@Override
	protected int getLoadViewId() {
		return R.id.ll_comtent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_elatedtopicselection_list;
	}

	@Override
	protected void initToolbar(Bundle savedInstanceState) {
		setShowTitle(true,getResources().getString(R.string.live_manuscript),false,null);
	}

	@Override
	protected void initData() {

		//  垂直列表
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerviewList.setLayoutManager(linearLayoutManager);
		manuscriptListAdapter = new ManuscriptLiveListAdapter(this, listDatas);
		recyclerviewList.setAdapter(manuscriptListAdapter);

		// First load is page 1 with an empty search text.
		mPresenter.requestManuscirptdLiveList(1, page, "");
		setHint();

		// Must run after the adapter is created, because it registers listeners on it.
		initListener();
	}
	public void setHint() {
		SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));//定义hint的值
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是dp
		// The span runs from 0 to the hint's length, so the whole hint is drawn at 13dp.
		ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		etSearch.setHint(ss);
	}

	@Override
	public void loadStart(Object msg, int flag) {

	}

	@Override
	public void loadSuccess(Object object, int flag) {
		if (flag==1){
			loadViewHelper.showContent();
			List<AssociatedContentListBean> list = (List<AssociatedContentListBean>) object;
			// Page 1 replaces the data and clears any no-more-data state so pulling up works
			// again; later pages only append.
			if (page == 1) {
				listDatas.clear();
				listDatas.addAll(list);
				manuscriptListAdapter.notifyDataSetChanged();
				refreshLayoutList.finishRefresh();
				refreshLayoutList.setNoMoreData(false);
			} else {
				refreshLayoutList.finishLoadMore();
				listDatas.addAll(list);
				manuscriptListAdapter.notifyDataSetChanged();
			}
		} else  if (flag==2){
			// For flag 2 the object is the push address string, and the dialog supplies definition
			// and orientation before startLive runs.
			DialogUtils.showGoLiveDialog(ManuscriptLiveListActivity.this, new DialogGoLiveCallBack() {
				@Override
				public void cancel() {

				}

				@Override
				public void start(String definition, String horizontalorverticalscreen) {
					startLive(definition,horizontalorverticalscreen, (String) object,livenam);
				}
			});
		}
	}

	@Override
	public void loadFail(Object msg,int flag) {
		if (flag==1) {
			loadViewHelper.showError();
			if (page == 1) {
				refreshLayoutList.finishRefresh(false);
			} else {
				refreshLayoutList.finishLoadMore(false);
				// Rolls the counter back so the next pull-up asks for the same page: a failed page
				// 3 leaves page at 2, and the next load-more requests 3 again.
				page--;
			}
		}
	}

	@Override
	public void loadEmpty(Object msg,int flag) {
		if (flag==1) {
			// An empty page 1 clears the list and shows the empty view, while an empty later page
			// only ends load-more and keeps the items.
			if (page == 1) {
				listDatas.clear();
				manuscriptListAdapter.notifyDataSetChanged();
				refreshLayoutList.finishRefresh();
				loadViewHelper.showEmpty();
				refreshLayoutList.setNoMoreData(false);
			} else {
				refreshLayoutList.finishLoadMore();
			}
		}else  if (flag==2){
			// An empty address reply shows a toast, returns result -1 (RESULT_OK) to the caller
			// and closes this screen.
			CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_finished));
			setResult(-1);
			finish();
		}
	}

	@Override
	public void dealLoadViewRetry() {
		super.dealLoadViewRetry();
		// Retry starts again at page 1 without the search text.
		page = 1;
		mPresenter.requestManuscirptdLiveList(1, page, "");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_search) {
			// Blank searches are refused here; clearing the field reloads through the text watcher
			// instead.
			if (etSearch.getText().toString().isEmpty()) {
				CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
				return;
			}
			page = 1;
			mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
		}
	}

	private void initListener() {
		tv_right.setOnClickListener(this);
		refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
			}
		});
		// More items load only when the user pulls up, not on reaching the bottom.
		refreshLayoutList.setEnableAutoLoadMore(false);
		refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page is raised before the request, and loadFail lowers it if the request
				// fails.
				page++;
				mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
			}
		});
		manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, Integer position) {
				// The position indexes listDatas, the same list the adapter shows.
				AssociatedContentListBean bean = listDatas.get(position);
				goToDeails(bean.getContentType(),bean.getF_Id());
			}
		});
		manuscriptListAdapter.setGoLive(new ManuscriptLiveListAdapter.goLive() {
			@Override
			public void goLive(String title,String otherDispatchsId) {
				livenam=title;
				// With a null or empty id no request is made and the user gets a toast.
				if (otherDispatchsId!=null && otherDispatchsId.length()>0){
					mPresenter.requestGetLiveAddress(2,otherDispatchsId);
				}else {
					CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_live_info));
				}
			}
		});
		llSearch.setOnClickListener(this);
		etSearch.addTextChangedListener(watcher);
	}
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Log.i("onTextChanged", s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			Log.i("beforeTextChanged", s.toString());
		}

		@Override
		public void afterTextChanged(Editable s) {

			Log.i("afterTextChanged", s.toString());
			// Emptying the field reloads page 1 without a filter, so search results are dropped.
			if (s.length()==0){
				page = 1;
				mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
			}
		}
	};
	public void goToDeails(int contentType,String manuscriptdid) {
		Intent intent = new Intent(ManuscriptLiveListActivity.this, LiveDetailLookNoButtonActivity.class);
		intent.putExtra("manuscriptdid", manuscriptdid);
		intent.putExtra("from", "1");
		// Request code 200 is matched in onActivityResult to refresh the list when the details
		// screen returns.
		startActivityForResult(intent, 200);

	}
	// 自动刷新
	public void autoRefresh() {
		try {
			// With no items it requests page 1 directly; otherwise the layout runs its own
			// refresh, which reaches onRefresh and reloads page 1. Any exception is swallowed.
			if (listDatas.size() <= 0) {
				page = 1;
				mPresenter.requestManuscirptdLiveList(1, page, etSearch.getText().toString());
			} else {
				refreshLayoutList.autoRefresh();
			}
		} catch (Exception e) {

		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200) {
			autoRefresh();//刷新
		}
	}
	public void startLive(String definition,String horizontalorverticalscreen, String F_Id,String name) {
		Bundle bundle = new Bundle();
		// The push address from the flag 2 reply arrives here as F_Id and is stored under
		// stream_publish_url.
		bundle.putString("stream_publish_url", F_Id);
		bundle.putString("name", name);
		bundle.putString("definition", definition);
		bundle.putString("horizontalorverticalscreen", horizontalorverticalscreen);
		readyGo(LandscapeActivity.class, bundle);
	}
}
