/*
 * Binds activity entries (ActivityListBean) into RecyclerView rows. Each row gets a Glide-loaded
 * avatar and text fields built from the bean. The row's join text forwards the position and the
 * bean id to the registered onJoin callback. A tap on the row's card opens
 * CenterActivityDetailsActivity directly, passing the event id and accid as extras. The whole row
 * view also gets the adapter itself as its click listener, with the position kept in its tag.
 */
package com.raldeno.social.ui.adapter.raldeno.centerfragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.CenterActivityDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * 各种活动
 */
public class CenterActivityListAdapter extends BaseRecyclerAdapter {
    int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public interface onClick {
        void onClick(int position);
    }

    /**
     * Receives the row position and that row's bean id, already turned into a string, when the
     * join text of the row is tapped.
     */
    public interface onJoin {
        void onJoin(int position, String id);
    }

    public CenterActivityListAdapter.onJoin onJoin;
    public CenterActivityListAdapter.onClick onClick;

    public void setOnJoin(CenterActivityListAdapter.onJoin onJoin) {
        this.onJoin = onJoin;
    }

    public void setOnClick(CenterActivityListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Swaps in the whole backing list but asks RecyclerView to redraw only the given row, so the
     * caller should pass a list that differs from the shown data at that position alone; other
     * rows keep their old views until they are rebound for another reason.
     */
    public void refreshPartItem(int position, List<ActivityListBean> listDatas){
        // The double cast through Object lets a List<ActivityListBean> be stored in the
        // List<Object> field; it is unchecked, and binding casts each element back to
        // ActivityListBean.
        this.listDatas = (List<Object>)(Object)listDatas;
        notifyItemChanged(position);
    }

    /**
     * listDatas 是Bean类型的list数据
     */
    public CenterActivityListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_centeractivity_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The backing list must hold only ActivityListBean objects, or this cast throws
        // ClassCastException while the row is bound.
        ActivityListBean bean = (ActivityListBean) listDatas.get(position);
        // Loads through the context from UIUtils rather than mContext. The same drawable is shown
        // while the avatar loads and if it fails, centre-cropped into the rounded image.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_ceshi2)
                .error(R.mipmap.bg_ceshi2)
                .centerCrop()
                .into(((ViewHolder) holder).iv_bg);

        ((ViewHolder) holder).tvName.setText(bean.getNickname());
        ((ViewHolder) holder).tvTime.setText(bean.getOnline_time());
        ((ViewHolder) holder).tvTitle.setText(bean.getTitle()+": "+bean.getDating_title());
        ((ViewHolder) holder).tvDistance.setText(bean.getDistance()+"·");
        ((ViewHolder) holder).tvCity.setText(bean.getDating_distance());
        ((ViewHolder) holder).tvCity2.setText("");
        // The members-only label is written or cleared on every bind, because a recycled holder
        // would otherwise keep the label from the bean it showed before.
        if(bean.isIsgold()){
            ((ViewHolder) holder).tvGrade.setText("仅限黄金会员 | ");
        }else {
            ((ViewHolder) holder).tvGrade.setText("");
        }
        ((ViewHolder) holder).tvMoney.setText(bean.getDating_target()+" | ");
        ((ViewHolder) holder).tvPay.setText(bean.getCost_type()+" | ");
        ((ViewHolder) holder).tvPaynum.setText(bean.getCost_money());
        ((ViewHolder) holder).tvGoonactivity.setText(bean.getSubsequent());
        ((ViewHolder) holder).tvExplain.setText(bean.getContent());
        ((ViewHolder) holder).tvJion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the join callback directly, so setOnJoin must have been called before any
                // join text can be tapped. Position and bean come from this bind, so a rebound
                // holder replaces the listener with one for its new row.
                onJoin.onJoin(position,bean.getId()+"");
            }
        });

        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card tap starts the details screen from mContext itself. It does not go
                // through the onClick callback that setOnClick stores.
                Intent intent = new Intent(mContext, CenterActivityDetailsActivity.class);
                intent.putExtra("event_id",bean.getId());
                intent.putExtra("accid",bean.getAccid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * item布局中的控件定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder so that each bind only sets text, images and
         * listeners on them.
         */
        private TextView tvName,tvJion,tvTime,tvTitle,tvDistance,tvCity,tvCity2,tvGrade,tvMoney,
                tvPay,tvPaynum,tvGoonactivity,tvExplain;
        private FrameLayout llItem;
        private RoundedImageView iv_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJion = (TextView) itemView.findViewById(R.id.tv_jion);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
            tvCity2 = (TextView) itemView.findViewById(R.id.tv_city2);
            tvGrade = (TextView) itemView.findViewById(R.id.tv_grade);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
            tvPaynum = (TextView) itemView.findViewById(R.id.tv_paynum);
            tvGoonactivity = (TextView) itemView.findViewById(R.id.tv_goonactivity);
            tvExplain = (TextView) itemView.findViewById(R.id.tv_explain);
            // ll_item is cast to FrameLayout, so the row layout must declare that id as a
            // FrameLayout or the holder constructor throws.
            llItem = (FrameLayout) itemView.findViewById(R.id.ll_item);
            iv_bg = (RoundedImageView) itemView.findViewById(R.id.iv_bg);
        }

    }
}
