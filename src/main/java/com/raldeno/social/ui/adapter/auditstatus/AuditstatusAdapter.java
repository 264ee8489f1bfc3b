/*
 * Draws a manuscript's workflow steps as a vertical list of names. The step whose id equals the
 * role id given to setAuditRoleId is highlighted. Items are ManuscriptdDetailsBean.WorkflowBean
 * objects from the base adapter's list. Each bind styles the row as current or not, and hides the
 * connecting line under the last row. setAuditRoleId only stores the id, so rows already drawn
 * change only after the adapter is refreshed.
 */
package com.raldeno.social.ui.adapter.auditstatus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * <p>描述：新闻稿件-稿件-流转流程</p>
 */
public class AuditstatusAdapter extends BaseRecyclerAdapter{
    /**
     * Empty by default, so no step is highlighted until an id is set.
     */
    String roleid = "";

    public AuditstatusAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    public void setAuditRoleId(String roleid) {
        this.roleid = roleid;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_auditstatus_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holde, int position) {
        // Rewritten on each bind so a reused row is tagged with the position it now shows.
        holde.itemView.setTag(position);
        ManuscriptdDetailsBean.WorkflowBean bean= (ManuscriptdDetailsBean.WorkflowBean) listDatas.get(position);
        ((ViewHolder)holde).tv_tvname.setText(bean.getName());
        // The current step gets the title colour, the bg_lanbianbailiyuan circle and the tv_now
        // marker. Other steps get grey text and bg_huibianbailiyuan, and tv_now is made INVISIBLE,
        // which keeps its space so rows stay aligned. Both branches set every property because
        // holders are reused.
        if (roleid != null && bean.getId().equals(roleid)){
            ((ViewHolder)holde).tv_tvname.setTextColor(mContext.getResources().getColor(R.color.colortitle));
            ((ViewHolder)holde).ll_circular.setBackgroundResource(R.drawable.bg_lanbianbailiyuan);
            ((ViewHolder)holde).tv_now.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holde).tv_tvname.setTextColor(mContext.getResources().getColor(R.color.color999999));
            ((ViewHolder)holde).ll_circular.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_huibianbailiyuan));
            ((ViewHolder)holde).tv_now.setVisibility(View.INVISIBLE);
        }


        // The connector below a step is removed only for the final item. With four steps, position
        // 3 gives 3 + 1 == 4, so its line is GONE.
        if (position+1 == listDatas.size()){
            ((ViewHolder)holde).ll_line.setVisibility(View.GONE);
        }else {
            ((ViewHolder)holde).ll_line.setVisibility(View.VISIBLE);
        }

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tvname;
        private TextView tv_now;
        private View v_line;
        LinearLayout ll_line;
        LinearLayout ll_circular;
        public ViewHolder(View view) {
            super(view);
            ll_line=view.findViewById(R.id.ll_line);
            ll_circular=view.findViewById(R.id.ll_circular);
            v_line=view.findViewById(R.id.v_line);
            tv_tvname=view.findViewById(R.id.tv_tvname);
            tv_now=view.findViewById(R.id.tv_now);
        }
    }

}
