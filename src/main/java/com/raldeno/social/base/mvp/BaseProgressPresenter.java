package com.raldeno.social.base.mvp;

/**
 * 带上传进度的 Presenter 基类：View 为 BaseProgressViewView，请求经 BaseReq 发出
 */
public class BaseProgressPresenter<V extends BaseProgressViewView> {

    public V baseView;

    public BaseProgressPresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        // Only drops the view; this class keeps no subscriptions to cancel.
        baseView = null;
    }
}
