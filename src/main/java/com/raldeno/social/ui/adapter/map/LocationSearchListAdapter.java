/*
 * Lists search suggestion tips as single-line rows showing each tip's name, using the base
 * adapter's _new hooks to inflate and bind rows and registering the adapter as each row's click
 * listener.
 */
package com.raldeno.social.ui.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LocationSearchListAdapter extends BaseRecyclerAdapter {

    public LocationSearchListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_location_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The position tag is refreshed on every bind because a recycled row view may now stand
        // for another tip.
        holder.itemView.setTag(position);
        // List items must be Tip objects; any other element type fails this cast when its row is
        // bound.
        Tip tip = (Tip) listDatas.get(position);
        ((ViewHolder) holder).tvLocationSearchTitle.setText(tip.getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLocationSearchTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLocationSearchTitle = (TextView) itemView.findViewById(R.id.tv_location_search_title);
        }
    }
}
