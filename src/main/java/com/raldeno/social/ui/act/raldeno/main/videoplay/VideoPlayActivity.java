/*
 * Plays one video in a stripped-down player and, over it, shows the poster's avatar, name and city
 * line plus like and comment controls for a dynamic passed in the Intent. initData reads the
 * Intent extras and starts playback. It then asks the presenter for the poster's profile (request
 * 1) and fills the like and comment counts from the DynamicDetailsBean. loadSuccess later fills
 * the profile views. Clicks toggle likes on screen before sending request 4, open a comment dialog
 * that sends request 2, or open the comment list or the poster's profile. The islike field and the
 * text of the like and comment count views are shared state that onBackPressed returns to the
 * caller as the activity result.
 */
package com.raldeno.social.ui.act.raldeno.main.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.DynamicDetailsBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationPresenter;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationView;
import com.raldeno.social.ui.widget.dialog.DynamicCommentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

//视频播放
public class VideoPlayActivity extends BaseActivity<OthersPersonalInformationPresenter> implements OthersPersonalInformationView{

    @BindView(R.id.jz_video)
    JZVideoPlayerStandard myJzvdStd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_commentnum)
    TextView tvCommentnum;
    @BindView(R.id.iv_tip2)
    ImageView ivTip2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_videobottom)
    RelativeLayout rlVideobottom;

    /**
     * Filled in initData from the Intent extras of the same names; accid also keys the profile
     * request and the profile screen opened from the info row.
     */
    String videoPath;
    String videoPathFm;
    String accid;

    /**
     * When true, the bottom bar with the like and comment controls is shown; it defaults to
     * hidden.
     */
    boolean from =false;

    /**
     * Dynamic whose id keys the like, comment and comment-list requests; it is null when the extra
     * is absent, and then the counts keep their layout defaults.
     */
    DynamicDetailsBean dynamicDetailsBean;

    /**
     * Like state as currently shown; flipped after each like request is sent and returned to the
     * caller on back.
     */
    boolean islike;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoplay_layout;
    }

    @Override
    protected OthersPersonalInformationPresenter createPresenter() {
        return new OthersPersonalInformationPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false,
                UIUtils.getString(R.string.video_preview),
                false,
                null);
    }

    @Override
    protected void initData() {
        videoPath=getIntent().getStringExtra("videoPath");
        videoPathFm=getIntent().getStringExtra("videoPathFm");
        accid=getIntent().getStringExtra("accid");
        from=getIntent().getBooleanExtra("from",false);
        dynamicDetailsBean=(DynamicDetailsBean)getIntent().getSerializableExtra("dynamicDetailsBean");
        // The video is set up and started at once; the lines after hide the player's own controls
        // so only this screen's overlay views remain.
        myJzvdStd.setUp(videoPath, 0, "");
        myJzvdStd.startVideo();
        myJzvdStd.fullscreenButton.setVisibility(View.GONE);
        myJzvdStd.progressBar.setVisibility(View.GONE);
        myJzvdStd.currentTimeTextView.setVisibility(View.GONE);
        myJzvdStd.totalTimeTextView.setVisibility(View.GONE);
        myJzvdStd.tinyBackImageView.setVisibility(View.GONE);
        myJzvdStd.batteryLevel.setVisibility(View.GONE);
        myJzvdStd.startButton.setVisibility(View.GONE);
        // Both are static settings on the player classes, so they apply to every player instance
        // in the process, not only this one.
        JZVideoPlayer.setVideoImageDisplayType(0);
        JZVideoPlayerStandard.TOOL_BAR_EXIST=false;

        //请求用户信息
        mPresenter.requestOtherPersonalInformation(1,accid);
        if(from){
            rlVideobottom.setVisibility(View.VISIBLE);
        }else{
            rlVideobottom.setVisibility(View.GONE);
        }

        // With no bean, islike stays false and the like icon and counts keep their layout
        // defaults.
        if(dynamicDetailsBean!=null){
            islike=dynamicDetailsBean.isIsliked();
            if(dynamicDetailsBean.isIsliked()){
                ivLike.setImageResource(R.mipmap.community_liked);
            }else{
                ivLike.setImageResource(R.mipmap.community_like);
            }
            // Concatenating with an empty string turns the counts into text; the like handler
            // parses this text back to an int, so it must stay a plain number.
            tvLike.setText(""+dynamicDetailsBean.getLike_cnt());
            tvCommentnum.setText(""+dynamicDetailsBean.getComment_cnt());
        }
        listener();

    }

    /**
     * Routes each listed view to onClick; ivMore and rltBase get no listener here.
     */
    public void listener(){
        ivComment.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivTip2.setOnClickListener(this);
        tvCommentnum.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        llInfo.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void loadEmpty(Object data, int type) {

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void canCallPhone() {

    }

    @Override
    public void canNotCallPhone() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadFail(Object data, int type) {

    }

    /**
     * Only request 1 carries the OthersPersonalInformationBean; the like (4) and comment (2)
     * answers are not shown here. The time line reads city, a middle dot, then online time.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type != 1) {
            return;
        }
        OthersPersonalInformationBean othersPersonalInformationBean=(OthersPersonalInformationBean)data;
        // Glide loads the avatar asynchronously and crops it to a circle before it is set on
        // ivHead.
        GlideApp.with(this).load(othersPersonalInformationBean.getAvatar()).circleCrop().into(ivHead);
        tvName.setText(othersPersonalInformationBean.getNickname());
        tvTime.setText(othersPersonalInformationBean.getHb_city()+ "·"+othersPersonalInformationBean.getOnline_time());

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_info:
                Bundle bundle = new Bundle();
                bundle.putString("accid",accid);
                readyGo(OthersPersonalInformationActivity.class,bundle);
                break;
            case R.id.tv_like:
            case R.id.iv_like:
                // A fast repeat tap is dropped before any state or count changes.
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }

                // The count is read from the displayed text and moved by one before the request,
                // so the screen updates without waiting for the server; e.g. text "12" with islike
                // false becomes "13" with the liked icon.
                if(islike){
                    tvLike.setText(""+(Integer.parseInt(tvLike.getText().toString())-1));
                    ivLike.setImageResource(R.mipmap.community_like);
                }else{
                    ivLike.setImageResource(R.mipmap.community_liked);
                    tvLike.setText(""+(Integer.parseInt(tvLike.getText().toString())+1));
                }
                // The action flag comes from the state before the toggle: "1" when liking, "2"
                // when unliking; islike is flipped only after the request is sent.
                mPresenter.requestSquareLikes(4,""+dynamicDetailsBean.getId(),islike?"2":"1");
                islike=!islike;
                break;
            case R.id.iv_comment:
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }
                addCommentDiglog();
                break;
            case R.id.tv_comment:
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }
                addCommentDiglog();
                break;
            case R.id.tv_commentnum:
            case R.id.iv_tip2:
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("square_id",""+dynamicDetailsBean.getId());
                // Opened for a result with request code 100, passing the dynamic id as square_id.
                readyGoForResult(DynamicCommentListDialogActivity.class,100,bundle1);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players whenever the activity pauses stops playback once it leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the player sees the back press, so it is in place whether or
        // not the activity finishes now; if the player takes the back press, the activity stays
        // open.
        Intent data = new Intent();
        data.putExtra("commentnum", tvCommentnum.getText().toString());
        data.putExtra("isLike", islike);
        data.putExtra("likeNum", tvLike.getText().toString());
        setResult(RESULT_OK, data);
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 评论
     */
    public void addCommentDiglog(){
        DynamicCommentDialog replyDialog = new DynamicCommentDialog(this);
        replyDialog.setHintContent("说点什么");
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty input shows a centered toast and sends nothing.
                if(replyDialog.getContent()==null||replyDialog.getContent().length()==0){
                    CustomToast.showShortGravityCenter("请输入内容");
                    return;
                }
                // loadSuccess returns early for type 2, so posting a comment does not change the
                // displayed comment count.
                mPresenter.requestCommentDynamic(2,""+dynamicDetailsBean.getId(),replyDialog.getContent(),"");
            }
        }).show();;
    }


}
