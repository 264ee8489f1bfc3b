/*
 * Binds MyDynamicListBean.ListBean posts to rows of a RecyclerView. Each row shows the post's day
 * and month, text, address, topics, like and comment counts, and a grid of up to nine images.
 * onCreateViewHolder_new inflates one row layout and caches its views in ViewHolder, and
 * onBindViewHolder_new reads the bean at the given position from the inherited listDatas list and
 * fills the row, loading images through GlideUtils.GlideDynamic. Like, comment and more taps are
 * passed to three callback interfaces that the host sets through the setters, while a tap on
 * ll_item opens CommunityDynamicDetailsActivity directly. refreshPartItem replaces the list and
 * rebinds a single row.
 */
package com.raldeno.social.ui.adapter.raldeno.me;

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
import com.raldeno.social.bean.raldeno.bean.MyDynamicListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Works on listDatas and mContext, both inherited from BaseRecyclerAdapter, through its _new
 * create and bind hooks. Every element of listDatas must be a MyDynamicListBean.ListBean, because
 * binding casts each one without a check and any other element type throws ClassCastException.
 */
public class PersonalDynamicAdapter extends BaseRecyclerAdapter {

    /**
     * Receives taps on the comment icon, the comment label, the comment count and iv_tip2. It is
     * null until setOnComment runs, and the click handlers call it without a null check, so it
     * must be set before the user can tap those views.
     */
    public onComment onComment;
    /**
     * Receives taps on iv_more. Like onComment, it starts as null and must be set before any row's
     * more icon can be tapped.
     */
    public onMore onMore;

    /**
     * The setters only store the reference. Each click handler reads the field when the click
     * fires, not when the row was bound, so rows that are already on screen use a new listener
     * without being bound again.
     */
    public void setOnComment(PersonalDynamicAdapter.onComment onComment) {
        this.onComment = onComment;
    }

    public void setOnMore(PersonalDynamicAdapter.onMore onMore) {
        this.onMore = onMore;
    }

    /**
     * Receives taps on the like icon and the like count, and must be set before either can be
     * tapped.
     */
    public onLike onLike;

    public void setOnLike(PersonalDynamicAdapter.onLike onLike) {
        this.onLike = onLike;
    }


    /**
     * datas goes unchanged to the BaseRecyclerAdapter constructor. The raw List type accepts any
     * list, but onBindViewHolder_new later casts each element to MyDynamicListBean.ListBean.
     */
    public PersonalDynamicAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * Lets the host push changed data for one row, for example after a like or comment callback
     * has updated a bean, and have only that row redrawn.
     */
    public void refreshPartItem(int position, List<MyDynamicListBean.ListBean> data) {
        // The whole backing list is replaced, but only position is rebound below. Other visible
        // rows keep their old content until RecyclerView binds them again, so data should match
        // the current list everywhere except at position.
        listDatas = (List) data;
        // Asks RecyclerView to bind only this row again. That rebind recomputes the like icon, the
        // counts and the image grid from the bean now stored at position.
        notifyItemChanged(position);
    }

    /**
     * Caches every view of module_item_personaldynamic_list once per holder, so binding never
     * searches the view tree again. include_N is the container used for a post with exactly N
     * images, and imageN_k is its k-th cell, filled from content index k-1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tvContent, tv_time, tv_city, tv_topic;
        ImageView ivLike, ivComment, ivMore,iv_play,iv_tip2;
        TextView tvLike, tvCommentNum, tvComment;
        private LinearLayout llItem;
        LinearLayout include_1,include_2,include_3,include_4,include_5,include_6,include_7,include_8,include_9;
        ImageView image1_1,image2_1,image2_2,image3_1,image3_2,image3_3,image4_1,image4_2,image4_3,image4_4;
        ImageView image5_1,image5_2,image5_3,image5_4,image5_5,image6_1,image6_2,image6_3,image6_4,image6_5,image6_6,image7_1,image7_2,image7_3,image7_4,image7_5,image7_6,image7_7,image8_1,image8_2,image8_3,image8_4,image8_5,image8_6,image8_7,image8_8,image9_1,image9_2,image9_3,image9_4,image9_5,image9_6,image9_7,image9_8,image9_9;
        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_city = (TextView) view.findViewById(R.id.tv_city);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            iv_tip2 = (ImageView) view.findViewById(R.id.iv_tip2);
            tv_topic = (TextView) view.findViewById(R.id.tv_topic);
            ivComment = (ImageView) view.findViewById(R.id.iv_comment);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tvCommentNum = (TextView) view.findViewById(R.id.tv_commentnum);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);

            iv_play = (ImageView) view.findViewById(R.id.iv_play);

            // All nine image containers exist in every row, and binding makes at most one of them
            // visible.
            include_1 = (LinearLayout) view.findViewById(R.id.include_1);
            include_2 = (LinearLayout) view.findViewById(R.id.include_2);
            include_3 = (LinearLayout) view.findViewById(R.id.include_3);
            include_4 = (LinearLayout) view.findViewById(R.id.include_4);
            include_5 = (LinearLayout) view.findViewById(R.id.include_5);
            include_6 = (LinearLayout) view.findViewById(R.id.include_6);
            include_7 = (LinearLayout) view.findViewById(R.id.include_7);
            include_8 = (LinearLayout) view.findViewById(R.id.include_8);
            include_9 = (LinearLayout) view.findViewById(R.id.include_9);

            image1_1 = (ImageView) view.findViewById(R.id.image1_1);

            image2_1 = (ImageView) view.findViewById(R.id.image2_1);
            image2_2 = (ImageView) view.findViewById(R.id.image2_2);

            image3_1 = (ImageView) view.findViewById(R.id.image3_1);
            image3_2 = (ImageView) view.findViewById(R.id.image3_2);
            image3_3 = (ImageView) view.findViewById(R.id.image3_3);

            image4_1 = (ImageView) view.findViewById(R.id.image4_1);
            image4_2 = (ImageView) view.findViewById(R.id.image4_2);
            image4_3 = (ImageView) view.findViewById(R.id.image4_3);
            image4_4 = (ImageView) view.findViewById(R.id.image4_4);

            image5_1 = (ImageView) view.findViewById(R.id.image5_1);
            image5_2 = (ImageView) view.findViewById(R.id.image5_2);
            image5_3 = (ImageView) view.findViewById(R.id.image5_3);
            image5_4 = (ImageView) view.findViewById(R.id.image5_4);
            image5_5 = (ImageView) view.findViewById(R.id.image5_5);

            image6_1 = (ImageView) view.findViewById(R.id.image6_1);
            image6_2 = (ImageView) view.findViewById(R.id.image6_2);
            image6_3 = (ImageView) view.findViewById(R.id.image6_3);
            image6_4 = (ImageView) view.findViewById(R.id.image6_4);
            image6_5 = (ImageView) view.findViewById(R.id.image6_5);
            image6_6 = (ImageView) view.findViewById(R.id.image6_6);

            image7_1 = (ImageView) view.findViewById(R.id.image7_1);
            image7_2 = (ImageView) view.findViewById(R.id.image7_2);
            image7_3 = (ImageView) view.findViewById(R.id.image7_3);
            image7_4 = (ImageView) view.findViewById(R.id.image7_4);
            image7_5 = (ImageView) view.findViewById(R.id.image7_5);
            image7_6 = (ImageView) view.findViewById(R.id.image7_6);
            image7_7 = (ImageView) view.findViewById(R.id.image7_7);

            image8_1 = (ImageView) view.findViewById(R.id.image8_1);
            image8_2 = (ImageView) view.findViewById(R.id.image8_2);
            image8_3 = (ImageView) view.findViewById(R.id.image8_3);
            image8_4 = (ImageView) view.findViewById(R.id.image8_4);
            image8_5 = (ImageView) view.findViewById(R.id.image8_5);
            image8_6 = (ImageView) view.findViewById(R.id.image8_6);
            image8_7 = (ImageView) view.findViewById(R.id.image8_7);
            image8_8 = (ImageView) view.findViewById(R.id.image8_8);

            image9_1 = (ImageView) view.findViewById(R.id.image9_1);
            image9_2 = (ImageView) view.findViewById(R.id.image9_2);
            image9_3 = (ImageView) view.findViewById(R.id.image9_3);
            image9_4 = (ImageView) view.findViewById(R.id.image9_4);
            image9_5 = (ImageView) view.findViewById(R.id.image9_5);
            image9_6 = (ImageView) view.findViewById(R.id.image9_6);
            image9_7 = (ImageView) view.findViewById(R.id.image9_7);
            image9_8 = (ImageView) view.findViewById(R.id.image9_8);
            image9_9 = (ImageView) view.findViewById(R.id.image9_9);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params to
        // the row without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_personaldynamic_list, parent, false);
        PersonalDynamicAdapter.ViewHolder viewHolder = new PersonalDynamicAdapter.ViewHolder(view);
        // The adapter instance becomes the click listener for the whole row. Java only allows this
        // because the class, through BaseRecyclerAdapter, is a View.OnClickListener.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        // The tag is overwritten on every bind, so a recycled row carries the position it
        // currently shows rather than the one it was created for.
        holder.itemView.setTag(position);
        // The cast to ViewHolder holds because onCreateViewHolder_new is the only place that
        // creates holders here, and it always builds this inner ViewHolder.
        final MyDynamicListBean.ListBean bean = (MyDynamicListBean.ListBean) listDatas.get(position);
        final PersonalDynamicAdapter.ViewHolder viewHolder = (PersonalDynamicAdapter.ViewHolder) holder;
        // day and month are cut out of create_time and shown separately
        viewHolder.tv_name.setText(bean.getCreate_time().substring(8, 10));
        viewHolder.tv_time.setText(bean.getCreate_time().substring(5, 7) + "月");
        viewHolder.tvContent.setText(bean.getDescr());
        viewHolder.tv_city.setText(bean.getPuber_address());

        // The counts are concatenated onto an empty string because TextView.setText(int) would
        // treat a bare int as a string resource id and fail to find a resource.
        viewHolder.tvCommentNum.setText("" + bean.getComment_cnt());
        viewHolder.tvLike.setText("" + bean.getLike_cnt());
        // A null or empty topic list hides tv_topic. Because the view is recycled, the else branch
        // is needed to hide text left over from an earlier post.
        if (bean.getTopic_list() != null&&bean.getTopic_list().size()>0) {
            viewHolder.tv_topic.setVisibility(View.VISIBLE);
            // Builds the topics as a comma-separated string with a trailing comma. The size check
            // above guarantees at least one entry, so s is never empty when its last character is
            // cut below.
            String s="";
            for (int i=0;i<bean.getTopic_list().size();i++){
                s=s+bean.getTopic_list().get(i)+",";
            }
            // For topics ["#a", "#b"], the loop builds "#a,#b,". The substring drops the trailing
            // comma to give "#a,#b", and replace removes every "#" to give "a,b".
            viewHolder.tv_topic.setText(s.substring(0,s.length()-1).replace("#",""));
        } else {
            viewHolder.tv_topic.setVisibility(View.GONE);
        }

        // The icon reflects the bean's state at bind time only. Nothing in this adapter changes
        // isIsliked, so the icon changes only when the row is bound again, for example through
        // refreshPartItem.
        if (bean.isIsliked()) {
            viewHolder.ivLike.setImageResource(R.mipmap.community_liked);
        } else {
            viewHolder.ivLike.setImageResource(R.mipmap.community_like);
        }

        // The icon and the count both report the opposite of the current liked state, meaning the
        // state the user asks for. The id is passed as a String. position is the row's position at
        // bind time.
        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLike.onLike(position, "" + bean.getId(), !bean.isIsliked());
            }
        });
        viewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLike.onLike(position, "" + bean.getId(), !bean.isIsliked());
            }
        });
        // Passes the post id as a String together with the bean's accid and the bind-time
        // position.
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMore.onMore("" + bean.getId(), bean.getAccid(), position);
            }
        });

        // The comment icon and the comment label report false for isCommentNum, while the count
        // and iv_tip2 below report true, so the host can tell which kind of control was tapped.
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(false, "" + bean.getId());
            }
        });
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(false, "" + bean.getId());
            }
        });
        // true marks a tap on the comment count. iv_tip2 below reports the same value.
        viewHolder.tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(true, "" + bean.getId());
            }
        });
        viewHolder.iv_tip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComment.onComment(true, "" + bean.getId());
            }
        });
        // Opens the detail screen without going through a callback. square_id carries the id as a
        // String, position carries the bind-time int, and from carries the fixed value "me".
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id", bean.getId() + "");
                intent.putExtra("position",position);
                intent.putExtra("from","me");
                mContext.startActivity(intent);
            }
        });

        // The image count picks the layout. Each branch shows exactly one include and hides the
        // other eight, because a recycled row that last showed another count would otherwise keep
        // that grid visible as well. Each image item k goes to cell k of the chosen grid.
        if (bean.getContent()!=null&&bean.getContent().size()==1){
            viewHolder.include_1.setVisibility(View.VISIBLE);
            // Only a single-item post decides iv_play. Types 0 and 1 hide it, and any other type
            // shows it over image1_1.
            if (bean.getType()==1||bean.getType()==0){
                viewHolder.iv_play.setVisibility(View.GONE);
            }else {
                viewHolder.iv_play.setVisibility(View.VISIBLE);
            }
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);
            // A single-item post loads its first URL into the lone cell image1_1.
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image1_1);

        }else if (bean.getContent()!=null&&bean.getContent().size()==2){
            viewHolder.include_2.setVisibility(View.VISIBLE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            // For two items, index 0 goes to image2_1 and index 1 goes to image2_2. The larger
            // branches below follow the same pattern up to nine.
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image2_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image2_2);

        }else if (bean.getContent()!=null&&bean.getContent().size()==3){
            viewHolder.include_3.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image3_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image3_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image3_3);

        }else if (bean.getContent()!=null&&bean.getContent().size()==4){
            viewHolder.include_4.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image4_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image4_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image4_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), viewHolder.image4_4);

        }else if (bean.getContent()!=null&&bean.getContent().size()==5){
            viewHolder.include_5.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image5_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image5_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image5_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), viewHolder.image5_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), viewHolder.image5_5);

        }else if (bean.getContent()!=null&&bean.getContent().size()==6){
            viewHolder.include_6.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image6_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image6_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image6_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), viewHolder.image6_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), viewHolder.image6_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), viewHolder.image6_6);

        }else if (bean.getContent()!=null&&bean.getContent().size()==7){
            viewHolder.include_7.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image7_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image7_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image7_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), viewHolder.image7_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), viewHolder.image7_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), viewHolder.image7_6);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(6).getUrl(), viewHolder.image7_7);

        }else if (bean.getContent()!=null&&bean.getContent().size()==8){
            viewHolder.include_8.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image8_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image8_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image8_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), viewHolder.image8_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), viewHolder.image8_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), viewHolder.image8_6);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(6).getUrl(), viewHolder.image8_7);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(7).getUrl(), viewHolder.image8_8);

        }else if (bean.getContent()!=null&&bean.getContent().size()==9){
            viewHolder.include_9.setVisibility(View.VISIBLE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_1.setVisibility(View.GONE);
            // Nine is the largest grid. Items at indexes 0 through 8 fill image9_1 through
            // image9_9 in order.
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), viewHolder.image9_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), viewHolder.image9_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), viewHolder.image9_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), viewHolder.image9_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), viewHolder.image9_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), viewHolder.image9_6);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(6).getUrl(), viewHolder.image9_7);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(7).getUrl(), viewHolder.image9_8);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(8).getUrl(), viewHolder.image9_9);

        }else {
            // This branch runs when content is null, empty, or holds more than nine items. All
            // nine grids are hidden, so such a post shows no images at all.
            viewHolder.include_1.setVisibility(View.GONE);
            viewHolder.include_2.setVisibility(View.GONE);
            viewHolder.include_3.setVisibility(View.GONE);
            viewHolder.include_4.setVisibility(View.GONE);
            viewHolder.include_5.setVisibility(View.GONE);
            viewHolder.include_6.setVisibility(View.GONE);
            viewHolder.include_7.setVisibility(View.GONE);
            viewHolder.include_8.setVisibility(View.GONE);
            viewHolder.include_9.setVisibility(View.GONE);
        }
    }


    /**
     * isCommentNum is true for taps on the count or iv_tip2 and false for taps on the comment icon
     * or label. string is the post id as a String.
     */
    public interface onComment {
        void onComment(boolean isCommentNum, String string);
    }

    /**
     * id is the post id as a String, string is the bean's accid, and position is the row's
     * position at bind time.
     */
    public interface onMore {
        void onMore(String id, String string, int position);
    }

    /**
     * islike is the opposite of the bean's liked state when the row was bound, so true means the
     * user asked to like the post.
     */
    public interface onLike {
        void onLike(int position, String id, boolean islike);
    }
}
