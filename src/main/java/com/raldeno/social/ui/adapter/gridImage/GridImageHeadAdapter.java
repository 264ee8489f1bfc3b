/*
 * Image grid that marks one picture as the head image: the picture whose original path equals
 * headpath. Counting, add cell, loading, click and delete come from the base adapter. In edit mode
 * every picture gets a delete button.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;

/**
 * 带"头像"标记的图片网格：路径与headpath相同的图片标为头像。
 * type为1时可编辑：末尾有添加格，每张图可删除；其它值只查看
 */
public class GridImageHeadAdapter extends BaseGridImageAdapter<GridImageHeadAdapter.ViewHolder> {

    private String headpath;

    public GridImageHeadAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    /**
     * Not refreshed automatically; the caller must notify the adapter for the mark to move.
     */
    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image_head, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            bindAddItem(holder.ivImage, android.R.drawable.ic_menu_add);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.tvHead.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        loadImage(media, holder.ivImage);
        // Exact match on the original path; the compressed path is not compared. A null or empty
        // headpath marks nothing.
        boolean isHead = !TextUtils.isEmpty(headpath) && headpath.equals(media.getPath());
        holder.tvHead.setVisibility(isHead ? View.VISIBLE : View.GONE);
        holder.ivDel.setImageResource(R.mipmap.bg_delete);
        holder.ivDel.setVisibility(isEditable() ? View.VISIBLE : View.INVISIBLE);
        bindRemove(holder, holder.ivDel);
        bindItemClick(holder, holder.ivImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDel;
        TextView tvHead;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_grid_image);
            ivDel = view.findViewById(R.id.iv_grid_del);
            tvHead = view.findViewById(R.id.tv_grid_head);
        }
    }
}
