/*
 * Lists task types for multiple choice and preselects those whose F_Id matches an entry in the
 * previously chosen list passed to the constructor. Preselection happens during binding, once per
 * bean instance tracked in presetBeans, and writes the select flag onto the shared beans. Tapping
 * a row flips that flag and rebinds all rows; getSelectData then collects the flagged beans.
 * Preselection runs only for beans that have been bound, so a bean never bound is not yet marked
 * when getSelectData runs.
 */
package com.raldeno.social.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 多选任务类型
 */
public class SelectMoreTaskTypeAdapter extends BaseRecyclerAdapter {
    List<SelectMoreTaskTypeBean> listDatas;
    int boundCount = 1;// 已绑定到控件上数据的数量
    /**
     * Result list reused by getSelectData. It is cleared on each call, so a list returned earlier
     * changes when getSelectData is called again.
     */
    List<SelectMoreTaskTypeBean> listType = new ArrayList<>();
    /**
     * Incremented on every bind and never reset.
     */
    int bindIndex = -1;
    // 已做过预选匹配的数据
    private Set<SelectMoreTaskTypeBean> presetBeans = Collections.newSetFromMap(new IdentityHashMap<SelectMoreTaskTypeBean, Boolean>());
    /**
     * Previously chosen types; only their F_Id values are read, to preselect the matching rows.
     */
    List<SelectMoreTaskTypeBean> selectlistDatas;

    public SelectMoreTaskTypeAdapter(Context context, List<SelectMoreTaskTypeBean> listDatas, List<SelectMoreTaskTypeBean> selectlistDatas) {
        super(context, listDatas);
        this.listDatas = listDatas;
        this.selectlistDatas = selectlistDatas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private View v_type;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            v_type = view.findViewById(R.id.v_type);
            rl_select = (RelativeLayout) view.findViewById(R.id.rl_select);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_typeselect, parent, false);
        ViewHolder myViewHolder = new ViewHolder(mView);
        mView.setOnClickListener(this);
        return myViewHolder;
    }

    public List<SelectMoreTaskTypeBean> getSelectData() {
        listType.clear();
        for (SelectMoreTaskTypeBean bean : listDatas) {
            if (bean.isSelect()) {
                listType.add(bean);
            }
        }
        return listType;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final SelectMoreTaskTypeBean bean = listDatas.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The divider is hidden on the bind whose count equals the list size. With 4 items, that
        // is the fourth bind after a reset.
        if (boundCount == listDatas.size()) {
            viewHolder.v_type.setVisibility(View.GONE);
        } else {
            viewHolder.v_type.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_type.setText(bean.getF_ItemName());
        // Preselection only ever sets select to true; it runs once per item, so a later bind
        // keeps the user's choice.
        if (presetBeans.add(bean))  {
            // presetBeans compares by identity, so distinct bean objects with the same id are each
            // preset once, and a bean replaced by a new instance is preset again. The scan stops
            // at the first matching F_Id.
            if (selectlistDatas != null && selectlistDatas.size()>0){
                for (SelectMoreTaskTypeBean selectBean : selectlistDatas) {
                    if (selectBean.getF_Id().equals(bean.getF_Id())){
                        bean.setSelect(true);
                        break;
                    }
                }
            }
        }
        if (bean.isSelect()) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }
        boundCount++;
        bindIndex++;
        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setSelect(!bean.isSelect());
                // Resetting the counter before the full rebind lets the divider rule count from 1
                // again.
                boundCount = 1;
                notifyDataSetChanged();
            }
        });

    }

}
