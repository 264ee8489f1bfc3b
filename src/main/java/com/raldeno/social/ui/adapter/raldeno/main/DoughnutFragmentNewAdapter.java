/*
 * Shows a list of IndexDoughnutListBean.ListBean profiles as cards in a StackLayout, inflating
 * each card from module_item_recommendbottom_list and caching its child views in the nested
 * ViewHolder. The list comes from the constructor or setData, and getItemCount reads its size. On
 * each bind, the card's height, texts, badges and button visibility are set from its bean. The
 * WeChat, chat and video buttons pass the bean's accid and nickname to whichever callback was
 * registered through the matching setter. The listeners read the callback fields at tap time, so a
 * setter called after binding still takes effect.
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
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.view.stack_layout.StackLayout;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

/**
 * 不喜欢-喜欢
 */
public class DoughnutFragmentNewAdapter extends StackLayout.Adapter<DoughnutFragmentNewAdapter.ViewHolder> {
    /**
     * Used to inflate cards, to read the screen width that sizes each card, and to start the
     * profile screen when a card is tapped.
     */
    Context mContext;
    public onClick onClick;
    /**
     * These listener fields are public, so callers may assign them directly instead of using the
     * setters. Each one may stay null, and a tap on the matching button then does nothing.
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
     * Replaces only the list reference. Nothing here tells the StackLayout to redraw, so any
     * refresh is left to the caller.
     */
    public void setData(List<IndexDoughnutListBean.ListBean> listDatas) {
        this.listDatas = listDatas;
    }

    /**
     * Returns the same list the adapter binds from, so changes made through it appear on the next
     * bind.
     */
    public List<IndexDoughnutListBean.ListBean> getData() {
        return listDatas;
    }

    /**
     * May be null, which getItemCount reports as zero cards.
     */
    List<IndexDoughnutListBean.ListBean> listDatas;


    public DoughnutFragmentNewAdapter(Context context, List<IndexDoughnutListBean.ListBean> listDatas) {
        this.mContext = context;
        this.listDatas = listDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and adding the view is
        // left to the layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_recommendbottom_list, parent, false);
        DoughnutFragmentNewAdapter.ViewHolder viewHolder = new DoughnutFragmentNewAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Binds one card. Every view whose visibility is decided by a branch here gets a value on each
     * path.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //使用itemView绑定position，可以直接在onClick方法里面使用getTag方法获取位置
        holder.itemView.setTag(position);
        IndexDoughnutListBean.ListBean bean = listDatas.get(position);
        GlideApp.with(UIUtils.getContext()).load(bean.getAvatar()).placeholder(R.mipmap.bg_ceshi).error(R.mipmap.bg_ceshi).into(holder.iv_bg);
        // The cast holds only while ll_item sits inside a LinearLayout in the inflated layout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llItem.getLayoutParams();
        // The card height is 1.3 times the screen width, truncated to an int. A 1080-pixel-wide
        // screen gives 1404 pixels.
        int mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int mScreenHeight = (int) (mScreenWidth * 1.3);
        // Setting the params back makes the view request a new layout. Changing the height field
        // alone would not resize the card.
        layoutParams.height = mScreenHeight;
        holder.llItem.setLayoutParams(layoutParams);

        holder.tv_cityordistance.setText(bean.getDistance());
        holder.tv_time.setText(bean.getOnline_time());

        // Nicknames longer than five characters are cut to their first five plus "...", so
        // "Alexandra" shows as "Alexa...".
        if (bean.getNickname().length()>5){
            holder.tv_nickname.setText(bean.getNickname().substring(0,5)+"...");
        }else {
            holder.tv_nickname.setText(bean.getNickname());
        }
        // The age is joined to the 岁 suffix, so 25 shows as "25岁".
        holder.tv_age.setText(bean.getAge()+"岁");//年龄
        holder.tv_want_one.setText(bean.getWant_one());
        holder.tv_want_two.setText(bean.getWant_two());
        holder.tv_want_three.setText(bean.getWant_three());

        // && binds tighter than ||, so the content row shows when either the dating type or the
        // dating title is non-empty.
        if (bean.getDating_type()!=null && bean.getDating_type().length()!=0 ||bean.getDating_title()!=null && bean.getDating_title().length()!=0){
            holder.ll_content.setVisibility(View.VISIBLE);
            // With a type, the text is the type, a full-width colon, then the dating title. Type
            // "Dinner" with title "Fri" shows "Dinner：Fri".
            if (bean.getDating_type()!=null && bean.getDating_type().length()!=0){
                holder.tv_content.setText(bean.getDating_type()+"："+ bean.getDating_title());
            }else {
                // This branch is reached only when the type is empty and the dating title is not.
                // The general title becomes the prefix if it has text; otherwise the dating title
                // stands alone.
                if (bean.getTitle()!=null && bean.getTitle().length()!=0){
                    holder.tv_content.setText(bean.getTitle()+"："+bean.getDating_title());
                }else {
                    holder.tv_content.setText(bean.getDating_title());
                }

            }
        }else {
            holder.ll_content.setVisibility(View.GONE);
        }

        // The gold badge uses iv_living and the diamond badge uses iv_phone, so a bean with both
        // flags shows both badges.
        if (bean.isIs_gold_vip()){
            holder.iv_living.setVisibility(View.VISIBLE);
            holder.iv_living.setImageResource(R.mipmap.gold_vip_selected);
        }else {
            holder.iv_living.setVisibility(View.GONE);
        }

        if (bean.isIs_diamond_vip()){
            holder.iv_phone.setVisibility(View.VISIBLE);
            holder.iv_phone.setImageResource(R.mipmap.diamonds_vip_selected);
        }else {
            holder.iv_phone.setVisibility(View.GONE);
        }

        //是否设置相册查看权限
        if (bean.getAssets_audit_way()<=0){
            //没有设置
            holder.rl_rztxq.setVisibility(View.GONE);
        }else {
            //设置了
            holder.rl_rztxq.setVisibility(View.VISIBLE);
            // The description is set only when the row is visible. A hidden row keeps whatever
            // text an earlier bind left in it.
            holder.tv_rztxq.setText(bean.getAssets_audit_descr());

        }

        //是否实名认证
        if (bean.getFaced()==1){
            // Only faced equal to 1 shows the real-person icon; every other value hides it.
            holder.iv_realhead.setVisibility(View.VISIBLE);
        }else {
            holder.iv_realhead.setVisibility(View.GONE);
        }


        // rl_rz is hidden on every bind in this adapter, whatever the bean holds.
        holder.rl_rz.setVisibility(View.GONE);

        //联系方式
        if (bean.getContact_way()==0){
            //不公开
            holder.iv_wechat.setVisibility(View.GONE);
        }else {
            // Any nonzero contact_way shows the WeChat button.
            holder.iv_wechat.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the video button.
        if (TextUtils.isEmpty(bean.getVideo_url())){
            holder.iv_video.setVisibility(View.GONE);
        }else {
            holder.iv_video.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on every bind and capture this bean, so a recycled card forwards
        // the data of its current profile. A null accid makes the tap do nothing.
        holder.iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null){
                    if (onClickWeChat!=null){
                        onClickWeChat.onClickWeChat(bean.getAccid(),bean.getNickname());
                    }
                }
            }
        });
        holder.iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null){
                    if (onClickChat!=null){
                        onClickChat.onClickChat(bean.getAccid(),bean.getNickname());
                    }
                }
            }
        });
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null){
                    if (onClickVideo!=null){
                        onClickVideo.onClickVideo(bean.getAccid(),bean.getNickname());
                    }
                }
            }
        });
        // Tapping the card opens the profile of anyone other than the logged-in user. A null
        // accid makes the tap do nothing.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAccid()!=null && !bean.getAccid().equals(UserInfoUtils.getAccId())){
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid",bean.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    /**
     * Finds each child view once per inflated card, so later binds can skip repeated lookups.
     */
    public class ViewHolder extends StackLayout.ViewHolder {
        TextView tv_rzname, tv_rztxq;
        RelativeLayout rl_rz, rl_rztxq;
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
        ImageView iv_video, iv_realhead;
        LinearLayout ll_content;

        public ViewHolder(View view) {
            super(view);
            tv_rzname = view.findViewById(R.id.tv_rzname);
            rl_rz = view.findViewById(R.id.rl_rz);
            tv_rztxq = view.findViewById(R.id.tv_rztxq);
            rl_rztxq = view.findViewById(R.id.rl_rztxq);
            ll_content = view.findViewById(R.id.ll_content);

            // The ll_item view is cast to FrameLayout here, while binding reads its params as
            // LinearLayout params. The layout must therefore place this FrameLayout inside a
            // LinearLayout.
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
            iv_realhead = (ImageView) view.findViewById(R.id.iv_realhead);
        }
    }


    public interface onDel {
        void onDel(String type);
    }

    public interface onClick {
        void onClick(int position);
    }

    /**
     * Called only with a non-null accid, together with the nickname from the same bean.
     */
    public interface onClickWeChat {
        void onClickWeChat(String accid, String nickname);
    }

    /**
     * Called only with a non-null accid, together with the nickname from the same bean.
     */
    public interface onClickChat {
        void onClickChat(String accid, String nickname);
    }

    /**
     * Called only with a non-null accid, together with the nickname from the same bean.
     */
    public interface onClickVideo {
        void onClickVideo(String accid, String nickname);
    }
}
