/*
 * Connects a DoughnutFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up each view by resource id inside the given root and writes it into the
 * matching fragment field. unbind clears those same fields again. The fragment reference is the
 * binder's only state, so it is built once and unbound once, and a second unbind throws.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class DoughnutFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private DoughnutFragment target;

  /**
   * Must run on the main thread after the layout has been inflated into source. Each lookup is
   * required, so an id that is missing, or a view of another type, throws an exception naming the
   * field.
   */
  @UiThread
  public DoughnutFragment_ViewBinding(DoughnutFragment target, View source) {
    this.target = target;

    // Lookups run top to bottom, so a failure part way leaves the earlier fields set and the later
    // ones unset.
    target.recyclerviewBottomPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottompeople_list, "field 'recyclerviewBottomPeopleList'", RecyclerView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
    target.rlScsprz = Utils.findRequiredViewAsType(source, R.id.rl_scsprz, "field 'rlScsprz'", RelativeLayout.class);
    // etCode and btnGetCode are fetched as TextView, so the elements with these ids need only be a
    // TextView or a subclass of it.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.rlZyhsf = Utils.findRequiredViewAsType(source, R.id.rl_zyhsf, "field 'rlZyhsf'", RelativeLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    // rlComtent is cast to LinearLayout, so the element with id rl_comtent must be a LinearLayout
    // or a subclass of it.
    target.rlComtent = Utils.findRequiredViewAsType(source, R.id.rl_comtent, "field 'rlComtent'", LinearLayout.class);
    target.tvBoymoney = Utils.findRequiredViewAsType(source, R.id.tv_boymoney, "field 'tvBoymoney'", TextView.class);
    target.tvBoyhavemoney = Utils.findRequiredViewAsType(source, R.id.tv_boyhavemoney, "field 'tvBoyhavemoney'", TextView.class);
    target.llBoyrz = Utils.findRequiredViewAsType(source, R.id.ll_boyrz, "field 'llBoyrz'", LinearLayout.class);
    target.addDoughnut = Utils.findRequiredViewAsType(source, R.id.add_doughnut, "field 'addDoughnut'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'tv33'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_4_4, "field 'tv44'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  /**
   * A subclass that overrides this must call it, or these fields stay filled.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoughnutFragment target = this.target;
    // The target is copied to a local and the field is nulled before any view is cleared. A second
    // call then finds null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the fragment from holding the old view tree. The fields
    // cleared here match the constructor's fields one for one.
    target.recyclerviewBottomPeopleList = null;
    target.refreshLayoutMessageList = null;
    target.rlScsprz = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvVideo = null;
    target.rlZyhsf = null;
    target.llNo = null;
    target.rlComtent = null;
    target.tvBoymoney = null;
    target.tvBoyhavemoney = null;
    target.llBoyrz = null;
    target.addDoughnut = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvTip4 = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv33 = null;
    target.tv44 = null;
    target.tvTip = null;
  }
}
