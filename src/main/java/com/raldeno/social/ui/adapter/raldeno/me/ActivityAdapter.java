/*
 * Binds a list of PersonalHomePageBean.EventListBean items to rows inflated from
 * module_item_activity_list, filling time, title, distance, requirement and cost fields, the like
 * count and a liked or unliked icon. Tapping the row's llItem opens CenterActivityDetailsActivity
 * with the event id and an accid, taking the item's own accid and falling back to the adapter-wide
 * value given to setAccid. Tapping the like icon passes the item id, its bound position and its
 * current liked state to the onLike listener. The caller then updates the data and refreshes the
 * row.
 */
package com.raldeno.social.ui.adapter.raldeno.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.CenterActivityDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ActivityAdapter extends BaseRecyclerAdapter {

    public onLike onLike;


    public void setOnLike(ActivityAdapter.onLike onLike) {
        this.onLike = onLike;
    }

    public onClick onClick;

    public void setOnClick(ActivityAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public ActivityAdapter(Context context, List listDatas) {
        super(context, listDatas);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.module_item_activity_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Whole-row clicks go to the base adapter, which is itself a View.OnClickListener since it
        // is passed here as one.
        itemView.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {

        // Recycled views are rebound to other positions, so the tag is reset on every bind to
        // match the position this row now shows.
        holder.itemView.setTag(position);

        final PersonalHomePageBean.EventListBean bean = (PersonalHomePageBean.EventListBean) listDatas.get(position);


        ViewHolder viewHolder = ((ViewHolder) holder);

        viewHolder.tv_time.setText(bean.getOnline_time());
        // Title and dating title are joined by a full-width colon, for example "A" and "B" give
        // "A：B".
        viewHolder.tv_title.setText(bean.getTitle()+"："+bean.getDating_title());

        // The distance gets a trailing "·" separator unless it is empty or exactly "0m". For
        // example "1.2km" shows "1.2km·" and "0m" shows nothing.
        viewHolder.tv_distance.setText(!android.text.TextUtils.isEmpty(bean.getDistance())&& !bean.getDistance().equals("0m")  ? bean.getDistance() + "·" : "");
        viewHolder.tv_city.setText(android.text.TextUtils.isEmpty(bean.getDating_distance()) ? "无明确要求":bean.getDating_distance());
        // Cleared on every bind so a recycled row does not keep text from an earlier item.
        viewHolder.tv_city2.setText("");
        // The label and its " | " separator appear only for gold items, and are cleared otherwise
        // for the same recycling reason.
        if (bean.isIsgold()) {
            viewHolder.tv_grade.setText("仅限黄金会员"+" | ");
        } else {
            viewHolder.tv_grade.setText("");
        }
        viewHolder.tv_money.setText(android.text.TextUtils.isEmpty(bean.getDating_target()) ? "无明确要求":bean.getDating_target()  + " | ");
        viewHolder.tv_pay.setText(android.text.TextUtils.isEmpty(bean.getCost_type()) ? "无明确要求":bean.getCost_type() + " | ");
        viewHolder.tv_paynum.setText(android.text.TextUtils.isEmpty(bean.getCost_money()) ?
                "无明确要求":bean.getCost_money()+"");
        viewHolder.tv_goonactivity.setText(android.text.TextUtils.isEmpty(bean.getSubsequent())?
                "无明确要求": bean.getSubsequent());
        // Appending "" turns the count into text before setText, so setText never receives a bare
        // number.
        viewHolder.tv_likenum.setText(bean.getLike_cnt() + "");
        viewHolder.tv_explain.setText(bean.getContent());
        // Zero means not liked and gets the outline icon. Any other value counts as liked.
        if (bean.getIsliked() == 0) {
            viewHolder.ivLike.setImageResource(R.mipmap.like_iocn);

        } else {
            viewHolder.ivLike.setImageResource(R.mipmap.community_liked);
        }

        // A new listener is made on each bind and captures that bind's bean, so the detail screen
        // always gets the item this row currently shows.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CenterActivityDetailsActivity.class);
                intent.putExtra("event_id", bean.getId());
                // Only a null accid falls back to the adapter-wide value. An empty string is sent
                // as it is.
                intent.putExtra("accid", bean.getAccid() == null ? accid : bean.getAccid());

                mContext.startActivity(intent);
            }
        });

        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The third argument is true when the item is already liked, so the listener can
                // choose between unliking and liking. This listener does not change isliked or the
                // icon itself.
                onLike.onLike(bean.getId() + "", position, bean.getIsliked() != 0);
            }
        });

    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tv_title;
        private TextView tv_likenum;
        private TextView tv_time;
        private TextView tv_distance;
        private TextView tv_city;
        private TextView tv_city2;
        private TextView tv_grade;
        private TextView tv_money;
        private TextView tv_pay;
        private TextView tv_paynum;
        private TextView tv_goonactivity;
        private ImageView ivLike;
        private TextView tv_explain;

        public ViewHolder(View view) {
            super(view);


            tv_title = itemView.findViewById(R.id.tv_title);
            tv_likenum = itemView.findViewById(R.id.tv_likenum);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_city2 = itemView.findViewById(R.id.tv_city2);
            tv_grade = itemView.findViewById(R.id.tv_grade);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_paynum = itemView.findViewById(R.id.tv_paynum);
            tv_goonactivity = itemView.findViewById(R.id.tv_goonactivity);
            tv_explain = itemView.findViewById(R.id.tv_explain);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);

        }
    }

    /**
     * Fallback accid for detail intents. It stays null until setAccid is called.
     */
    String accid;

    public void setAccid(String id) {
        this.accid = id;
    }

    /**
     * Callback for like taps, receiving the item id as text, the bound position and whether the
     * item was liked before the tap.
     */
    public interface onLike {
        public void onLike(String id, int postiton, boolean isLiked);
    }

    public interface onClick {
        public void onClick(int postiton);
    }

}
