/*
 * Shows a checkable list of users, each row with a name and a checkbox image, and tracks the
 * selection through the select flag on each bean. The adapter keeps the constructor's list as
 * listDatas and works on it in place. setSelectItem toggles one user by id and redraws.
 * getAllSelect joins the ids of the selected users into one comma-separated string. nodfiyData
 * replaces the whole contents.
 */
package com.raldeno.social.ui.adapter.myroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.connectionreminder.AllUserListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AllUserListAdapter extends BaseRecyclerAdapter {

    List<AllUserListBean> listDatas;

    public AllUserListAdapter(Context mContext, List<AllUserListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_alluserlist_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * A null list leaves the current rows as they are but still triggers a redraw.
     */
    public void nodfiyData(List<AllUserListBean> list) {
        if (list != null) {
            listDatas.clear();
            listDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public String getAllSelect(){
        // Each selected bean appends "id," and the final comma is then cut off, so selected ids 7
        // and 9 give "7,9," and then "7,9". With no selection the result is an empty string.
        String s="";
        if (listDatas!=null&&listDatas.size()>0){
            for (AllUserListBean bean: listDatas) {
                if (bean.isSelect()){
                    s+=bean.getUserid()+",";
                }
            }
        }
        if (s.length()==0){
            return s;
        }else {
            s=s.substring(0,s.length()-1);
            return s;
        }

    }

    /**
     * Toggles the first bean whose user id equals s and stops there. s must be non-null. An
     * unknown id changes nothing, but the list still redraws.
     */
    public void setSelectItem(String s){
        for (AllUserListBean bean: listDatas) {
            if (s.equals(bean.getUserid())){
                if (bean.isSelect()){
                    bean.setSelect(false);
                }else {
                    bean.setSelect(true);
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        // Tags the row view with its index; this adapter is that view's click listener, set in
        // onCreateViewHolder_new.
        holder.itemView.setTag(position);
        AllUserListBean bean = listDatas.get(position);
        ViewHolder viewHolder = (AllUserListAdapter.ViewHolder) holder;
        viewHolder.tvName.setText(bean.getRealname());
        // The image is set on every bind, so a recycled row never keeps the previous item's
        // checkbox state.
        if (bean.isSelect()){
            viewHolder.ivSelect.setImageResource(R.mipmap.bg_checkbox_yes);
        }else {
            viewHolder.ivSelect.setImageResource(R.mipmap.bg_checkbox_no);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ivSelect=view.findViewById(R.id.cb_select_tree);
            tvName=view.findViewById(R.id.id_treenode_label);
        }

    }
}
