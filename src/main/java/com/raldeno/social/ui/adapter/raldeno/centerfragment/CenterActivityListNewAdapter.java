/*
 * Turns a list of ActivityListBean rows into RecyclerView cards showing the poster's avatar, name
 * and badges, plus the activity's title, place, target, cost, follow-up and notes. The base class
 * drives onCreateViewHolder_new to inflate a card and onBindViewHolder_new to fill it from its
 * listDatas at a position, using its mContext. Binding also wires three taps. The join button
 * forwards the position and id to the onJoin callback, the card body opens the activity detail
 * screen, and the person area opens that user's profile. refreshPartItem swaps in a new list and
 * redraws one row.
 */
package com.raldeno.social.ui.adapter.raldeno.centerfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.CenterActivityDetailsActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class CenterActivityListNewAdapter extends BaseRecyclerAdapter {
    /**
     * These callbacks are set through setOnClick and setOnJoin. onJoin is called directly from the
     * join button's listener with no null check, so it has to be set before such a tap.
     */
    public onClick onClick;
    public onJoin onJoin;
    public CenterActivityListNewAdapter(Context context, List l) {
        super(context, l);

    }

    public void setOnJoin(CenterActivityListNewAdapter.onJoin onJoin) {
        this.onJoin = onJoin;
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }
    int width;
    public void setWidth(int width) {
        this.width = width;

    }
    /**
     * This replaces the whole backing list but notifies only the given position. Other rows keep
     * what they last bound until something else rebinds them. The raw List cast lets the typed
     * list fit the base field.
     */
    public void refreshPartItem(int position, List<ActivityListBean> listDatas) {
        this.listDatas = (List) listDatas;
        notifyItemChanged(position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_centeractivity_list_new, parent, false);
        CenterActivityListNewAdapter.ViewHolder holder = new CenterActivityListNewAdapter.ViewHolder(view);
        // The whole card view uses the adapter itself as its click listener, so the adapter is a
        // View.OnClickListener.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {

        // The tag records the row's current position. It is reset on every bind, because a
        // recycled view would otherwise still carry the position of the row it showed before.
        holder.itemView.setTag(position);
        ActivityListBean bean = (ActivityListBean) listDatas.get(position);
        // The avatar is cropped to a circle. The default head image shows while it loads and also
        // replaces it if the load fails.
        GlideRequest<Drawable> diskCacheStrategy = GlideApp.with(UIUtils.getContext()).load(bean.getAvatar()).placeholder(R.mipmap.bg_default_head).error(R.mipmap.bg_default_head)
                .circleCrop();
        diskCacheStrategy.into(((ViewHolder) holder).iv_head);
        ((ViewHolder) holder).tvName.setText(bean.getNickname());
        ((ViewHolder) holder).tvTitle.setText(bean.getDating_title());//标题
        ((ViewHolder) holder).tvCity.setText(TextUtils.isEmpty(bean.getDating_distance()) ? "无明确要求" : bean.getDating_distance());//活动地点行程
        // dating_target and cost_type are turned into strings by concatenation before the empty
        // check. The other fields are tested directly. Each field falls back to the same
        // placeholder text when empty.
        String daty = "" + bean.getDating_target();
        ((ViewHolder) holder).tvMoney.setText(TextUtils.isEmpty(daty) ? "无明确要求" : daty);
        String pay10 = "" + bean.getCost_type();
        ((ViewHolder) holder).tvPay.setText(TextUtils.isEmpty(pay10) ? "无明确要求" : pay10);//费用说明
        ((ViewHolder) holder).tvPaynum.setText(TextUtils.isEmpty(bean.getCost_money()) ? "无明确要求" : bean.getCost_money());//费用金额
        ((ViewHolder) holder).tvGrade.setText(TextUtils.isEmpty(bean.getSubsequent()) ? "无明确要求" : bean.getSubsequent());//后续活动
        ((ViewHolder) holder).tvExplain.setText(TextUtils.isEmpty(bean.getContent()) ? "无明确要求" : bean.getContent());//备注

        // Every badge branch sets GONE explicitly because holders are reused. Without it, a badge
        // from an earlier row would stay on a row whose bean lacks it. The gold, diamond and
        // certification badges are checked independently, so any combination can show.
        if (bean.isIsgold()) {
            ((ViewHolder) holder).iv_vip.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        }else {
            ((ViewHolder) holder).iv_vip.setVisibility(View.GONE);
        }
        if (bean.isIsdiamond()) {
            ((ViewHolder) holder).iv_vip2.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        }else {
            ((ViewHolder) holder).iv_vip2.setVisibility(View.GONE);
        }
        if (bean.isIs_honey()) {
            ((ViewHolder) holder).iv_vip3.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_vip3.setImageResource(R.mipmap.icon_certification);
        }else {
            ((ViewHolder) holder).iv_vip3.setVisibility(View.GONE);
        }
        // Only an isfaced value of exactly 1 shows the verification icon. Zero or any other number
        // hides it.
        if (bean.getIsfaced()==1){
            ((ViewHolder) holder).iv_rz.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_rz.setImageResource(R.mipmap.man_yrz_icon);
        }else {
            ((ViewHolder) holder).iv_rz.setVisibility(View.GONE);

        }
        ((ViewHolder) holder).tvJion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as text, so id 42 arrives as "42", together with the position
                // captured at bind time.
                onJoin.onJoin(position,bean.getId()+"");
            }
        });
        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card body opens the detail screen with the activity id under
                // "event_id" and the poster's accid under "accid".
                Intent intent=new Intent(mContext,CenterActivityDetailsActivity.class);
                intent.putExtra("event_id",bean.getId());
                intent.putExtra("accid",bean.getAccid());
                mContext.startActivity(intent);
            }
        });
        ((ViewHolder) holder).ll_personinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives only the accid.
                Intent intent=new Intent(mContext, OthersPersonalInformationActivity.class);
                intent.putExtra("accid",bean.getAccid());
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * The join callback receives the bound position and the activity id as a string.
     */
    public interface onJoin{

        void onJoin(int position,String id);

    }
    public interface onClick{

        void onClick(int position);

    }

    /**
     * Every child view is looked up once when the holder is created, so later binds reuse the
     * references instead of searching the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private  TextView tvName;
        private  TextView tvJion;
        private  TextView tvTitle;
        private  TextView tvDistance;
        private  TextView tvCity;
        private  TextView tvCity2;
        private  TextView tvGrade;
        private  TextView tvMoney;
        private  TextView tvPay;
        private  TextView tvPaynum;
        private  TextView tvExplain;
        private LinearLayout llItem;
        private LinearLayout ll_personinfo;
        private ImageView iv_head;
        ImageView iv_vip,iv_vip2,iv_vip3,iv_rz;
        public ViewHolder(View view) {
            super(view);
            tvName= (TextView) view.findViewById(R.id.tv_name);
            tvJion= (TextView) view.findViewById(R.id.tv_jion);
            tvTitle= (TextView) view.findViewById(R.id.tv_title);
            tvDistance= (TextView) view.findViewById(R.id.tv_distance);
            tvCity= (TextView) view.findViewById(R.id.tv_city);
            tvCity2= (TextView) view.findViewById(R.id.tv_city2);
            tvGrade= (TextView) view.findViewById(R.id.tv_grade);
            tvMoney= (TextView) view.findViewById(R.id.tv_money);
            tvPay= (TextView) view.findViewById(R.id.tv_pay);
            tvPaynum= (TextView) view.findViewById(R.id.tv_paynum);
            tvExplain= (TextView) view.findViewById(R.id.tv_explain);
            llItem= (LinearLayout) view.findViewById(R.id.ll_item);
            ll_personinfo= (LinearLayout) view.findViewById(R.id.ll_personinfo);
            iv_head= (ImageView) view.findViewById(R.id.iv_head);
            iv_rz= (ImageView) view.findViewById(R.id.iv_rz);
            iv_vip= (ImageView) view.findViewById(R.id.iv_vip);
            iv_vip2= (ImageView) view.findViewById(R.id.iv_vip2);
            iv_vip3= (ImageView) view.findViewById(R.id.iv_vip3);
        }
    }
}
