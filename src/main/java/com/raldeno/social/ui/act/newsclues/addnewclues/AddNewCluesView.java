package com.raldeno.social.ui.act.newsclues.addnewclues;

import com.raldeno.social.base.mvp.BaseProgressViewView;

/**
 * 添加 / 编辑线索的回调
 */
public interface AddNewCluesView extends BaseProgressViewView {

    /**
     * 同意获取权限
     */
    void dealAgreenPermission(int requestCode);

    /**
     * 拒绝获取权限
     */
    void dealRefusePermission(int requestCode);

}
