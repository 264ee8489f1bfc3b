/*
 * Shows another user's profile page: their photos, details, posts, an optional dating entry and
 * buttons for contact, chat, phone and merchant page. Every presenter request carries an integer
 * type code, and each result comes back through loadSuccess, loadEmpty or loadFail carrying that
 * same code; dispatch depends on it. On start, the profile (1) and the first page of posts (2) are
 * requested; later actions add delete (4), block (5), like (6), comment (3) and the unlock codes.
 * Fields such as page, position and target_accid are shared between the click callbacks and the
 * result handlers. The chat flow runs check (7 or 9), then the unlock dialog, then unlock (8 or
 * 10), then goChat (12), then ChatActivity.
 */
package com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.OthersDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationPhotoListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshOtherEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.raldeno.me.ActivityAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.OthersPersonalDynamicAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.OthersPersonalInfoListAdapter;
import com.raldeno.social.ui.widget.DynamicMoreDialog;
import com.raldeno.social.ui.widget.DynamicReportOrBlackDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DynamicCommentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 他人个人主页
 * 动态和推荐
 * 1.评论动态时，不刷新列表。
 * 2.点赞后更新动态列表的点赞个数、是否点赞的图标。
 */
@BindEventBus
public class OthersPersonalInformationActivity extends BaseActivity<OthersPersonalInformationPresenter> implements OthersPersonalInformationView {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until that
     * call has run.
     */
    @BindView(R.id.tv_rzname)
    TextView tvRzname;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.iv_backhaha)
    ImageView iv_backhaha;
    @BindView(R.id.tv_rztxq)
    TextView tvRztxq;
    @BindView(R.id.ll_chattwo)
    LinearLayout llChatTwo;
    @BindView(R.id.rl_rztxq)
    RelativeLayout rlRztxq;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.banner2)
    XBanner banner2;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_vip1)
    ImageView iv_vip1;
    @BindView(R.id.iv_realhead)
    ImageView iv_realhead;
    @BindView(R.id.iv_scrz)
    ImageView ivScrz;
    @BindView(R.id.iv_nsrz)
    ImageView ivNsrz;
    @BindView(R.id.rl_rz)
    RelativeLayout rlRz;
    @BindView(R.id.recyclerview_dynamic)
    RecyclerView recyclerviewDynamic;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.recyclerview_info_list)
    RecyclerView recyclerviewInfoList;
    @BindView(R.id.recyclerview_interest_list)
    RecyclerView recyclerviewInterestList;
    @BindView(R.id.recyclerview_activity_list)
    RecyclerView recyclerviewActivityList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_interest)
    RelativeLayout rlInterest;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.rl_shangjia)
    RelativeLayout rlShangjia;
    @BindView(R.id.tv_companyaddress)
    TextView tvCompanyaddress;
    //动态列表
    OthersPersonalDynamicAdapter personalDynamicAdapter;
    //个人信息列表
    OthersPersonalInfoListAdapter othersPersonalInfoListAdapter;
    //活动列表
    ActivityAdapter activityAdapter;
    /**
     * Rows of the posts list, passed to the dynamic adapter. The field is never reassigned; it is
     * cleared, appended to or edited in place, and the adapter is then notified.
     */
    private ArrayList<OthersDynamicListBean.ListBean> listDatasDynamic = new ArrayList<>();
    /**
     * Holds the most recently built more, report or block dialog; each open replaces it.
     */
    private Dialog chooseDialog;
    /**
     * Detail items from the profile, shown in the three-column grid; setData appends to it.
     */
    private ArrayList<OthersPersonalInformationBean.PersonInfoBean> personInfoList = new ArrayList<>();
    /**
     * Rows of the horizontal dating list; each setData call with a dating entry adds one row.
     */
    private ArrayList<PersonalHomePageBean.EventListBean> listDatasactivity = new ArrayList<>();
    /**
     * Id of the profile owner, read from the "accid" intent extra. It is used for the profile and
     * post requests and for report or block from the header menu.
     */
    String accid;
    /**
     * Next page of posts to request. It starts at 1, is reset to 1 on refresh, and goes up by one
     * after each successful type 2 load. For example, after the first load it is 2, so the next
     * load-more asks for page 2.
     */
    int page = 1;
    /**
     * The last comment input dialog. It is dismissed on comment success, and on delete or block
     * success when it is non-null.
     */
    DynamicCommentDialog replyDialog;
    //点赞
    boolean islike;
    /**
     * Index of the post targeted by a like or more action. -1 means no row, so a delete or block
     * started from the header menu removes nothing from the list.
     */
    int position = -1;
    //活动点赞
    boolean activityIslike;
    int activitypos;
    /**
     * Set when the type 1 result arrives. Phone, merchant, banner-click and type 12 handling all
     * read from it, so they rely on the profile having loaded.
     */
    OthersPersonalInformationBean othersPersonalInformationBean;
    /**
     * Style passed to PictureSelector for the full-screen photo preview.
     */
    int themeId;
    /**
     * Starts as accid, and onMore overwrites it with the tapped post's author id. Contact, chat
     * and report-from-post requests use whatever value it holds at that moment.
     */
    String target_accid;

    //判断打开vip弹窗要跳转不同页面
    boolean isGold;
    boolean isDiamond;

    /**
     * Presenter whose results come back through the View callbacks on this activity.
     */
    @Override
    protected OthersPersonalInformationPresenter createPresenter() {
        return new OthersPersonalInformationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otherspersonalinformation;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void showLoading(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, "", false, "");
    }

    /**
     * Reads the target id and sends the profile request (type 1) and the first posts request (type
     * 2). It then sets up the three lists with their adapters and wires the listeners; results are
     * applied later in loadSuccess.
     */
    @Override
    protected void initData() {
        themeId = R.style.picture_default_style;
        accid = getIntent().getStringExtra("accid");
        target_accid = accid;
        // Type 1 routes the response to setData through loadSuccess.
        mPresenter.requestOtherPersonalInformation(1, accid);
        //动态列表
        mPresenter.requestOtherDynamicList(2, page, accid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置取消RecyclerView 的 refresh效果
        ((SimpleItemAnimator) recyclerviewDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerviewDynamic.setLayoutManager(linearLayoutManager);
        personalDynamicAdapter = new OthersPersonalDynamicAdapter(this, listDatasDynamic);
        recyclerviewDynamic.setAdapter(personalDynamicAdapter);

        //个人信息列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerviewInfoList.setLayoutManager(gridLayoutManager);
        othersPersonalInfoListAdapter = new OthersPersonalInfoListAdapter(this, personInfoList);
        recyclerviewInfoList.setAdapter(othersPersonalInfoListAdapter);


        //推荐约会
        //活动列表
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        recyclerviewActivityList.setLayoutManager(linearLayoutManager3);
        ((SimpleItemAnimator) recyclerviewActivityList.getItemAnimator()).setSupportsChangeAnimations(false);
        activityAdapter = new ActivityAdapter(this, listDatasactivity);
        recyclerviewActivityList.setAdapter(activityAdapter);
        // Pull-down refresh is turned off, so the refresh listener wired in listener() is not
        // triggered by a pull; paging happens only through load-more.
        refreshLayout.setEnableRefresh(false);
        // Must come after the adapters are created, because it registers callbacks on them.
        listener();
    }

    /**
     * Routes the view clicks to onClick and attaches refresh, load-more and adapter callbacks that
     * update the shared lists and fields before calling the presenter.
     */
    public void listener() {
        iv_backhaha.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llChat.setOnClickListener(this);
        llChatTwo.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        rlShangjia.setOnClickListener(this);
        tvCompanyaddress.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes loadSuccess replace the list instead of appending.
                page = 1;
                mPresenter.requestOtherDynamicList(2, page, accid);
            }
        });
        // Load-more fires only when the user pulls up at the end, not automatically on reaching
        // it.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No increment here; page was already advanced by the previous successful load.
                mPresenter.requestOtherDynamicList(2, page, accid);
            }
        });
        personalDynamicAdapter.setOnLike(new OthersPersonalDynamicAdapter.onLike() {
            @Override
            public void onLike(int position, String sguare_id, boolean is_like) {
                OthersPersonalInformationActivity.this.islike = is_like;
                OthersPersonalInformationActivity.this.position = position;
                if (is_like) {
                    listDatasDynamic.get(OthersPersonalInformationActivity.this.position).setLike_cnt(listDatasDynamic.get(OthersPersonalInformationActivity.this.position).getLike_cnt() + 1);
                    listDatasDynamic.get(OthersPersonalInformationActivity.this.position).setIsliked(true);
                } else {
                    listDatasDynamic.get(OthersPersonalInformationActivity.this.position).setLike_cnt(listDatasDynamic.get(OthersPersonalInformationActivity.this.position).getLike_cnt() - 1);
                    listDatasDynamic.get(OthersPersonalInformationActivity.this.position).setIsliked(false);
                }
                // Rebinds just this row using the change-animation-free setup from initData.
                personalDynamicAdapter.refreshPartItem(OthersPersonalInformationActivity.this.position, listDatasDynamic);
                mPresenter.requestSquareLikes(6, sguare_id, islike ? "1" : "2");
            }
        });
        personalDynamicAdapter.setOnMore(new OthersPersonalDynamicAdapter.onMore() {
            @Override
            public void onMore(String square_id, String target_accid, int pos) {
                position = pos;
                OthersPersonalInformationActivity.this.target_accid = target_accid;
                // On the current user's own post the dialog shows delete and hides block; on
                // anyone else's post it shows block and hides delete.
                if (target_accid.equals(UserInfoUtils.getAccId())) {
                    showChooseMoreDialog(square_id, true, false);
                } else {
                    showChooseMoreDialog(square_id, false, true);
                }
            }
        });
        personalDynamicAdapter.setOnComment(new OthersPersonalDynamicAdapter.onComment() {
            @Override
            public void onComment(boolean iscomment, String square_id) {
                if (iscomment) {
                    Bundle data = new Bundle();
                    data.putString("square_id", square_id);
                    readyGo(DynamicCommentListDialogActivity.class, data);
                } else {
                    addCommentDiglog(square_id);
                }
            }
        });
        activityAdapter.setOnLike(new ActivityAdapter.onLike() {
            @Override
            public void onLike(String dating_id, int pos, boolean is_like) {
                activityIslike = is_like;
                activitypos = pos;
                if (activityIslike) {
                    listDatasactivity.get(activitypos).setLike_cnt(listDatasactivity.get(activitypos).getLike_cnt() - 1);
                    listDatasactivity.get(activitypos).setIsliked(0);
                } else {
                    listDatasactivity.get(activitypos).setLike_cnt(listDatasactivity.get(activitypos).getLike_cnt() + 1);
                    listDatasactivity.get(activitypos).setIsliked(1);
                }
                activityAdapter.notifyItemChanged(activitypos);
                if (is_like) {
                    mPresenter.requestActivityThumbs(11, "2", dating_id + "");
                } else {
                    mPresenter.requestActivityThumbs(11, "1", dating_id + "");
                }
            }
        });
    }

    @Override
    public void loadStart(Object target, int type) {

    }

    /**
     * Treats target as a String message for every type code, so the presenter must pass an error
     * text on failure.
     */
    @Override
    public void loadFail(Object target, int type) {
        CustomToast.showShortGravityCenter((String) target);
    }

    /**
     * Dispatches on the type code given with each request. Codes with no branch are ignored.
     */
    @Override
    public void loadSuccess(Object target, int type) {
        if (type == 1) {//个人信息
            othersPersonalInformationBean = (OthersPersonalInformationBean) target;
            setData(othersPersonalInformationBean);
        } else if (type == 2) {
            OthersDynamicListBean othersDynamicListBean = (OthersDynamicListBean) target;
            // The first page replaces the rows. The "posts" heading is shown only when that page
            // has items, and setNoMoreData(false) turns load-more back on after a refresh.
            if (page == 1) {
                listDatasDynamic.clear();
                listDatasDynamic.addAll(othersDynamicListBean.getList());
                personalDynamicAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                if (othersDynamicListBean.getList().size() > 0) {
                    tvDynamic.setVisibility(View.VISIBLE);
                } else {
                    tvDynamic.setVisibility(View.GONE);
                }
            } else {
                // Later pages are appended after the existing rows.
                listDatasDynamic.addAll(othersDynamicListBean.getList());
                personalDynamicAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            // Runs after both branches, so the next load-more asks for the following page.
            page++;
        } else if (type == 3) {//评论
            CustomToast.showShortGravityCenter("评论成功");
            // The comment dialog stays open until this success. The posts list is not reloaded, so
            // counts shown stay as they were.
            replyDialog.dismiss();
        } else if (type == 4) {//删除
            CustomToast.showShortGravityCenter("删除成功");
            // The bounds check skips removal when position is -1 (header menu) or out of range.
            // Resetting to -1 keeps a repeated result from removing a second row.
            if (position >= 0 && position < listDatasDynamic.size()) {
                listDatasDynamic.remove(position);
                personalDynamicAdapter.notifyItemRemoved(position);
                position = -1;
            }
            if (replyDialog != null) {
                replyDialog.dismiss();
            }
        } else if (type == 5) {//拉黑
            CustomToast.showShortGravityCenter("拉黑成功");
            if (position >= 0 && position < listDatasDynamic.size()) {
                listDatasDynamic.remove(position);
                personalDynamicAdapter.notifyItemRemoved(position);
                position = -1;
            }
            if (replyDialog != null) {
                replyDialog.dismiss();
            }
        } else if (type == 6) {//点赞

        } else if (type == 7) {//联系方式
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) target;
            if (checkTheChatBean.getStatus() == 200) {
                String img_url = checkTheChatBean.getAvatar();
                String viptype = "";
                // Diamond members get no cost line in the dialog.
                if (checkTheChatBean.isIsdiamond()) {
                    viptype = "";
                } else {
                    viptype = "需消耗蜜糖,实力解锁向对方表达诚意";
                }
                String buttontype = "";
                // With free unlocks left the button shows the remaining count, for example
                // residue_cnt 2 gives "free unlock, 2 left". Otherwise it shows the price
                // wechat_amount.
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    buttontype = "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）";
                } else {
                    buttontype = "解锁联系方式（" + checkTheChatBean.getWechat_amount() + "蜜糖）";
                }
                // Picks the footer text from residue_cnt > 0 and the diamond flag. Both diamond
                // cases get the same text.
                String loinkype = "";
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    if (!checkTheChatBean.isIsdiamond()) {
                        loinkype = "普通用户 系统赠送解锁机会";
                    } else {
                        loinkype = "已是直联会员,即刻解锁";
                    }
                } else {
                    if (!checkTheChatBean.isIsdiamond()) {
                        loinkype = "成为直联会员，获得免费机会";
                    } else {
                        loinkype = "已是直联会员,即刻解锁";
                    }
                }
                // isShowNum and isShowVip are both true here, so the dialog shows the price button
                // and the VIP line.
                showUnLockDialog("1", img_url, "想要获得她的联系方式吗", viptype, buttontype, loinkype, true, true);
            } else if (checkTheChatBean.getStatus() == 201) {//用户未充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {//用户已解锁该用户联系方式
                Intent intent = new Intent(this, ChatActivity.class);
                goChat();
            } else if (checkTheChatBean.getStatus() == 203) {//女性用户未认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {//对方设置了等级权限弹窗
                String img_url = checkTheChatBean.getAvatar();
                String title = "她设置了等级权限";
                String des = "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她";
                String vipinfo = "成为黄金会员,证明实力解锁关系";
                showUnLockDialog("1", img_url, title, des, "", vipinfo, false, true);
            }
        } else if (type == 8) {//消耗蜜糖型当前解锁的微信解锁  联系方式
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) target;
            if (checkTheChatBean.getStatus() == 200) {//扣费成功
                goChat();
            } else if (checkTheChatBean.getStatus() == 209) {//余额不足
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (type == 9) {//聊天
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) target;
            if (checkTheChatBean.getStatus() == 200) {
                String img_url = checkTheChatBean.getAvatar();
                String viptype = "";
                if (checkTheChatBean.isIsgold()) {
                    viptype = "";
                } else {
                    viptype = "聊天需要消耗蜜糖,向对方表达诚意";
                }
                String buttontype = "";
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    buttontype = "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）";
                } else {
                    buttontype = "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）";
                }
                String loinkype = "";
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    if (!checkTheChatBean.isIsgold()) {
                        loinkype = "普通用户 系统赠送解锁机会";
                    } else {
                        loinkype = "已是黄金会员,即刻解锁";
                    }
                } else {
                    if (!checkTheChatBean.isIsgold()) {
                        loinkype = "成为黄金会员,获取免费机会";
                    } else {
                        loinkype = "已是黄金会员,即刻解锁";
                    }
                }
                showUnLockDialog("2", img_url, "要给她打个招呼吗", viptype, buttontype, loinkype, true, true);
            } else if (checkTheChatBean.getStatus() == 201) {//用户未充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {//用户已解锁过该用户联系方式
                goChat();
            } else if (checkTheChatBean.getStatus() == 203) {//女性用户未认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {//对方等级权限未达到弹窗
                String img_url = checkTheChatBean.getAvatar();
                String title = "她设置了等级权限";
                String des = "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她";
                String vipinfo = "成为黄金会员,证明实力解锁关系";
                showUnLockDialog("2", img_url, title, des, "", vipinfo, false, true);
            }
        } else if (type == 10) {//消耗蜜糖型解锁聊天
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) target;
            if (checkTheChatBean.getStatus() == 200) {//扣费成功
                goChat();
            } else if (checkTheChatBean.getStatus() == 209) {//余额不足
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (type == 11) {//活动点赞

        } else if (type == 12) {//聊天判断解锁完成去聊天页
            // The unlock state is saved as JSON under the "UnlockButtonBean" preference before
            // ChatActivity starts. The nickname comes from the loaded profile, so this path needs
            // the type 1 result first.
            UnlockButtonBean unlockButtonBean = (UnlockButtonBean) target;
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(unlockButtonBean));
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", target_accid);
            intent.putExtra("userName", othersPersonalInformationBean.getNickname());
            startActivity(intent);
        }
    }

    public void setHint() {

    }

    /**
     * Only the posts request (type 2) is handled. page is not advanced here, so after an empty
     * later page the next load-more asks for the same page again.
     */
    @Override
    public void loadEmpty(Object target, int type) {
        if (type == 2) {
            // An empty first page clears old rows and hides the posts heading.
            if (page == 1) {
                listDatasDynamic.clear();
                personalDynamicAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                tvDynamic.setVisibility(View.GONE);
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Does not open the chat screen itself; it requests type 12, and loadSuccess opens
     * ChatActivity once that result arrives.
     */
    public void goChat() {
        mPresenter.requestTargetInfo(12, target_accid);
    }

    /**
     * Fills the header, banner, detail grid, badges, dating entry, contact buttons and merchant
     * rows from the profile. Lists are appended to, not cleared, so each call adds rows.
     */
    public void setData(OthersPersonalInformationBean othersPersonalInformationBean) {
        if (othersPersonalInformationBean.getPhoto_list() != null && othersPersonalInformationBean.getPhoto_list().size() > 0) {//轮播图
            // The banner takes model objects, so each photo URL string is wrapped in a bean.
            List<OthersPersonalInformationPhotoListBean> banners = new ArrayList<>();
            for (int i = 0; i < othersPersonalInformationBean.getPhoto_list().size(); i++) {
                OthersPersonalInformationPhotoListBean bannerBean = new OthersPersonalInformationPhotoListBean();
                bannerBean.setUrl(othersPersonalInformationBean.getPhoto_list().get(i));
                banners.add(bannerBean);
            }
            banner2.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner2.getLayoutParams();
            // The banner height is 1.3 times the screen width; for example, a 1080 px wide screen
            // gives 1404 px.
            params.height = (int) ((getResources().getDisplayMetrics().widthPixels) * 1.3);
            banner2.setLayoutParams(params);
            banner2.setPageTransformer(Transformer.Default);
            // The click listener and image loader are registered before the data is set.
            initBanner(banner2);
            // Autoplay runs only when there is more than one photo.
            banner2.setAutoPlayAble(banners.size() > 1);
            banner2.setIsClipChildrenMode(false);
            banner2.setBannerData(R.layout.layout_fresco_imageviewtwo, banners);
        } else {
            banner2.setVisibility(View.GONE);
        }
        if (othersPersonalInformationBean.getPerson_info() != null && othersPersonalInformationBean.getPerson_info().size() > 0) {//个人信息
            personInfoList.addAll(othersPersonalInformationBean.getPerson_info());
            othersPersonalInfoListAdapter.notifyDataSetChanged();
        }
        //用户信息设置
        GlideApp.with(this).load(othersPersonalInformationBean.getAvatar()).centerCrop().into(ivHead);
        tvNickname.setText(othersPersonalInformationBean.getNickname());
        // Gender 1 is shown as male and any other value as female. The text reads
        // gender/age/online-time/, for example "男/25岁/" followed by the online time and "/".
        tvInfo.setText(othersPersonalInformationBean.getGender() == 1 ? "男/" + othersPersonalInformationBean.getAge() + "岁/" + othersPersonalInformationBean.getOnline_time() + "/" : "女/" + othersPersonalInformationBean.getAge() + "岁/" + othersPersonalInformationBean.getOnline_time() + "/");
        tvJl.setText(othersPersonalInformationBean.getDistance());
        tvSign.setText(othersPersonalInformationBean.getSign());
        if (othersPersonalInformationBean.isIsgold()) {
            iv_vip.setVisibility(View.VISIBLE);
            iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (othersPersonalInformationBean.isIsdiamond()) {
            iv_vip1.setVisibility(View.VISIBLE);
            iv_vip1.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            iv_vip1.setVisibility(View.GONE);
        }
        if (othersPersonalInformationBean.isFaced()) {
            iv_realhead.setVisibility(View.VISIBLE);
        } else {
            iv_realhead.setVisibility(View.GONE);
        }
        //个人信息栏     进个人主页的实名认证和资产审核只显示有无
        isGold = othersPersonalInformationBean.isIsgold();
        isDiamond = othersPersonalInformationBean.isIsdiamond();
        // Way 0 hides the asset-audit row; any other value shows it with the description, or empty
        // text when it is null.
        if (othersPersonalInformationBean.getAssets_audit_way() == 0) {
            rlRztxq.setVisibility(View.GONE);
        } else {
            rlRztxq.setVisibility(View.VISIBLE);
            tvRztxq.setText(othersPersonalInformationBean.getAssets_audit_descr() == null ? "" : othersPersonalInformationBean.getAssets_audit_descr());
        }

        if (!TextUtils.isEmpty(othersPersonalInformationBean.getApprove_desc())) {
            rlRz.setVisibility(View.GONE);
        } else {
            rlRz.setVisibility(View.GONE);
        }

        // Needs both a dating object and a title. The fields are mapped onto the list item type:
        // city name goes to distance, place to dating_distance, date to online_time, and the
        // boolean liked flag to 1 or 0.
        if (othersPersonalInformationBean.getDating() != null && othersPersonalInformationBean.getDating().getDating_title() != null) {
            recyclerviewActivityList.setVisibility(View.VISIBLE);
            PersonalHomePageBean.EventListBean eventListBean = new PersonalHomePageBean.EventListBean();
            eventListBean.setId(othersPersonalInformationBean.getDating().getId());
            eventListBean.setDating_title(othersPersonalInformationBean.getDating().getDating_title());
            eventListBean.setTitle(othersPersonalInformationBean.getDating().getTitle());
            eventListBean.setDistance(othersPersonalInformationBean.getDating().getCity_name());
            eventListBean.setDating_distance(othersPersonalInformationBean.getDating().getPlace());
            eventListBean.setCost_type(othersPersonalInformationBean.getDating().getCost_type());
            eventListBean.setCost_money(othersPersonalInformationBean.getDating().getCost_money());
            eventListBean.setSubsequent(othersPersonalInformationBean.getDating().getSubsequent());
            eventListBean.setOnline_time(othersPersonalInformationBean.getDating().getDate());
            eventListBean.setContent_type(othersPersonalInformationBean.getDating().getContent_type());
            eventListBean.setDating_target(othersPersonalInformationBean.getDating().getDating_target());
            eventListBean.setLike_cnt(othersPersonalInformationBean.getDating().getLike_cnt());
            eventListBean.setApply_cnt(othersPersonalInformationBean.getDating().getApply_cnt());
            eventListBean.setDuration(othersPersonalInformationBean.getDating().getDuration());
            eventListBean.setIsliked(othersPersonalInformationBean.getDating().isIsliked() ? 1 : 0);
            listDatasactivity.add(eventListBean);
            // Passes the owner id to the adapter along with the new row.
            activityAdapter.setAccid(othersPersonalInformationBean.getAccid());
            activityAdapter.notifyDataSetChanged();
        } else {
            // Without a dating entry, both the list and its section header are hidden.
            recyclerviewActivityList.setVisibility(View.GONE);
            rlActivity.setVisibility(View.GONE);
        }

        // Contact way 0 hides the contact and first chat buttons and shows only the second chat
        // button. Its width is set to (screen width - 90) / 2, for example (1080 - 90) / 2 = 495
        // px.
        if (othersPersonalInformationBean.getContact_way() == 0) {
            llWechat.setVisibility(View.GONE);
            llChat.setVisibility(View.GONE);
            llChatTwo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llChatTwo.getLayoutParams();
            params.width = ((getResources().getDisplayMetrics().widthPixels) - 90) / 2;
            llChatTwo.setLayoutParams(params);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            llChat.setVisibility(View.VISIBLE);
        }

        // Merchant profiles show phone, name, address and the merchant-page row. This branch reads
        // company_data, so it must be present whenever iscompany is true.
        if(othersPersonalInformationBean.isIscompany()){
            llPhone.setVisibility(View.VISIBLE);
            tvCompanyname.setVisibility(View.VISIBLE);
            tvCompanyaddress.setVisibility(View.VISIBLE);
            rlShangjia.setVisibility(View.VISIBLE);
            tvCompanyname.setText(othersPersonalInformationBean.getCompany_data().getCompany_name()==null?"":othersPersonalInformationBean.getCompany_data().getCompany_name());
            //商家地址
            tvCompanyaddress.setText(othersPersonalInformationBean.getCompany_data().getManage_province()+othersPersonalInformationBean.getCompany_data().getManage_city()+othersPersonalInformationBean.getCompany_data().getManage_address());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Click dispatch for the views registered in listener().
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_backhaha:
                finish();
                break;
            case R.id.iv_more:
                // Clearing position keeps a delete or block result from the header menu from
                // removing a post row.
                position = -1;
                showChooseReportorblackDialog(accid);
                break;
            case R.id.ll_wechat:
                // Type 7 checks whether the contact can be unlocked; the answer is handled in
                // loadSuccess.
                mPresenter.requestCheckWeChat(7, target_accid);
                break;
            // Both chat buttons send the same type 9 check; only one of them is visible, depending
            // on contact_way.
            case R.id.ll_chattwo:
                mPresenter.requestCheckTheChat(9, target_accid);
                break;
            case R.id.ll_chat:
                mPresenter.requestCheckTheChat(9, target_accid);
                break;
            case R.id.ll_phone:
                // An empty number stops here with a toast. Otherwise the presenter handles the
                // permission and calls back canCallPhone or canNotCallPhone.
                if(TextUtils.isEmpty(othersPersonalInformationBean.getCompany_data().getTel_phone())){
                    CustomToast.showShortGravityCenter("电话不能为空");
                }else {
                    mPresenter.startRequestPermission(this);
                }
                break;
            case R.id.rl_shangjia:
                // Opens the merchant's web page in the in-app viewer titled with the
                // merchant-homepage string, unless the link is empty.
                if(TextUtils.isEmpty(othersPersonalInformationBean.getCompany_data().getWeb_url())){
                    CustomToast.showShortGravityCenter("链接地址不能为空");
                }else {
                    intent = new Intent(this, ContentLookActivity.class);
                    intent.putExtra("url", othersPersonalInformationBean.getCompany_data().getWeb_url());
                    intent.putExtra("name", UIUtils.getString(R.string.merchant_homepage));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sets up the banner's click preview and its image loader.
     */
    private void initBanner(XBanner infinityBanner) {
        //点击轮播图预览全部照片
        infinityBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The preview list is rebuilt from the profile's photo URLs, not from the banner
                // models. It opens at the tapped index, so both lists need the same order.
                if (othersPersonalInformationBean.getPhoto_list() != null && othersPersonalInformationBean.getPhoto_list().size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (String url : othersPersonalInformationBean.getPhoto_list()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        localMedia.setPictureType("1");
                        selectList.add(localMedia);
                    }
                    if (selectList.size() > 0)
                        PictureSelector.create(OthersPersonalInformationActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        // Loads each photo URL into the page's image view with Glide.
        infinityBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //加载轮播图图片
                OthersPersonalInformationPhotoListBean bannerBean = (OthersPersonalInformationPhotoListBean) model;
                ImageView imagew = ((ImageView) view.findViewById(R.id.tvtwo));
                GlideApp.with(OthersPersonalInformationActivity.this).load(bannerBean.getUrl()).into((imagew));
            }
        });
    }

    /**
     * isShow turns on the delete item and isShowBlock the block item. The choice is matched by the
     * item's visible label text, so these strings must match the labels the dialog shows.
     */
    private void showChooseMoreDialog(String square_id, boolean isShow, boolean isShowBlock) {
        chooseDialog = new DynamicMoreDialog.Builder(this)
                .setTitle("更多")
                .setIsShowDel(isShow)
                .setIsShowBlockUser(isShowBlock)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        if (data.equals("举报")) {
                            // Reporting a post sends case_type "3" with the post id as extend_id;
                            // the reported user is target_accid.
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", target_accid);
                            bundle.putString("case_type", "3");
                            bundle.putString("extend_id", square_id);
                            readyGo(ReportActivity.class, bundle);
                        } else if (data.equals("删除")) {
                            mPresenter.requestDeleteDynamic(4, square_id);
                        } else if (data.equals("拉黑")) {
                            mPresenter.requestBlockUser(5, target_accid);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    /**
     * Header-menu version: delete is turned off and block is shown. It is called with the profile
     * owner's id.
     */
    private void showChooseReportorblackDialog(String square_id) {
        chooseDialog = new DynamicReportOrBlackDialog.Builder(this)
                .setTitle("更多")
                .setIsShowDel(false)
                .setIsShowBlockUser(true)
                .setOnDataSelectedListener(new DynamicReportOrBlackDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        // Reporting the user sends case_type "1" with no extend_id; block sends
                        // type 5 with the profile owner's id.
                        if (data.equals("举报")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", accid);
                            bundle.putString("case_type", "1");
                            readyGo(ReportActivity.class, bundle);
                        } else if (data.equals("删除")) {
                            mPresenter.requestDeleteDynamic(4, square_id);
                        } else if (data.equals("拉黑")) {
                            mPresenter.requestBlockUser(5, accid);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    //评论点击后弹出，编辑评论
    public void addCommentDiglog(String square_id) {
        // A new dialog is built on each call and kept in replyDialog, so the success handler can
        // dismiss it.
        replyDialog = new DynamicCommentDialog(this);
        replyDialog.setHintContent("说点什么");
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected locally. Otherwise type 3 is sent with an empty final
                // argument, and the dialog stays open until the success result.
                if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                    CustomToast.showShortGravityCenter("请输入内容");
                } else {
                    mPresenter.requestCommentDynamic(3, square_id, replyDialog.getContent(), "");
                }
            }
        }).show();
    }

    //解锁弹窗
    //function 1微信  2解锁聊天
    private void showUnLockDialog(String function, String img_url, String title, String des, String buttontype, String loinkype, boolean isShowNum, boolean isShowVip) {
        // function "1" is the contact unlock and "2" the chat unlock. The chosen tag comes back
        // through onChatSelected, and the VIP line through onVipSelected.
        new UnLockDialog.Builder(this)
                .setType(function)
                .setHeader(img_url)
                .setTitle(title)
                .setDes(des)
                .setNum(buttontype)
                .setVipText(loinkype)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        //跳转VIP页面
                        if(UserInfoUtils.getGender().equals("1")){
                            if((function.equals("1")&&isDiamond)||((function.equals("2")&&isGold))){

                            }else {
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }

                    }

                    @Override
                    public void onChatSelected(String tag) {
                        // Tag "1" sends the paid contact unlock (type 8) and "2" the paid chat
                        // unlock (type 10); "3" does nothing.
                        if (!TextUtils.isEmpty(tag)) {
                            if (tag.equals("1")) {
                                //请求联系方式微信
                                mPresenter.requestUnLockWeChat(8, target_accid);
                            } else if (tag.equals("2")) {
                                //请求聊天
                                mPresenter.requestUnLockChat(10, target_accid);
                            } else if (tag.equals("3")) {
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }


    //动态列表数据变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LikeRefreshOtherEntity likeRefreshEntity) {
        int pos = likeRefreshEntity.getPos();
        if (likeRefreshEntity.isLike()) {
            listDatasDynamic.get(pos).setLike_cnt(listDatasDynamic.get(pos).getLike_cnt() + 1);
            listDatasDynamic.get(pos).setIsliked(true);
        } else {
            listDatasDynamic.get(pos).setLike_cnt(listDatasDynamic.get(pos).getLike_cnt() - 1);
            listDatasDynamic.get(pos).setIsliked(false);
        }
        personalDynamicAdapter.refreshPartItem(pos, listDatasDynamic);
    }

    //权限
    @Override
    public void canCallPhone() {
        // ACTION_CALL dials immediately, so this runs only from the presenter's granted-permission
        // callback.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + othersPersonalInformationBean.getCompany_data().getTel_phone()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void canNotCallPhone() {
        // Permission was refused, so a tip is shown instead of dialing.
        showPermissionTip();
    }
}
