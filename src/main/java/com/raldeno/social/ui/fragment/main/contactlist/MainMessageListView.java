/*
 * Contract for the contact-list screen; it adds nothing to BaseView's load callbacks.
 */
package com.raldeno.social.ui.fragment.main.contactlist;

import com.raldeno.social.base.mvp.BaseView;

public interface MainMessageListView extends BaseView {

}
