package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 带"头像"标记的图片网格：路径与headpath相同的图片标为头像。
 * type为1时可编辑：末尾有添加格，每张图可删除；其它值只查看
 */
public class GridImageHeadAdapter extends RecyclerView.Adapter<GridImageHeadAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private int type = 1;
    private String headpath;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageHeadAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 与调用方共用同一个列表，删除会直接改动它
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    private boolean isEditable() {
        return type == 1;
    }

    private boolean isShowAddItem(int position) {
        return isEditable() && position == list.size();
    }

    @Override
    public int getItemCount() {
        if (isEditable() && list.size() < selectMax) {
            return list.size() + 1;
        }
        return Math.min(list.size(), selectMax);
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image_head, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivImage.setImageResource(android.R.drawable.ic_menu_add);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.tvHead.setVisibility(View.GONE);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context)
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .into(holder.ivImage);
        boolean isHead = !TextUtils.isEmpty(headpath) && headpath.equals(media.getPath());
        holder.tvHead.setVisibility(isHead ? View.VISIBLE : View.GONE);
        holder.ivDel.setImageResource(R.mipmap.bg_delete);
        holder.ivDel.setVisibility(isEditable() ? View.VISIBLE : View.INVISIBLE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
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
