/*
 * Shows a list of strings as labels in a tree-node row layout, with the row's select icon always
 * hidden. nodfiyData replaces the contents in place and redraws. Rows are tagged with their
 * position and their clicks are sent to this adapter.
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
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class YuGaoLiuListAdapter extends BaseRecyclerAdapter {

    /**
     * Typed reference to the same list object given to the base constructor.
     */
    List<String> listDatas;

    public YuGaoLiuListAdapter(Context context, List<String> listDatas) {
        super(context, (List) listDatas);
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_yugaoliu_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Copies the new names into the existing list instead of swapping the reference, so the base
     * class and this field still share one list. When names is that same list, copying is skipped,
     * since clear would empty it before addAll. When names is null, the method only redraws.
     */
    public void nodfiyData(List<String> names) {
        if (names != null && names != listDatas){
            listDatas.clear();
            listDatas.addAll(names);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The position tag is reset per bind because recycled views change position.
        holder.itemView.setTag(position);

        String name = listDatas.get(position);

        ((ViewHolder) holder).tvName.setText(name);
        ((ViewHolder) holder).ivSelect.setVisibility(View.GONE);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            // This select icon is hidden on every bind, so the rows only ever show labels.
            ivSelect = view.findViewById(R.id.cb_select_tree);
            tvName = view.findViewById(R.id.id_treenode_label);
        }
    }
}
