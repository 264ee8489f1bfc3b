/*
 * Shows one community post, fetched by the square_id extra, with a media banner, author badges,
 * like and comment counters, a paged comment list, and entry points to chat, report and delete.
 * Each presenter call carries an integer request id (1 details, 2 post comment, 3 delete, 4 like,
 * 5 chat check, 6 unlock chat, 7 comment page, 12 chat target info). loadSuccess, loadEmpty and
 * loadFail branch on that same id, so any new request needs a matching branch there. The details
 * response is kept in dynamicDetailsBean and read later by clicks, the banner, dialogs and the
 * video launch. Like state lives in islike and the visible counters, and is sent back to the list
 * the user came from through EventBus.
 */
package com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/*
*
* 动态详情界面
* */
public class CommunityDynamicDetailsActivity extends BaseActivity<CommunityDynamicDetailsPresenter> implements CommunityDynamicDetailsView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_item)
    RelativeLayout llItem;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner2)
    XBanner banner2;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_vip2)
    ImageView iv_vip2;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_vip3)
    ImageView iv_vip3;
    @BindView(R.id.iv_rz)
    ImageView iv_rz;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_commentnum)
    TextView tvCommentnum;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_tip1)
    ImageView ivTip1;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_tip2)
    ImageView ivTip2;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    /**
     * Holds the latest bottom "more" dialog; a new one is built and assigned on each open.
     */
    private Dialog chooseDialog;
    /**
     * The comment input dialog from the latest addCommentDiglog call; a successful request 2
     * dismisses this instance.
     */
    DynamicCommentDialog replyDialog;
    /**
     * Post id taken from the intent extra; every request about this post (details, comments, like,
     * delete, report) sends it.
     */
    String square_id;
    DynamicCommentListAdapter dynamicCommentListAdapter;
    /**
     * Backing list handed to the adapter once; it is changed in place and then
     * notifyDataSetChanged is called, so the adapter always reads this same instance.
     */
    private ArrayList<DynamicCommentListBean> listDatas=new ArrayList<>();
    /**
     * Like state as shown on screen; the like click flips it before the server answers.
     */
    boolean islike;
    /**
     * Next comment page to request; starts at 1, goes up after each non-empty page, and goes back
     * to 1 on refresh, after posting a comment and after returning from the comment list or video
     * screens.
     */
    int page=1;
    List<DynamicCommentListBean> beans=null;
    int themeId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until request 1 succeeds; clicks that read it before then rely on the null checks some
     * branches make.
     */
    DynamicDetailsBean dynamicDetailsBean;
    /**
     * Tag of the list that opened this screen ("recommend", "nearby", "me" or "other"); it picks
     * the EventBus event type for like updates.
     */
    String from;
    /**
     * Index of this post in the opening list; -1 when the extra is absent, and then no like event
     * is posted.
     */
    int position=-1;

    /**
     * Membership flags copied from a chat-check response with status 200; showUnLockDialog reads
     * them to skip the upgrade redirect.
     */
    boolean isGold;
    boolean isDiamond;


    @Override
    protected CommunityDynamicDetailsPresenter createPresenter() {
        return new CommunityDynamicDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communitydynamic_details;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the title bar with a right-hand more icon; that icon's view, iv_imag_right, shares
        // the iv_more branch in onClick.
        setShowTitle(true,"动态详情",false,null,true, R.mipmap.title_icon_more);
    }

    @Override
    protected void initData() {
        // Picture preview style, passed to PictureSelector when a non-video banner item is tapped.
        themeId = R.style.picture_default_style;
        square_id = getIntent().getStringExtra("square_id");
        position=getIntent().getIntExtra("position",-1);
        from=getIntent().getStringExtra("from");
        // Details (id 1) and the first comment page (id 7) are requested together, so their
        // responses may arrive in either order.
        mPresenter.requestDynamicDetails(1,square_id);
        //评论列表接口
        mPresenter.requestDynamicCommentList(7,page,square_id );

        // Sets the banner click and image loader now; setData calls initBanner again once content
        // arrives.
        initBanner(banner2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        dynamicCommentListAdapter = new DynamicCommentListAdapter(this, listDatas);
        recyclerview.setAdapter(dynamicCommentListAdapter);

        dynamicCommentListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });
        // Must run after the adapter is created, because listener() registers the adapter's reply
        // callback.
        listener();
    }


    /**
     * Routes taps on the listed views to this activity's onClick, which switches on the view id,
     * and wires pull-to-refresh, load-more and comment replies.
     */
    public  void listener() {
        ivComment.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivTip2.setOnClickListener(this);
        tvCommentnum.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        ivTip1.setOnClickListener(this);
        llChat.setOnClickListener(this);
        iv_imag_right.setOnClickListener(this);
        llItem.setOnClickListener(this);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the id-7 success branch replace the list instead of
                // appending.
                page=1;
                mPresenter.requestDynamicCommentList(7,page,square_id );
            }
        });

        // With auto load-more off, later pages load only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page, which the previous successful load already advanced.
                mPresenter.requestDynamicCommentList(7,page,square_id );
            }
        });

        dynamicCommentListAdapter.setOnComment(new DynamicCommentListAdapter.onComment() {
            @Override
            public void onComment(int position, String nickname, String comment_id) {
                // The hint names the comment's author, and comment_id is passed on so the new
                // comment is sent as a reply to that comment.
                addCommentDiglog("回复 @"+nickname+"：",comment_id);
            }
        });
    }

    @Override
    public void loadFail(Object data, int requestId) {
        // data is cast to String, so failure payloads are expected to be message text.
        CustomToast.showShortGravityCenter((String)data);
        // A failed comment request stops both the refresh and load-more indicators, since either
        // may have started it.
        if(requestId==7){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadStart(Object data, int requestId) {
    }

    @Override
    public void loadSuccess(Object data, int requestId) {
        // Details: keep the bean for later handlers and fill the header views.
        if(requestId==1){
            dynamicDetailsBean= (DynamicDetailsBean) data;
            setData(dynamicDetailsBean);
        }else if(requestId==2){
            // Adds one to the number currently shown; this needs the text to be numeric, as
            // setData and onActivityResult set it. For example "5" becomes "6".
            tvCommentnum.setText((Integer.parseInt(tvCommentnum.getText().toString())+1)+"");
            CustomToast.showShortGravityCenter("评论成功");
            replyDialog.dismiss();
            // Reloads page 1 so the new comment appears at its server-given place.
            page=1;
            mPresenter.requestDynamicCommentList(7,page,square_id );
        }else if(requestId==3){
            CustomToast.showShortGravityCenter("删除成功");
            // After a delete the post no longer exists, so the screen closes.
            finish();
        }else if(requestId==4){
            // islike was already flipped at tap time, so the event carries the new state; an
            // unknown or empty from posts nothing.
            if(position!=-1){
                if(!TextUtils.isEmpty(from)&&from.equals("recommend")){
                    EventBus.getDefault().post(new LikeRefreshEntity(position,islike));
                }else if(!TextUtils.isEmpty(from)&&from.equals("nearby")){
                    EventBus.getDefault().post(new LikeRefreshNearbyEntity(position,islike));
                }
                else if(!TextUtils.isEmpty(from)&&from.equals("me")){
                    EventBus.getDefault().post(new LikeRefreshMeEntity(position,islike));
                }else if(!TextUtils.isEmpty(from)&&from.equals("other")){
                    EventBus.getDefault().post(new LikeRefreshOtherEntity(position,islike));
                }
            }


        }else if(requestId==5){
            CheckTheChatBean checkTheChatBean= (CheckTheChatBean) data;
            // Chat check status: 200 shows the unlock dialog with cost or free uses, 201 sends to
            // the wallet, 202 opens chat at once, 203 sends to verification, 204 shows a gold-only
            // dialog. Any other status does nothing.
            if(checkTheChatBean.getStatus()==200){

                isGold=checkTheChatBean.isIsgold();
                isDiamond    =checkTheChatBean.isIsdiamond();

                String header= checkTheChatBean.getAvatar();
                String title= "要给她打个招呼吗";
                String des=checkTheChatBean.isIsgold()?"":"聊天需要消耗蜜糖,向对方表达诚意";
                // With residue_cnt 2 the text offers 2 free unlocks; with residue_cnt 0 and
                // chat_amount 30 it offers unlock for 30.
                String num=checkTheChatBean.getResidue_cnt()>0?"免费解锁剩余（"+checkTheChatBean.getResidue_cnt()+"次）":"解锁聊天（"+checkTheChatBean.getChat_amount()+"蜜糖）";
                // Free uses left and gold, or none left and gold, both give the gold text. Free
                // uses left and not gold gives the system-gift text. None left and not gold gives
                // the become-gold prompt.
                String vipText=checkTheChatBean.getResidue_cnt()>0?checkTheChatBean.isIsgold()?"已是黄金会员,即刻解锁":"普通用户 系统赠送解锁机会":checkTheChatBean.isIsgold()?"已是黄金会员,即刻解锁":"成为黄金会员,获取免费机会";
                // Type "2" makes onVipSelected skip the redirect for gold members; both the count
                // row and the VIP button are shown.
                showUnLockDialog("2",header,title,des,num,vipText,true,true);
            }else if(checkTheChatBean.getStatus()==201){
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            }else if(checkTheChatBean.getStatus()==202){
                goChat();
            }else if(checkTheChatBean.getStatus()==203){
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            }else if(checkTheChatBean.getStatus()==204){
                String header= checkTheChatBean.getAvatar();
                String title="她设置了等级权限";
                String des="她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她";
                String num= "";
                String vipText="成为黄金会员,证明实力解锁关系";
                // isshowbottom false hides the count row, so only the gold prompt is offered.
                showUnLockDialog("2",header,title,des,num,vipText,false,true);

            }
        }else if(requestId==6){
            CheckTheChatBean checkTheChatBean= (CheckTheChatBean) data;
            // Unlock result: 200 proceeds to chat; 209 means the balance is too low and opens the
            // wallet.
            if(checkTheChatBean.getStatus()==200){
                goChat();

            }else if(checkTheChatBean.getStatus()==209){
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        }else if(requestId==7){
            beans= (List<DynamicCommentListBean>) data;
            // Page 1 replaces the list and clears any no-more-data flag, so load-more works again
            // after a refresh.
            if(page==1){
                listDatas.clear();
                listDatas.addAll(beans);
                dynamicCommentListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }else{
                listDatas.addAll(beans);
                dynamicCommentListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            // Advances after either case. The first load uses page 1, sets page to 2, and the next
            // pull-up asks for page 2.
            page++;
        }else if(requestId==12){
            UnlockButtonBean unlockButtonBean= (UnlockButtonBean) data;
            // Stores the chat target info as JSON under "UnlockButtonBean" before ChatActivity
            // opens with the post author's accid and nickname.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean",JsonUtil.toJson(unlockButtonBean));
            Intent intent=new Intent(this,ChatActivity.class);
            intent.putExtra("userId",dynamicDetailsBean.getAccid());
            intent.putExtra("userName",dynamicDetailsBean.getNickname());
            startActivity(intent);
        }
    }

    @Override
    public void loadEmpty(Object data, int requestId) {
        // An empty page 1 clears the list. An empty later page only stops the load-more spinner
        // and leaves page unchanged, so the next pull-up asks for the same page.
        if(requestId==7){
            if(page==1){
                listDatas.clear();
                dynamicCommentListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }else{
                refreshLayout.finishLoadMore();
            }

        }

    }

    /**
     * Opening chat takes two steps: this requests the target info (id 12), and the id-12 success
     * branch starts ChatActivity.
     */
    public void goChat(){
        //获取对方信息后跳转至聊天界面
        mPresenter.requestTargetInfo(12,dynamicDetailsBean.getAccid());
    }

    /**
     * Fills the header from the details response; only the id-1 success branch calls it.
     */
    public void setData(DynamicDetailsBean dynamicDetailsBean){
        GlideApp.with(UIUtils.getContext()).load(dynamicDetailsBean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop()
                .into(ivHead);
        if(dynamicDetailsBean.isIsgold()){
            iv_vip.setVisibility(View.VISIBLE);
            iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        }else{
            iv_vip.setVisibility(View.GONE);
        }

        if(dynamicDetailsBean.isIsdiamond()){
            iv_vip2.setVisibility(View.VISIBLE);
            iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        }else{
            iv_vip2.setVisibility(View.GONE);
        }
        if (dynamicDetailsBean.isIs_honey()){
            iv_vip3.setVisibility(View.VISIBLE);

            iv_vip3.setImageResource(R.mipmap.icon_certification);
        }else{
            iv_vip3.setVisibility(View.GONE);
        }
        // isfaced 1 sets the verified icon and keeps the layout's own visibility; any other value
        // sets the other icon and hides the view.
        if(dynamicDetailsBean.getIsfaced()==1){
            iv_rz.setImageResource(R.mipmap.man_yrz_icon);
        }else{
            iv_rz.setImageResource(R.mipmap.man_rz_icon);
            iv_rz.setVisibility(View.GONE);
        }

        // Types 0 and 1 hide the play overlay; any other type shows it, and the banner click
        // treats type 2 as a video.
        if(dynamicDetailsBean.getType()==1||dynamicDetailsBean.getType()==0){//类型0和1不显示播放按钮
            ivPlay.setVisibility(View.GONE);
        }else{
            ivPlay.setVisibility(View.VISIBLE);
        }
        tvName.setText(dynamicDetailsBean.getNickname());
        tvTime.setText(dynamicDetailsBean.getOut_time());
        tvLike.setText(dynamicDetailsBean.getLike_cnt()+"");
        tvCommentnum.setText(dynamicDetailsBean.getComment_cnt()+"");
        tvContent.setText(dynamicDetailsBean.getDescr());
        islike=dynamicDetailsBean.isIsliked();
        if(dynamicDetailsBean.isIsliked()){
            ivTip1.setImageResource(R.mipmap.community_liked);
        }else{
            ivTip1.setImageResource(R.mipmap.community_like);
        }

        // The banner shows only when content is non-empty and autoplays only with more than one
        // item; setBannerData's item layout must contain the tv_centercrop view the loader looks
        // up.
        if(dynamicDetailsBean.getContent()!=null&& dynamicDetailsBean.getContent().size()>0){
            banner2.setVisibility(View.VISIBLE);
            banner2.setPageTransformer(Transformer.Default); //修改切换效果
            initBanner(banner2);
            banner2.setAutoPlayAble(dynamicDetailsBean.getContent().size()>1);
            banner2.setIsClipChildrenMode(false);
            banner2.setBannerData(R.layout.layout_fresco_imageview_centercrop, dynamicDetailsBean.getContent());
        }else{
            banner2.setVisibility(View.GONE);
        }

        if(dynamicDetailsBean.getTopic_list()!=null&&dynamicDetailsBean.getTopic_list().size()>0){
            tv_topic.setVisibility(View.VISIBLE);
            // Joins topics with commas, then drops the trailing one. For ["a","b"], "a,b," becomes
            // "a,b". The non-empty check ensures there is always a comma to cut.
            String s="";
            for (int i = 0; i <  dynamicDetailsBean.getTopic_list().size(); i++) {
                s+= dynamicDetailsBean.getTopic_list().get(i)+",";
            }

            tv_topic.setText(s.substring(0,s.length()-1));
        }else{
            tv_topic.setVisibility(View.GONE);
        }

        tv_city.setText(dynamicDetailsBean.getCity_name());
    }

    @Override
    public void onClick(View v) {
        // Every branch first checks FastClickUtils so a quick double tap does not fire twice.
        switch (v.getId()){
            case R.id.iv_head://头像详情
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    // Opens the profile only when the post author is not the signed-in user.
                    if(!dynamicDetailsBean.getAccid().equals(UserInfoUtils.getAccId())){
                        Intent intent = new Intent(this, OthersPersonalInformationActivity.class);
                        intent.putExtra("accid",  dynamicDetailsBean.getAccid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_imag_right://更多
            case R.id.iv_more:
                if (FastClickUtils.isFastDoubleClick() || dynamicDetailsBean==null) {
                    return;
                }else {
                    // The post owner gets the delete option; anyone else gets only the report
                    // option.
                    if( dynamicDetailsBean.getAccid().equals(UserInfoUtils.getAccId())){
                        showChooseMoreDialog(true);
                    }else{
                        showChooseMoreDialog(false);
                    }
                }
                break;
            case R.id.iv_tip1://喜欢
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    // Updates the counter and icon from the shown text before the server replies.
                    // The op code comes from the old state ("2" when it was liked, "1" when not),
                    // then islike flips. For example, liked with 10 shows 9, sends "2", and sets
                    // islike to false.
                    if(islike){
                        //已经喜欢了
                        tvLike.setText((Integer.parseInt(tvLike.getText().toString())-1)+"");
                        ivTip1.setImageResource(R.mipmap.community_like);
                    }else{
                        //还未喜欢
                        ivTip1.setImageResource(R.mipmap.community_liked);
                        tvLike.setText((Integer.parseInt(tvLike.getText().toString())+1)+"");
                    }
                    mPresenter.requestSquareLikes(4, square_id,islike ?"2":"1");
                    islike=!islike;
                }
                break;
            case R.id.tv_likenum://喜欢人数
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    // Sends the same like request as above without changing islike or the
                    // counters.
                    mPresenter.requestSquareLikes(4, square_id,islike ?"2":"1");
                }
                break;
            case R.id.tv_comment://说点什么
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    //评论
                    addCommentDiglog("说点什么","");
                }
                break;
            case R.id.tv_commentnum://评论人数
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    //查看评论列表
                    Bundle bundle=new Bundle();
                    bundle.putString("square_id",square_id);
                    // Request code 100: onActivityResult takes the updated comment count from that
                    // screen and reloads page 1.
                    readyGoForResult(DynamicCommentListDialogActivity.class,100,bundle);
                }
                break;
            case R.id.iv_comment://评论
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    //评论
                    addCommentDiglog("说点什么","");
                }
                break;
            case R.id.iv_tip2://评论列表
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }else {
                    //查看评论列表
                    Bundle bundle=new Bundle();
                    bundle.putString("square_id",square_id);
                    readyGoForResult(DynamicCommentListDialogActivity.class,100,bundle);
                }
                break;
            case R.id.ll_chat://发起聊天
                if (FastClickUtils.isFastDoubleClick() || dynamicDetailsBean==null) {
                    return;
                }else {
                    //发起单聊
                    mPresenter.requestCheckTheChat(5,dynamicDetailsBean.getAccid());
                }
                break;
            case R.id.ll_item://跳转个人详情
                if (FastClickUtils.isFastDoubleClick() || dynamicDetailsBean==null) {
                    return;
                }else {
                    // Unlike the head branch, this opens the profile even for the user's own post.
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid",  dynamicDetailsBean.getAccid());
                    mContext.startActivity(intent);
                }
                break;

        }
    }


    /*************************************************banner方法************************************************************/
    private void initBanner(XBanner banner) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Builds a preview list from every content URL, not only the tapped one, so the
                // preview can swipe through all of them starting at the tapped position.
                if(dynamicDetailsBean.getContent()!=null&&dynamicDetailsBean.getContent().size()>0){
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (DynamicDetailsBean.ContentBean contentBean : dynamicDetailsBean.getContent()) {
                        LocalMedia localMedia=new LocalMedia();
                        localMedia.setPath(contentBean.getUrl());
                        localMedia.setPictureType("1");
                        selectList.add(localMedia);
                    }
                    if(selectList.size()>0){
                        // A type-2 post plays the first item's URL as a video and ignores the
                        // tapped position.
                        if(dynamicDetailsBean.getType()==2){
                            goVideoPlay(selectList.get(0).getPath());
                        }else{
                            // 图片预览
                            PictureSelector.create(CommunityDynamicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                        }
                    }
                }
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Banner models are the post's ContentBean items, and each is loaded into the item
                // layout's tv_centercrop image.
                DynamicDetailsBean.ContentBean contents= (DynamicDetailsBean.ContentBean) model;
                RoundedImageView imageView = view.findViewById(R.id.tv_centercrop);
                GlideApp.with(mContext)
                        .load( contents.getUrl())
                        .fitCenter()
                        .into(imageView);
            }
        });
    }

    /**
     * Fetches a JSON feed over HTTP GET, keeps only the entries whose type is "post", and shows
     * them in the given banner with a different item layout; autoplay needs more than one entry.
     */
    public void initDatahah(XBanner banner2) {
        OkHttpUtils
                .get()
                .url("https://api.tuchong.com/2/wall-paper/app")
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // On a network failure the banner is left as it is and only a toast is
                        // shown.
                        Toast.makeText(mContext,"加载广告数据失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        TuchongEntity tuchongEntity=new Gson().fromJson(response, TuchongEntity.class);
                        List<TuchongEntity.FeedListBean> feedList = tuchongEntity.getFeedList();
                        List<TuchongEntity.FeedListBean.EntryBean> mData = new ArrayList<>();
                        for (int i = 0; i < feedList.size(); i++) {
                            TuchongEntity.FeedListBean feedListBean = feedList.get(i);
                            if ("post".equals(feedListBean.getType())) {
                                mData.add(feedListBean.getEntry());
                            }
                        }
                        banner2.setAutoPlayAble(mData.size() > 1);
                        banner2.setIsClipChildrenMode(false);
                        banner2.setBannerData(R.layout.layout_fresco_imageview, mData);
                    }
                });
    }


    /*******************底部弹出删除*********************************************/
    private void showChooseMoreDialog(boolean isDel){
        chooseDialog=new DynamicMoreDialog.Builder(this)
                .setTitle("更多")
                .setIsShowDel(isDel)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String content, int position) {
                        if(content.equals("举报")){
                            Bundle bundle=new Bundle();
                            // Report passes the author, case type "3" and this post's id to
                            // ReportActivity.
                            bundle.putString("accid",dynamicDetailsBean.getAccid());
                            bundle.putString("case_type","3");
                            bundle.putString("extend_id",square_id);
                            readyGo(ReportActivity.class,bundle);

                        }else if(content.equals("删除")){
                            // Delete sends request 3, whose success branch closes this screen.
                            mPresenter.requestDeleteDynamic(3,square_id);
                        }
                    }
                    @Override
                    public void onCancel() {

                    }

                }).create();
        chooseDialog.show();
    }


    /*************************************************评论对话框********************************************************/
    public void addCommentDiglog(String title,String comment_id){
        replyDialog = new DynamicCommentDialog(this);
        replyDialog.setHintContent(title);
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is refused with a toast and sends no request.
                if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                    CustomToast.showShortGravityCenter("请输入内容");
                    return;
                }else{
                    mPresenter.requestCommentDynamic(2, square_id,replyDialog.getContent(),comment_id);
                }
            }
        }).show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen changes nothing.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    // The comment list screen returns the new count as text, shown as-is, and page
                    // 1 is reloaded.
                    String num=data.getStringExtra("commentnum");
                    tvCommentnum.setText(num);
                    page=1;
                    mPresenter.requestDynamicCommentList(7,page,square_id );
                    break;
                case 200:
                    // The video screen returns the comment count, like state and like count. The
                    // bean is updated too, so a later video launch passes current numbers.
                    // parseInt needs both counts to be numeric strings.
                    String commentnum=data.getStringExtra("commentnum");
                    boolean isLike=data.getBooleanExtra("isLike",false);
                    islike=isLike;
                    String likeNum=data.getStringExtra("likeNum");
                    tvLike.setText(likeNum);
                    if(isLike){
                        ivTip1.setImageResource(R.mipmap.community_liked);
                    }else{
                        ivTip1.setImageResource(R.mipmap.community_like);
                    }
                    tvCommentnum.setText(commentnum);
                    dynamicDetailsBean.setComment_cnt(Integer.parseInt(commentnum));
                    dynamicDetailsBean.setIsliked(isLike);
                    dynamicDetailsBean.setLike_cnt(Integer.parseInt(likeNum));
                    page=1;
                    mPresenter.requestDynamicCommentList(7,page,square_id );
                    break;
            }
        }
    }


    /*************************************************解锁弹框********************************************************/

    private void showUnLockDialog(String type, String header,String title,String title_des,String bottomtext,String bottombtn,boolean isshowbottom,boolean isClick){
        new UnLockDialog.Builder(this)
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(title_des)
                .setNum(bottomtext)
                .setVipText(bottombtn)
                .setIsShowNum(isshowbottom)
                .setIsShowVip(isClick)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        // Only gender "1" acts here. Type "1" with diamond or type "2" with gold
                        // stays put; every other case opens PersonalInterestManActivity.
                        if(UserInfoUtils.getGender().equals("1")){//男性用户，已是对应会员时不跳转
                            if(type.equals("1")&&isDiamond){

                            }else if(type.equals("2")&&isGold){

                            }else{
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onChatSelected(String flag) {
                        if(!TextUtils.isEmpty(flag)){
                            // Only flag "2" acts: it sends the unlock request (id 6), whose result
                            // may open the chat; flags "1" and "3" do nothing.
                            if(flag.equals("1")){
                                //取消
                            }else if(flag.equals("2")){
                                //免费解锁
                                mPresenter.requestUnLockChat(6,dynamicDetailsBean.getAccid());
                            }else if(flag.equals("3")){
                                //充值立即解锁

                            }
                        }
                    }


                    @Override
                    public void onCancel() {

                    }

                }).create().show();
    }

    /**
     * Opens the player with request code 200 and passes the whole details bean; onActivityResult
     * case 200 applies the counts and like state that come back.
     */
    public void goVideoPlay(String video_url){
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("videoPath", video_url);
        intent.putExtra("from",true);
        intent.putExtra("accid",  dynamicDetailsBean.getAccid());
        intent.putExtra("dynamicDetailsBean",  dynamicDetailsBean);
        startActivityForResult(intent,200);
    }

    @Override
    public void showLoading() {
    }
}
