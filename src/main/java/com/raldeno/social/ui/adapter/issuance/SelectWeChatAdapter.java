/*
 * Shows a list of beans by name, each row with a divider and a check mark, and lets the user
 * switch any number of them on or off. Selection is kept in each bean's own select flag, not in
 * the adapter, so a tap changes the caller's list directly. An optional preset list marks beans
 * with matching ids as selected on the first bind. getSelectData later gathers whatever beans are
 * flagged, and each tap flips one flag, resets the bind counter and redraws every row.
 */
package com.raldeno.social.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择微信、微博项的Adapter
 */
public class SelectWeChatAdapter extends BaseRecyclerAdapter {

    // 绑定计数，从1开始；绑定到最后一项时隐藏分隔线
    int i = 1;
    /**
     * Stays 0 until the first bind; on that bind every bean in listDatas is marked selected if its
     * id matches an entry in selectListDatas. After that, presets no longer override user
     * toggles.
     */
    int isfirst = 0;
    /**
     * Backing list shared with the base adapter; the selection state lives in its beans.
     */
    List<WeChatWeiBoListBean> listDatas;
    /**
     * Beans whose ids are preselected, compared only by getId; stays null when the two-argument
     * constructor is used.
     */
    List<WeChatWeiBoListBean> selectListDatas;
    /**
     * One reused result list; every getSelectData call clears and refills it, so a list returned
     * earlier changes too.
     */
    List<WeChatWeiBoListBean> listType = new ArrayList<>();

    /**
     * Without a preset list, beans start with whatever select flag they already carry.
     */
    public SelectWeChatAdapter(Context mContext, List<WeChatWeiBoListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    public SelectWeChatAdapter(Context mContext, List<WeChatWeiBoListBean> listDatas, List<WeChatWeiBoListBean> selectListDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
        this.selectListDatas = selectListDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_typeselect, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * 返回选中的项
     */
    public List<WeChatWeiBoListBean> getSelectData() {
        listType.clear();
        // Walks the list in order, so the result keeps display order; with nothing flagged it
        // returns an empty list.
        for (WeChatWeiBoListBean bean : listDatas) {
            if (bean.isSelect()) {
                listType.add(bean);
            }
        }
        return listType;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        final WeChatWeiBoListBean bean = listDatas.get(position);
        // Only marks beans selected, never clears them. Runs once, on the first bind, for every
        // bean in listDatas.
        if (isfirst == 0&&selectListDatas != null && selectListDatas.size() > 0) {
            for (WeChatWeiBoListBean item : listDatas) {
                for (WeChatWeiBoListBean select_bean : selectListDatas) {
                    // Ids are matched by value with equals, and the first match ends the inner
                    // search for that bean.
                    if (select_bean.getId().equals(item.getId())) {
                        item.setSelect(true);
                        break;
                    }
                }
            }
            isfirst = 1;
        }
        // i counts binds since the last tap, so this holds when the bind count reaches the list
        // size; with 3 items, the third bind after a redraw hides the divider.
        if (i==listDatas.size()){
            isfirst=1;
            ((ViewHolder) holder).v_type.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).v_type.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).tv_type.setText(bean.getName());
        if (bean.isSelect()) {
            ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_select.setVisibility(View.GONE);
        }
        i++;
        ((ViewHolder) holder).rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips only this bean, and others keep their flags, so more than one can be
                // chosen.
                bean.setSelect(!bean.isSelect());
                // Resets the bind count before the full redraw, so the divider check counts from 1
                // again.
                i = 1;
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private View v_type;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View v) {
            super(v);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            v_type = v.findViewById(R.id.v_type);
            rl_select = (RelativeLayout) v.findViewById(R.id.rl_select);
            iv_select = (ImageView) v.findViewById(R.id.iv_select);
        }
    }
}
