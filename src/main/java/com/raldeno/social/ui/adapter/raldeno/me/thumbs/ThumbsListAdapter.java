/*
 * Lists LikeCommentListBean records in the visitor-record row layout, each with a circular avatar,
 * nickname and description. A row tap does not reach the onClick listener. It opens a detail
 * screen chosen by the record's type: type 1 leads to CommunityDynamicDetailsActivity and type 3
 * to CenterActivityDetailsActivity. Any other type makes the tap do nothing. Both screens are
 * started from mContext, so the two branches differ only in the target class and the extras they
 * pass.
 */
package com.raldeno.social.ui.adapter.raldeno.me.thumbs;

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
import com.raldeno.social.ui.act.raldeno.main.centeractivity.CenterActivityDetailsActivity;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class ThumbsListAdapter extends BaseRecyclerAdapter {

    public onDel onDel;

    public void setOnDel(ThumbsListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public interface onDel {
        void onDel(String accid);
    }

    public onClick onClick;

    public void setOnClick(ThumbsListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(int pos);
    }


    public ThumbsListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_visitorrecord_list, parent, false);
        ThumbsListAdapter.ViewHolder vh = new ThumbsListAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every item must be a LikeCommentListBean, or this cast throws.
        final LikeCommentListBean bean = (LikeCommentListBean) listDatas.get(position);
        // circleCrop clips the avatar to a circle. The default head image stands in while loading
        // and when the load fails.
        GlideRequest<Drawable> request = GlideApp
                .with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head).circleCrop();
        final ViewHolder viewHolder = (ViewHolder) holder;
        request.into(viewHolder.iv_head);
        viewHolder.tv_name.setText(bean.getNickname());
        // A null description and an empty one both show the fixed fallback sentence, so the line
        // is never blank. The null test comes first, so length() is never called on null.
        viewHolder.tv_messg.setText(bean.getDescr() == null || bean.getDescr().length() == 0 ? "这个人很懒什么都没写" : bean.getDescr());
        // Types are checked in order and the first match wins. A record of type 2, for example,
        // matches neither branch, and the tap is ignored.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getType() == 1) {
                    Intent intent1 = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                    // Appending "" turns the id into a String, so the detail screen has to read
                    // square_id as a string extra.
                    intent1.putExtra("square_id", bean.getId() + "");
                    mContext.startActivity(intent1);
                    //点赞文章
                } else if (bean.getType() == 3) {
                    Intent intent = new Intent(mContext, CenterActivityDetailsActivity.class);
                    intent.putExtra("accid", bean.getAccid());
                    // Here the id is put as it is, not converted as square_id is above, so
                    // event_id arrives with whatever type getId() returns. The accid goes along
                    // with it.
                    intent.putExtra("event_id", bean.getId());
                    mContext.startActivity(intent);
                    // 点赞活动详情
                }


            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_messg;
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
}
