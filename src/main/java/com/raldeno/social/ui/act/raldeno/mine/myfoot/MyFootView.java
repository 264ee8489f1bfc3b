/*
 * Marker view interface that adds no members to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.myfoot;

import com.raldeno.social.base.mvp.BaseView;

public interface MyFootView extends BaseView{

}
