/*
 * Shows recommended users as cards in a StackLayout, one card per entry of a list the host passes
 * to the constructor or to setData. onCreateViewHolder inflates a card, and its ViewHolder looks
 * up the child views once. onBindViewHolder then fills those views from the entry at that
 * position, shows or hides each badge, and wires the buttons. The WeChat, chat and video buttons
 * report the user's accid and nickname through callbacks the host registers with the setters. A
 * tap on the card opens that user's profile. The list and the callback fields are read again on
 * every bind or tap, so later changes to them take effect.
 */
package com.raldeno.social.ui.adapter.raldeno.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.IndexRecommendListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.view.stack_layout.StackLayout;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

public class RecommendBottomNewAdapter extends StackLayout.Adapter<RecommendBottomNewAdapter.ViewHolder> {

    // 定义接口回调
    public onDel onDel;
    public onClick onClick;
    /**
     * The WeChat, chat and video callbacks are read inside the click handlers when the button is
     * tapped, not when the card is bound, so a listener registered after binding still applies. If
     * the field is null, the tap does nothing.
     */
    public onClickWeChat onClickWeChat;
    public onClickChat onClickChat;
    public onClickVideo onClickVideo;
    //定义点击的监听接口
    public interface onClick {
        void onClick(int position);
    }
    //定义点击微信的监听接口
    public interface onClickWeChat {
        void onClickWeChat(String accId, String nickName);
    }
    //定义点击聊天的监听接口
    public interface onClickChat {
        void onClickChat(String accId, String nickName);
    }
    //定义点击视频的监听接口
    public interface onClickVideo {
        void onClickVideo(String accId, String nickName);
    }

    //定义删除的监听接口
    public interface onDel {
        void onDel(String type);
    }

    Context mContext;
    int width;
    /**
     * The caller's list is stored by reference, not copied, and both getItemCount and
     * onBindViewHolder read it directly, so edits to that list appear on the next bind.
     */
    List<IndexRecommendListBean.ListBean> listDatas;

    /**
     * Only swaps the list reference; the code here does not refresh anything, so cards already
     * bound keep their old content until they are bound again.
     */
    public void setData(List<IndexRecommendListBean.ListBean> listDatas) {
        this.listDatas = listDatas;
    }
    public List<IndexRecommendListBean.ListBean> getData() {
        return listDatas;
    }
    public RecommendBottomNewAdapter(Context context, List<IndexRecommendListBean.ListBean> list) {
        this.mContext = context;
        this.listDatas = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so the adapter can be created before any data has
        // arrived.
        return listDatas != null ? listDatas.size() : 0;
    }

    /*** 将回调接口传入完成绑定*/
    public void setOnDel(RecommendBottomNewAdapter.onDel e) {
        onDel = e;
    }
    public void setOnClick(RecommendBottomNewAdapter.onClick e) {
        onClick = e;
    }
    public void setOnClickWeChat(RecommendBottomNewAdapter.onClickWeChat e) {
        onClickWeChat = e;
    }
    public void setOnClickChat(RecommendBottomNewAdapter.onClickChat e) {
        onClickChat = e;
    }
    public void setOnClickVideo(RecommendBottomNewAdapter.onClickVideo e) {
        onClickVideo = e;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the StackLayout
        // adds the view itself.
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.module_item_recommendbottom_list, parent, false);
        ViewHolder myHolder = new ViewHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tags the card root with its position so code holding only the view can recover which
        // entry it shows.
        holder.itemView.setTag(position);
        final IndexRecommendListBean.ListBean bean = listDatas.get(position);
        // The placeholder shows while the avatar loads and stays if loading fails; centerCrop
        // fills the rounded image without stretching it.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .centerCrop()
                .into(holder.iv_bg);
                //修改现在item的高度
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.llItem.getLayoutParams();
                // The height comes from the display width on every bind, so each card is 1.3 times
                // as tall as the screen is wide; for example, a 1080 px wide display gives
                // (int)(1080 * 1.3) = 1404 px.
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                layoutParams2.height = (int) (width * 1.3);
                holder.llItem.setLayoutParams(layoutParams2);
        holder.tv_cityordistance.setText(bean.getDistance());
        holder.tv_time.setText(bean.getOnline_time());
        // Nicknames longer than five characters are cut to the first five plus "...", so
        // "Alexandra" becomes "Alexa...". The nickname must be non-null, because length() is
        // called on it.
        if (bean.getNickname().length() > 5) {
            holder.tv_nickname.setText(bean.getNickname().substring(0, 5) + "...");
        } else {
            holder.tv_nickname.setText(bean.getNickname());
        }
        holder.tv_age.setText(bean.getAge() + "岁");
        holder.tv_want_one.setText(bean.getWant_one());
        holder.tv_want_two.setText(bean.getWant_two());
        holder.tv_want_three.setText(bean.getWant_three());
        // The content row is hidden only when both the dating type and the dating title are null
        // or empty. Otherwise it shows "type：title", so a missing title leaves just the type
        // followed by the separator.
        if ((bean.getDating_type() == null || bean.getDating_type().length() == 0) && (bean.getDating_title() == null || bean.getDating_title().length() == 0)) {
            holder.ll_content.setVisibility(View.GONE);
        } else {
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.getDating_type() + "：" + bean.getDating_title());
        }
        // Every badge below is set to VISIBLE or GONE in both branches, because a recycled holder
        // may still show the previous card's state. The gold badge goes into iv_living and the
        // diamond badge into iv_phone.
        if (bean.isIs_gold_vip()) {
            holder.iv_living.setVisibility(View.VISIBLE);
            holder.iv_living.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            holder.iv_living.setVisibility(View.GONE);
        }
        if (bean.isIs_diamond_vip()) {
            holder.iv_phone.setVisibility(View.VISIBLE);
            holder.iv_phone.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            holder.iv_phone.setVisibility(View.GONE);
        }
        // Any positive audit value shows the asset-audit row with its description; zero or a
        // negative value hides it.
        if (bean.getAssets_audit_way() > 0) {
            holder.rl_rztxq.setVisibility(View.VISIBLE);
            holder.tv_rztxq.setText(bean.getAssets_audit_descr());
        } else {
            holder.rl_rztxq.setVisibility(View.GONE);
        }
        // Only a faced value of exactly 1 shows the icon; any other number hides it.
        if(bean.getFaced()==1){
            holder.iv_realhead.setVisibility(View.VISIBLE);
        }else{
            holder.iv_realhead.setVisibility(View.GONE);
        }
        // This row is hidden on every bind, whatever the entry holds.
        holder.rl_rz.setVisibility(View.GONE);
        // These two icons are hidden or shown on every bind, so a recycled holder matches the
        // current item.
        if(bean.getContact_way()==0){
            holder.iv_wechat.setVisibility(View.GONE);
        }else{
            holder.iv_wechat.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(bean.getVideo_url())){
            holder.iv_video.setVisibility(View.GONE);
        }else{
            holder.iv_video.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on each bind and capture the final bean, so a recycled holder's
        // buttons act on the entry it currently shows. A null accid suppresses the callback.
        holder.iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了微信按钮
                if (bean.getAccid() != null && onClickWeChat != null) {
                    onClickWeChat.onClickWeChat(bean.getAccid(),bean.getNickname());
                }
            }
        });
        holder.iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了聊天按钮
                if (bean.getAccid() != null && onClickChat != null) {
                    onClickChat.onClickChat(bean.getAccid(),bean.getNickname());
                }
            }
        });
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了视频按钮
                if (bean.getAccid() != null && onClickVideo != null) {
                    onClickVideo.onClickVideo(bean.getAccid(),bean.getNickname());
                }
            }
        });
        // A card tap starts the profile screen with the accid passed as the "accid" extra. It does
        // nothing when the accid is null or equals the signed-in user's accid, so tapping your own
        // card opens nothing.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了item处
                if(bean.getAccid() != null && !bean.getAccid().equals(UserInfoUtils.getAccId())){
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", bean.getAccid());
                    mContext.startActivity(intent);
                }
            }

        });
    }

    /**
     * Looks up every child view once, when the holder is created, so binding only sets values and
     * never searches the view tree again.
     */
    public class ViewHolder extends StackLayout.ViewHolder {
        private FrameLayout llItem;
        private RoundedImageView iv_bg;
        TextView tv_rzname, tv_rztxq, tv_cityordistance, tv_time, tv_nickname, tv_age, tv_want_one, tv_want_two, tv_want_three,
                tv_content;
        ImageView iv_phone, iv_living, iv_scrz, iv_nsrz,iv_realhead;
        ImageView iv_wechat;
        ImageView iv_chat;//聊天按钮
        ImageView iv_video;//视频按钮
        RelativeLayout rl_rztxq, rl_rz;
        LinearLayout ll_content;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_rzname = itemView.findViewById(R.id.tv_rzname);
            rl_rz = itemView.findViewById(R.id.rl_rz);
            tv_rztxq = itemView.findViewById(R.id.tv_rztxq);
            rl_rztxq = itemView.findViewById(R.id.rl_rztxq);
            ll_content = itemView.findViewById(R.id.ll_content);
            llItem = itemView.findViewById(R.id.ll_item);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            tv_cityordistance = itemView.findViewById(R.id.tv_cityordistance);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_want_one = itemView.findViewById(R.id.tv_want_one);
            tv_want_two = itemView.findViewById(R.id.tv_want_two);
            tv_want_three = itemView.findViewById(R.id.tv_want_three);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            iv_living = itemView.findViewById(R.id.iv_living);
            iv_scrz = itemView.findViewById(R.id.iv_scrz);
            iv_nsrz = itemView.findViewById(R.id.iv_nsrz);
            iv_wechat = itemView.findViewById(R.id.iv_wechat);
            iv_chat = itemView.findViewById(R.id.iv_chat);
            iv_video = itemView.findViewById(R.id.iv_video);
            iv_realhead = itemView.findViewById(R.id.iv_realhead);
        }
    }
}
