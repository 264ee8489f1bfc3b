/*
 * Shows a grid of images: each list item is a string that is passed to GlideUtils.Glide together
 * with the row's ImageView, and the adapter itself receives clicks on each row view.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class GridPicAdapter extends BaseRecyclerAdapter {
    int i=1;
    public GridPicAdapter(Context context, List datas) {
        super(context, datas);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it yet; RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridpic_layout, parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled view carries its current position
        // rather than the one it was first bound at.
        holder.itemView.setTag(position);
        // Every item must be a String; any other type throws ClassCastException here.
        final String data = (String)listDatas.get(position);
        GlideUtils.Glide(mContext, data, ((ViewHolder) holder).fiv);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tvname;
        private ImageView fiv;

        public ViewHolder(View mview) {
            super(mview);
            fiv = (ImageView) mview.findViewById(R.id.fiv);
        }
    }


}
