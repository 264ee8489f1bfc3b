/*
 * Fills each cell of the nested picture grid in a community interest row with a rounded image
 * loaded through GlideApp. onCreateViewHolder_new inflates the cell and registers the adapter
 * itself as its click listener. onBindViewHolder_new stores the position in the view tag and
 * starts the image request. The request uses bg_ceshi as both placeholder and error drawable and
 * applies a center crop.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class CommunityInterestPicAdapter extends BaseRecyclerAdapter {

    public onDel onDel;
    public onClick onClick;

    public void setOnDel(CommunityInterestPicAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(CommunityInterestPicAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public CommunityInterestPicAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_interest_list_pic, parent, false);
        // The holder caches the RoundedImageView so binding does not look it up again.
        ViewHolder viewHolder = new ViewHolder(itemView);
        // 给条目添加监听
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        // 将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The list passed to the constructor must contain only MessageNewBean entries, or this
        // cast throws ClassCastException.
        MessageNewBean map = (MessageNewBean) listDatas.get(position);

        // The request is built from UIUtils.getContext() rather than mContext. Because the
        // placeholder and the error resource are the same, the cell shows bg_ceshi while loading
        // and keeps showing it if the load fails.
        GlideApp.with(UIUtils.getContext())
                .load("")
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .centerCrop()
                .into(((CommunityInterestPicAdapter.ViewHolder) holder).iv_bg);

    }

    /**
     * Holds the single rounded image view of a grid cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }
    }

    /**
     * Receives an id string for a delete action.
     */
    public interface onDel {

        void onDel(String id);
    }

    public interface onClick {

        void onClick(int position);
    }
}
