/*
 * Lists a manuscript's operation log, one row per ManuscriptdDetailsBean.OperateLogBean, each
 * showing a step name, an operator and a time, with the rows joined by a vertical line. Rows are
 * created and bound through the base adapter's onCreateViewHolder_new and onBindViewHolder_new
 * hooks over its listDatas.
 */
package com.raldeno.social.ui.adapter.auditstatus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

/**
 * <p>描述：新闻稿件-流转日志流程</p>
 */
public class MsgAuditstatusAdapter extends BaseRecyclerAdapter{
    String roleid = "";

    public MsgAuditstatusAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    public void setAuditRoleId(String roleid) {
        this.roleid = roleid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_msgauditstatus_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holde, int position) {
        // Reset on each bind so a recycled row is tagged with its current position.
        holde.itemView.setTag(position);
        // Each item must be an OperateLogBean. Null step or operator names are shown as empty
        // text, and the time is formatted by TimeUtils.TimeStringT.
        ManuscriptdDetailsBean.OperateLogBean bean= (ManuscriptdDetailsBean.OperateLogBean) listDatas.get(position);
        ((ViewHolder)holde).tvStep.setText(bean.getOperatename() == null ? "" : bean.getOperatename());
        ((ViewHolder)holde).tvName.setText(bean.getOperatorname() == null ? "" : bean.getOperatorname());
        ((ViewHolder)holde).tvTime.setText(TimeUtils.TimeStringT(bean.getOperatetime()));
        // vLine is GONE only for the last entry, where position + 1 equals the size, so the chain
        // ends at the final log row. With three entries, positions 0 and 1 show the line and
        // position 2 hides it.
        if (position+1 == listDatas.size()){
            ((ViewHolder)holde).vLine.setVisibility(View.GONE);
        }else {
            ((ViewHolder)holde).vLine.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Finds the four row views once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStep;
        private View vLine;
        private TextView tvName;
        private TextView tvTime;
        public ViewHolder(View view) {
            super(view);
            tvStep=view.findViewById(R.id.tv_step);
            vLine=view.findViewById(R.id.v_line);
            tvName=view.findViewById(R.id.tv_name);
            tvTime=view.findViewById(R.id.tv_time);

        }
    }

}
