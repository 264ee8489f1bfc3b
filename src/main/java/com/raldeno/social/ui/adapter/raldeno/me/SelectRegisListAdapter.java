/*
 * Shows a list of strings as a single-choice group. The field i holds the chosen position, with -1
 * meaning none is chosen. On bind, the chosen row gets a dark rounded background with white text
 * and every other row gets a light background with grey text. Tapping a row stores its position,
 * reports the row's text to the onClick listener and redraws every row so the old highlight is
 * removed. setI lets the caller set or clear the choice from outside.
 */
package com.raldeno.social.ui.adapter.raldeno.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectRegisListAdapter extends BaseRecyclerAdapter {

    public onClick onClick;

    public void setOnClick(SelectRegisListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public SelectRegisListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }
    /**
     * Positions start at 0, so the initial value -1 matches no row and nothing is highlighted.
     */
    int i=-1;

    public void setI(int i) {
        this.i = i;
        // A full refresh is needed because the previously highlighted row could be any row.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.module_item_selectregis_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder=((ViewHolder)holder);
       // The list is expected to hold only Strings, since each item is cast before being shown.
       viewHolder.tv_gx.setText((String) listDatas.get(position) );
        if (i==position){
            viewHolder.tv_gx.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
            viewHolder.tv_gx.setTextColor(mContext.getResources().getColor(R.color.white));

        }else {
            viewHolder.tv_gx.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
          viewHolder.tv_gx.setTextColor(mContext.getResources().getColor(R.color.color9c9d9e));
        }
        viewHolder.tv_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the refresh below, so the rebind paints the
                // tapped row as chosen. The listener receives the row's displayed text, which is
                // the list item at that position.
                i=position;
                onClick.onClick(((ViewHolder)holder).tv_gx.getText().toString());
                notifyDataSetChanged();

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_gx;

        public ViewHolder(View view) {
            super(view);
            tv_gx=(TextView)view.findViewById(R.id.tv_gx);

        }
    }

    public interface onClick {
        public void onClick(String postiton);
    }

}
