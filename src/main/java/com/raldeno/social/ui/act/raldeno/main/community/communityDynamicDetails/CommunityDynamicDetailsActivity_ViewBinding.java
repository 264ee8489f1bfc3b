/*
 * Connects the dynamic-detail activity's fields to the views in its layout and later releases
 * them. The two-argument constructor looks up each of 25 ids under a root view, casts each to the
 * declared type and stores it in the matching activity field; the one-argument form uses the
 * window's decor view as that root. unbind nulls the same 25 fields and drops the stored activity,
 * which also marks the binding as spent, so a second call fails. Binding has to run after the
 * layout is inflated, and the fields must not be used after unbind.
 */
package com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.entity.TuchongEntity;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.DynamicCommentListBean;
import com.raldeno.social.bean.raldeno.bean.DynamicDetailsBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshEntity;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshMeEntity;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshNearbyEntity;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshOtherEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.community.DynamicCommentListAdapter;
import com.raldeno.social.ui.widget.DynamicMoreDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DynamicCommentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommunityDynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it, and its null state is how a repeated unbind is
   * detected.
   */
  private CommunityDynamicDetailsActivity target;

  @UiThread
  public CommunityDynamicDetailsActivity_ViewBinding(CommunityDynamicDetailsActivity target) {
    // The decor view covers the whole window, so the content layout must already be set or the
    // required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDynamicDetailsActivity_ViewBinding(CommunityDynamicDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws an IllegalStateException when the id is
    // missing, and the quoted field name appears in that message to point at the broken binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The id and the declared class must agree with the layout; a widget of another type at
    // ll_item fails the cast here rather than later.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The banner is found like any other view; only the reference is stored, and no setup happens
    // here.
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", XBanner.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // iv_vip, iv_vip2 and iv_vip3 are three separate ids, each bound to its own field, so the
    // layout needs all three.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_vip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'iv_vip2'", ImageView.class);
    // These field names keep the ids' underscores, unlike tvName and the other camel-case fields,
    // so renaming either side means editing both.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_vip3 = Utils.findRequiredViewAsType(source, R.id.iv_vip3, "field 'iv_vip3'", ImageView.class);
    target.iv_rz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'iv_rz'", ImageView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvCommentnum'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'ivTip1'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivTip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'ivTip2'", ImageView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    // The refresh layout is bound last, but order has no effect since each lookup is independent.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after the stored reference is
    // nulled.
    CommunityDynamicDetailsActivity target = this.target;
    // A second unbind finds the stored activity already null and throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; code that reads these fields after unbind will
    // see null.
    target.tvName = null;
    target.tvTime = null;
    target.llItem = null;
    target.recyclerview = null;
    target.banner2 = null;
    target.ivPlay = null;
    target.tvContent = null;
    target.ivHead = null;
    target.iv_vip = null;
    target.iv_vip2 = null;
    target.tv_city = null;
    target.iv_vip3 = null;
    target.iv_rz = null;
    target.tv_topic = null;
    target.ivStatus = null;
    target.ivComment = null;
    target.tvComment = null;
    target.tvCommentnum = null;
    target.tvLike = null;
    target.ivTip1 = null;
    target.ivMore = null;
    target.ivTip2 = null;
    target.llChat = null;
    target.flHead = null;
    // The list mirrors the constructor; a field added there must be cleared here too.
    target.refreshLayout = null;
  }
}
