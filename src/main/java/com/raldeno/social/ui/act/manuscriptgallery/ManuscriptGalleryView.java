/*
 * Gallery screen's view contract, adding nothing beyond BaseView's callbacks.
 */
package com.raldeno.social.ui.act.manuscriptgallery;

import com.raldeno.social.base.mvp.BaseView;

public interface ManuscriptGalleryView extends BaseView {

}
