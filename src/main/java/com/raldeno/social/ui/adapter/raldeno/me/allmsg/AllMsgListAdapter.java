/*
 * Shows the user's like and comment notifications as SquareMsgListBean rows from
 * module_item_allmsg_list. Each row loads a circular avatar and a cover image through GlideApp,
 * both with fallback images, and shows the nickname and time. It builds the message from a fixed
 * prefix plus the descr or content, depending on whether type is 1 or 2, and sets the matching
 * icon. Tapping the row opens CommunityDynamicDetailsActivity for that post, passing its id as a
 * string extra.
 */
package com.raldeno.social.ui.adapter.raldeno.me.allmsg;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.SquareMsgListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class AllMsgListAdapter extends BaseRecyclerAdapter {

    public onDel onDel;

    public void setOnDel(AllMsgListAdapter.onDel onDel) {
        this.onDel = onDel;
    }
    public onClick onClick;

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    public AllMsgListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.module_item_allmsg_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Whole-row clicks go to the base adapter, with the position tag set during binding.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final SquareMsgListBean bean = (SquareMsgListBean) listDatas.get(position);

        // The default head image shows both while loading and when loading fails, and circleCrop
        // makes the avatar round.
        GlideRequest<Drawable> options = GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop();

        ViewHolder viewHolder = ((ViewHolder) holder);


        options.into(viewHolder.iv_head);

        // The cover uses its own fallback image for both the loading and the failed state.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getCover_url())
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .into((viewHolder.iv_imag));






        viewHolder.tv_name.setText(bean.getNickname());
        viewHolder.tv_time.setText(bean.getCreate_time());
       // Only types 1 and 2 set the message text and icon. Any other type leaves both as they were
       // before this bind.
       if(bean.getType() == 1){
           // A null or empty descr leaves the prefix on its own.
           viewHolder.tv_messg.setText("赞了你的动态："+(bean.getDescr() == null || bean.getDescr().isEmpty()?"":bean.getDescr()));
           viewHolder.iv_rz.setImageResource(R.mipmap.allmsg_zan);
       }else if(bean.getType() == 2){
           // Unlike above, a null content throws here, and empty shows only the prefix.
           viewHolder.tv_messg.setText("评论了你的动态："+(bean.getContent().isEmpty() ? "" : bean.getContent()));

                  viewHolder.iv_rz.setImageResource(R.mipmap.allmsg_pinglun);
       }



        // Captures this bind's bean, so the opened detail screen matches the row currently shown.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommunityDynamicDetailsActivity.class);
                // The id is converted to a String before being put in the extra, so the detail
                // screen reads it as a String.
                intent.putExtra("square_id",bean.getId()+"");
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Holds the row's views, found once when the row is inflated. llItem is a RelativeLayout here,
     * unlike the LinearLayout of the same name in the other adapters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // like / comment type icon
        private ImageView iv_rz;
        private TextView tv_time;
        private TextView tv_name;
        private RoundedImageView iv_imag;
        private TextView tv_messg;
        private RelativeLayout llItem;
        private ImageView iv_head;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_messg = (TextView) view.findViewById(R.id.tv_messg);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_rz = (ImageView) view.findViewById(R.id.iv_rz);
            iv_imag = (RoundedImageView) view.findViewById(R.id.iv_imag);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_head=(ImageView)view.findViewById(R.id.iv_head);

        }
    }

    public interface onClick {
        public void onClick(int postiton);
    }

    public interface onDel {
        public void onDel(String id);
    }
}
