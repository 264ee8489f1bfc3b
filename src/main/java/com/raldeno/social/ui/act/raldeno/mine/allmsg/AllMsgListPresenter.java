/*
 * Turns the message screen's requests into BaseReq network calls and maps each reply onto the
 * view's load callbacks. Every method takes a flag and passes it back unchanged, so the view can
 * tell which request finished. The list methods follow one rule: a non-empty list goes to
 * loadSuccess with that list, a null or empty list or an empty reply goes to loadEmpty with a null
 * tag, and an error goes to loadFail with the error text.
 */
package com.raldeno.social.ui.act.raldeno.mine.allmsg;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.LikeCommentListBean;
import com.raldeno.social.bean.raldeno.bean.SquareMsgListBean;

import java.util.List;

public class AllMsgListPresenter extends BasePresenter<AllMsgListView>{

	public AllMsgListPresenter(AllMsgListView baseView) {
		super(baseView);
	}
	
	
	/**
	 * type is passed as the second argument to BaseReq, and the activity puts its page number
	 * there. event_id selects the message type.
	 */
	public void requestSquareMsgList(final int flag, int type, String event_id) {

		BaseObserver<BaseModel<List<SquareMsgListBean>>> observer = new BaseObserver<BaseModel<List<SquareMsgListBean>>>(baseView) {
			@Override
			public void onSuccess(BaseModel<List<SquareMsgListBean>> bean) {
				List<SquareMsgListBean> squareMsgListBean = bean.getData();
				// For example, a reply whose data is an empty list takes the loadEmpty path, so
				// loadSuccess always receives at least one item.
				if (null != squareMsgListBean && squareMsgListBean.size() > 0) {
					baseView.loadSuccess(squareMsgListBean, flag);
				} else {
					baseView.loadEmpty(null, flag);
				}
			}

			@Override
			public void onEmpty(BaseModel t) {

				baseView.loadEmpty(null, flag);

			}

			@Override
			public void onError(String error) {
				// The failure callback is skipped when no view is attached.
				if (null != baseView) {
					baseView.loadFail(error, flag);
				}
			}
		};

		BaseReq.getInstance().requestSquareMsgList(observer, type, event_id);
	}



/**
 * Same handling as requestSquareMsgList, but for LikeCommentListBean rows through a different
 * BaseReq call.
 */
public void requestLikeCommentList(final int flag, int type, String event_id) {

		BaseObserver<BaseModel<List<LikeCommentListBean>>> observer = new BaseObserver<BaseModel<List<LikeCommentListBean>>>(baseView) {
			@Override
			public void onSuccess(BaseModel<List<LikeCommentListBean>> bean) {
				List<LikeCommentListBean> squareMsgListBean = bean.getData();
				if (null != squareMsgListBean && squareMsgListBean.size() > 0) {
					baseView.loadSuccess(squareMsgListBean, flag);
				} else {
					baseView.loadEmpty(null, flag);
				}
			}

			@Override
			public void onEmpty(BaseModel t) {

				baseView.loadEmpty(null, flag);

			}

			@Override
			public void onError(String error) {
				if (null != baseView) {
					baseView.loadFail(error, flag);
				}
			}
		};

		BaseReq.getInstance().requestLikeCommentList(observer, type, event_id);
	}

	/**
	 * Like requestLikeCommentList, but it sends no event_id.
	 */
	public void requestCommentList(final int flag, int type) {

		BaseObserver<BaseModel<List<LikeCommentListBean>>> observer = new BaseObserver<BaseModel<List<LikeCommentListBean>>>(baseView) {
			@Override
			public void onSuccess(BaseModel<List<LikeCommentListBean>> bean) {
				List<LikeCommentListBean> squareMsgListBean = bean.getData();
				if (null != squareMsgListBean && squareMsgListBean.size() > 0) {
					baseView.loadSuccess(squareMsgListBean, flag);
				} else {
					baseView.loadEmpty(null, flag);
				}
			}

			@Override
			public void onEmpty(BaseModel t) {

				baseView.loadEmpty(null, flag);

			}

			@Override
			public void onError(String error) {
				if (null != baseView) {
					baseView.loadFail(error, flag);
				}
			}
		};

		BaseReq.getInstance().requestCommentList(observer, type);
	}




	/**
	 * The delete returns no list. Its success calls loadSuccess with a null tag, so the view can
	 * act only on the flag.
	 */
	public void requestDelBatchSquareMsg(final int flag) {

		BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
			@Override
			public void onSuccess(BaseModel bean) {

				baseView.loadSuccess(null, flag);

			}

			@Override
			public void onEmpty(BaseModel bean) {

				baseView.loadEmpty(null, flag);
			}

			@Override
			public void onError(String error) {
				if (null != baseView) {
					baseView.loadFail(error, flag);
				}
			}
		};
		BaseReq.getInstance().requestDelBatchSquareMsg(observer);
	}
}
