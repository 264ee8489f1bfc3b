/*
 * View contract that adds no callbacks beyond those of BaseView.
 */
package com.raldeno.social.ui.fragment.manuscriptgallery;

import com.raldeno.social.base.mvp.BaseView;

interface ManuscriptGalleryListView extends BaseView {

}
