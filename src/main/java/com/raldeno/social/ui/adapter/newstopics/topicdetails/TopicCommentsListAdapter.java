/*
 * Shows a topic's comments in a RecyclerView. Each row is inflated from the comments list layout.
 * Binding fills its three text views from a TopicDetailsBean.NotesBean taken from listDatas at the
 * row's position.
 */
package com.raldeno.social.ui.adapter.newstopics.topicdetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class TopicCommentsListAdapter extends BaseRecyclerAdapter {

    public TopicCommentsListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.module_item_comments_list, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        // The adapter itself receives clicks on the whole row, so it acts as a
        // View.OnClickListener through BaseRecyclerAdapter.
        rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Every element of listDatas must be a NotesBean; any other type fails this cast with a
        // ClassCastException.
        final TopicDetailsBean.NotesBean bean = (TopicDetailsBean.NotesBean) listDatas.get(position);
        ViewHolder h = (ViewHolder) holder;
        h.tv_content.setText(bean.getNotes());
        h.tv_people.setText(bean.getF_CreatorRealName());
        // The stored creator time is passed through TimeUtils.TimeStringT before it is shown.
        h.tv_time.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_people;

        /**
         * Looks up the three text views once per inflated row, so each later bind only sets text.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            tv_content = (TextView) rootView.findViewById(R.id.tv_content);
            tv_time = (TextView) rootView.findViewById(R.id.tv_time);
            tv_people = (TextView) rootView.findViewById(R.id.tv_people);
        }
    }
}
