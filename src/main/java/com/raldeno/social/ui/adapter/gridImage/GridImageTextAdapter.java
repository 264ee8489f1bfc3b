/*
 * Image list with one row per picture and a description field beside it. Each bind detaches the
 * row's previous text watcher before filling the field, so a recycled row never writes into
 * another picture's description. Typed text goes through saveDescribe, which hands it to the
 * hosting atlas page or else stores it on the media. Delete goes to the page's listener when one
 * is set, and otherwise removes the item from the shared list.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;
import com.raldeno.social.ui.act.atlasreleasesave.AtlasReleaseSaveActivity;

/**
 * 图集图片列表：每张图片一行，右侧填写图片描述。
 * type为1时可编辑：末尾有添加格，每张图可删除，描述改动交给页面的saveEditData保存；其它值只查看
 */
public class GridImageTextAdapter extends BaseGridImageAdapter<GridImageTextAdapter.ViewHolder> {

    /**
     * When set, deletion becomes the page's job; the adapter then leaves its list alone.
     */
    private onDelPicClickListener mOnDelPicClickListener;

    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

    public GridImageTextAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    /**
     * 删除由页面处理(从提交列表中移除后重新setList)；未设置时直接从当前列表移除
     */
    public void setDel(onDelPicClickListener l) {
        this.mOnDelPicClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image_text, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Must come before setText below. A watcher left from an earlier bind would fire on
        // setText and save this row's text under the old index.
        if (holder.watcher != null) {
            holder.etDescribe.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        if (getItemViewType(position) == TYPE_CAMERA) {
            bindAddItem(holder.fiv, android.R.drawable.ic_menu_add);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.etDescribe.setVisibility(View.INVISIBLE);
            // The field is cleared with no watcher attached, so nothing is saved.
            holder.etDescribe.setText("");
            return;
        }
        loadImage(list.get(position), holder.fiv);

        holder.etDescribe.setVisibility(View.VISIBLE);
        String describe = getDescribe(position);
        // The text is filled in before the new watcher is added, so loading a description does not
        // count as an edit.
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
                    // The index is read when the text changes; the guard skips rows being removed
                    // and the add cell.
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
                    // A full refresh, because every later row's index shifts and their watchers
                    // look up positions again.
                    notifyDataSetChanged();
                }
            }
        });
        bindItemClick(holder, holder.fiv);
    }

    /**
     * 第position张图片的描述
     */
    protected String getDescribe(int position) {
        // Default source of the text: the field stored on the media itself; subclasses may take it
        // from elsewhere.
        return list.get(position).getMiaoshu();
    }

    /**
     * 描述改动：交给所在页面保存到提交列表
     */
    protected void saveDescribe(int position, String describe) {
        // Each atlas page keeps its own submit list, so it is updated there. Any other context
        // writes straight onto the media.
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
