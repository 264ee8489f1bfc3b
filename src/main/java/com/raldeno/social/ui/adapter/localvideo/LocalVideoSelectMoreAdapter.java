/*
 * Lists LocalVideoListBean rows with a checkbox and supports selecting many at once. Each bean's
 * own select flag records its state. setSelectItem flips that flag for the bean whose file URL
 * matches and redraws the list. getAllSelect and getAllSelectName read the flags back as
 * comma-joined strings, in list order. Binding draws each checkbox straight from the bean's flag,
 * so the selection survives scrolling and view recycling.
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
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class LocalVideoSelectMoreAdapter extends BaseRecyclerAdapter {

    int selectedPosition = -1;
    SetSelect setSelect;
    /**
     * A typed reference to the same list object handed to the base constructor, so beans can be
     * read without casts.
     */
    List<LocalVideoListBean> listDatas;

    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    public LocalVideoSelectMoreAdapter(Context context, List<LocalVideoListBean> listDatas) {
        super(context, (List) listDatas);
        this.listDatas = listDatas;
    }

    public void setSetI(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * Joins the file URLs of all selected beans, each prefixed with the preview host. For example,
     * with prefix P and selected "a.mp4" and "b.mp4", the result is "Pa.mp4,Pb.mp4". With nothing
     * selected, or a null or empty list, it returns "".
     */
    public String getAllSelect() {
        String s = "";
        if (listDatas != null && listDatas.size() > 0) {
            for (LocalVideoListBean bean : listDatas) {
                if (bean.isSelect()) {
                    s += AppFilePreViewIP.getFilePreViewIP() + bean.getF_File_Url() + ",";
                }
            }
        }
        // The trailing comma is removed only when at least one entry was appended, so an empty
        // result stays "".
        if (s.length() != 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Joins the names of selected beans with commas, in list order; a null name is appended as the
     * text "null" by string concatenation.
     */
    public String getAllSelectName() {
        String s = "";
        if (listDatas != null && listDatas.size() > 0) {
            for (LocalVideoListBean bean : listDatas) {
                if (bean.isSelect()) {
                    s += bean.getF_FullName() + ",";
                }
            }
        }
        if (s.length() != 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Toggles the select flag of the first bean whose raw file URL equals itemUrl; later beans
     * with the same URL are left alone because of the break. itemUrl must not be null, since
     * equals is called on it. The list is redrawn even when nothing matched.
     */
    public void setSelectItem(String itemUrl) {
        for (LocalVideoListBean b : listDatas) {
            // The comparison uses the file URL without the preview prefix that getAllSelect adds,
            // so a string returned by getAllSelect will not match here.
            if (itemUrl.equals(b.getF_File_Url())) {
                if (b.isSelect()) {
                    b.setSelect(false);
                } else {
                    b.setSelect(true);
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_localvideoselect_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Only the row as a whole reports clicks, to the adapter; no listener is set on the select
        // area.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Refreshed per bind because recycled views change position.
        holder.itemView.setTag(position);

        LocalVideoListBean video = listDatas.get(position);
        GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + video.getF_PlayerImage(), ((ViewHolder) holder).ivCoverimag);
        ((ViewHolder) holder).tvLivename.setText(video.getF_FullName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.getTime(video.getLength()));

        // The icon follows the bean's flag, and both branches set an image so a recycled view
        // never keeps a stale checkmark.
        if (video.isSelect()) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }
    }

    /**
     * Caches the row's child views, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
        private LinearLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            ivCoverimag = view.findViewById(R.id.iv_coverimag);
            tvLivename = view.findViewById(R.id.tv_livename);
            tvTime = view.findViewById(R.id.tv_time);
            rl_select = view.findViewById(R.id.rl_select);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }

    public interface SetSelect {
        void getPath(String path);
    }
}
