/*
 * Binds a feed of MyLikeListBean.ListBean posts into RecyclerView rows. Each row shows the
 * author's avatar, name, city, time, text, topics, like and comment counts, and an image carousel.
 * onCreateViewHolder_new inflates a row and onBindViewHolder_new fills it and wires every tappable
 * view. Like, comment, more, chat and carousel taps go to the five listener fields, while row-body
 * taps and taps on another user's avatar start activities directly. refreshPartItem swaps the
 * backing list and redraws a single row.
 */
package com.raldeno.social.ui.adapter.raldeno.me.myfoot;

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
import com.raldeno.social.bean.raldeno.bean.MyLikeListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

/**
 * mContext and listDatas come from BaseRecyclerAdapter; this class supplies the row layout and
 * binding through the two _new overrides.
 */
public class ThumbsFragmentAdapter extends BaseRecyclerAdapter {
    /**
     * Click handlers set during binding call these callbacks directly, so each setter needs to run
     * before rows can be tapped.
     */
    public onComment onComment;
    public onMore onMore;
    public onLike onLike;
    public onChat onChat;
    public onItemClick onItemClick;



    public void setOnComment(onComment onComment) {
        this.onComment = onComment;
    }

    public void setOnMore(onMore onMore) {
        this.onMore = onMore;
    }

    public void setOnLike(onLike onLike) {
        this.onLike = onLike;
    }

    public void setOnChat(onChat onChat) {
        this.onChat = onChat;
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Every element of listDatas must be a MyLikeListBean.ListBean, because binding casts each one
     * to that type.
     */
    public ThumbsFragmentAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    /**
     * Replaces the whole list reference but notifies only the given position, so other rows keep
     * their old binding until RecyclerView rebinds them.
     */
    public void refreshPartItem(int position, List<MyLikeListBean.ListBean> data) {
        this.listDatas = (List) data;
        this.notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_nearby_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself is the root view's click listener, so whole-row clicks go to
        // BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Rewritten on every bind because holders are recycled, so the root view's tag always
        // matches the row it currently shows.
        holder.itemView.setTag(position);
        MyLikeListBean.ListBean listBean = (MyLikeListBean.ListBean) listDatas.get(position);


        // The avatar is cropped to a circle, with the default head image shown while loading and
        // if the load fails.
        GlideApp.with(UIUtils.getContext()).load(listBean.getAvatar()).placeholder(R.mipmap.bg_default_head).error(R.mipmap.bg_default_head).circleCrop().into(((ViewHolder) holder).iv_head);
        ((ViewHolder) holder).iv_vip.setVisibility(View.GONE);
        // Types 0 and 1 hide the play icon, and any other value, say 2, shows it. Both branches
        // set visibility because a recycled row may carry the other state.
        if (listBean.getType() == 1 || listBean.getType() == 0) {
            ((ViewHolder) holder).iv_play.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).iv_play.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).tv_name.setText(listBean.getNickname());
        ((ViewHolder) holder).tv_city.setText(listBean.getCity_name());
        ((ViewHolder) holder).tv_time.setText(listBean.getOut_time());
        ((ViewHolder) holder).tvLike.setText(listBean.getLike_cnt() + "");
        ((ViewHolder) holder).tvCommentNum.setText(listBean.getComment_cnt() + "");
        ((ViewHolder) holder).tvContent.setText(listBean.getDescr());
        // Topics show only when the list is non-null and non-empty; otherwise the view is hidden
        // so a recycled row shows no stale topics.
        if (listBean.getTitles() != null && listBean.getTitles().size() > 0) {
            ((ViewHolder) holder).tv_topic.setVisibility(View.VISIBLE);
            String string = "";
            for (int i = 0; i < listBean.getTitles().size(); i++) {
                // Each title gets a trailing comma and the last one is cut off below: titles [a,
                // b] build "a,b," and display as "a,b".
                string = string + listBean.getTitles().get(i) + ",";
            }
            ((ViewHolder) holder).tv_topic.setText(string.substring(0, string.length() - 1));
        } else {
            ((ViewHolder) holder).tv_topic.setVisibility(View.GONE);
        }

        // The icon follows the liked state held in the bean. Tapping doesn't change it here; it
        // changes once the data changes and the row is rebound.
        if (listBean.isIsliked()) {
            ((ViewHolder) holder).ivLike.setImageResource(R.mipmap.community_liked);
        } else {
            ((ViewHolder) holder).ivLike.setImageResource(R.mipmap.community_like);
        }

        // The carousel appears only for posts with at least one content item, and its listeners
        // are set before setBannerData hands over the items.
        if (listBean.getContent() != null && listBean.getContent().size() > 0) {

            ((ViewHolder) holder).banner2.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).banner2.setPageTransformer(Transformer.Default);
            initBanner(((ViewHolder) holder).banner2, position);
            ((ViewHolder) holder).banner2.setAutoPlayAble(false);
            //设置可以显示多个XBanner
            ((ViewHolder) holder).banner2.setViewPagerId(position);
            ((ViewHolder) holder).banner2.setIsClipChildrenMode(false);
            ((ViewHolder) holder).banner2.setBannerData(R.layout.layout_fresco_imageview_centercrop, listBean.getContent());
        } else {
            ((ViewHolder) holder).banner2.setVisibility(View.GONE);
        }

        //点赞
        ((ViewHolder) holder).ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the current liked state as the requested one, so a liked
                // post yields false; the count text below makes the same call.
                onLike.onLike(position, listBean.getId() + "", !listBean.isIsliked());
            }
        });

        //点赞
        ((ViewHolder) holder).tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLike.onLike(position, listBean.getId() + "", !listBean.isIsliked());
            }
        });


        //更多
        ((ViewHolder) holder).ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMore.onMore(listBean.getId() + "", listBean.getAccid(), position);
            }
        });

        ((ViewHolder) holder).ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon and label pass false as the more flag, while the count and the
                // tip icon below pass true, so the listener can tell the two groups apart.
                onComment.onComment(false, listBean.getId() + "");
            }
        });

        ((ViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(false, listBean.getId() + "");
            }
        });

        ((ViewHolder) holder).tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(true, listBean.getId() + "");
            }
        });

        ((ViewHolder) holder).ivTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(true, listBean.getId() + "");
            }
        });
        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row-body taps bypass the callbacks and open the post detail screen, passing the
                // post id as a string, the row position and the source tag "nearby".
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id", listBean.getId() + "");
                intent.putExtra("position", position);
                intent.putExtra("from", "nearby");
                mContext.startActivity(intent);
            }
        });

        ((ViewHolder) holder).llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChat.onChat(listBean.getNickname(), listBean.getAccid());
            }
        });

        ((ViewHolder) holder).iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping one's own avatar does nothing; only another user's accid opens a
                // profile.
                if (!listBean.getAccid().equals(UserInfoUtils.getAccId())) {
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", listBean.getAccid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Taps on any carousel page report the row position pos, not the page index, and each page's
     * image is loaded from its ContentBean.
     */
    private void initBanner(XBanner banner, int pos) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                onItemClick.onItemClick(pos);
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                MyLikeListBean.ListBean.ContentBean contentBean = (MyLikeListBean.ListBean.ContentBean) model;
                RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.tv_centercrop);
                // fitCenter scales the whole image to fit inside the rounded view without
                // cropping.
                GlideApp.with(mContext).load(contentBean.getUrl()).fitCenter().into(imageView);
            }
        });
    }

    /**
     * Looks up each child view once per inflated row, so binding makes no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tvContent;
        ImageView iv_status;
        private TextView tv_time;
        private TextView tv_city;
        private LinearLayout llItem;
        private ImageView iv_head;
        private ImageView iv_play;
        ImageView iv_vip;
        LinearLayout llChat;
        ImageView ivComment;
        TextView tvComment;
        ImageView ivMore;
        ImageView ivLike;
        TextView tvLike;
        TextView tvCommentNum;
        ImageView ivTip2;
        TextView tv_topic;
        XBanner banner2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_city = itemView.findViewById(R.id.tv_city);
            llItem = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_status = itemView.findViewById(R.id.iv_status);


            llChat = itemView.findViewById(R.id.ll_chat);
            ivComment = itemView.findViewById(R.id.iv_comment);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ivMore = itemView.findViewById(R.id.iv_more);
            ivLike = itemView.findViewById(R.id.iv_like);
            ivTip2 = itemView.findViewById(R.id.iv_tip2);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvCommentNum = itemView.findViewById(R.id.tv_commentnum);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            banner2 = itemView.findViewById(R.id.banner2);
        }
    }

    public interface onComment {
        void onComment(boolean more, String square_id);
    }

    public interface onMore {
        void onMore(String square_id, String accid, int position);
    }

    /**
     * is_liked carries the requested new state, the negation of the bean's current one.
     */
    public interface onLike {
        void onLike(int position, String square_id, boolean is_liked);
    }

    public interface onChat {
        void onChat(String nickname, String accid);
    }

    /**
     * pos is the adapter position of the row whose carousel was tapped.
     */
    public interface onItemClick {
        void onItemClick(int pos);
    }

}
