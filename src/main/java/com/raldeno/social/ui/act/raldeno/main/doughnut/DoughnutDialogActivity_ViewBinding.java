/*
 * Connects the doughnut dialog activity's fields to views in its layout and releases them again.
 * The two-argument constructor finds 24 ids under a root view, casts each to its declared class
 * and writes it into the activity; the one-argument form roots the search at the window's decor
 * view, so the content layout must be in place first. unbind nulls the same 24 fields and the
 * stored activity, and a repeated unbind throws. Field names often differ from ids, so a rename
 * has to be made in both places.
 */
package com.raldeno.social.ui.act.raldeno.main.doughnut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.raldeno.main.DoughnutFragmentNewAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.view.stack_layout.StackLayout;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;
import com.raldeno.social.wxapi.WeixinPay;
import fule.com.mydatapicker.DataPickerDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DoughnutDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and nulled by unbind; its null state is what makes a second unbind fail.
   */
  private DoughnutDialogActivity target;

  @UiThread
  public DoughnutDialogActivity_ViewBinding(DoughnutDialogActivity target) {
    // Delegates with the decor view as root, covering every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoughnutDialogActivity_ViewBinding(DoughnutDialogActivity target, View source) {
    this.target = target;

    // The field name drops the id's underscores, recyclerview_bottompeople_list becoming
    // recyclerviewBottomPeopleList; lookups go by id, so only the id has to match the layout.
    target.recyclerviewBottomPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottompeople_list, "field 'recyclerviewBottomPeopleList'", RecyclerView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
    // StackLayout is this app's own view class; the stack_layout id must hold that class or a
    // subclass for the cast to pass.
    target.mStackLayout = Utils.findRequiredViewAsType(source, R.id.stack_layout, "field 'mStackLayout'", StackLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    // Cast to LinearLayout: the layout must declare a LinearLayout, or a subclass, under
    // rl_comtent.
    target.rlComtent = Utils.findRequiredViewAsType(source, R.id.rl_comtent, "field 'rlComtent'", LinearLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.rlScsprz = Utils.findRequiredViewAsType(source, R.id.rl_scsprz, "field 'rlScsprz'", RelativeLayout.class);
    // btnGetCode is stored as a TextView; a Button or EditText in the layout also passes, since
    // both extend TextView.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    // et_code is typed as TextView too, so an EditText there binds, but code needing EditText
    // methods must cast it.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    target.rlZyhsf = Utils.findRequiredViewAsType(source, R.id.rl_zyhsf, "field 'rlZyhsf'", RelativeLayout.class);
    target.llBoyrz = Utils.findRequiredViewAsType(source, R.id.ll_boyrz, "field 'llBoyrz'", LinearLayout.class);
    target.addDoughnut = Utils.findRequiredViewAsType(source, R.id.add_doughnut, "field 'addDoughnut'", TextView.class);
    target.tvBoyhavemoney = Utils.findRequiredViewAsType(source, R.id.tv_boyhavemoney, "field 'tvBoyhavemoney'", TextView.class);
    target.tvBoymoney = Utils.findRequiredViewAsType(source, R.id.tv_boymoney, "field 'tvBoymoney'", TextView.class);
    // tv_1 to tv_4 and tv_1_1 to tv_4_4 map to tv1 to tv4 and tv11 to tv44; the doubled digits in
    // a field name come from the _n_n ids.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'tv33'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_4_4, "field 'tv44'", TextView.class);
    // Each of the 24 lookups throws if its id is missing, naming the field from the quoted string,
    // so a layout without any of these views fails at bind time.
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoughnutDialogActivity target = this.target;
    // A second unbind sees null here and throws IllegalStateException instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared; the local copy above is still used for the clearing.
    this.target = null;

    // After this, every bound field reads null, so callbacks that run after unbind must not use
    // them.
    target.recyclerviewBottomPeopleList = null;
    target.refreshLayoutMessageList = null;
    target.mStackLayout = null;
    target.tvTip = null;
    target.llNo = null;
    target.rlComtent = null;
    target.tvVideo = null;
    target.rlScsprz = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.rlZyhsf = null;
    target.llBoyrz = null;
    target.addDoughnut = null;
    target.tvBoyhavemoney = null;
    target.tvBoymoney = null;
    target.tv1 = null;
    target.tv11 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tv3 = null;
    target.tv33 = null;
    target.tv4 = null;
    target.tv44 = null;
    // Clearing mirrors the constructor one for one; a field bound there but missed here would keep
    // its view reachable.
    target.tvTip4 = null;
  }
}
