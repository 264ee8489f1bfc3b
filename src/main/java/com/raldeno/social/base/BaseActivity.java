/*
 * Activity base for views without upload progress: onDestroy runs the shared teardown first, then
 * detaches the presenter that createPresenter made, if there is one.
 */
package com.raldeno.social.base;

import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.base.mvp.BaseView;

/**
 * Activity 基类（MVP）：createPresenter / getLayoutId / getLoadViewId / initToolbar / initData，
 * 标题栏、加载框、跳转、权限等见 BaseTitleActivity
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseTitleActivity<P> implements BaseView {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
