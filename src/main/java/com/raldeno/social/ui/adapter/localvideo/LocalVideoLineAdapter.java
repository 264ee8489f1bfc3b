/*
 * Shows each LocalVideoListBean as a row with a cover, a name, a formatted length and a creation
 * time. Unlike the plain list adapter, it falls back to a bundled default cover when the image
 * path is missing. It also shows a fixed placeholder name when the name is null. Rows are inflated
 * and cached in onCreateViewHolder_new, filled in onBindViewHolder_new, tagged with their position
 * and routed to this adapter for clicks.
 */
package com.raldeno.social.ui.adapter.localvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class LocalVideoLineAdapter extends BaseRecyclerAdapter {

    public LocalVideoLineAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideoline_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The whole row's clicks go to the adapter itself, which uses the position tag set during
        // binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on each bind because recycled views are reused at other positions.
        holder.itemView.setTag(position);

        // The cast requires every list element to be a LocalVideoListBean.
        LocalVideoListBean video = (LocalVideoListBean) listDatas.get(position);
        // Only a non-null, non-empty image path is sent to Glide. Otherwise the default video
        // background is set explicitly, which also replaces any cover a recycled view still shows
        // from its previous item.
        if (video.getF_PlayerImage() != null && video.getF_PlayerImage().length() > 0) {
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + video.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        } else {
            ((ViewHolder) holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        }
        ((ViewHolder) holder).tvLivename.setText(video.getF_FullName() == null ? "暂无名称" : video.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(video.getLength()));
        ((ViewHolder) holder).tvUpdatime.setText(TimeUtils.TimeStringT(video.getF_CreatorTime()));

    }

    /**
     * Caches the four child views of one row, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
        private TextView tvUpdatime;

        public ViewHolder(View view) {
            super(view);
            ivCoverimag = view.findViewById(R.id.iv_coverimag);
            tvLivename = view.findViewById(R.id.tv_livename);
            tvTime = view.findViewById(R.id.tv_time);
            tvUpdatime = view.findViewById(R.id.tv_updatime);
        }
    }
}
