/*
 * Lists LocalVideoListBean rows with a checkbox and lets the user pick exactly one of them. The
 * chosen index lives in selectedPosition: setSetI sets it from outside, and a tap on a row's
 * select area sets it from inside. A tap also passes the video's path to the SetSelect callback
 * and posts a SelectPathEntity tagged "local" on the default EventBus. It then rebinds all rows so
 * only the chosen one shows a checked box. setSetSelect must be called before any tap, because the
 * click handler calls the callback without a null check.
 */
package com.raldeno.social.ui.adapter.localvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
import com.raldeno.social.entity.SelectPathEntity;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalVideoSelectAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the index of the checked row; -1 matches no position, since positions start at 0, so
     * no row starts checked.
     */
    int selectedPosition = -1;
    SetSelect setSelect;

    /**
     * Registers the receiver of the chosen video's path; it is read on every tap of a select area.
     */
    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public LocalVideoSelectAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    /**
     * Presets or changes the checked row and redraws the list. Passing -1 clears the selection.
     */
    public void setSetI(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideoselect_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Taps on the row as a whole go to the adapter; taps on the select area are handled by the
        // listener set in binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The position tag is refreshed each bind because views are recycled across positions.
        holder.itemView.setTag(position);

        // The bean is final so the click listener created below can capture it.
        final LocalVideoListBean video = (LocalVideoListBean) listDatas.get(position);
        if (video.getF_PlayerImage() != null && video.getF_PlayerImage().length() > 0) {
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + video.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        } else {
            ((ViewHolder) holder).ivCoverimag.setImageResource(R.mipmap.bg_default_video);
        }
        ((ViewHolder) holder).tvLivename.setText(video.getF_FullName() == null ? "暂无名称" : video.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(video.getLength()));
        ((ViewHolder) holder).tvUpdatime.setText(TimeUtils.TimeStringT(video.getF_CreatorTime()));

        // Only the row at selectedPosition gets the checked icon. Every other row is reset to
        // unchecked explicitly, since a recycled view may still show an old checkmark.
        if (selectedPosition == position) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }
        ((ViewHolder) holder).rl_select.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on each bind, so it always captures the position and bean
            // this view currently shows.
            @Override
            public void onClick(View v) {
                // Recording the position before notifying makes the redraw below mark this row as
                // the checked one.
                selectedPosition = position;
                // The file URL is preferred when it is non-null and non-empty; otherwise the
                // stream URL is passed. For example, a file URL of "" and a stream URL of "s"
                // deliver "s".
                setSelect.getPath((video.getF_File_Url() != null && video.getF_File_Url().length() != 0) ? video.getF_File_Url() : video.getF_Stream_Url());
                EventBus.getDefault().post(new SelectPathEntity("local"));
                // Rebinding every row clears the checkmark of the previously chosen row and draws
                // the new one.
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
        private TextView tvUpdatime;
        private LinearLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            tvUpdatime = view.findViewById(R.id.tv_updatime);
            ivCoverimag = view.findViewById(R.id.iv_coverimag);
            tvLivename = view.findViewById(R.id.tv_livename);
            tvTime = view.findViewById(R.id.tv_time);
            rl_select = view.findViewById(R.id.rl_select);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }

    /**
     * Callback through which the tapped row's video path is handed to the owner.
     */
    public interface SetSelect {
        void getPath(String path);
    }
}
