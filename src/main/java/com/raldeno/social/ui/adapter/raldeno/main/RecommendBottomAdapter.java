/*
 * Shows IndexRecommendListBean.ListBean profiles as cards in a RecyclerView through
 * BaseRecyclerAdapter's hooks, reusing the module_item_recommendbottom_list card layout. Each bind
 * sizes the card from the screen width and fills its texts, badges and verification rows. It then
 * attaches listeners that pass the bean's accid and nickname to the WeChat, chat or video
 * callback, or open OthersPersonalInformationActivity on a card tap. The callbacks are fields read
 * at tap time, so they can be set after the list is bound.
 */
package com.raldeno.social.ui.adapter.raldeno.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

/**
 * 推荐
 */
public class RecommendBottomAdapter extends BaseRecyclerAdapter {
    public onClick onClick;
    /**
     * Each of these public fields may stay null, and a tap on the matching button then does
     * nothing.
     */
    public onClickWeChat onClickWeChat;
    public onClickChat onClickChat;
    public onDel onDel;
    public onClickVideo onClickVideo;

    public void setOnDel(onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    public void setOnClickWeChat(onClickWeChat onClickWeChat) {
        this.onClickWeChat = onClickWeChat;
    }

    public void setOnClickChat(onClickChat onClickChat) {
        this.onClickChat = onClickChat;
    }

    public void setOnClickVideo(onClickVideo onClickVideo) {
        this.onClickVideo = onClickVideo;
    }

    int width;

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The list goes to BaseRecyclerAdapter, which exposes it as listDatas. Its elements must be
     * IndexRecommendListBean.ListBean for binding to succeed.
     */
    public RecommendBottomAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_recommendbottom_list, parent, false);
        RecommendBottomAdapter.ViewHolder viewHolder = new RecommendBottomAdapter.ViewHolder(view);
        // The adapter itself, a View.OnClickListener through BaseRecyclerAdapter, handles taps on
        // the card root.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        //使用itemView绑定position，可以直接在onClick方法里面使用getTag方法获取位置
        holder.itemView.setTag(position);
        // The cast throws ClassCastException if the list holds any other type.
        IndexRecommendListBean.ListBean bean = (IndexRecommendListBean.ListBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // centerCrop fills the rounded image view with the avatar and crops the overflow. bg_ceshi
        // shows while loading and on failure.
        GlideApp.with(UIUtils.getContext()).load(bean.getAvatar()).placeholder(R.mipmap.bg_ceshi).error(R.mipmap.bg_ceshi).centerCrop().into(viewHolder.iv_bg);
        // The cast holds only while ll_item sits inside a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.llItem.getLayoutParams();
        int mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The card height is 1.3 times the screen width, truncated to an int. A 1080-pixel-wide
        // screen gives 1404 pixels.
        int mScreenHeight = (int) (mScreenWidth * 1.3);
        layoutParams.height = mScreenHeight;
        // Setting the params back makes the view request a new layout with the new height.
        viewHolder.llItem.setLayoutParams(layoutParams);
        viewHolder.tv_cityordistance.setText(bean.getDistance());
        viewHolder.tv_time.setText(bean.getOnline_time());
        // Nicknames longer than five characters are cut to their first five plus "...", so
        // "Alexandra" shows as "Alexa...".
        if (bean.getNickname().length()>5){
            viewHolder.tv_nickname.setText(bean.getNickname().substring(0,5)+"...");
        }else {
            viewHolder.tv_nickname.setText(bean.getNickname());
        }
        // The age is joined to the 岁 suffix, so 25 shows as "25岁".
        viewHolder.tv_age.setText(bean.getAge()+"岁");//年龄
        viewHolder.tv_want_one.setText(bean.getWant_one());
        viewHolder.tv_want_two.setText(bean.getWant_two());
        viewHolder.tv_want_three.setText(bean.getWant_three());

        // && binds tighter than ||, so either a non-empty type or a non-empty title shows the row.
        if (bean.getDating_type()!=null && bean.getDating_type().length()!=0 ||bean.getDating_title()!=null && bean.getDating_title().length()!=0){
            viewHolder.ll_content.setVisibility(View.VISIBLE);
            // The text is always the type, a full-width colon, then the title. Unlike the doughnut
            // cards, there is no fallback to another title field.
            viewHolder.tv_content.setText(bean.getDating_type()+"："+ bean.getDating_title());
        }else {
            viewHolder.ll_content.setVisibility(View.GONE);
        }

        //是否视频认证
        if (bean.getFaced()==1){
            viewHolder.iv_living.setVisibility(View.GONE);
        }else {
            viewHolder.iv_living.setVisibility(View.GONE);
        }

        // Gold is checked first, so a bean flagged both gold and diamond shows only the gold
        // badge. Both badges share iv_phone.
        if (bean.isIs_gold_vip()){
            viewHolder.iv_phone.setVisibility(View.VISIBLE);
            viewHolder.iv_phone.setImageResource(R.mipmap.gold_vip_selected);
        }else if (bean.isIs_diamond_vip()) {
            viewHolder.iv_phone.setVisibility(View.VISIBLE);
            viewHolder.iv_phone.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            viewHolder.iv_phone.setVisibility(View.GONE);
        }

        //是否设置相册查看权限
        if (bean.getAssets_audit_way()==0){
            //没有设置
            viewHolder.rl_rztxq.setVisibility(View.GONE);
        }else {
            //设置了
            viewHolder.rl_rztxq.setVisibility(View.VISIBLE);
            // Any audit way other than 0 reaches this branch, negative values included, and shows
            // the description.
            viewHolder.tv_rztxq.setText(bean.getAssets_audit_descr());

        }

        //是否线下认证
        if (!TextUtils.isEmpty(bean.getFace_descr())){
            //性别认证
            if (bean.getGender()==1){
                //男性
                viewHolder.iv_nsrz.setImageResource(R.mipmap.icon_god_man);
            }else {
                // Gender 1 selects the man icon; every other value, 0 included, gets the woman
                // icon.
                viewHolder.iv_nsrz.setImageResource(R.mipmap.icon_god_woman);
            }
            // The verification row appears only when face_descr has text, and that text becomes
            // its label.
            viewHolder.rl_rz.setVisibility(View.VISIBLE);
            viewHolder.tv_rzname.setText(bean.getFace_descr());
        }else {
            viewHolder.rl_rz.setVisibility(View.GONE);
        }

        //联系方式
        if (bean.getContact_way()==0){
            //不公开
            viewHolder.iv_wechat.setVisibility(View.GONE);
        }else {
            //公开
            viewHolder.iv_wechat.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the video button.
        if (TextUtils.isEmpty(bean.getVideo_url())){
            viewHolder.iv_video.setVisibility(View.GONE);
        }else {
            viewHolder.iv_video.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on every bind and capture this bean, so a recycled card forwards
        // its current profile's data. A null accid makes the tap do nothing.
        viewHolder.iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null){
                    if (onClickWeChat!=null){
                        onClickWeChat.onClickWeChat(bean.getAccid(),bean.getNickname());
                    }
                }
            }
        });
        viewHolder.iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null){
                    if (onClickChat!=null){
                        onClickChat.onClickChat(bean.getAccid(),bean.getNickname());
                    }
                }
            }
        });
        viewHolder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null){
                    if (onClickVideo!=null){
                        onClickVideo.onClickVideo(bean.getAccid(),bean.getNickname());
                    }
                }
            }
        });
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own card, or one with a null accid, does nothing.
                if (bean.getAccid()!=null && !bean.getAccid().equals(UserInfoUtils.getAccId())){
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    // The accid extra is the only data the profile screen receives from here.
                    intent.putExtra("accid",bean.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Finds each child view once per inflated card. The ll_item view must be a FrameLayout inside
     * a LinearLayout for the height change in binding to work.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rzname,tv_rztxq;
        RelativeLayout rl_rz,rl_rztxq;
        private FrameLayout llItem;
        private RoundedImageView iv_bg;
        TextView tv_cityordistance;
        TextView tv_time;
        TextView tv_nickname;
        TextView tv_age;
        TextView tv_want_one;
        TextView tv_want_two;
        TextView tv_want_three;
        TextView tv_content;
        ImageView iv_phone;
        ImageView iv_living;
        ImageView iv_scrz;
        ImageView iv_nsrz;
        ImageView iv_wechat;
        ImageView iv_chat;
        ImageView iv_video;
        LinearLayout ll_content;

        public ViewHolder(View view) {
            super(view);
            tv_rzname =(TextView) view.findViewById(R.id.tv_rzname);
            rl_rz =(RelativeLayout) view.findViewById(R.id.rl_rz);
            tv_rztxq =(TextView) view.findViewById(R.id.tv_rztxq);
            rl_rztxq =(RelativeLayout) view.findViewById(R.id.rl_rztxq);

            ll_content =(LinearLayout) view.findViewById(R.id.ll_content);

            llItem = (FrameLayout) view.findViewById(R.id.ll_item);
            iv_bg = (RoundedImageView) view.findViewById(R.id.iv_bg);
            tv_cityordistance = (TextView) view.findViewById(R.id.tv_cityordistance);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            tv_want_one = (TextView) view.findViewById(R.id.tv_want_one);
            tv_want_two = (TextView) view.findViewById(R.id.tv_want_two);
            tv_want_three = (TextView) view.findViewById(R.id.tv_want_three);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
            iv_living = (ImageView) view.findViewById(R.id.iv_living);
            iv_scrz = (ImageView) view.findViewById(R.id.iv_scrz);
            iv_nsrz = (ImageView) view.findViewById(R.id.iv_nsrz);
            iv_wechat = (ImageView) view.findViewById(R.id.iv_wechat);
            iv_chat = (ImageView) view.findViewById(R.id.iv_chat);
            iv_video = (ImageView) view.findViewById(R.id.iv_video);
        }
    }


    public interface onDel {
        void onDel(String data);
    }

    public interface onClick {
        void onClick(int data);
    }

    public interface onClickWeChat {
        /**
         * Called only with a non-null accid, together with the nickname from the same bean.
         */
        void onClickWeChat(String accid, String nickname);
    }

    public interface onClickChat {
        /**
         * Called only with a non-null accid, together with the nickname from the same bean.
         */
        void onClickChat(String accid, String nickname);
    }

    public interface onClickVideo {
        /**
         * Called only with a non-null accid, together with the nickname from the same bean.
         */
        void onClickVideo(String accid, String nickname);
    }
}
