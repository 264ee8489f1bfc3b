/*
 * Declares the same view callbacks as BaseProgressViewView without onProgress, for screens that do
 * not report upload progress.
 */
package com.raldeno.social.base.mvp;

public interface BaseView {

    void loadStart(Object object, int requestCode);

    void loadSuccess(Object object, int requestCode);

    void loadEmpty(Object object, int requestCode);

    void loadFail(Object object, int requestCode);


    void showLoading();

    void hideLoading();

    void onErrorCode(BaseModel model);

    void showError(String msg);

}
