package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;
import com.raldeno.social.ui.act.atlasreleasesave.AtlasReleaseSaveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集图片列表：每张图片一行，右侧填写图片描述。
 * type为1时可编辑：末尾有添加格，每张图可删除，描述改动交给页面的saveEditData保存；其它值只查看
 */
public class GridImageTextAdapter extends RecyclerView.Adapter<GridImageTextAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    protected final Context context;
    private final LayoutInflater mInflater;
    protected List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private int type = 1;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private onDelPicClickListener mOnDelPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageTextAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * 删除由页面处理(从提交列表中移除后重新setList)；未设置时直接从当前列表移除
     */
    public void setDel(onDelPicClickListener l) {
        this.mOnDelPicClickListener = l;
    }

    protected boolean isEditable() {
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
        View view = mInflater.inflate(R.layout.item_grid_image_text, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.watcher != null) {
            holder.etDescribe.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.fiv.setScaleType(ImageView.ScaleType.CENTER);
            holder.fiv.setImageResource(android.R.drawable.ic_menu_add);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.etDescribe.setVisibility(View.INVISIBLE);
            holder.etDescribe.setText("");
            holder.fiv.setOnClickListener(new View.OnClickListener() {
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
        holder.fiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context)
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .into(holder.fiv);

        holder.etDescribe.setVisibility(View.VISIBLE);
        String describe = getDescribe(position);
        holder.etDescribe.setText(describe == null ? "" : describe);
        holder.etDescribe.setEnabled(isEditable());
        if (isEditable()) {
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        saveDescribe(index, s.toString());
                    }
                }
            };
            holder.etDescribe.addTextChangedListener(holder.watcher);
        }

        holder.ivDel.setImageResource(R.mipmap.bg_delete);
        holder.ivDel.setVisibility(isEditable() ? View.VISIBLE : View.INVISIBLE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                if (mOnDelPicClickListener != null) {
                    mOnDelPicClickListener.onDelPicClick(index);
                } else {
                    list.remove(index);
                    notifyDataSetChanged();
                }
            }
        });
        holder.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * 第position张图片的描述
     */
    protected String getDescribe(int position) {
        return list.get(position).getMiaoshu();
    }

    /**
     * 描述改动：交给所在页面保存到提交列表
     */
    protected void saveDescribe(int position, String describe) {
        if (context instanceof AtlasReleaseActivity) {
            ((AtlasReleaseActivity) context).saveEditData(position, describe);
        } else if (context instanceof AtlasReleaseEditActivity) {
            ((AtlasReleaseEditActivity) context).saveEditData(position, describe);
        } else if (context instanceof AtlasReleaseSaveActivity) {
            ((AtlasReleaseSaveActivity) context).saveEditData(position, describe);
        } else {
            list.get(position).setMiaoshu(describe);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView ivDel;
        EditText etDescribe;
        TextWatcher watcher;

        public ViewHolder(View view) {
            super(view);
            fiv = (ImageView) view.findViewById(R.id.fiv);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
            etDescribe = (EditText) view.findViewById(R.id.et_describe);
        }
    }
}
