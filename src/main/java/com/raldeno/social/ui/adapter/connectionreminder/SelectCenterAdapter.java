/*
 * Lists command-center entries from CommandCenterListBean, each a module_item_task_type row with
 * one text line and a divider view. The text is either the command-hall label, or the commander
 * label followed by the user's nickname. A fixed in-call suffix is added when the entry is in a
 * call. Rows are created with the adapter as their click listener, and each bind stores the row
 * position in the view's tag.
 */
package com.raldeno.social.ui.adapter.connectionreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.connectionreminder.CommandCenterListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class SelectCenterAdapter extends BaseRecyclerAdapter {


    public SelectCenterAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_type, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // The divider is reset both ways on every bind. With 3 items, position 2 hides it and
        // positions 0 and 1 show it, and a recycled view that was the last row gets its divider
        // back. After an append, the old last row keeps its hidden divider until it is rebound, so
        // a notified range must include it.
        CommandCenterListBean bean = (CommandCenterListBean) listDatas.get(position);
        // hide the divider on the last item
        if(position == listDatas.size() - 1)
            ((ViewHolder) holder).v_type.setVisibility(View.GONE);
        else
            ((ViewHolder) holder).v_type.setVisibility(View.VISIBLE);
        // Hall entries show no nickname. In both branches the suffix depends only on isInCall().
        if(bean.isCommandHall()) {
            if(bean.isInCall())
                ((ViewHolder) holder).tv_type.setText(UIUtils.getString(R.string.command_hall) + "(忙线中...)");
            else
                ((ViewHolder) holder).tv_type.setText(UIUtils.getString(R.string.command_hall));
        }
        else {
            if(bean.isInCall())
                ((ViewHolder) holder).tv_type.setText(UIUtils.getString(R.string.commander) + bean.getUserNick() + "(忙线中...)");
            else
                ((ViewHolder) holder).tv_type.setText(UIUtils.getString(R.string.commander) + bean.getUserNick());
        }
    }

    /**
     * Holds the text line and the divider. The divider is a plain View, so only its visibility is
     * used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;

        private View v_type;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);

            v_type = itemView.findViewById(R.id.v_type);
        }
    }
}
