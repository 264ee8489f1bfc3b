/*
 * Lists activities with a checkbox so that one can be picked, starting from a previously chosen
 * list. On the first pass of binds, each bean whose F_VoteId matches an entry of selectList is
 * marked selected. After that the selection lives in each bean's select flag. A checkbox click
 * toggles that flag and clears another selected bean, and getSelectData reads back the chosen
 * index. Clicks redraw the whole list so every checkbox icon follows the flags.
 */
package com.raldeno.social.ui.adapter.selectactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectActivityListAdapter extends BaseRecyclerAdapter {

    OnSelectClickListener onSelectClickListener;
    List<VoteListBean> selectList = new ArrayList<>();
    /**
     * Declared with the element type so beans need no cast. It hides the base class field of the
     * same name, and the constructor makes both refer to the list passed in.
     */
    List<VoteListBean> listDatas = new ArrayList<>();

    public void setSelectList(List<VoteListBean> list) {
        // Stores the reference as given. It is read only while binding, so it should be set before
        // the list is first shown.
        this.selectList = list;
    }

    public SelectActivityListAdapter(Context mContext, List<VoteListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    /**
     * Returns the index of the last selected bean, or -1 when none is selected; with beans 1 and 3
     * selected it returns 3.
     */
    public int getSelectData() {
        int num = -1;
        for (int i = 0; i < listDatas.size(); i++) {
            if (listDatas.get(i).isSelect()) {
                num = i;
            }
        }
        return num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.module_item_select_activity_list, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        rootView.setOnClickListener(this);
        return holder;
    }

    /**
     * Counts binds, starting below zero so the first bind makes it 0.
     */
    int num = -1;


    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final VoteListBean bean = listDatas.get(position);
        num++;
        // Pre-selection from selectList runs only while the bind count has not passed the
        // position. Binding rows 0 to 4 in order keeps num equal to the position. Rebinding row 2
        // afterwards makes num 5, so the match is skipped and the bean's flag stays as the user
        // set it.
        if (num <= position) {
            if (selectList != null && selectList.size() > 0) {
                for (VoteListBean list : selectList) {
                    // Each selectList entry needs a non-null F_VoteId, since equals is called on
                    // it. A match only ever sets the flag to true.
                    if (list.getF_VoteId().equals(bean.getF_VoteId())) {
                        bean.setSelect(true);
                        break;
                    }
                }
            }
        }
        if (bean.isSelect()) {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).iv_select.setImageResource(R.mipmap.bg_checkbox_no);
        }

        ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tv_activity_name.setText(bean.getF_Title());
        ((ViewHolder) holder).tv_start_time.setText(bean.getF_BeginTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getF_EndTime());

        ((ViewHolder) holder).iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected row clears it. Tapping any other row first clears one
                // selected bean through cle and then selects this one.
                if (listDatas.get(position).isSelect()) {
                    bean.setSelect(false);
                } else {
                    cle();
                    bean.setSelect(true);
                }
                // All rows are redrawn because the bean cleared by cle may sit on a different row.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears only the first selected bean it finds and stops, so single selection holds only if at
     * most one bean was selected before.
     */
    public void cle() { //清空
        for (int i = 0; i < listDatas.size(); i++) {
            if (listDatas.get(i).isSelect()) {
                listDatas.get(i).setSelect(false);
                break;
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_activity_name;
        private TextView tv_start_time;
        private TextView tv_end_time;
        ImageView iv_select;

        public ViewHolder(View rootView) {
            super(rootView);
            tv_activity_name = rootView.findViewById(R.id.tv_activity_name);
            tv_start_time = rootView.findViewById(R.id.tv_start_time);
            tv_end_time = rootView.findViewById(R.id.tv_end_time);
            iv_select = rootView.findViewById(R.id.iv_select);
        }
    }

    /**
     * Callback taking a row index.
     */
    public interface OnSelectClickListener {

        void onSelectClick(int i);
    }
}
