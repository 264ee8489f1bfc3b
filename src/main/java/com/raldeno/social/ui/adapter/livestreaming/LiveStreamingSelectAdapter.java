/*
 * Shows live streaming beans as a single-choice list with a cover, title, update time and a
 * checkbox. Only the row at index i is checked. Tapping a row stores its position, calls SetSelect
 * with the bean's play URL and the bean's id in both remaining arguments, then redraws. Unlike the
 * review select list, it posts no EventBus event and has no setter to change the selection from
 * outside.
 */
package com.raldeno.social.ui.adapter.livestreaming;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class LiveStreamingSelectAdapter extends BaseRecyclerAdapter {

    // 当前选中的位置，-1表示未选中
    int i = -1;
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    SetSelect setSelect;

    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public LiveStreamingSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_item_llivestreamingselect_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        // Final, so the click handler reads the bean bound to this row.
        final LiveStreamingListBean bean = (LiveStreamingListBean) listDatas.get(position);
        GlideUtils.Glide(mContext, bean.getPlayerimage(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(bean.getTitle());
        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getUpdatetime()));

        if (i == position) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updated before the redraw so only the tapped row shows the checked box
                // afterwards.
                i = position;
                setSelect.getPath(bean.getPlayurl(),bean.getId(),bean.getId());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the chosen stream's play URL and two further strings; this adapter fills both with
     * the bean's id.
     */
    public interface SetSelect {
        void getPath(String path,String livername,String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvLivetime;
        private ImageView iv_select;
        private LinearLayout ll_item;

        public ViewHolder(View v) {
            super(v);
            ivCoverimag = (ImageView) v.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) v.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) v.findViewById(R.id.tv_livetime);
            iv_select = (ImageView) v.findViewById(R.id.iv_select);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
        }
    }
}
