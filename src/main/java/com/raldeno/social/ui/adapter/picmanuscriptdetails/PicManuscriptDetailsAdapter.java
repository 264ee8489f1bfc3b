/*
 * Shows a manuscript's linked pictures as a list of images. Each row holds one ImageView, loaded
 * from the row's FLinkInfoBean URL joined to the file-preview address.
 */
package com.raldeno.social.ui.adapter.picmanuscriptdetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldeno.social.R;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;

import java.util.List;

public class PicManuscriptDetailsAdapter extends BaseRecyclerAdapter {

    public PicManuscriptDetailsAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.module_item_pic, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // The position is stored as the item view's tag on every bind, because a recycled view
        // would otherwise still carry the position of the row it showed before.
        holder.itemView.setTag(position);
        ManuscriptdDetailsBean.FLinkInfoBean bean = (ManuscriptdDetailsBean.FLinkInfoBean) listDatas.get(position);
        ViewHolder h = (ViewHolder) holder;
        // The address is built as getFilePreViewIP() followed directly by getUrl(), with no
        // separator added, so the stored URL must already fit that prefix.
        GlideUtils.GlideDetail(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getUrl(), h.iv_pic);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_pic;

        public ViewHolder(View rootView) {
            super(rootView);
            iv_pic = (ImageView) rootView.findViewById(R.id.iv_pic);
        }
    }
}
