/*
 * Fills LocationActivity's five view fields by id from a root view, where each lookup requires a
 * view of the stated type. unbind nulls the same fields and throws if called a second time.
 */
package com.raldeno.social.ui.act.signinmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.raldeno.social.R;
import com.raldeno.social.ui.widget.edit.XEditText;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.mMapLocation = Utils.findRequiredViewAsType(source, R.id.map_location, "field 'mMapLocation'", MapView.class);
    target.mTvLocationCancel = Utils.findRequiredViewAsType(source, R.id.tv_location_cancel, "field 'mTvLocationCancel'", TextView.class);
    target.mEtLocationSearch = Utils.findRequiredViewAsType(source, R.id.et_location_search, "field 'mEtLocationSearch'", XEditText.class);
    target.mListLocation = Utils.findRequiredViewAsType(source, R.id.list_location, "field 'mListLocation'", RecyclerView.class);
    target.mListLocationSearch = Utils.findRequiredViewAsType(source, R.id.list_location_search, "field 'mListLocationSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapLocation = null;
    target.mTvLocationCancel = null;
    target.mEtLocationSearch = null;
    target.mListLocation = null;
    target.mListLocationSearch = null;
  }
}
