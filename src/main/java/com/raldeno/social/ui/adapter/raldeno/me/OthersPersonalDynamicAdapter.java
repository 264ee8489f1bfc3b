/*
 * Binds a list of another user's posts into RecyclerView rows. Each row shows the day and month
 * cut from the post's creation time, the city, the text, the topics, the like and comment counts,
 * and a grid of one to nine images. The base adapter holds the context and the list; this class
 * inflates the row, caches its child views in ViewHolder and fills them in onBindViewHolder_new.
 * Taps on the like, more and comment views go to three callback interfaces with the post id, which
 * the host registers through the setters. Tapping the row body opens the post detail screen
 * directly.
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
import com.raldeno.social.bean.raldeno.bean.OthersDynamicListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * mContext and listDatas are inherited from BaseRecyclerAdapter and read directly here. Every
 * element of listDatas is treated as an OthersDynamicListBean.ListBean.
 */
public class OthersPersonalDynamicAdapter extends BaseRecyclerAdapter {
    /**
     * Listener for comment taps. It is null until set, and the click handlers call it without a
     * check, so a tap before registration throws NullPointerException.
     */
    public OthersPersonalDynamicAdapter.onComment onComment;
    /**
     * Listener for like taps on either the heart icon or the like count. The same null rule as
     * onComment applies.
     */
    public OthersPersonalDynamicAdapter.onLike onLike;
    /**
     * Listener for taps on the more icon. The same null rule applies.
     */
    public OthersPersonalDynamicAdapter.onMore onMore;

    /**
     * The fields are also public, so assigning them directly has the same effect as these setters.
     * Rows that are already bound pick up a new listener too, because their click handlers read
     * the field when tapped, not when bound.
     */
    public void setOnComment(OthersPersonalDynamicAdapter.onComment onComment) {
        this.onComment = onComment;
    }

    public void setOnMore(OthersPersonalDynamicAdapter.onMore onMore) {
        this.onMore = onMore;
    }

    public void setOnLike(OthersPersonalDynamicAdapter.onLike onLike) {
        this.onLike = onLike;
    }



    /**
     * Replaces the adapter's list reference with listBeans, then asks RecyclerView to rebind only
     * position. The list is stored, not copied. Other visible rows keep what they last bound until
     * something rebinds them.
     */
    public void refreshPartItem(int position, List<OthersDynamicListBean.ListBean> listBeans) {
        this.listDatas = (List) listBeans;
        this.notifyItemChanged(position);
    }


    /**
     * listDatas is untyped, but onBindViewHolder_new casts each element to
     * OthersDynamicListBean.ListBean, so any other element type fails with ClassCastException at
     * bind time.
     */
    public OthersPersonalDynamicAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    /**
     * Inflates the row with parent given and attachToRoot false. The row gets its layout params
     * from the RecyclerView, and RecyclerView adds the view itself; attaching here would make that
     * later add fail. The adapter becomes the row's click listener once per holder, while the
     * per-item handlers are set on each bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_personaldynamic_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Fills a possibly recycled holder from the item at position. Each view whose state depends on
     * the item is set on every call, in both branches of each choice. A recycled holder still
     * carries the previous item's text, icons and visibilities.
     */
    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        // Stores the bind-time position on the row view, which the adapter itself listens to, so
        // the tag matches the item this row currently shows.
        holder.itemView.setTag(position);
        final OthersDynamicListBean.ListBean bean = ((OthersDynamicListBean.ListBean) listDatas.get(position));


        ViewHolder finHolder = (ViewHolder) holder;

        // For a creation time laid out as yyyy-MM-dd..., characters 8 and 9 are the day and
        // characters 5 and 6 the month. tv_name gets the day. A string shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        finHolder.tv_name.setText(bean.getCreate_time().substring(8, 10));
        // Shows the two month characters followed by "月". A month such as 03 keeps its leading
        // zero.
        finHolder.tv_time.setText(bean.getCreate_time().substring(5, 7) + "月");
        finHolder.tvCity.setText(bean.getCity_name());
        finHolder.tvContent.setText(bean.getDescr());


        // Concatenating with "" turns the count into a String, so setText treats it as text. An
        // int argument would select the resource-id overload of setText.
        finHolder.tvCommentNum.setText(bean.getComment_cnt() + "");
        finHolder.tvLike.setText(bean.getLike_cnt() + "");

        // Null and empty topic lists both hide the topic line. The join below needs at least one
        // topic to have a trailing comma to strip.
        if (bean.getTopic_list() != null && bean.getTopic_list().size() > 0) {
            finHolder.tv_topic.setVisibility(View.VISIBLE);
            String t = "";
            for (int i = 0; i < bean.getTopic_list().size(); i++) {
                // Appends every topic followed by a comma, so the string always ends with one
                // comma.
                t = t + bean.getTopic_list().get(i) + ",";
            }
            // Drops the final comma and then removes every "#" anywhere in the text. Topics "#a#"
            // and "#b#" build "#a#,#b#,", become "#a#,#b#", then end as "a,b".
            t = t.substring(0, t.length() - 1).replace("#", "");
            finHolder.tv_topic.setText(t);
        } else {
            finHolder.tv_topic.setVisibility(View.GONE);
        }

        // The heart icon reflects the bean's liked flag at bind time. It changes only when the row
        // is rebound after the bean changes, because the click handlers below leave both the bean
        // and the icon alone.
        if (bean.isIsliked()) {
            finHolder.ivLike.setImageResource(R.mipmap.community_liked);
        } else {
            finHolder.ivLike.setImageResource(R.mipmap.community_like);
        }


        //点赞
        finHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the current flag as the requested state, along with the
                // bind-time position and the post id as a String.
                onLike.onLike(position, bean.getId() + "", !bean.isIsliked());
            }
        });

        finHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLike.onLike(position, bean.getId() + "", !bean.isIsliked());
            }
        });

        //更多
        finHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id, the author's accid and the bind-time position.
                onMore.onMore(bean.getId() + "", bean.getAccid(), position);
            }
        });

        //详情评论
        finHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon and the comment label both pass false as isScroll.
                onComment.onComment(false, bean.getId() + "");
            }
        });

        finHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(false, bean.getId() + "");
            }
        });

        //评论列表
        finHolder.tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment count and ivTip2 both pass true as isScroll. This is the only
                // difference from the comment icon and label above.
                onComment.onComment(true, bean.getId() + "");
            }
        });

        finHolder.ivTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComment.onComment(true, bean.getId() + "");
            }
        });


        // Tapping the body container starts the detail screen itself rather than going through a
        // callback, so the host cannot intercept this tap.
        finHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                // Sends the post id as a String, the bind-time position as an int, and the fixed
                // source marker "other".
                intent.putExtra("square_id", bean.getId() + "");
                intent.putExtra("position", position);
                intent.putExtra("from", "other");
                mContext.startActivity(intent);
            }
        });


        // Exactly one of the nine media grids is shown, chosen by how many content items there
        // are. Each branch loads the first n URLs into the n image views of grid n. A null list
        // or any size outside 1 to 9 hides every grid.
        if (bean.getContent() != null && bean.getContent().size() == 1) {
            finHolder.include_1.setVisibility(View.VISIBLE);
            // Types 0 and 1 hide the play badge, and every other type value shows it. The badge is
            // set only in this single-item branch.
            if (bean.getType() == 1 || bean.getType() == 0) {
                finHolder.iv_play.setVisibility(View.GONE);
            } else {
                finHolder.iv_play.setVisibility(View.VISIBLE);
            }

            // The other eight grids are hidden explicitly because a recycled holder may have shown
            // a different grid for its previous item.
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            // Only the first URL is read, so the single-item grid uses exactly one image view.
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image1_1);

        } else if (bean.getContent() != null && bean.getContent().size() == 2) {
            finHolder.include_2.setVisibility(View.VISIBLE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            // Index i of the content list goes to image view i+1 of the matching grid, here
            // image2_1 and image2_2.
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image2_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image2_2);
        } else if (bean.getContent() != null && bean.getContent().size() == 3) {
            finHolder.include_3.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image3_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image3_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image3_3);
        } else if (bean.getContent() != null && bean.getContent().size() == 4) {
            finHolder.include_4.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image4_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image4_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image4_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), finHolder.image4_4);
        } else if (bean.getContent() != null && bean.getContent().size() == 5) {
            finHolder.include_5.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image5_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image5_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image5_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), finHolder.image5_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), finHolder.image5_5);
        } else if (bean.getContent() != null && bean.getContent().size() == 6) {
            finHolder.include_6.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image6_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image6_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image6_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), finHolder.image6_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), finHolder.image6_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), finHolder.image6_6);
        } else if (bean.getContent() != null && bean.getContent().size() == 7) {
            finHolder.include_7.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image7_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image7_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image7_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), finHolder.image7_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), finHolder.image7_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), finHolder.image7_6);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(6).getUrl(), finHolder.image7_7);
        } else if (bean.getContent() != null && bean.getContent().size() == 8) {
            finHolder.include_8.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image8_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image8_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image8_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), finHolder.image8_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), finHolder.image8_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), finHolder.image8_6);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(6).getUrl(), finHolder.image8_7);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(7).getUrl(), finHolder.image8_8);
        } else if (bean.getContent() != null && bean.getContent().size() == 9) {
            finHolder.include_9.setVisibility(View.VISIBLE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_1.setVisibility(View.GONE);

            GlideUtils.GlideDynamic(mContext, bean.getContent().get(0).getUrl(), finHolder.image9_1);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(1).getUrl(), finHolder.image9_2);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(2).getUrl(), finHolder.image9_3);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(3).getUrl(), finHolder.image9_4);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(4).getUrl(), finHolder.image9_5);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(5).getUrl(), finHolder.image9_6);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(6).getUrl(), finHolder.image9_7);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(7).getUrl(), finHolder.image9_8);
            GlideUtils.GlideDynamic(mContext, bean.getContent().get(8).getUrl(), finHolder.image9_9);
        } else {
            // A content list with more than nine items shows no images at all, rather than the
            // first nine.
            finHolder.include_1.setVisibility(View.GONE);
            finHolder.include_2.setVisibility(View.GONE);
            finHolder.include_3.setVisibility(View.GONE);
            finHolder.include_4.setVisibility(View.GONE);
            finHolder.include_5.setVisibility(View.GONE);
            finHolder.include_6.setVisibility(View.GONE);
            finHolder.include_7.setVisibility(View.GONE);
            finHolder.include_8.setVisibility(View.GONE);
            finHolder.include_9.setVisibility(View.GONE);
        }


    }


    /**
     * Looks up each child view once per holder, so bind only sets values and never searches the
     * view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tvCity;
        private TextView tvContent;
        /**
         * These package-private fields are read by onBindViewHolder_new through the cast holder.
         */
        TextView tvLike, tvCommentNum, tv_topic, tvComment;
        ImageView ivLike, ivMore, ivComment, ivTip2, iv_play;
        LinearLayout llItem;

        /**
         * Layout containers for the nine grids. Grid n holds exactly n image views, and bind shows
         * at most one grid.
         */
        LinearLayout include_1, include_2, include_3, include_4, include_5, include_6, include_7, include_8, include_9;
        /**
         * imageN_k is the k-th image view of grid N, so the grids hold 1+2+...+9 = 45 image views
         * in all.
         */
        ImageView image1_1, image2_1, image2_2, image3_1, image3_2, image3_3, image4_1, image4_2, image4_3, image4_4,
                image5_1, image5_2, image5_3, image5_4, image5_5, image6_1, image6_2, image6_3, image6_4, image6_5, image6_6,
                image7_1, image7_2, image7_3, image7_4, image7_5, image7_6, image7_7,
                image8_1, image8_2, image8_3, image8_4, image8_5, image8_6, image8_7, image8_8,
                image9_1, image9_2, image9_3, image9_4, image9_5, image9_6, image9_7, image9_8, image9_9;

        /**
         * Each cast assumes the id in module_item_personaldynamic_list has that widget type. A
         * mismatch throws ClassCastException here, when the holder is created, not later during
         * bind.
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvCity = (TextView) view.findViewById(R.id.tv_city);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            ivTip2 = (ImageView) view.findViewById(R.id.iv_tip2);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);

            tv_topic = (TextView) view.findViewById(R.id.tv_topic);
            ivComment = (ImageView) view.findViewById(R.id.iv_comment);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tvCommentNum = (TextView) view.findViewById(R.id.tv_commentnum);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);

            // Every grid container and image view is looked up even though a bind uses at most one
            // grid. This lets any holder show any item count after recycling.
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


    /**
     * Receives the post id and whether the comment list was opened from the count or tip (true) or
     * from the comment icon or label (false).
     */
    public interface onComment {
        void onComment(boolean isScroll, String square_id);
    }

    /**
     * Receives the post id, the author's accid and the row position from when the row was bound.
     */
    public interface onMore {
        void onMore(String square_id, String accid, int position);
    }

    /**
     * Receives the bind-time row position, the post id, and the requested liked state, which is
     * the inverse of the bean's flag when tapped.
     */
    public interface onLike {
        void onLike(int position, String square_id, boolean isLike);
    }

}
