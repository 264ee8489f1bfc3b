/*
 * Extends the base progress view contract with permission granted and refused callbacks, each
 * keyed by request code.
 */
package com.raldeno.social.ui.act.newstopics.addnewtopic;

import com.raldeno.social.base.mvp.BaseProgressViewView;

/**
 * @描述: 添加完成的回调
 */
public interface AddNewTopicView extends BaseProgressViewView {


    void dealAgreenPermission(int requestCode);

    void dealRefusePermission(int requestCode);

}
