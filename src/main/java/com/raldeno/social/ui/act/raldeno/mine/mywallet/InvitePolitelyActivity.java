/*
 * Shows the user's invitation rewards. initData chooses panel visibility from the stored gender,
 * starts two presenter requests tagged 1 and 2, sets up a horizontal reward list and a two-column
 * grid, and registers the WeChat API. When the tag-2 response arrives, loadSuccess keeps the
 * InviteGiftBean, fills the marquee, the service text and both lists, starts a background
 * thumbnail download, and lays out both progress bars through setData. Taps share the invite link
 * to WeChat or the clipboard, open the chat, invitation or reward screens, or run the star-user
 * flow. That flow's apply request is tagged 3 and relabels the star label as under review.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.InviteGiftBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyCoinUpgradeRewardsAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyUpgradeRewardsAdapter;
import com.raldeno.social.ui.widget.ShareDialog;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBar;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBarTwo;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;
import com.raldeno.social.utils.WxUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InvitePolitelyActivity extends BaseActivity<MyWalletPresenter> implements MyWalletView {
    @BindView(R.id.ll_myinvitation)
    LinearLayout llMyinvitation;
    @BindView(R.id.ll_myreward)
    LinearLayout llMyreward;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_alldata)
    TextView tvAlldata;
    @BindView(R.id.tv_nowgrade)
    TextView tvNowgrade;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.progress)
    CustomizedProgressBar customizedProgressBar;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.test)
    LinearLayout test;
    @BindView(R.id.tv_nvitationRules)
    TextView tvNvitationRules;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_staruser)
    TextView tvStaruser;
    /**
     * Shows listLevelList. The adapter is created once in initData, and loadSuccess refills the
     * list in place and then notifies it.
     */
    MyUpgradeRewardsAdapter myUpgradeRewardsAdapter;
    /**
     * Set only by the tag-2 response. The share dialog, the star label and the rules dialog all
     * read it.
     */
    InviteGiftBean inviteGiftBean;
    /**
     * Marquee lines. Each tag-2 response replaces them with reward_list.
     */
    List<String> info = new ArrayList<>();
    /**
     * Handed to the adapters in initData and refilled in place by loadSuccess, so these list
     * instances must stay the ones the adapters hold.
     */
    List<InviteGiftBean.RedLevelListBean> listLevelList = new ArrayList<>();
    List<InviteGiftBean.CoinLevelListBean> listCoinLevelList = new ArrayList<>();

    MyCoinUpgradeRewardsAdapter myCoinUpgradeRewardsAdapter;
    @BindView(R.id.progress_two)
    CustomizedProgressBarTwo progressTwo;
    @BindView(R.id.tv_alldata_two)
    TextView tvAlldataTwo;
    @BindView(R.id.tv_data_two)
    TextView tvDataTwo;
    @BindView(R.id.test_two)
    LinearLayout testTwo;
    @BindView(R.id.tv_experience_two)
    TextView tvExperienceTwo;
    @BindView(R.id.tv_nowgrade_two)
    TextView tvNowgradeTwo;
    @BindView(R.id.tv_customerservice)
    TextView tvCustomerservice;

    /**
     * Created and registered in initData. wechatShare sends every share request through it.
     */
    private IWXAPI wxApi;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.tv_bili)
    TextView tv_bili;
    @BindView(R.id.recyclerview_list_two)
    RecyclerView recyclerviewListTwo;

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Builds the title bar with a right-hand text. That inherited view, tv_right, is wired in
        // listener to open the chat.
        setShowTitle(true, UIUtils.getString(R.string.invite_politely), true, UIUtils.getString(R.string.contact_us), UIUtils.getColor(R.color.color1A1A1A));
    }

    @Override
    protected void initData() {
        // A gender of "1" hides both ll_1 and ll_2. Any other stored value shows them.
        if (!UserInfoUtils.getGender().equals("1")) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.VISIBLE);
        } else {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
        }
        // The tag passed to each request comes back as the status in the load callbacks. Tag 2 is
        // the one whose data is an InviteGiftBean.
        mPresenter.requestMyInviteInfo(1);
        mPresenter.requestInviteGift(2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewList.setLayoutManager(manager);
        myUpgradeRewardsAdapter = new MyUpgradeRewardsAdapter(this, listLevelList);
        recyclerviewList.setAdapter(myUpgradeRewardsAdapter);

        // Coin reward tiers use a two-column grid, while the red tiers above scroll horizontally
        // in a single row.
        GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        recyclerviewListTwo.setLayoutManager(manager2);
        myCoinUpgradeRewardsAdapter = new MyCoinUpgradeRewardsAdapter(this, listCoinLevelList);
        recyclerviewListTwo.setAdapter(myCoinUpgradeRewardsAdapter);
        // The app is registered under the same id the API instance was created with, before any
        // share request goes through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initTitleData();
    }

    public void initTitleData() {
        listener();
    }

    /**
     * Routes taps to this activity's onClick. tv_right is inherited from BaseActivity rather than
     * bound here.
     */
    public void listener() {
        tv_right.setOnClickListener(this);
        tvNvitationRules.setOnClickListener(this);
        llMyinvitation.setOnClickListener(this);
        llMyreward.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tvStaruser.setOnClickListener(this);
        //设置数据和监听
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Sharing, the star label and the rules read inviteGiftBean, which is only set once status
        // 2 succeeds; until then a tap on them does nothing.
        if (inviteGiftBean == null && (view.getId() == R.id.btnSure || view.getId() == R.id.tv_staruser || view.getId() == R.id.tv_nvitationRules)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnSure:
                showShareDialog();
                break;
            case R.id.tv_right:
                // Opens a chat and passes a fixed user id and display name as intent extras.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", "helper_001");
                intent.putExtra("userName", "官方客服");
                startActivity(intent);
                break;
            case R.id.ll_myinvitation:
                readyGo(MyInviteListActivity.class);
                break;
            case R.id.ll_myreward:
                readyGo(MyRewardActivity.class);
                break;
            // is_star: 1 already a star, 2 may apply, 3 under review.
            case R.id.tv_staruser:
                //星级用户
                if (inviteGiftBean.getIs_star() == 2) {
                    DialogUtils.showStarUser(this, inviteGiftBean, new DialogSureCancelCallBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestApplyStar(3);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if (inviteGiftBean.getIs_star() == 1) {
                    CustomToast.showShortGravityCenter("已是星级用户");
                } else if (inviteGiftBean.getIs_star() == 3) {
                    CustomToast.showShortGravityCenter("审核中请耐心等待");
                }

                break;
            case R.id.tv_nvitationRules:
                DialogUtils.showInvitationRules(this, inviteGiftBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the activity is started. onStop stops it again, pairing
        // with this call.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void loadStart(Object data, int status) {

    }

    @Override
    public void loadSuccess(Object data, int status) {
        // The status is the request tag. Tag 1 results are ignored, tag 2 carries the gift data,
        // and tag 3 is the star application.
        switch (status) {
            case 1:
                break;
            case 2:
                inviteGiftBean = (InviteGiftBean) data;
                info.clear();
                // addAll throws NullPointerException for a null collection, so the tag-2 response
                // must carry reward_list.
                info.addAll(inviteGiftBean.getReward_list());
                marqueeView.startWithList(info);
                // The second call restarts the same lines with the bottom-in and top-out
                // animations, replacing the plain start above.
                marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);//设置进出动画
                String wechat_helper;
                // A null helper id becomes an empty string, so the text never reads "null". The id
                // then sits inside a coloured font tag that Html.fromHtml renders.
                if (inviteGiftBean.getWechat_helper() == null) {
                    wechat_helper = "";
                } else {
                    wechat_helper = inviteGiftBean.getWechat_helper();
                }
                tvCustomerservice.setText(Html.fromHtml("邀请好友充值付费即享分佣收益，多邀请享更多额外收益如您有大量用户渠道可直接联系客服微信<font color='#158467'>" + wechat_helper + "</font>，[备注渠道]</font>"));

                // Starts the thumbnail download on its own thread as soon as invite_pic is known,
                // so the list and bar updates below are not held up.
                bitMap();
                // A null tier list leaves the entries already shown. A present list replaces them
                // in place before the adapter is notified.
                if (inviteGiftBean.getRed_level_list() != null) {
                    listLevelList.clear();
                    listLevelList.addAll(inviteGiftBean.getRed_level_list());
                    myUpgradeRewardsAdapter.notifyDataSetChanged();
                }
                if (inviteGiftBean.getCoin_level_list() != null) {
                    listCoinLevelList.clear();
                    listCoinLevelList.addAll(inviteGiftBean.getCoin_level_list());
                    myCoinUpgradeRewardsAdapter.notifyDataSetChanged();
                }
                setData(inviteGiftBean);
                break;
            case 3:
                // A successful star application strips the label's drawables and marks it under
                // review. loadEmpty does the same for an empty tag-3 result.
                tvStaruser.setCompoundDrawables(null, null, null, null);
                tvStaruser.setText("审核中");
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(Object data, int status) {
        // Every failure tag shows data as a centred toast. data must be a String here, or the cast
        // throws ClassCastException.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadEmpty(Object data, int status) {
        if (status == 3) {
            tvStaruser.setCompoundDrawables(null, null, null, null);
            tvStaruser.setText("审核中");
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitepolitely;

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the counters, the star label and both progress bars from one response. Each bar gets
     * all_cnt as its maximum and now_cnt as its current count. Each label container is shifted
     * right by now_cnt/all_cnt of the screen width.
     */
    public void setData(InviteGiftBean inviteGiftBean) {
        // Concatenating with "" turns the value into a String, so setText uses its text overload
        // rather than the one that takes a resource id.
        tvPeople.setText(inviteGiftBean.getInvite_cnt() + "");//邀请
        tvMoney.setText(inviteGiftBean.getInvite_amount() + "");//反现
        // is_star 0 hides the label. 1 and 3 drop its drawables and set their own text, and 2
        // keeps the look from the layout.
        if (inviteGiftBean.getIs_star() == 0) {
            tvStaruser.setVisibility(View.GONE);
        }
        if (inviteGiftBean.getIs_star() == 1) {
            tvStaruser.setCompoundDrawables(null, null, null, null);
            tvStaruser.setText("星用户");
        }
        if (inviteGiftBean.getIs_star() == 2) {

        }
        if (inviteGiftBean.getIs_star() == 3) {
            tvStaruser.setCompoundDrawables(null, null, null, null);
            tvStaruser.setText("申请中");
        }

        //第一个进度条
        tvExperience.setText(inviteGiftBean.getRed_title());
        // Joins the level and the rate, e.g. level 2 with rate 5 gives "LV2 享5%分佣".
        tvNowgrade.setText("LV" + inviteGiftBean.getNow_red_level() + " 享" + inviteGiftBean.getNow_red_rate() + "%分佣");
        tvAlldata.setText(inviteGiftBean.getRed_progress().getAll_cnt() + "");//总数据
        tvData.setText(inviteGiftBean.getRed_progress().getNow_cnt() + "");//当前数据
        // The label offset is now_cnt scaled to the screen width, e.g. 30 of 100 on a 1080 px
        // screen gives a left margin of 324 px. An all_cnt of 0 gives 0, as the bar then shows
        // no progress.
        int w = getWindowManager().getDefaultDisplay().getWidth();
        int percent = inviteGiftBean.getRed_progress().getAll_cnt() == 0 ? 0 : inviteGiftBean.getRed_progress().getNow_cnt() * w / inviteGiftBean.getRed_progress().getAll_cnt();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(percent, 0, 0, 0);
        test.setLayoutParams(layoutParams);

        customizedProgressBar.setMaxCount(inviteGiftBean.getRed_progress().getAll_cnt());
        // The bar's maximum is all_cnt, so it gets the raw now_cnt, as the second bar does.
        percent = inviteGiftBean.getRed_progress().getNow_cnt();

        customizedProgressBar.setCurrentCount(percent);

        //第二个进度条

        tvExperienceTwo.setText(inviteGiftBean.getCoin_title());
        tvNowgradeTwo.setText("LV" + inviteGiftBean.getNow_coin_level() + " 享" + inviteGiftBean.getNow_coin_rate() + "%分佣");
        tvAlldataTwo.setText(inviteGiftBean.getCoin_progress().getAll_cnt() + "");//总数据
        tvDataTwo.setText(inviteGiftBean.getCoin_progress().getNow_cnt() + "");//当前数据
        int w2 = getWindowManager().getDefaultDisplay().getWidth();
        // Same offset rule as the first bar, e.g. 50 of 200 on a 1080 px screen gives a 270 px
        // left margin, and an all_cnt of 0 gives 0.
        int percent2 = inviteGiftBean.getCoin_progress().getAll_cnt() == 0 ? 0 : inviteGiftBean.getCoin_progress().getNow_cnt() * w2 / inviteGiftBean.getCoin_progress().getAll_cnt();
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(percent2, 0, 0, 0);
        testTwo.setLayoutParams(layoutParams2);
        progressTwo.setMaxCount(inviteGiftBean.getCoin_progress().getAll_cnt());
        percent2 = inviteGiftBean.getCoin_progress().getAll_cnt() == 0 ? 0 : inviteGiftBean.getCoin_progress().getNow_cnt() / inviteGiftBean.getCoin_progress().getAll_cnt();
        progressTwo.setCurrentCount(inviteGiftBean.getCoin_progress().getNow_cnt());
        // Shows the raw counts as text, e.g. "50/200".
        tv_bili.setText(inviteGiftBean.getCoin_progress().getNow_cnt() + "/" + inviteGiftBean.getCoin_progress().getAll_cnt());
    }

    Bitmap thumbBmp;

  /**
   * Each call downloads invite_pic on a new thread and stores the scaled copy in thumbBmp. Nothing
   * is posted back to the UI thread; wechatShare reads the field when a share is sent.
   */
  public void bitMap() {

      new Thread(new Runnable() {      //在子线程中下载分享缩略图

          @Override

          public void run() {

              try {
                  //创建URL对象 访问网络URL
                  URL url = new URL(inviteGiftBean.getInvite_pic());
                  //获取网络输入流
                  InputStream is = url.openStream();
                  //解码输入流得到Bitmap
                  Bitmap bitmap = BitmapFactory.decodeStream(is);
                  // A stream that cannot be decoded gives a null bitmap; sharing then goes out
                  // without a thumbnail.
                  if (bitmap == null) {
                      return;
                  }
                  // The thumbnail is fixed at 120x150 px to keep the share payload small; the
                  // full-size bitmap is recycled once the scaled copy exists. A picture already
                  // 120x150 comes back as the same bitmap and is kept.
                  thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
                  if (bitmap != thumbBmp) {
                      bitmap.recycle();
                  }

              } catch (IOException e) {
                  // MalformedURLException is an IOException, so a bad URL also ends here, just
                  // like a failed download. Either way thumbBmp keeps its previous value.
                  e.printStackTrace();
              }
          }
      }).start();
  }

    /**
     * Builds a fresh share dialog on each tap, and the chosen label picks the action. The two
     * WeChat labels call wechatShare with scene 0 or 1, the copy label puts invite_url on the
     * clipboard, and the remaining label does nothing.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog.Builder(this)
                .setTitle("分享")
                .setOnDataSelectedListener(new ShareDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        if (item.equals("微信")) {
                            wechatShare(0, inviteGiftBean.getInvite_url(), inviteGiftBean.getInvite_title(), inviteGiftBean.getInvite_descr(), inviteGiftBean.getInvite_pic());
                        } else if (item.equals("朋友圈")) {
                            wechatShare(1, inviteGiftBean.getInvite_url(), inviteGiftBean.getInvite_title(), inviteGiftBean.getInvite_descr(), inviteGiftBean.getInvite_pic());
                        } else if (item.equals("微博")) {
                        } else if (item.equals("复制链接")) {
                            StringUtils.copy(getApplicationContext(), inviteGiftBean.getInvite_url());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        dialog.show();
    }

    //分享到网页
    private void wechatShare(int shareTo, String url, String title, String description, String icon) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // Uses whatever thumbnail has downloaded so far and keeps it for the next share; the icon
        // parameter is not read.
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 sends the page to a single chat, and any other value posts it to the timeline.
        req.scene = shareTo == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }
}
