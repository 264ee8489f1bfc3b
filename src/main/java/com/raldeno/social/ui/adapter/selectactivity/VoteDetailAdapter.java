/*
 * Shows the options of a vote as rows holding a title and an optional image. Each bind reads a
 * VoteDetailBean.VoteDetailsBean from listDatas and hides the image when the bean has no image
 * path. Otherwise it loads the image from the preview address joined to that path.
 */
package com.raldeno.social.ui.adapter.selectactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.ActivityListBean.VoteDetailBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;

import java.util.List;

public class VoteDetailAdapter extends BaseRecyclerAdapter {

    OnDelClickListener onDelClickListener;

    public VoteDetailAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.module_item_votedetatil, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Resetting the tag on every bind keeps it matched to the row a recycled view now shows.
        holder.itemView.setTag(position);
        VoteDetailBean.VoteDetailsBean bean = (VoteDetailBean.VoteDetailsBean) listDatas.get(position);
        // Both null and empty paths count as no image. GONE removes the view from layout, so no
        // space is left for it.
        if (bean.getF_Image() == null || bean.getF_Image().length() == 0) {
            ((ViewHolder) holder).iv_img.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).iv_img.setVisibility(View.VISIBLE);
            // VISIBLE is set before loading because a recycled view may still be hidden from an
            // earlier row without an image. The path is appended to the preview address with
            // nothing between them.
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Image(), ((ViewHolder) holder).iv_img);
        }

        ((ViewHolder) holder).tv_ac.setText(bean.getF_Title());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_ac;
        ImageView iv_img;

        public ViewHolder(View rootView) {
            super(rootView);
            tv_ac = rootView.findViewById(R.id.tv_ac);
            iv_img = rootView.findViewById(R.id.iv_img);
        }
    }

    /**
     * Callback for a delete tap, given the row's position.
     */
    public interface OnDelClickListener {

        void onDelClick(int i);

    }
}
