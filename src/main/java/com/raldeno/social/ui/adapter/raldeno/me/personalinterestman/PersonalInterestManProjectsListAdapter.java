/*
 * Shows rights entries from MemberRechargeRightsInterestsCommentRightBean items, each with an
 * image loaded by Glide from the bean's url, a title and a rule text. isgold picks the title
 * colour for every row. setIsgold stores the new value and calls notifyDataSetChanged, so rows
 * already on screen rebind with the new colour. The adapter itself is the row click listener
 * registered in onCreateViewHolder_new.
 */
package com.raldeno.social.ui.adapter.raldeno.me.personalinterestman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsCommentRightBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class PersonalInterestManProjectsListAdapter extends BaseRecyclerAdapter {


    public onDel onDel;
    public onClick onClick;
    /**
     * Defaults to true, so titles use colorff9d00 until setIsgold(false) is called.
     */
    boolean isgold =true;

    public void setOnDel(PersonalInterestManProjectsListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(PersonalInterestManProjectsListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public void setIsgold(boolean isgold) {
        this.isgold = isgold;
        notifyDataSetChanged();
    }

    public PersonalInterestManProjectsListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_personalinterestmanprojects_list, parent, false);
        PersonalInterestManProjectsListAdapter.ViewHolder holder = new PersonalInterestManProjectsListAdapter.ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }
    /**
     * Suppresses lint's check for an unused return value in this method.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final MemberRechargeRightsInterestsCommentRightBean infoBeans = (MemberRechargeRightsInterestsCommentRightBean) listDatas.get(position);

        // Builds the image request with the context returned by UIUtils rather than mContext. The
        // default head image is shown while the image loads and also if loading fails. fitCenter
        // scales the image to fit inside the view.
        GlideRequest<Drawable> request = GlideApp.with(UIUtils.getContext())
                .load(infoBeans.getUrl())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter();
        PersonalInterestManProjectsListAdapter.ViewHolder viewHolder = (PersonalInterestManProjectsListAdapter.ViewHolder) holder;
        // Glide's into cancels any earlier load aimed at the same ImageView, so a recycled row
        // does not end up showing a previous item's image.
        request.into(viewHolder.iv_head);
        viewHolder.tv_name.setText(infoBeans.getTitle());
        // Both branches set a colour, so recycled rows always follow the current isgold value.
        if (isgold){
            viewHolder.tv_name.setTextColor(UIUtils.getColor(R.color.colorff9d00));
        }else {
            viewHolder.tv_name.setTextColor(UIUtils.getColor(R.color.color158467));
        }
        viewHolder.tv_messg.setText(infoBeans.getRule());
    }


    public interface onDel {
        void onDel(String sign);
    }

    public interface onClick {
        void onClick(int id);
    }

    /**
     * Holds the row's views, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_messg;
        private RelativeLayout llItem;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_messg = (TextView) view.findViewById(R.id.tv_messg);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
        }
    }
}
