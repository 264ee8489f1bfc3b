/*
 * Shows a list of comments, one row per CommentsListBean in the list handed to the base adapter,
 * with the note text, the creator's real name and the creation time. The bean's time string is
 * passed through TimeUtils.TimeStringT before display, and the adapter itself handles row clicks.
 */
package com.raldeno.social.ui.adapter.manuscriptlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class CommentsListAdapter extends BaseRecyclerAdapter {

    public CommentsListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View contactsView = LayoutInflater.from(mContext).inflate(R.layout.module_item_comments_list, parent, false);
        ViewHolder vh = new ViewHolder(contactsView);
        // Every row shares one listener, the adapter, registered once when the row is created
        // rather than on each bind.
        contactsView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Each item must be a CommentsListBean; an item of another type fails at this cast.
        CommentsListBean editManuscriptBean = (CommentsListBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_content.setText(editManuscriptBean.getNotes());
        viewHolder.tv_people.setText(editManuscriptBean.getF_CreatorRealName());
        viewHolder.tv_time.setText(TimeUtils.TimeStringT(editManuscriptBean.getF_CreatorTime()));

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_people;


        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on later binds.
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_people = (TextView) itemView.findViewById(R.id.tv_people);
        }
    }
}
