/*
 * Connects RechargeFragment's list, content container and agreement container to views found by id
 * in the inflated layout, and clears those fields again on unbind. The constructor must run after
 * the layout exists. Each lookup is required and fails when the id is absent or the view has a
 * different type. unbind may run only once per binding.
 */
package com.raldeno.social.ui.fragment.raldeno.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyWalletRechargeAdapter;
import com.raldeno.social.ui.fragment.raldeno.mine.MinePresenter;
import com.raldeno.social.ui.fragment.raldeno.mine.MineView;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the view is missing or
    // has the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw instead of silently
    // doing nothing.
    this.target = null;

    target.recyclerview = null;
    target.llComtent = null;
    target.llAgreement = null;
  }
}
