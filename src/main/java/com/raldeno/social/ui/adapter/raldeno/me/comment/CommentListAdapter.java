/*
 * Shows a list of LikeCommentListBean entries as rows with a circular avatar, nickname and
 * description. Tapping a row opens CommunityDynamicDetailsActivity for that entry. Rows are
 * inflated in onCreateViewHolder_new, their views are looked up once by ViewHolder, and
 * onBindViewHolder_new fills them from listDatas by position. The onDel and onClick callbacks can
 * be set by callers, but binding does not depend on them.
 */
package com.raldeno.social.ui.adapter.raldeno.me.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.LikeCommentListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class CommentListAdapter extends BaseRecyclerAdapter {
    public CommentListAdapter.onDel onDel;

    public void setOnDel(CommentListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public CommentListAdapter.onClick onClick;
    public void setOnClick(CommentListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public CommentListAdapter(Context context, List datas) {
        super(context, datas);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_visitorrecord_list, parent, false);
        RecyclerView.ViewHolder hodler = new CommentListAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return hodler;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The position is stored on the root view so a click listener there, such as this adapter,
        // can tell which row was tapped. It is rewritten on every bind because holders are reused
        // for other positions.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The cast assumes every element of listDatas is a LikeCommentListBean; any other element
        // type throws ClassCastException here.
        final LikeCommentListBean bean= (LikeCommentListBean) listDatas.get(position);
        //头像
        GlideRequest<Drawable> requestBuilder = GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop();
        requestBuilder.into(viewHolder.iv_head);
        viewHolder.tv_name.setText(bean.getNickname());
        // A null or empty description falls back to a fixed placeholder text, so a recycled row
        // never keeps the previous entry's description.
        viewHolder.tv_messg.setText((bean.getDescr()==null||bean.getDescr().length()==0)?"这个人很懒什么都没写":bean.getDescr());

        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                // The id goes out as a string extra named square_id; concatenating with an empty
                // string converts it to text, so an id of 42 becomes "42".
                intent.putExtra("square_id",bean.getId()+"");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_messg;
        private RelativeLayout llItem;
        private ImageView iv_head;


        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_messg = (TextView) view.findViewById(R.id.tv_messg);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
        }

    }

    public interface onDel {
        void onDel(String accid);
    }

    public interface onClick {
        void onClick(int position);
    }
}
