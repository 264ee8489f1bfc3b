/*
 * Activity base for views with upload progress: onDestroy runs the shared teardown first, then
 * detaches the BaseProgressPresenter, if createPresenter returned one.
 */
package com.raldeno.social.base;

import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.base.mvp.BaseProgressViewView;

/**
 * 带上传进度的 Activity 基类，Presenter 为 BaseProgressPresenter，子类实现 onProgress
 */
public abstract class BaseProgressActivity<P extends BaseProgressPresenter> extends BaseTitleActivity<P>
        implements BaseProgressViewView {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
