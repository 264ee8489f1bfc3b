/*
 * Package-private view interface that adds no methods beyond those of BaseView.
 */
package com.raldeno.social.ui.fragment.main.reporter;

import com.raldeno.social.base.mvp.BaseView;

interface ReporterView extends BaseView {

}
