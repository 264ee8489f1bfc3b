/*
 * Declares no methods of its own; the selection screen uses only what BaseView declares.
 */
package com.raldeno.social.ui.act.newstopics.elatedtopicselection;

import com.raldeno.social.base.mvp.BaseView;

public interface ElatedTopicSelectionView extends BaseView {

}
