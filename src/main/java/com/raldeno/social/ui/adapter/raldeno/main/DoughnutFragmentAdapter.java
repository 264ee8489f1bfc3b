/*
 * Binds IndexDoughnutListBean.ListBean rows into tall photo cards for a RecyclerView. Each card
 * shows the user's photo, distance, online time, age, three wants, a dating line and several
 * status icons. Nicknames longer than five characters are cut to five plus "...", so "abcdefg"
 * becomes "abcde...". The base class drives onCreateViewHolder_new and onBindViewHolder_new, and
 * the bind reads the row from listDatas and sizes each card from the screen width. The WeChat,
 * chat and video icons pass the row's accid and nickname to callbacks registered through the
 * setters, while tapping the card body opens that user's profile directly.
 */
package com.raldeno.social.ui.adapter.raldeno.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

public class DoughnutFragmentAdapter extends BaseRecyclerAdapter {
    /**
     * These callbacks are optional. The bind calls onClickWeChat, onClickChat and onClickVideo
     * only after a null check, so leaving one unset makes that icon's tap do nothing.
     */
    public onDel onDel;
    public onClick onClick;
    public onClickWeChat onClickWeChat;
    public onClickChat onClickChat;
    public onClickVideo onClickVideo;

    public DoughnutFragmentAdapter(Context context, List l) {
        super(context, l);

    }

    public void setOnDel(DoughnutFragmentAdapter.onDel onDel) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_recommendbottom_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself handles clicks on the whole inflated card.
        view.setOnClickListener(this);
        return holder;
    }
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The position tag is refreshed on each bind so a recycled view never keeps the position
        // of an earlier row.
        holder.itemView.setTag(position);
        IndexDoughnutListBean.ListBean bean = (IndexDoughnutListBean.ListBean) listDatas.get(position);
        // The photo loads uncropped into a RoundedImageView. The same picture serves as both the
        // loading placeholder and the error image.
        GlideRequest<Drawable> imageview = GlideApp.with(UIUtils.getContext()).load(bean.getAvatar()).placeholder(R.mipmap.bg_ceshi).error(R.mipmap.bg_ceshi);
        imageview.into(((ViewHolder) holder).iv_bg);

        // Card height is recomputed on each bind as 1.3 times the screen width in pixels. For
        // example, a screen 1080 px wide gives 1404 px. The cast requires llItem's parent to be a
        // LinearLayout; any other parent makes it throw ClassCastException.
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams)((ViewHolder) holder).llItem.getLayoutParams();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        vp.height = (int)(screenWidth * 1.3);
        ((ViewHolder) holder).llItem.setLayoutParams(vp);

        ((ViewHolder)holder).tv_cityordistance.setText(bean.getDistance());
        ((ViewHolder)holder).tv_time.setText(bean.getOnline_time());
        ((ViewHolder)holder).tv_nickname.setText(bean.getNickname().length()>5?bean.getNickname().substring(0,5)+"...":bean.getNickname());
        ((ViewHolder)holder).tv_age.setText(bean.getAge()+"岁");
        ((ViewHolder)holder).tv_want_one.setText(bean.getWant_one());
        ((ViewHolder)holder).tv_want_two.setText(bean.getWant_two());
        ((ViewHolder)holder).tv_want_three.setText(bean.getWant_three());
        // The dating line is hidden only when dating_type and dating_title are both null or empty.
        // If either has text, the line is shown.
        if ((bean.getDating_type()==null||bean.getDating_type().length()==0)&&(bean.getDating_title()==null||bean.getDating_title().length()==0)){
            ((ViewHolder) holder).ll_content.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).ll_content.setVisibility(View.VISIBLE);
            // The prefix is dating_type if present, else title, else nothing, joined to
            // dating_title by a full-width colon. For example, type "Dinner" with dating_title
            // "Friday" gives "Dinner：Friday". With no type and no title, only dating_title shows.
            if(bean.getDating_type()!=null&&bean.getDating_type().length()!=0){
                ((ViewHolder)holder).tv_content.setText(bean.getDating_type()+"："+bean.getDating_title());
            } else if(bean.getTitle()!=null&&bean.getTitle().length()!=0){
                ((ViewHolder)holder).tv_content.setText(bean.getTitle()+"："+bean.getDating_title());
            }else {
                ((ViewHolder)holder).tv_content.setText(bean.getDating_title());
            }
        }

        // Only a faced value of exactly 1 shows the live icon. Every visibility branch here sets
        // both states, because reused holders would otherwise keep the last row's icons.
        if (bean.getFaced()==1) {
            ((ViewHolder) holder).iv_living.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_living.setVisibility(View.GONE);
        }
        // Gold is checked first, so a user flagged as both gold and diamond shows only the gold
        // badge in the single iv_phone slot. With neither flag the slot is hidden.
        if (bean.isIs_gold_vip()){
            ((ViewHolder) holder).iv_phone.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_phone.setImageResource(R.mipmap.gold_vip_selected);
        }else if (bean.isIs_diamond_vip()){
            ((ViewHolder) holder).iv_phone.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_phone.setImageResource(R.mipmap.diamonds_vip_selected);
        }else{
            ((ViewHolder) holder).iv_phone.setVisibility(View.GONE);
        }
        // An assets_audit_way of 0 hides the asset verification row. Any other value shows it with
        // assets_audit_descr as its text.
        if (bean.getAssets_audit_way()==0){
            ((ViewHolder) holder).rl_rztxq.setVisibility(View.GONE);

        }else {
            ((ViewHolder) holder).rl_rztxq.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_rztxq.setText(bean.getAssets_audit_descr());

        }
        // A null or empty face description hides the verification row. Otherwise a gender of 1
        // selects icon_god_man, and any other gender value selects icon_god_woman.
        if (TextUtils.isEmpty(bean.getFace_descr())){
            ((ViewHolder) holder).rl_rz.setVisibility(View.GONE);

        }else {
            if(bean.getGender()==1){
                ((ViewHolder)holder).iv_nsrz.setImageResource(R.mipmap.icon_god_man);
            }else{
                ((ViewHolder)holder).iv_nsrz.setImageResource(R.mipmap.icon_god_woman);
            }
            ((ViewHolder) holder).rl_rz.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_rzname.setText(bean.getFace_descr());
        }
        // A contact_way of 0 hides the WeChat icon, and any other value shows it.
        if (bean.getContact_way()==0){
            ((ViewHolder) holder).iv_wechat.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).iv_wechat.setVisibility(View.VISIBLE);

        }
        // The video icon appears only when video_url is non-empty.
        if (TextUtils.isEmpty(bean.getVideo_url())){
            ((ViewHolder) holder).iv_video.setVisibility(View.GONE);

        }else {
            ((ViewHolder) holder).iv_video.setVisibility(View.VISIBLE);

        }


        ((ViewHolder) holder).iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null accid ends the tap here, and an unset callback also drops it silently.
                // The chat and video icons follow the same two checks.
                if (bean.getAccid()==null){
                    return;
                }
                if (onClickWeChat!=null){
                    onClickWeChat.onClickWeChat(bean.getAccid(),bean.getNickname());
                }
            }
        });
        ((ViewHolder) holder).iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()==null){
                    return;
                }
                // Chat receives the same accid and nickname pair as the WeChat callback.
                if (onClickChat!=null){
                    onClickChat.onClickChat(bean.getAccid(),bean.getNickname());
                }
            }
        });
        ((ViewHolder) holder).iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()==null){
                    return;
                }
                if (onClickVideo!=null){
                    onClickVideo.onClickVideo(bean.getAccid(),bean.getNickname());
                }
            }
        });
        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile only for other users, so tapping one's own card does nothing.
                // Like the buttons above, taps on rows without an accid are ignored.
                if (bean.getAccid() != null && !bean.getAccid().equals(UserInfoUtils.getAccId())) {
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", bean.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });

    }
    public interface onClick {

        void onClick(int position);

    }
    public interface onDel {

        void onDel(String accid);

    }
    /**
     * This callback receives the tapped row's accid, which is never null by then, and its
     * nickname.
     */
    public interface onClickWeChat {

        void onClickWeChat(String accid,String nickname);

    }
    public interface onClickChat {

        void onClickChat(String accid,String nickname);

    }
    public interface onClickVideo {

        void onClickVideo(String accid,String nickname);

    }

    /**
     * llItem is a FrameLayout, but its LayoutParams type comes from its parent, which the bind
     * casts to LinearLayout.LayoutParams.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rzname;
        RelativeLayout rl_rz;
        TextView tv_rztxq;
        RelativeLayout rl_rztxq;
        LinearLayout ll_content;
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
        ImageView iv_phone,  iv_living,iv_scrz,iv_nsrz,iv_wechat,iv_chat,iv_video;
        /**
         * Each child view is found once per inflated card and reused on every later bind of this
         * holder.
         */
        public ViewHolder(View view) {
            super(view);
            tv_rzname= (TextView) view.findViewById(R.id.tv_rzname);
            rl_rz= (RelativeLayout) view.findViewById(R.id.rl_rz);
            tv_rztxq= (TextView) view.findViewById(R.id.tv_rztxq);
            rl_rztxq= (RelativeLayout) view.findViewById(R.id.rl_rztxq);
            ll_content= (LinearLayout) view.findViewById(R.id.ll_content);
            llItem= (FrameLayout) view.findViewById(R.id.ll_item);
            iv_bg= (RoundedImageView) view.findViewById(R.id.iv_bg);
            tv_cityordistance= (TextView) view.findViewById(R.id.tv_cityordistance);
            tv_time= (TextView) view.findViewById(R.id.tv_time);
            tv_nickname= (TextView) view.findViewById(R.id.tv_nickname);
            tv_age= (TextView) view.findViewById(R.id.tv_age);
            tv_want_one= (TextView) view.findViewById(R.id.tv_want_one);
            tv_want_two= (TextView) view.findViewById(R.id.tv_want_two);
            tv_want_three= (TextView) view.findViewById(R.id.tv_want_three);
            tv_content= (TextView) view.findViewById(R.id.tv_content);
            iv_phone= (ImageView) view.findViewById(R.id.iv_phone);
            iv_living= (ImageView) view.findViewById(R.id.iv_living);
            iv_scrz= (ImageView) view.findViewById(R.id.iv_scrz);
            iv_nsrz= (ImageView) view.findViewById(R.id.iv_nsrz);
            iv_wechat= (ImageView) view.findViewById(R.id.iv_wechat);
            iv_chat= (ImageView) view.findViewById(R.id.iv_chat);
            iv_video= (ImageView) view.findViewById(R.id.iv_video);
        }
    }
}
