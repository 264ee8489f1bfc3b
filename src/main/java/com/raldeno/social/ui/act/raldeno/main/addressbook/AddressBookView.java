package com.raldeno.social.ui.act.raldeno.main.addressbook;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 通讯录View层
 */
public interface AddressBookView extends BaseView {
}
