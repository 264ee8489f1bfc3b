/*
 * Lists picture-library entries with a cover image, a name and a checkbox icon, for picking one
 * picture. selectedPosition holds the single checked row and is set from outside through setSetI,
 * which redraws every row. The from field decides whether the checkbox is shown at all. Binding
 * reads each PicLibraryListBean from listDatas and loads its file either as an absolute URL or
 * relative to the file-preview address. It then draws the checked or unchecked icon by comparing
 * the row with selectedPosition.
 */
package com.raldeno.social.ui.adapter.picselect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.piclibrary.PicLibraryListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;

import java.util.List;

public class PicSelectAdapter extends BaseRecyclerAdapter {

    SetSelect setSelect;

    public void setSetSelect(SetSelect setSelect) {
        this.setSelect = setSelect;
    }

    /**
     * -1 matches no position, so no row is checked until setSetI is called.
     */
    int selectedPosition = -1;

    public PicSelectAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setSetI(int i) {
        selectedPosition = i;
        // Redraws all rows because both the previously checked row and the newly checked row must
        // change icon.
        notifyDataSetChanged();
    }

    /**
     * When equal to "0" the checkbox icon is hidden; the default empty string shows it. It must
     * not be set to null, because binding calls from.equals.
     */
    String from = "";

    public void setFrom(String from) {
        this.from = from;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.module_item_livereviewselect_list, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        PicLibraryListBean bean = (PicLibraryListBean) listDatas.get(position);
        // A URL containing "http" is used as given. Anything else, including null, gets the
        // preview address prepended, so a null URL becomes the prefix followed by the text "null".
        if (bean.getF_File_Url() != null && bean.getF_File_Url().contains("http")) {
            GlideUtils.Glide(mContext, bean.getF_File_Url(), ((ViewHolder) holder).ivCoverimag);
        } else {
            GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_File_Url(), ((ViewHolder) holder).ivCoverimag);
        }
        ViewHolder h = ((ViewHolder) holder);
        h.tvLivename.setText(bean.getF_FullName());

        // Visibility is set on both branches so a recycled row never keeps the other state.
        if (from.equals("0")) {
            h.iv_select.setVisibility(View.GONE);
        } else {
            h.iv_select.setVisibility(View.VISIBLE);
        }

        // Only the row whose position equals selectedPosition shows the checked icon; with
        // selectedPosition 2, rows 0, 1 and 3 get the unchecked icon.
        if (selectedPosition == position) {
            h.iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            h.iv_select.setImageResource(R.mipmap.bg_checkbox_no);

        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCoverimag;
        private TextView tvLivename;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View rootView) {
            super(rootView);
            ivCoverimag = (ImageView) rootView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) rootView.findViewById(R.id.tv_livename);
            rl_select = (RelativeLayout) rootView.findViewById(R.id.rl_select);
            iv_select = (ImageView) rootView.findViewById(R.id.iv_select);
        }
    }

    /**
     * Callback that receives a path string from its caller.
     */
    public interface SetSelect {
        public void getPath(String path);
    }
}
