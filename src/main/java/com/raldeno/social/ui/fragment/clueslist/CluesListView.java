/*
 * Marker interface that gives the clue list screen its own view type, adding nothing to BaseView.
 */
package com.raldeno.social.ui.fragment.clueslist;

import com.raldeno.social.base.mvp.BaseView;

interface CluesListView extends BaseView {
}
