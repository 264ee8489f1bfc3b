/*
 * Shows a list of topic strings as single-text rows through BaseRecyclerAdapter's hooks. The
 * constructor hands the same list to the base class and keeps it in the list field. setTopicData
 * refills that field in place and then refreshes every row.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicAdapter extends BaseRecyclerAdapter {

    public onDel onDel;
    public onClick onClick;
    /**
     * Replaced by the constructor's argument, so the empty list created here is never used for
     * binding.
     */
    List<String> list = new ArrayList<>();

    public void setOnDel(SelectTopicAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(SelectTopicAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public SelectTopicAdapter(Context context, List<String> list) {
        super(context, (List) list);
        this.list = list;
    }

    /**
     * Empties and refills the kept list instead of replacing it, so the list object passed to the
     * constructor, shared with the caller, also holds the new topics.
     */
    public void setTopicData(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_selecttopic_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself handles item taps through the base class's click listener.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).tv_topic.setText(list.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_topic;

        public ViewHolder(View view) {
            super(view);
            tv_topic = (TextView) view.findViewById(R.id.tv_topic);
        }
    }

    public interface onDel {
        void onDel(String id);
    }

    public interface onClick {
        void onClick(int position);
    }

}
