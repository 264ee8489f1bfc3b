/*
 * Shows live review beans as a single-choice list: the row at index i shows a checked box, and
 * every other row shows an unchecked one. Tapping a row makes it the selection and hands its
 * stream URL to the SetSelect callback. It then posts a SelectPathEntity tagged "review" on the
 * default EventBus and redraws the list. setSetI lets the caller set or clear the selection from
 * outside.
 */
package com.raldeno.social.ui.adapter.livereview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.entity.SelectPathEntity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveReviewSelectAdapter extends BaseRecyclerAdapter {

    // 当前选中的位置，-1表示未选中
    int i = -1;
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    SetSelect setSelect;

    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public LiveReviewSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    /**
     * Pass -1 to clear; any value that matches no position leaves every box unchecked.
     */
    public void setSetI(int i) {
        this.i = i;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_item_livereviewselect_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        LiveReviewListBean bean = (LiveReviewListBean) listDatas.get(position);
        ((ViewHolder) holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());

        if (i == position) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }
        // Final copy, so the click handler reads the bean bound at this time.
        final LiveReviewListBean finalBean = bean;
        ((ViewHolder) holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the redraw so the new row renders checked and the old one
                // unchecked; going from 2 to 5 turns row 2 off and row 5 on.
                i = position;
                setSelect.getPath(finalBean.getF_StreamUrl());
                // Posted only after the callback has run, and only for a tap, not for setSetI.
                EventBus.getDefault().post(new SelectPathEntity("review"));
                notifyDataSetChanged();
            }
        });
    }

    public interface SetSelect {
        void getPath(String path);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View v) {
            super(v);
            ivCoverimag = (ImageView) v.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) v.findViewById(R.id.tv_livename);
            rl_select = (RelativeLayout) v.findViewById(R.id.rl_select);
            iv_select = (ImageView) v.findViewById(R.id.iv_select);
        }
    }
}
