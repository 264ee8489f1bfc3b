/*
 * Adds callbacks telling the screen whether permissions were granted or refused.
 */
package com.raldeno.social.ui.fragment.raldeno.mine;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 个人界面
 *
 */

public interface MineView extends BaseView {

    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
