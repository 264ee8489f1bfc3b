/*
 * Shows a list of people as selectable rows, each with a name and an optional department, and
 * turns the user's picks into a comma-joined id string. Rows are inflated in
 * onCreateViewHolder_new and filled in onBindViewHolder_new. Tapping a row's select area flips the
 * bean's select flag and rebinds every row. The flag lives on the beans passed to the constructor,
 * so getSelectData reads the current choice straight from that list.
 */
package com.raldeno.social.ui.adapter.selectpeople;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectPeopleAdapter extends BaseRecyclerAdapter {
    int boundCount = 1;// 已绑定到控件上数据的数量
    List<NextStepAuditorsBean> listDatas;
    String ids;
    public SelectPeopleAdapter(Context context, List<NextStepAuditorsBean> listDatas) {
        super(context, listDatas);
        this.listDatas = listDatas;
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
    /**
     * Joins the F_Id of each selected bean with commas and drops the trailing comma, so selected
     * ids a and b give "a,b". With nothing selected it returns an empty string.
     */
    public String getSelectData() {
        ids="";
        for (NextStepAuditorsBean bean:listDatas) {
            if (bean.isSelect()){
                ids+=bean.getF_Id()+",";
            }
        }
        if (ids.length()>0){
            return ids.substring(0,ids.length()-1);
        }
        return ids;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Stores the position on the root view, the same view whose clicks reach this adapter
        // through the listener registered in onCreateViewHolder_new.
        holder.itemView.setTag(position);
        final NextStepAuditorsBean bean = listDatas.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.iv_select.setVisibility(View.VISIBLE);
        // The divider is hidden on the bind whose count equals the list size. With 3 items the
        // binds after a reset count 1, 2 and 3, so only the third row bound loses its divider.
        if (boundCount == listDatas.size()) {
            viewHolder.v_type.setVisibility(View.GONE);
        } else {
            viewHolder.v_type.setVisibility(View.VISIBLE);
        }
        // The department is added in parentheses only when it is non-empty, so a null or empty
        // department shows the bare name.
        if (bean.getF_DepartmentName() !=null &&bean.getF_DepartmentName().length()>0){
            viewHolder.tv_type.setText(bean.getF_RealName()+"("+bean.getF_DepartmentName()+")");
        }else {
            viewHolder.tv_type.setText(bean.getF_RealName());
        }
        if (bean.isSelect()){
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }
        boundCount++;
        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setSelect(!bean.isSelect());
                // Resetting the count before notifyDataSetChanged lets the divider rule count from
                // 1 again during the full rebind that follows.
                boundCount = 1;
                notifyDataSetChanged();
            }
        });

    }



}
