/*
 * Shows each LocalVideoListBean as a row with a cover image, a name and a formatted length.
 * onCreateViewHolder_new inflates the row and caches its child views in a ViewHolder, and
 * onBindViewHolder_new fills them for one position. The adapter registers itself as each row's
 * click listener and tags the row with its position when bound.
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

public class LocalVideoAdapter extends BaseRecyclerAdapter {

    public LocalVideoAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideo_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Row clicks are delivered to this adapter, which is the listener inherited from
        // BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag is set on every bind, not at creation, because a recycled row view moves to a
        // new position and an old tag would point at the wrong item.
        holder.itemView.setTag(position);

        // Every element of listDatas must be a LocalVideoListBean, or this cast throws
        // ClassCastException.
        LocalVideoListBean video = (LocalVideoListBean) listDatas.get(position);
        // The cover URL is the preview host prefix followed by the bean's relative image path.
        GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + video.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(video.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(video.getLength()));

    }

    /**
     * Holds the three child views, looked up once per inflated row so binding does no view
     * searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ivCoverimag = view.findViewById(R.id.iv_coverimag);
            tvLivename = view.findViewById(R.id.tv_livename);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
