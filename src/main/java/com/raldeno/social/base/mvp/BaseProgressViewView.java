/*
 * View contract for request lifecycle callbacks keyed by requestCode, loading state, error models
 * and messages, plus upload progress through onProgress.
 */
package com.raldeno.social.base.mvp;

public interface BaseProgressViewView {

    void loadStart(Object object, int requestCode);

    void loadSuccess(Object object, int requestCode);

    void loadEmpty(Object object, int requestCode);

    void loadFail(Object object, int requestCode);


    void showLoading();

    void hideLoading();

    void onErrorCode(BaseModel model);

    void onProgress(int i);

    void showError(String msg);

}
