/*
 * Media grid for pictures, video and audio, built on the base adapter's counting and helpers. Each
 * cell shows a loaded picture or a placeholder, a label for video or audio, and a delete button
 * while type is 1. Edit mode here also needs an add-click listener; without one there is no add
 * cell.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;

/**
 * 选图网格：type 为 1 时可编辑（末尾有添加格，每张可删除），其它值只查看。
 * 列表与调用方共用，删除会直接改动它
 */
public class GridImageAdapter extends BaseGridImageAdapter<GridImageAdapter.ViewHolder> {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    protected boolean isEditable() {
        // Without a listener no add cell is counted, but the delete icon below checks only type,
        // so a type-1 grid can still delete.
        return type == 1 && mOnAddPicClickListener != null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_core_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Returns early because position equals list.size() here, and list.get below would be out
        // of range.
        if (getItemViewType(position) == TYPE_CAMERA) {
            bindAddItem(holder.ivImage, R.drawable.core_ic_add);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        // The check is on the prefix of the media's picture type; a null type counts as a still
        // image.
        boolean isVideo = media.getPictureType() != null && media.getPictureType().startsWith("video");
        boolean isAudio = media.getPictureType() != null && media.getPictureType().startsWith("audio");
        holder.tvDuration.setVisibility(isVideo || isAudio ? View.VISIBLE : View.GONE);
        // The text is set on every cell but is visible only for video or audio; a still image gets
        // the audio string while the label stays hidden.
        holder.tvDuration.setText(isVideo ? R.string.core_media_video : R.string.core_media_audio);
        // Audio has no frame to load, so it gets the fixed placeholder.
        if (isAudio) {
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivImage.setImageResource(R.mipmap.bg_ceshi);
        } else {
            loadImage(media, holder.ivImage);
        }
        holder.ivDel.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        // Listeners are set on every bind because holders are reused for other positions.
        bindRemove(holder, holder.ivDel);
        bindItemClick(holder, holder.ivImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_core_grid_image);
            ivDel = view.findViewById(R.id.iv_core_grid_del);
            tvDuration = view.findViewById(R.id.tv_core_grid_duration);
        }
    }
}
