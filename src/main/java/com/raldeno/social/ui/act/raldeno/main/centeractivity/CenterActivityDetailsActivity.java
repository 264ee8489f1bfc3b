/*
 * Shows the details of one event, named by the "event_id" intent extra, with a photo banner for
 * the user named by the "accid" extra. initData starts the detail (tag 1) and profile (tag 6)
 * requests, and onResume re-reads the viewer's own membership (tag 7). Every presenter reply
 * arrives in loadSuccess, which branches on the integer tag sent with the request. Clicks either
 * send further requests or open dialogs whose callbacks send them, so the tags form chains: a
 * signup check (2) can lead to an apply (3), then a target-info fetch (12), then the chat screen.
 * Replies fill the fields that later click handlers read.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.ActivityDetailsBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationPhotoListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.widget.DynamicMoreDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

//活动详情
public class CenterActivityDetailsActivity extends BaseActivity<CenterActivityDetailsPresenter> implements CenterActivityDetailsView {

    @BindView(R.id.banner2)
    XBanner banner2;
    /**
     * Holds the last "more" dialog built by showChooseMoreDialog; each tap on the more icon
     * replaces it.
     */
    private Dialog chooseDialog;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_vip2)
    ImageView iv_vip2;
    @BindView(R.id.iv_vip3)
    ImageView iv_vip3;
    @BindView(R.id.iv_rz)
    ImageView iv_rz;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_titleactivity)
    TextView tvTitlectivity;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_item)
    RelativeLayout llItem;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city2)
    TextView tvCity2;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_paynum)
    TextView tvPaynum;
    @BindView(R.id.tv_goonactivity)
    TextView tvGoonactivity;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_tip1)
    ImageView ivTip1;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Set from the intent, or -1 when the extra is absent, and sent as a string in every event
     * request (tags 1 to 5).
     */
    int event_id;

    /**
     * Detail reply from tag 1; it stays null until that reply arrives, yet the signup dialog,
     * report, apply follow-up and chat launch all read it.
     */
    ActivityDetailsBean bean;
    /**
     * Seeded from the detail reply and then flipped locally on each like tap, so it tracks the
     * icon rather than the server.
     */
    boolean isLiked;
    /**
     * Profile reply from tag 6; the banner click handler rebuilds its preview list from this
     * object's photo list.
     */
    OthersPersonalInformationBean othersPersonalInformationBean;
    int themeId;
    String accid;
    /**
     * Both set by the tag 7 reply; isGold decides whether a btnSure tap checks signup or shows the
     * membership dialog.
     */
    boolean isGold, isDiamond;
    /**
     * Viewer's own avatar from tag 7, shown in the dialog for signup status 204.
     */
    String avatar;

    @Override
    protected CenterActivityDetailsPresenter createPresenter() {
        return new CenterActivityDetailsPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand icon given here is the one whose clicks reach onClick as
        // R.id.iv_imag_right.
        setShowTitle(true, "活动详情", false, null, true, R.mipmap.title_icon_more);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from screens opened here, so isGold and
        // avatar are fresh before the next btnSure tap.
        mPresenter.requestPersonalHomePage(7);
    }

    @Override
    protected void initData() {
        // Preview theme handed to PictureSelector when a banner photo is tapped.
        themeId = R.style.picture_default_style;
        event_id = getIntent().getIntExtra("event_id", -1);
        accid = getIntent().getStringExtra("accid");
        mPresenter.requestActivityDetails(1, event_id + "");
        mPresenter.requestOtherPersonalInformation(6, accid);
        // All four views share this activity as click listener, so every tap goes through
        // onClick's switch on the view id.
        listener();
    }

    public void listener() {
        btnSure.setOnClickListener(this);
        ivTip1.setOnClickListener(this);
        iv_imag_right.setOnClickListener(this);
        ivHead.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object object, int what) {

    }

    @Override
    public void loadFail(Object object, int what) {
        // Takes the failure payload as the message text and shows it as a centered toast, whatever
        // the tag.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadEmpty(Object object, int what) {

    }

    @Override
    public void loadSuccess(Object object, int what) {
        // Each branch matches the tag the presenter request was sent with; tags with no branch,
        // and tag 4, are dropped.
        if (what == 1) {
            bean = (ActivityDetailsBean) object;
            setData(bean);
        } else if (what == 2) {
            // This local shadows the detail field, which is why the event owner's avatar is read
            // through this.bean.
            CheckActivitySignupBean bean = (CheckActivitySignupBean) object;
            if (bean.getStatus() == 200) {
                if (UserInfoUtils.getGender().equals("1")) {
                    String header = this.bean.getAvatar();
                    // With residue_cnt 3 the title is empty and num reads the free-count text with
                    // 3. With residue_cnt 0, not gold and dating_amount 50, the title asks for the
                    // cost and num shows 50.
                    String title = bean.getResidue_cnt() > 0 || bean.isIsgold() ? "" : "参加活动需要消耗蜜糖,向对方表达诚意";
                    String num = bean.getResidue_cnt() > 0 ? "免费参加活动剩余（" + bean.getResidue_cnt() + "次）" : "参加活动（" + bean.getDating_amount() + "蜜糖）";
                    // The nested ternary has four outcomes: a gold viewer gets the same text
                    // whatever the count, and a non-gold viewer gets text based on whether free
                    // chances remain.
                    String vipText = bean.getResidue_cnt() > 0 ? bean.isIsgold() ? "已是黄金会员,即刻解锁" : "普通用户 系统赠送解锁机会" : bean.isIsgold() ? "已是黄金会员,即刻解锁" : "成为黄金会员,获取免费机会";
                    // Type "2" makes the dialog's onChatSelected send the apply request (tag 3).
                    showUnLockDialog("2", header, "想要参加活动吗", title, num, vipText, true, true);
                } else {
                    mPresenter.requestApplicationActivity(3, event_id + "");
                }
            } else if (bean.getStatus() == 201) {
                // Status 201 shows a toast and sends the user to the wallet screen.
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                // Status 202 skips the dialog and applies straight away.
                mPresenter.requestApplicationActivity(3, event_id + "");
            } else if (bean.getStatus() == 203) {
                // Status 203 shows a toast and opens the verification screen.
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {
                // Status 204 uses the viewer's own avatar and hides the count line.
                showUnLockDialog("2", avatar, "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (what == 3) {
            // A successful apply (tag 3) fetches target info for the event owner, whose reply (tag
            // 12) opens the chat.
            mPresenter.requestTargetInfo(12, bean.getAccid());
        } else if (what == 4) {

        } else if (what == 5) {
            CustomToast.showShortGravityCenter("删除成功");
            // A successful delete (tag 5) closes the screen.
            finish();
        } else if (what == 6) {
            othersPersonalInformationBean = (OthersPersonalInformationBean) object;
            setBannerData(othersPersonalInformationBean);
        } else if (what == 7) {
            PersonalHomePageBean bean = (PersonalHomePageBean) object;
            isGold = bean.isIsgold();
            isDiamond = bean.isIsdiamond();
            avatar = bean.getAvatar();
        } else if (what == 12) {
            UnlockButtonBean bean = (UnlockButtonBean) object;
            // The unlock-button reply is saved as JSON under "UnlockButtonBean" before the chat
            // screen starts.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(bean));
            Intent intent = new Intent(CenterActivityDetailsActivity.this, ChatActivity.class);
            //传入被聊天人的id
            intent.putExtra("userId", CenterActivityDetailsActivity.this.bean.getAccid());
            // The chat partner is the event owner, taken from the detail bean, not the accid
            // extra.
            intent.putExtra("userName", CenterActivityDetailsActivity.this.bean.getNickname());
            startActivity(intent);
        }
    }

    /**
     * Wraps each photo URL in a banner item. With one photo the banner stays still, with more it
     * auto-plays, and a null or empty list hides the banner.
     */
    public void setBannerData(OthersPersonalInformationBean bean) {
        if (bean.getPhoto_list() != null && bean.getPhoto_list().size() > 0) {
            List<OthersPersonalInformationPhotoListBean> listmBannerInfo = new ArrayList<>();
            for (int i = 0; i < bean.getPhoto_list().size(); i++) {
                OthersPersonalInformationPhotoListBean bean1 = new OthersPersonalInformationPhotoListBean();
                bean1.setUrl(bean.getPhoto_list().get(i));
                listmBannerInfo.add(bean1);
            }
            //显示banner
            banner2.setVisibility(View.VISIBLE);
            banner2.setPageTransformer(Transformer.Default); //设置轮播的动画
            // Attaches the click and image-loading handlers again each time profile data arrives.
            initBanner(banner2);
            // 设置自动轮播
            banner2.setAutoPlayAble(listmBannerInfo.size() > 1);
            // Auto-play was set above from the item count, for example true for 3 photos and false
            // for 1.
            banner2.setIsClipChildrenMode(false);
            //加载数据的地方
            banner2.setBannerData(R.layout.layout_fresco_imageview_centercrop, listmBannerInfo);
        } else {
            banner2.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the header, badges, texts and like state from the detail reply, and decides whether
     * the delete option is shown.
     */
    public void setData(ActivityDetailsBean bean) {
        GlideApp
                .with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop()
                .into(ivHead);
        //黄金会员
        if (bean.isIsgold()) {
            iv_vip.setVisibility(View.VISIBLE);
            iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        //钻石会员
        if (bean.isIsdiamond()) {
            iv_vip2.setVisibility(View.VISIBLE);
            iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            iv_vip2.setVisibility(View.GONE);
        }
        //认证会员
        if (bean.isIs_honey()) {
            iv_vip3.setVisibility(View.VISIBLE);
            iv_vip3.setImageResource(R.mipmap.icon_certification);
        } else {
            iv_vip3.setVisibility(View.GONE);
        }
        // isfaced 1 gets the verified icon with the layout's own visibility; any other value hides
        // the view.
        if (bean.getIsfaced() == 1) {
            iv_rz.setImageResource(R.mipmap.man_yrz_icon);
        } else {
            iv_rz.setImageResource(R.mipmap.man_rz_icon);
            iv_rz.setVisibility(View.GONE);
        }
        tvName.setText(bean.getNickname());
        tvTime.setText(bean.getOnline_time());
        tvContent.setText(bean.getContent());
        tvTitlectivity.setText(bean.getTitle() + "：" + bean.getDating_title());
        // An empty distance or "0m" gives an empty field; otherwise the text gets a dot separator,
        // so "1.2km" becomes "1.2km·".
        tvDistance.setText(!TextUtils.isEmpty(bean.getDistance()) && !bean.getDistance().equals("0m") ? bean.getDistance() + "·" : "");
        tvCity.setText(TextUtils.isEmpty(bean.getDating_distance()) ? "无明确要求" : bean.getDating_distance());
        tvCity2.setText("");
        // Marks the event as gold-only from the owner's own isgold flag; the other fields fall
        // back to a fixed "no requirement" text when empty.
        tvType.setText(bean.isIsgold() ? "仅限黄金会员 | " : "");
        tvGrade.setText(TextUtils.isEmpty(bean.getDating_target()) ? "无明确要求" : bean.getDating_target());
        tvPay.setText(TextUtils.isEmpty(bean.getCost_type()) ? "无明确要求" : bean.getCost_type() + " | ");
        tvPaynum.setText(TextUtils.isEmpty(bean.getCost_money()) ? "无明确要求" : bean.getCost_money() + " | ");
        tvGoonactivity.setText(TextUtils.isEmpty(bean.getSubsequent()) ? "无明确要求" : bean.getSubsequent());
        tvLike.setText(bean.getLike_cnt() + "");
        isLiked = bean.isIsliked();
        if (bean.isIsliked()) {
            ivTip1.setImageResource(R.mipmap.community_liked);
        } else {
            ivTip1.setImageResource(R.mipmap.community_like);
        }
        // True only when the viewer's accid matches the event owner's; the more dialog uses it to
        // offer delete.
        isShowDel = bean.getAccid().equals(UserInfoUtils.getAccId());
    }

    /**
     * Stays false until the detail reply passes through setData.
     */
    boolean isShowDel;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Every case starts with a fast-double-click check and returns early on repeated
                // taps.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the profile screen only when the intent's accid is someone other than the
                // viewer.
                if (!accid.equals(UserInfoUtils.getAccId())) {
                    Intent intent1 = new Intent(this, OthersPersonalInformationActivity.class);
                    intent1.putExtra("accid", accid);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_imag_right:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseMoreDialog();
                break;
            case R.id.iv_tip1:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Sends "2" when already liked and "1" otherwise, then updates the UI at once
                // without waiting, because the tag 4 reply is ignored.
                if (isLiked) {
                    mPresenter.requestActivityThumbs(4, "2", event_id + "");
                } else {
                    mPresenter.requestActivityThumbs(4, "1", event_id + "");
                }
                if (isLiked) {
                    ivTip1.setImageResource(R.mipmap.community_like);
                    // The count is parsed from the label's own text, so "5" becomes "4" on unlike
                    // or "6" on like.
                    tvLike.setText((Integer.parseInt(tvLike.getText().toString()) - 1) + "");
                } else {
                    ivTip1.setImageResource(R.mipmap.community_liked);
                    tvLike.setText((Integer.parseInt(tvLike.getText().toString()) + 1) + "");
                }
                isLiked = !isLiked;
                break;
            case R.id.btnSure:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // When gender is "1" and the viewer is not gold, a type "1" dialog appears, and
                // its chat callback does nothing. Every other case goes to the signup check (tag
                // 2).
                if (UserInfoUtils.getGender().equals("1")) {
                    if (isGold) {
                        mPresenter.requestCheckActivitySignup(2, event_id + "");
                    } else {
                        showUnLockDialog("1", bean.getAvatar(), "想要参加活动吗", "只有黄金会员才能享有参加活动", "", "成为黄金会员,参加活动", false, true);
                    }
                } else {
                    mPresenter.requestCheckActivitySignup(2, event_id + "");
                }
                break;
        }
    }

    /**
     * Photo taps open a full-screen preview of every profile photo, starting at the tapped
     * position. Each page loads its URL into the layout's tv_centercrop image view with fitCenter.
     */
    private void initBanner(XBanner banner) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (othersPersonalInformationBean.getPhoto_list() != null && othersPersonalInformationBean.getPhoto_list().size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (String data : othersPersonalInformationBean.getPhoto_list()) {
                        LocalMedia bean = new LocalMedia();
                        bean.setPath(data);
                        bean.setPictureType("1");
                        selectList.add(bean);
                    }
                    if (selectList.size() > 0) {
                        // 图片预览
                        PictureSelector.create(CenterActivityDetailsActivity.this)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectList);
                    }
                }
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                OthersPersonalInformationPhotoListBean bean = ((OthersPersonalInformationPhotoListBean) model);
                RoundedImageView fdv_item_image = view.findViewById(R.id.tv_centercrop);
                GlideApp
                        .with(CenterActivityDetailsActivity.this)
                        .load(bean.getUrl())
                        .fitCenter()
                        .into(fdv_item_image);
            }
        });
    }

    /**
     * "举报" opens the report screen with the owner's accid and case_type "1". "删除" sends the delete
     * request (tag 5), which finishes the activity on success.
     */
    private void showChooseMoreDialog() {
        chooseDialog = new DynamicMoreDialog.Builder(this)
                .setTitle("更多")
                .setIsShowDel(isShowDel)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        if (data.equals("举报")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", bean.getAccid());
                            bundle.putString("case_type", "1");
                            readyGo(ReportActivity.class, bundle);
                        } else if (data.equals("删除")){
                            mPresenter.requestDeleteActivity(5, event_id + "");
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
     * The type given here comes back in onChatSelected, and only "2" starts the apply request. The
     * membership option opens the interest screen only when gender is "1".
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog.Builder(this)
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(des)
                .setNum(num)
                .setVipText(vipText)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        if (UserInfoUtils.getGender().equals("1")) {
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {
                        if (!TextUtils.isEmpty(type) && type.equals("2")) {
                            mPresenter.requestApplicationActivity(3, event_id + "");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_centeractivity_details;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }
}
