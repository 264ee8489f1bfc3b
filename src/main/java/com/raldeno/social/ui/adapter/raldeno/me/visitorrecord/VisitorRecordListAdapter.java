/*
 * Shows VisitedListBean records with a circular avatar, nickname, visit count and a summary line
 * made of age, gender, constellation and city joined by slashes. A row tap opens
 * OthersPersonalInformationActivity with the record's accid. If that accid equals the one from
 * UserInfoUtils.getAccId(), the tap does nothing. The visit count and its two tip labels are made
 * visible on every bind. ThumbsListAdapter inflates the same row layout and leaves these views
 * alone.
 */
package com.raldeno.social.ui.adapter.raldeno.me.visitorrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

public class VisitorRecordListAdapter extends BaseRecyclerAdapter {

    public onDel onDel;

    public void setOnDel(VisitorRecordListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public interface onDel {
        void onDel(String accid);
    }

    public onClick onClick;

    public void setOnClick(VisitorRecordListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(int pos);
    }


    public VisitorRecordListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_visitorrecord_list, parent, false);
        VisitorRecordListAdapter.ViewHolder vh = new VisitorRecordListAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every item must be a VisitedListBean, or this cast throws.
        final VisitedListBean bean = (VisitedListBean) listDatas.get(position);
        GlideRequest<Drawable> request = GlideApp
                .with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head).circleCrop();
        final ViewHolder viewHolder = (ViewHolder) holder;
        request.into(viewHolder.iv_head);
        viewHolder.tv_name.setText(bean.getNickname());
        // These three are forced visible on each bind, so neither the layout default nor a
        // recycled holder can leave the count hidden.
        viewHolder.tv_num.setVisibility(View.VISIBLE);
        viewHolder.tv_tip1.setVisibility(View.VISIBLE);
        viewHolder.tv_tip2.setVisibility(View.VISIBLE);
        // Appending "" turns the count into text. An int passed to setText would be read as a
        // string resource id instead.
        viewHolder.tv_num.setText(bean.getVisitcount() + "");
        // Example: age 25, gender 1, constellation "Leo" and city "Rome" give "25/男/Leo/Rome". Any
        // gender value other than 1, including 0, shows 女.
        viewHolder.tv_messg.setText(bean.getAge() + "/" + (bean.getGender() == 1 ? "男" : "女") + "/" + bean.getConstellation() + "/" + bean.getHb_city());
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on the bean's accid, so every record must carry a non-null
                // accid. A record whose accid equals UserInfoUtils.getAccId() is left inert, and
                // every other one opens the profile screen with that accid.
                if (!bean.getAccid().equals(UserInfoUtils.getAccId())) {
                    Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", bean.getAccid());
                    mContext.startActivity(intent);
                }


            }
        });


    }


    /**
     * Looks the row's views up once, when the holder is created, so each bind can reuse them
     * without calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_messg;
        private TextView tv_num;
        private RelativeLayout llItem;
        private ImageView iv_head;
        private TextView tv_tip1;
        private TextView tv_tip2;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_messg = (TextView) view.findViewById(R.id.tv_messg);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_tip1 = (TextView) view.findViewById(R.id.tv_tip1);
            tv_tip2 = (TextView) view.findViewById(R.id.tv_tip2);


        }
    }
}
