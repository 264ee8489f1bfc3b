/*
 * Shared base for the image grid adapters. It holds the media list, the edit mode and the display
 * cap, and it decides the item count and the view type. Subclasses only create and fill their
 * holders, calling the helpers here to bind the add cell, load a picture, report clicks and remove
 * an item. In edit mode the add cell sits at position list.size(). The list is stored by
 * reference, so removals change the caller's own data.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格的共用部分：type 为 1 时可编辑（末尾有添加格），其它值只查看；
 * 最多显示 selectMax 张。列表与调用方共用，删除会直接改动它
 */
public abstract class BaseGridImageAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type of the add cell; every other position is TYPE_PICTURE.
     */
    protected static final int TYPE_CAMERA = 1;
    protected static final int TYPE_PICTURE = 2;

    protected final Context context;
    protected final LayoutInflater mInflater;
    protected List<LocalMedia> list = new ArrayList<>();
    /**
     * Display cap. In edit mode the add cell disappears once this many items are in the list.
     */
    private int selectMax = 9;
    protected int type = 1;
    protected final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    protected BaseGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null list becomes an empty one. Nothing is notified here, so the caller must refresh
        // the adapter.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    protected boolean isEditable() {
        return type == 1;
    }

    private boolean isShowAddItem(int position) {
        return isEditable() && position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: editable with 4 images gives 5 items (0 to 3 are pictures, 4
        // is the add cell); editable with 9 gives 9 and no add cell; read-only with 12 gives 9.
        if (isEditable() && list.size() < selectMax) {
            return list.size() + 1;
        }
        return Math.min(list.size(), selectMax);
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, position list.size() is past the count, so an add cell is never
        // bound.
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * 添加格：显示 addIcon，点击回调添加
     */
    protected void bindAddItem(ImageView image, int addIcon) {
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(addIcon);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            }
        });
    }

    /**
     * 图片：压缩过的用压缩图，居中裁剪
     */
    protected void loadImage(LocalMedia media, ImageView image) {
        // The compressed file is used only if compression ran and left a non-empty path; otherwise
        // the original path is used.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context)
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .into(image);
    }

    /**
     * 点击图片：回调它当前的位置
     */
    protected void bindItemClick(final RecyclerView.ViewHolder holder, View image) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time, so it stays correct after earlier items
                    // were removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * 删除按钮：直接从共用列表移除这一张
     */
    protected void bindRemove(final RecyclerView.ViewHolder holder, View del) {
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                // Skips a holder already being removed (NO_POSITION) and any index past the list,
                // such as the add cell.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds from index to the end, including the add cell, so later rows pick up
                    // their shifted positions. Example: with 5 images, removing index 1 leaves 4
                    // and refreshes 5 items starting at 1.
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });
    }
}
