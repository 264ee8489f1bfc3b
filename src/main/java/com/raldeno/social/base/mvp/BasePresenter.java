/*
 * A base presenter that holds the view and the API service and subscribes requests through
 * addDisposable. Each request runs on the io scheduler and delivers on the main thread. detachView
 * drops the view and disposes every pending subscription together.
 */
package com.raldeno.social.base.mvp;

import com.raldeno.social.api.ApiRetrofit;
import com.raldeno.social.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：持有 View 和接口，请求在 io 线程执行、主线程回调，detachView 时一并取消
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    public V baseView;
    /**
     * Taken from the ApiRetrofit singleton when the presenter is constructed.
     */
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    protected BasePresenter() {
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        // The view is set to null before disposal, so observers that see a null view skip their
        // view calls.
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        // Created lazily. Calling this after detachView starts a new composite.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // The raw casts let a wildcard observable subscribe an untyped observer. subscribeWith
        // returns that same observer, which is then tracked for disposal.
        compositeDisposable.add((DisposableObserver) ((Observable) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
