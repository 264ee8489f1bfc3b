/*
 * Shows live streaming beans in a list. Each row has a cover loaded through GlideUtils from the
 * bean's player image, the title, and the update time formatted by TimeUtils.TimeStringT. The
 * adapter keeps no state beyond the base adapter's list, and row clicks go to the base adapter
 * with the position as the tag.
 */
package com.raldeno.social.ui.adapter.livestreaming;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class LiveStreamingAdapter extends BaseRecyclerAdapter {

    /**
     * The list is raw-typed; each element is cast to LiveStreamingListBean when bound, so an
     * element of another type fails at bind time.
     */
    public LiveStreamingAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_item_llivestreaming_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        LiveStreamingListBean bean = (LiveStreamingListBean) listDatas.get(position);
        // Unlike the review lists, the cover comes from the bean's own image address and is set
        // again on every bind.
        GlideUtils.Glide(mContext, bean.getPlayerimage(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(bean.getTitle());
        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getUpdatetime()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvLivetime;

        public ViewHolder(View v) {
            super(v);
            ivCoverimag = (ImageView) v.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) v.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) v.findViewById(R.id.tv_livetime);
        }
    }
}
