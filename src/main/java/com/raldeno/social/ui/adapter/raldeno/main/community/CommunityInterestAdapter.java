/*
 * Binds each row of an interest list, where a row holds a name label and a nested four-column grid
 * of pictures. onCreateViewHolder_new inflates the row and attaches the grid spacing once.
 * onBindViewHolder_new then gives that grid a new GridLayoutManager and a new
 * CommunityInterestPicAdapter holding four fresh MessageNewBean entries. Taps on the row's llItem
 * layout are passed to the onClick listener with the row's position.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommunityInterestAdapter extends BaseRecyclerAdapter {

    /**
     * Both listeners are public and are set through the setters below; onClick is called directly
     * from the row's tap handler.
     */
    public onDel onDel;
    public onClick onClick;

    public void setOnDel(CommunityInterestAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(CommunityInterestAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public CommunityInterestAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_interest_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // The decoration is added here rather than at bind time because holders are recycled, and
        // a decoration added on every bind would stack up. Its 4 matches the span count of the
        // grid set at bind time.
        viewHolder.recyclerview.addItemDecoration(new GridSpacingItemDecoration(4, 8, false));
        // 给条目添加监听
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        // 将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The cast means every entry of the list passed to the constructor must be a
        // MessageNewBean, or binding throws ClassCastException.
        MessageNewBean map = (MessageNewBean) listDatas.get(position);
        ((CommunityInterestAdapter.ViewHolder) holder).tv_name.setText("张三"+position);
        // A new layout manager is built on every bind, because a recycled holder's grid must not
        // keep the previous row's layout state.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        ((CommunityInterestAdapter.ViewHolder) holder).recyclerview.setLayoutManager(layoutManager);
        /*  初始化list  */
        List list = new ArrayList();
        list.add(new MessageNewBean());
        list.add(new MessageNewBean());
        list.add(new MessageNewBean());
        list.add(new MessageNewBean());
        // Each bind replaces the nested grid's adapter with a new one over four entries, so every
        // row shows four picture cells.
        CommunityInterestPicAdapter adapter = new CommunityInterestPicAdapter(mContext, list);
        ((CommunityInterestAdapter.ViewHolder) holder).recyclerview.setAdapter(adapter);

        /*   ****************  监听  * *******************  */
        ((CommunityInterestAdapter.ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. setOnClick must have been called
                // before any row is tapped, because onClick is dereferenced here without a check.
                onClick.onClick(position);
            }
        });
    }

    /**
     * Caches the row's views once per inflated item so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private LinearLayout llItem;
        RecyclerView recyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            llItem = itemView.findViewById(R.id.ll_item);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }
    }

    public interface onDel {
        void onDel(String id);
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onClick {
        void onClick(int position);
    }
}
