/*
 * Renders the "nearby" feed of DynamicListBean.ListBean posts. Each row shows the author's avatar
 * and badges, city, time, text, topics, like and comment counts, and an image banner. Like, more,
 * comment, chat and banner-image taps go to the listener interfaces set through the setters. Row
 * taps open CommunityDynamicDetailsActivity and avatar taps open OthersPersonalInformationActivity
 * directly. Listeners are called without null checks, so each must be set before its control can
 * be tapped. refreshPartItem swaps the backing list and redraws a single row.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

//                          附近
public class CommunityNearbyAdapter extends BaseRecyclerAdapter {

    /**
     * Each listener field is dereferenced directly inside the click handlers created at bind time.
     */
    public onComment onComment;
    public onMore onMore;

    public void setOnComment(CommunityNearbyAdapter.onComment onComment) {
        this.onComment = onComment;
    }

    public void setOnMore(CommunityNearbyAdapter.onMore onMore) {
        this.onMore = onMore;
    }

    public onLike onLike;

    public void setOnLike(CommunityNearbyAdapter.onLike onLike) {
        this.onLike = onLike;
    }

    public onChat onChat;

    public void setOnChat(CommunityNearbyAdapter.onChat onChat) {
        this.onChat = onChat;
    }

    public onItemClick onItemClick;

    public void setOnItemClick(CommunityNearbyAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CommunityNearbyAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Replaces the whole backing list but notifies only one position. The new list must therefore
     * match the old one at every other index, or those rows show stale data until they are
     * rebound.
     */
    public void refreshPartItem(int position, List<DynamicListBean.ListBean> listData) {
        listDatas = (List) listData;
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_nearby_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // 给条目添加监听
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        // 将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The cast requires every list entry to be a DynamicListBean.ListBean. The bean is final
        // so the click handlers below can capture it.
        final DynamicListBean.ListBean bean = (DynamicListBean.ListBean) listDatas.get(position);
        // Hides the nickname on the current user's own posts. getAccid() must not return null,
        // because equals is called on it.
        if (bean.getAccid().equals(UserInfoUtils.getAccId())){
            ((ViewHolder) holder).tv_name.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).tv_name.setVisibility(View.VISIBLE);
        }
        // The avatar is circle-cropped. bg_default_head is shown while loading and when the avatar
        // fails to load.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop()
                .into(((ViewHolder) holder).iv_head);
        /*  *   会员标识  *   */
        if (bean.isIsgold()) {
            ((ViewHolder) holder).iv_vip.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            ((ViewHolder) holder).iv_vip.setVisibility(View.GONE);
        }

        // The gold, diamond and certification badges are checked independently, so one post can
        // show any combination of the three.
        if (bean.isIsdiamond()) {
            ((ViewHolder) holder).iv_vip2.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            ((ViewHolder) holder).iv_vip2.setVisibility(View.GONE);
        }
        if (bean.isIs_honey()) {
            ((ViewHolder) holder).iv_vip3.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_vip3.setImageResource(R.mipmap.icon_certification);
        } else {
            ((ViewHolder) holder).iv_vip3.setVisibility(View.GONE);
        }

        // Only an isfaced value of 1 shows the verified icon. Any other value sets man_rz_icon but
        // then hides the view, so nothing is visible.
        if (bean.getIsfaced() == 1) {
            ((ViewHolder) holder).iv_rz.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_rz.setImageResource(R.mipmap.man_yrz_icon);
        } else {
            ((ViewHolder) holder).iv_rz.setImageResource(R.mipmap.man_rz_icon);
            ((ViewHolder) holder).iv_rz.setVisibility(View.GONE);
        }

        // The play overlay is hidden for types 0 and 1 and shown for any other type; for example,
        // type 2 shows it.
        if (bean.getType() == 1 || bean.getType() == 0) {
            ((ViewHolder) holder).iv_play.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).iv_play.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).tv_name.setText(bean.getNickname());
        ((ViewHolder) holder).tv_city.setText(bean.getCity_name());
        ((ViewHolder) holder).tv_time.setText(bean.getOut_time());
        ((ViewHolder) holder).tvLike.setText(bean.getLike_cnt() + "");
        ((ViewHolder) holder).tvCommentNum.setText(bean.getComment_cnt() + "");
        ((ViewHolder) holder).tvContent.setText(bean.getDescr());

        // The null and size checks guarantee that at least one topic is appended, so topics is
        // never empty when it is cut below.
        if (bean.getTopic_list() != null && bean.getTopic_list().size() > 0) {
            ((ViewHolder) holder).tv_topic.setVisibility(View.VISIBLE);
            String topics = "";
            for (int i = 0; i < bean.getTopic_list().size(); i++) {
                // Each topic is followed by a comma, and the substring then drops the last one.
                // For example, ["a","b"] builds "a,b," and displays "a,b".
                topics = topics + bean.getTopic_list().get(i) + ",";
            }
            ((ViewHolder) holder).tv_topic.setText(topics.substring(0, topics.length() - 1));
        } else {
            ((ViewHolder) holder).tv_topic.setVisibility(View.GONE);
        }

        // The icon reflects the liked state at bind time. It changes only when the row is rebound,
        // for example through refreshPartItem.
        if (bean.isIsliked()) {
            ((ViewHolder) holder).ivLike.setImageResource(R.mipmap.community_liked);
        } else {
            ((ViewHolder) holder).ivLike.setImageResource(R.mipmap.community_like);
        }

        //显示 多张图片
        if (bean.getContent() != null && bean.getContent().size() > 0) {
            ((ViewHolder) holder).banner2.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).banner2.setPageTransformer(Transformer.Default);
            // Listeners are reset on every bind, so a recycled banner reports this row's position
            // and not the previous one.
            initBanner(((ViewHolder) holder).banner2, position);
            ((ViewHolder) holder).banner2.setAutoPlayAble(false);
            ((ViewHolder) holder).banner2.setViewPagerId(position);
            ((ViewHolder) holder).banner2.setIsClipChildrenMode(false);
            ((ViewHolder) holder).banner2.setBannerData(R.layout.layout_fresco_imageview_centercrop, bean.getContent());
        } else {
            ((ViewHolder) holder).banner2.setVisibility(View.GONE);
        }

        /* ****************************************************************
         * *                   监听                                         *
         * **************************************************************** */
        /*  点赞   */
        ((ViewHolder) holder).ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the bound state as the requested new state. For example, a
                // post bound with isliked true reports false, meaning unlike.
                onLike.onLike(position, bean.getId() + "", !bean.isIsliked());
            }
        });
        ((ViewHolder) holder).tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like count text triggers the same toggle as the like icon.
                onLike.onLike(position, bean.getId() + "", !bean.isIsliked());
            }
        });

        /*  更多     */
        ((ViewHolder) holder).ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post id as a string together with the author's accid and the row
                // position.
                onMore.onMore(bean.getId() + "", bean.getAccid(), position);
            }
        });

        /*  评论    */
        ((ViewHolder) holder).ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon and label pass false for isListComment. The comment count and
                // ivTip2 below pass true.
                onComment.onComment(false, bean.getId() + "");
            }
        });
        ((ViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(false, bean.getId() + "");
            }
        });
        ((ViewHolder) holder).tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(true, bean.getId() + "");
            }
        });
        ((ViewHolder) holder).ivTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(true, bean.getId() + "");
            }
        });

        /*   条目点击   */
        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps start the details screen directly instead of going through a listener.
                // The screen receives the post id as a string, the row position, and "nearby" as
                // the origin.
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id", bean.getId() + "");
                intent.putExtra("position", position);
                intent.putExtra("from", "nearby");
                mContext.startActivity(intent);
            }
        });
        /*     聊天       */
        ((ViewHolder) holder).llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the author's nickname and accid so the listener can open a chat with
                // them.
                onChat.onChat(bean.getNickname(), bean.getAccid());
            }
        });
        /*    头像     */
        ((ViewHolder) holder).iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar does nothing; only other users' avatars open their
                // profile.
                if (!bean.getAccid().equals(UserInfoUtils.getAccId())){
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid",bean.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * banner点击，加载图片
     */
    private void initBanner(XBanner banner, final int pos) {
        // Reports the row position pos, not the index of the tapped image, so any image in a post
        // opens the same item.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                onItemClick.onItemClick(pos);
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model comes from bean.getContent(), so that list must hold
                // ContentBean entries.
                DynamicListBean.ListBean.ContentBean bean = (DynamicListBean.ListBean.ContentBean) model;
                // Each page view is inflated from layout_fresco_imageview_centercrop and must
                // contain a view with id tv_centercrop. Its image is loaded with fitCenter.
                RoundedImageView tv_centercrop = view.findViewById(R.id.tv_centercrop);
                GlideApp.with(mContext)
                        .load(bean.getUrl())
                        .fitCenter()
                        .into(tv_centercrop);
            }
        });
    }

    /**
     * Caches every view of a feed row once per inflated item, so binding only sets content and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_city;
        private TextView tvContent;
        private ImageView iv_play;
        private ImageView iv_vip2;
        private ImageView iv_rz;
        private ImageView iv_vip3;
        ImageView iv_vip;
        ImageView iv_status;
        LinearLayout llChat;
        ImageView ivComment;
        TextView tvComment;
        ImageView ivMore;
        ImageView ivLike;
        ImageView ivTip2;
        TextView tvLike;
        TextView tvCommentNum;
        TextView tv_topic;
        XBanner banner2;
        private ImageView iv_head;
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_city = view.findViewById(R.id.tv_city);
            llItem = view.findViewById(R.id.ll_item);

            iv_head = view.findViewById(R.id.iv_head);
            iv_vip = view.findViewById(R.id.iv_vip);
            iv_play = view.findViewById(R.id.iv_play);
            iv_status = view.findViewById(R.id.iv_status);
            llChat = view.findViewById(R.id.ll_chat);
            ivComment = view.findViewById(R.id.iv_comment);
            tvComment = view.findViewById(R.id.tv_comment);
            ivMore = view.findViewById(R.id.iv_more);
            ivLike = view.findViewById(R.id.iv_like);
            ivTip2 = view.findViewById(R.id.iv_tip2);
            tvLike = view.findViewById(R.id.tv_like);
            tvCommentNum = view.findViewById(R.id.tv_commentnum);
            tv_topic = view.findViewById(R.id.tv_topic);
            banner2 = view.findViewById(R.id.banner2);
            iv_rz = view.findViewById(R.id.iv_rz);
            iv_vip2 = view.findViewById(R.id.iv_vip2);
            iv_vip3 = view.findViewById(R.id.iv_vip3);
        }
    }


    /*   对外接口    */
    public interface onComment {
        /**
         * isListComment is false from the comment icon and label and true from the comment count
         * and tip views; square_id is the post id as a string.
         */
        void onComment(boolean isListComment, String square_id);
    }

    public interface onLike {
        /**
         * isLike carries the requested new state, which is the inverse of the state at bind time.
         */
        void onLike(int position, String square_id, boolean isLike);
    }

    public interface onMore {
        /**
         * Carries the post id, the author's accid and the row position.
         */
        void onMore(String square_id, String userAccid, int position);
    }

    public interface onChat {
        /**
         * Carries the author's nickname and accid.
         */
        void onChat(String userName, String userAccid);
    }

    public interface onItemClick {
        /**
         * Carries the row position of the post whose banner image was tapped.
         */
        void onItemClick(int position);
    }


}
