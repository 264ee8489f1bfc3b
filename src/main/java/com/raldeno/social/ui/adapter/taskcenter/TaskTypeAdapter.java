/*
 * Lists task types as RecyclerView rows, with a check image on each type whose select flag is set.
 * A divider view is hidden on the row bound when a running counter equals the list size.
 * getSelectData collects the selected types in list order. The adapter keeps a typed reference to
 * the same list it hands to the base class.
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
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型
 */
public class TaskTypeAdapter extends BaseRecyclerAdapter {
    /**
     * Bind counter: it starts at 1, rises on every bind and is never reset. With three types bound
     * in order it is 1, 2 and 3, so the third row hides its divider; later rebinds see 4 or more
     * and show it.
     */
    int i = 1;
    /**
     * listDatas here is a typed field alongside the base class's list. listType is reused by every
     * getSelectData call.
     */
    List<TaskTypeBean> listDatas,listType = new ArrayList<>();

    /**
     * listDatas 是Bean类型的list数据
     */
    public TaskTypeAdapter(Context context, List<TaskTypeBean> listDatas) {
        super(context, listDatas);
        // Both fields point at the same list, so select flags changed on its beans are seen by
        // this adapter and by the base class.
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_typeselect, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    public List<TaskTypeBean> getSelectData(){
        // Clears and refills one shared list, so the list returned earlier is changed by the next
        // call; a caller that needs to keep it should copy it.
        listType.clear();
        for(TaskTypeBean bean:listDatas){
            if(bean.isSelect()){
                listType.add(bean);
            }
        }
        return listType;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        TaskTypeBean bean = listDatas.get(position);
        if(i == listDatas.size()){
            ((ViewHolder) holder).v_type.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).v_type.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).tv_type.setText(bean.getTypeName());
        // The check image is shown or hidden on every bind, so a recycled holder never keeps the
        // mark of a different type.
        if(bean.isSelect()){
            ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).iv_select.setVisibility(View.GONE);
        }
        i++;
    }

    /**
     * item布局中的控件定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private View v_type;
        private RelativeLayout rl_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            v_type = itemView.findViewById(R.id.v_type);
            rl_select = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }

    }
}
