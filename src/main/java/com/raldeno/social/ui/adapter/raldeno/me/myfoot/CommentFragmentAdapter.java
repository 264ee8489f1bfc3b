/*
 * Shows MyCommentListBean.ListBean entries as rows with the commenter's circular avatar, name, the
 * commented post's text and time, the comment or reply text, and a cover image. Taps on the
 * comment icon, comment text, comment count and iv_tip2 go to the onComment callback with the
 * entry id. A tap on the row opens CommunityDynamicDetailsActivity for the post. refreshPartItem
 * swaps the backing list and redraws one row. initBanner wires an XBanner to the onItemClick
 * callback and to Glide. The other callbacks are stored through their setters for callers.
 */
package com.raldeno.social.ui.adapter.raldeno.me.myfoot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.bean.raldeno.bean.MyCommentListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class CommentFragmentAdapter extends BaseRecyclerAdapter {
    public onComment onComment;
    public onMore onMore;
    public onLike onLike;
    public onChat onChat;
    public onItemClick onItemClick;

    public void setOnItemClick(CommentFragmentAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnComment(CommentFragmentAdapter.onComment onComment) {
        this.onComment = onComment;
    }

    public void setOnMore(CommentFragmentAdapter.onMore onMore) {
        this.onMore = onMore;
    }

    public void setOnLike(CommentFragmentAdapter.onLike onLike) {
        this.onLike = onLike;
    }

    public void setOnChat(onChat onChat) {
        this.onChat = onChat;
    }


    public CommentFragmentAdapter(Context context, List datas) {
        super(context, datas);
    }


    /**
     * Replaces the whole backing list but notifies only the given position, so only that row is
     * redrawn. Other visible rows keep their earlier contents until RecyclerView rebinds them, so
     * the new list must match the old one everywhere except at position.
     */
    public void refreshPartItem(int position,List<MyCommentListBean.ListBean> list){

        // The raw List cast lets the typed list take the place of the base adapter's untyped
        // listDatas.
        listDatas = (List) list;
        notifyItemChanged(position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_footcomment_list, parent, false);
        RecyclerView.ViewHolder hodler = new CommentFragmentAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return hodler;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The row index is kept on the root view for the adapter's own click handling. It is set
        // on every bind because holders move between positions.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every element of listDatas must be a MyCommentListBean.ListBean, or this cast throws
        // ClassCastException.
        final MyCommentListBean.ListBean bean = (MyCommentListBean.ListBean) listDatas.get(position);


        //头像
        GlideRequest<Drawable> requestBuilder = GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop();
        requestBuilder.into(viewHolder.iv_head);
        // Types 0 and 1 hide the play icon and every other type value shows it. Both branches set
        // visibility, so a recycled row never keeps the previous row's state.
        if(bean.getType()==1||bean.getType()==0){
            viewHolder.iv_play.setVisibility(View.GONE);
        }else{
            viewHolder.iv_play.setVisibility(View.VISIBLE);
        }


        viewHolder.tv_name.setText(bean.getNickname());
        viewHolder.tvContent.setText(bean.getSquare_descr());
        viewHolder.tv_time.setText(bean.getCreate_time() );
        // With a replied-to nickname, the text is that nickname, a full-width colon, then the
        // reply content. Without one, the entry's plain content is shown.
        if (!TextUtils.isEmpty(bean.getReplyed_nickname())) {
            String content = bean.getReplyed_nickname() + "：" + bean.getReply_content();
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // The span covers the nickname plus the one-character colon. For nickname Ann and
            // reply hi, the text is Ann：hi and the span 0..4 colours Ann：, while hi keeps the
            // TextView's own colour.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), 0, bean.getReplyed_nickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvComment.setText(style);
        } else {
            viewHolder.tvComment.setText(bean.getContent());
        }

        // The cover view is shown and loaded from the cover URL only when the entry has non-empty
        // content. Otherwise it is hidden, which also stops a recycled row from showing a stale
        // cover.
        if(bean.getContent()!=null&&bean.getContent().length()>0)
        {
            viewHolder.iv_bg.setVisibility(View.VISIBLE);
            GlideApp.with(UIUtils.getContext()).
                    load(bean.getCover_url()).
                    placeholder(R.mipmap.bg_ceshi).
                    error(R.mipmap.bg_ceshi).centerCrop().into(viewHolder.iv_bg);

        }else{
            viewHolder.iv_bg.setVisibility(View.GONE);
        }
        // onComment is invoked directly in these four listeners, so setOnComment must be called
        // before any of these views can be tapped.
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(false, bean.getId()+"");
            }
        });
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(false, bean.getId()+"");
            }
        });
        viewHolder.tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(true, bean.getId()+"");
            }
        });
        viewHolder.ivTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(true, bean.getId()+"");
            }
        });
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row opens the post by its square id, not the comment's own id, and also
                // passes a from value of nearby. The position extra is the one captured at bind
                // time, so it is the index from when the row was last bound.
                Intent intent=new Intent(mContext, CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id",bean.getSquare_id()+"");
                intent.putExtra("position",position);
                intent.putExtra("from","nearby");
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * A tap on any banner image reports the row position pos, not the image's index. Each image is
     * loaded fit-centred by Glide into the tv_centercrop view of its banner item. Banner models
     * must be DynamicListBean.ListBean.ContentBean, or the cast in loadBanner throws.
     */
    private void initBanner(XBanner banner, final int pos) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                onItemClick.onItemClick(pos);
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                DynamicListBean.ListBean.ContentBean bean = (DynamicListBean.ListBean.ContentBean) model;
                RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.tv_centercrop);
                GlideApp.with(mContext).load(bean.getUrl()).fitCenter().into(imageView);
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated row. Several of them, such as the like
     * and more icons and the banner, are found here but not filled by onBindViewHolder_new.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_comment;
        TextView tv_topic;
        RoundedImageView iv_bg;
        LinearLayout llChat;
        private TextView tv_name, tvContent, tv_time, tv_city;
        private LinearLayout llItem;
        private ImageView iv_head;
        ImageView iv_vip;
        private ImageView iv_play;
        TextView tvComment;
        ImageView ivComment;
        ImageView ivMore;
        ImageView ivLike;
        TextView tvLike;
        TextView tvCommentNum;
        XBanner banner2;
        ImageView ivTip2;
        ImageView iv_status;


        public ViewHolder(View view) {
            super(view);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            iv_bg = (RoundedImageView) view.findViewById(R.id.iv_bg);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_city = (TextView) view.findViewById(R.id.tv_city);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
            llChat = (LinearLayout) view.findViewById(R.id.ll_chat);
            ivComment = (ImageView) view.findViewById(R.id.iv_comment);
            // This looks up the same id as tv_comment, so tvComment and tv_comment refer to the
            // same TextView.
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            ivTip2 = (ImageView) view.findViewById(R.id.iv_tip2);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tvCommentNum = (TextView) view.findViewById(R.id.tv_commentnum);
            tv_topic = (TextView) view.findViewById(R.id.tv_topic);
            banner2 = (XBanner) view.findViewById(R.id.banner2);

        }

    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    public interface onChat {
        void onChat(String accid, String nickname);
    }

    public interface onMore {
        void onMore(String memberId, String accid, int position);
    }

    public interface onLike {
        void onLike(int position, String type, boolean isLiked);
    }

    /**
     * iscommentnum is true for taps on the comment count or iv_tip2 and false for the comment icon
     * or comment text. momentId is the entry's id as text.
     */
    public interface onComment {
        void onComment(boolean iscommentnum, String momentId);
    }
}
