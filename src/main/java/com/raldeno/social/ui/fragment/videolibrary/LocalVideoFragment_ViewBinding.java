/*
 * Binds the fragment's RecyclerView field to the view with the matching id in the inflated layout,
 * and clears it again on unbind. The lookup is required and typed, so it fails if the id is absent
 * or the view is not a RecyclerView.
 */
package com.raldeno.social.ui.fragment.videolibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LocalVideoFragment_ViewBinding implements Unbinder {
  private LocalVideoFragment target;

  @UiThread
  public LocalVideoFragment_ViewBinding(LocalVideoFragment target, View source) {
    this.target = target;

    target.recyclerviewLocalvideoList = Utils.findRequiredViewAsType(source, R.id.recyclerview_localvideo_list, "field 'recyclerviewLocalvideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLocalvideoList = null;
  }
}
