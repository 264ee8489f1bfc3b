/*
 * Shows a list of OthersPersonalInformationBean.PersonInfoBean entries as title and value pairs,
 * one per row inflated from module_item_personalinfo_list. Binding writes the entry's title into
 * tv_type and its content into tv_value. Each row carries its position as a tag and sends
 * whole-row clicks to the base adapter.
 */
package com.raldeno.social.ui.adapter.raldeno.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class OthersPersonalInfoListAdapter extends BaseRecyclerAdapter {

    public OthersPersonalInfoListAdapter.onDel onDel;
    public void setOnDel(OthersPersonalInfoListAdapter.onDel onDel) {
        this.onDel = onDel;
    }
    public OthersPersonalInfoListAdapter.onClick onClick;

    public void setOnClick(OthersPersonalInfoListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public OthersPersonalInfoListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.module_item_personalinfo_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Row clicks are handled by the base adapter, which is registered here as the row's click
        // listener.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on each bind because a recycled row may have held another position.
        holder.itemView.setTag(position);
        // The list must hold only PersonInfoBean entries, or this cast throws a
        // ClassCastException.
        final OthersPersonalInformationBean.PersonInfoBean bean=(OthersPersonalInformationBean.PersonInfoBean)listDatas.get(position);
        ViewHolder viewHolder=((ViewHolder)holder);
        viewHolder.tv_type.setText(bean.getTitle());
        viewHolder.tv_value.setText(bean.getContent());
    }

    /**
     * Holds the two text views, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type;
        private TextView tv_value;

        public ViewHolder(View view) {
            super(view);
            tv_type=(TextView)view.findViewById(R.id.tv_type);
            tv_value=(TextView)view.findViewById(R.id.tv_value);

        }
    }

    public interface onClick {
        public void onClick(int postiton);
    }

    public interface onDel {
        public void onDel(String id);
    }
}
