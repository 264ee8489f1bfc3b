/*
 * Shows live review beans in a list. Each row has a fixed default cover, the bean's full name and
 * its creation time formatted by TimeUtils.TimeStringT. Rows keep no selection state, and the row
 * view gets the base adapter as its click listener with the position stored as its tag.
 */
package com.raldeno.social.ui.adapter.livereview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class LiveReviewAdapter extends BaseRecyclerAdapter {

    /**
     * The list is raw-typed; each element is cast to LiveReviewListBean when bound, so an element
     * of another type fails there.
     */
    public LiveReviewAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_item_livereview_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        LiveReviewListBean bean = (LiveReviewListBean) listDatas.get(position);
        ((ViewHolder) holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvUpdatime.setText(TimeUtils.TimeStringT(bean.getF_CreateTime()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUpdatime;
        private ImageView ivCoverimag;
        private TextView tvLivename;

        public ViewHolder(View v) {
            super(v);
            tvUpdatime = (TextView) v.findViewById(R.id.tv_updatime);
            ivCoverimag = (ImageView) v.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) v.findViewById(R.id.tv_livename);
        }
    }
}
