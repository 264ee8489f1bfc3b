/*
 * Binds a list of dynamic posts into RecyclerView cards. Each card shows a cover image, a round
 * avatar, a shortened nickname, badge icons, the description, and a like count with its icon.
 * Every bind sets each view's state in both branches, because holders are recycled and would
 * otherwise keep the previous post's look. Tapping the card opens the post details screen, tapping
 * the avatar or name opens another user's profile, and tapping the like icon or count is handed to
 * the onLike callback, which the host must set first. After a like change the host can call
 * refreshPartItem to redraw only that row.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityRecommendAdapter extends RecyclerView.Adapter {
    List mHeights = new ArrayList<>();
    /**
     * Posts backing the adapter, read by index in onBindViewHolder; when null, getItemCount
     * reports zero rows.
     */
    private List<DynamicListBean.ListBean> mData;
    private Context mContext;
    /**
     * Receives like taps and is called directly from the row listeners, so it must be set through
     * setOnLike before any like icon or count can be tapped.
     */
    public onLike onLike;
    public onOpenPic onOpenPic;

    public void setOnLike(onLike l) {
        onLike = l;
    }

    public void setOpenPic(CommunityRecommendAdapter.onOpenPic onOpenPic) {
        this.onOpenPic = onOpenPic;
    }

    public CommunityRecommendAdapter(Context context, List<DynamicListBean.ListBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Swaps in the new list and redraws only the row at mPosition. Other rows keep what they last
     * showed until they are rebound, so the new list should match the old one in size and order.
     */
    public void refreshPartItem(int mPosition, List<DynamicListBean.ListBean> data) {
        this.mData = data;
        notifyItemChanged(mPosition);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout and gets the same holder.
        View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item, null);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        DynamicListBean.ListBean personCard = mData.get(position);
        ViewGroup.LayoutParams layoutParams = holder.userAvatar.getLayoutParams();
        // Cover height in pixels depends only on the row index, not on the image: even rows such
        // as 0 and 2 get 648, odd rows such as 1 and 3 get 550.
        layoutParams.height = position % 2 == 0 ? 648 : 550;
        holder.userAvatar.setLayoutParams(layoutParams);
        // The placeholder also serves as the error image, so a missing or failed cover URL still
        // fills the slot.
        GlideApp.with(UIUtils.getContext())
                .load(personCard.getCover_url())
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .fitCenter()
                .into(holder.userAvatar);
        GlideApp.with(UIUtils.getContext())
                .load(personCard.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop()
                .into(holder.iv_head);
        // Types 0 and 1 hide the play marker; every other type value shows it.
        if (personCard.getType() == 1 || personCard.getType() == 0) {
            holder.iv_play.setVisibility(View.GONE);
        } else {
            holder.iv_play.setVisibility(View.VISIBLE);
        }
        // Nicknames longer than five characters are cut to the first five plus an ellipsis, so
        // "abcdefgh" becomes "abcde..."; names of five characters or fewer are shown whole.
        holder.tvName.setText(personCard.getNickname().length() > 5 ? (personCard.getNickname().substring(0, 5) + "...") : personCard.getNickname());
        if (personCard.isIsgold()) {
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            holder.iv_vip.setVisibility(View.GONE);
        }
        if (personCard.isIsdiamond()) {
            holder.iv_vip2.setVisibility(View.VISIBLE);
            holder.iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            holder.iv_vip2.setVisibility(View.GONE);
        }
        if (personCard.isIs_honey()) {
            holder.iv_vip3.setVisibility(View.VISIBLE);
            holder.iv_vip3.setImageResource(R.mipmap.icon_certification);
        } else {
            holder.iv_vip3.setVisibility(View.GONE);
        }
        // Only an isfaced value of exactly 1 shows the badge. Any other value swaps in a different
        // icon but hides the view, so that icon is not seen.
        if (personCard.getIsfaced() == 1) {
            holder.iv_rz.setImageResource(R.mipmap.man_yrz_icon);
            holder.iv_rz.setVisibility(View.VISIBLE);
        } else {
            holder.iv_rz.setImageResource(R.mipmap.man_rz_icon);
            holder.iv_rz.setVisibility(View.GONE);
        }
        holder.tvContent.setText(personCard.getDescr());
        // Concatenating with an empty string makes the count a String, so setText shows the number
        // instead of treating it as a resource id.
        holder.tvNum.setText(personCard.getLike_cnt() + "");
        if (personCard.isIsliked()) {
            holder.ivLike.setImageResource(R.mipmap.community_liked);
        } else {
            holder.ivLike.setImageResource(R.mipmap.community_like);
        }
        // Opens the details screen with three extras: the post id as text, the row index captured
        // at this bind, and the fixed source tag "recommend".
        holder.test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id", personCard.getId() + "");
                intent.putExtra("position", position);
                intent.putExtra("from", "recommend");
                mContext.startActivity(intent);
            }
        });
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile opens only for other users; tapping one's own avatar does nothing.
                if (!personCard.getAccid().equals(UserInfoUtils.getAccId())) {
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", personCard.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the avatar tap, applied to the name.
                if (!personCard.getAccid().equals(UserInfoUtils.getAccId())) {
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", personCard.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });
        // Sends the negation of the current flag, so an already liked post sends false and an
        // unliked post sends true. The adapter does not change the icon or count itself; they
        // change only when the row is rebound with new data.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //true是正在点赞，false是取消点赞
                onLike.onLike(position, personCard.getId() + "", !personCard.isIsliked());
            }
        });
        // A tap on the count behaves exactly like a tap on the like icon.
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //true是正在点赞，false是取消点赞
                onLike.onLike(position, personCard.getId() + "", !personCard.isIsliked());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up each card view once so that binds can reuse the references; test is the clickable
     * card area used for the details tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView userAvatar;
        public ImageView iv_head;
        public ImageView iv_play;
        public ImageView ivLike;
        public ImageView iv_vip;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvNum;
        LinearLayout test;
        private ImageView iv_vip3;
        private ImageView iv_vip2;
        private ImageView iv_rz;

        public MyViewHolder(View view) {
            super(view);
            userAvatar = (ImageView) view.findViewById(R.id.user_avatar);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            test = (LinearLayout) view.findViewById(R.id.test);
            iv_rz = (ImageView) view.findViewById(R.id.iv_rz);
            iv_vip2 = (ImageView) view.findViewById(R.id.iv_vip2);
            iv_vip3 = (ImageView) view.findViewById(R.id.iv_vip3);
        }
    }

    public interface onOpenPic {
        void onOpenPic(int position);
    }

    /**
     * Like tap callback: position is the bound row index, id is the post id as text, and isLike is
     * the requested new state.
     */
    public interface onLike {
        void onLike(int position, String id, boolean isLike);
    }
}
