/*
 * Shows nearby map points of interest as rows with a title and an address line, and marks the one
 * row whose index equals the stored selected position. Rows are inflated and bound through the
 * base adapter's _new hooks. The selection is a plain index that the owner reads and writes, and
 * the mark moves only when rows are bound again.
 */
package com.raldeno.social.ui.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LocationNearlyListAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first row carries the mark until another index is set.
     */
    private int selectedPosition = 0;

    public LocationNearlyListAdapter(Context context, List list) {
        super(context, list);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only records the index; nothing here redraws rows, so the old and new rows show the change
     * after they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_location_nearly, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        PoiItem poiItem = (PoiItem) listDatas.get(position);

        ((ViewHolder) holder).tvLocationNearlyTitle.setText(poiItem.getTitle());
        // The description line is hidden only when city, area and snippet are all empty; any one
        // non-empty part shows it.
        if (TextUtils.isEmpty(poiItem.getCityName())
                && TextUtils.isEmpty(poiItem.getAdName())
                && TextUtils.isEmpty(poiItem.getSnippet())) {
            ((ViewHolder) holder).tvLocationNearlyDesc.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).tvLocationNearlyDesc.setVisibility(View.VISIBLE);
            // Joins the non-empty parts in city, area, snippet order with no separator, e.g. city
            // "CityA", an empty area and snippet "5 Main Rd" give "CityA5 Main Rd".
            StringBuilder sb = new StringBuilder();
            sb.append(TextUtils.isEmpty(poiItem.getCityName()) ? "" : poiItem.getCityName());
            sb.append(TextUtils.isEmpty(poiItem.getAdName()) ? "" : poiItem.getAdName());
            sb.append(TextUtils.isEmpty(poiItem.getSnippet()) ? "" : poiItem.getSnippet());
            ((ViewHolder) holder).tvLocationNearlyDesc.setText(sb.toString());
        }

        // Compared on every bind, so a recycled row loses the mark unless its new position is the
        // selected one.
        if (getSelectedPosition() == position) {
            ((ViewHolder) holder).ivLocationNearly.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).ivLocationNearly.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLocationNearlyTitle;
        public TextView tvLocationNearlyDesc;
        public ImageView ivLocationNearly;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLocationNearlyTitle = (TextView) itemView.findViewById(R.id.tv_location_nearly_title);
            tvLocationNearlyDesc = (TextView) itemView.findViewById(R.id.tv_location_nearly_desc);
            ivLocationNearly = (ImageView) itemView.findViewById(R.id.iv_location_nearly);
        }
    }
}
