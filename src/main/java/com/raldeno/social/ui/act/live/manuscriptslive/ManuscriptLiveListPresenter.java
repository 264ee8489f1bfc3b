/*
 * Turns two backend requests into view callbacks, passing the caller's flag with each result so
 * one view can tell list pages from the push address. A non-empty list goes to loadSuccess, while
 * null, empty or onEmpty replies go to loadEmpty and errors go to loadFail.
 */
package com.raldeno.social.ui.act.live.manuscriptslive;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.AssociatedContentListBean;

import java.util.List;

public class ManuscriptLiveListPresenter extends BasePresenter<ManuscriptLiveListView>{
	public ManuscriptLiveListPresenter(ManuscriptLiveListView baseView) {
		super(baseView);
	}


	/**
	 *  1 //直播选题列表
	 * @param falg
	 * @param page
	 */
	public void requestManuscirptdLiveList(final int falg,int page,String title) {
		BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView){

			@Override
			public void onSuccess(BaseModel<List<AssociatedContentListBean>> msg) {
				List<AssociatedContentListBean> data = msg.getData();
				// A successful reply with a null or zero-size list is treated like an empty reply.
				if (data!=null && data.size()>0){
					baseView.loadSuccess(data,falg);
				}else {
					baseView.loadEmpty(null,falg);
				}
			}

			@Override
			public void onEmpty(BaseModel baseModels) {
				baseView.loadEmpty(null,falg);
			}

			@Override
			public void onError(String msg) {
				// The error path checks baseView for null before calling it, but the success and
				// empty paths do not.
				if (baseView!=null){
					baseView.loadFail(msg,falg);
				}
			}
		};
		BaseReq.getInstance().requestManuscirptdLiveList(observer, page,title);
	}

	/**
	 * 2、获取直播发布流地址
	 * @param otherDispatchsId  通过otherDispatchsId 获取直播发布流地址
	 */
	public void requestGetLiveAddress(final int falg, String otherDispatchsId) {
		BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
			@Override
			public void onSuccess(BaseModel msg) {
				// The reply data is cast to String as the push URL and passed on under the given
				// flag.
				String orgPushUrl = (String) msg.getData();
				baseView.loadSuccess(orgPushUrl,falg);
			}

			@Override
			public void onEmpty(BaseModel msg) {
				baseView.loadEmpty(null,falg);
			}

			@Override
			public void onError(String msg) {
				if (baseView!=null){
					baseView.loadFail(msg,falg);
				}
			}
		};
		BaseReq.getInstance().requestGetLiveAddress(observer, otherDispatchsId);
	}

}
