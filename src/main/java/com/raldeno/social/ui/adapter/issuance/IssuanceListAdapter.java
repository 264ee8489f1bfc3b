/*
 * Lists issuance records, binding each IssuanceRecordBean into one inflated row. The row gets a
 * platform label derived from the target-platform code, the creator's name, the quoted column
 * names and a formatted creation time. onCreateViewHolder_new builds rows, onBindViewHolder_new
 * fills them, and clicks on a row view go to the adapter itself.
 */
package com.raldeno.social.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class IssuanceListAdapter extends BaseRecyclerAdapter {
    public IssuanceListAdapter(Context context, List datas) {
        super(context, datas);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_issuance_list, parent,false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself is the click listener for the whole row view.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Each item must be an IssuanceRecordBean, or the cast throws ClassCastException; creator
        // name and column names are shown as given, and the creation time is converted by
        // TimeUtils.TimeStringT before display.
        final IssuanceRecordBean data = (IssuanceRecordBean)listDatas.get(position);
        // Only target platform codes "1", "2" and "3" set a platform name; for null or any other code
        // tv_content is cleared, so a recycled row does not keep the previous row's platform name.
        if(data.getF_TargetPlatform()!=null&&data.getF_TargetPlatform().equals("1")){
            ((ViewHolder) holder).tv_content.setText("CMS发布平台");
        }else if(data.getF_TargetPlatform()!=null&&data.getF_TargetPlatform().equals("2")){
            ((ViewHolder) holder).tv_content.setText("微信平台");
        }else if(data.getF_TargetPlatform()!=null&&data.getF_TargetPlatform().equals("3")){
            ((ViewHolder) holder).tv_content.setText("微博平台");
        }else{
            ((ViewHolder) holder).tv_content.setText("");
        }
        ((ViewHolder) holder).tv_people.setText(data.getF_CreatorName());
        ((ViewHolder) holder).tv_column.setText(data.getF_QuoteColumnsName());
        ((ViewHolder) holder).tv_time.setText(TimeUtils.TimeStringT(data.getF_CreatorTime()));
    }

    /**
     * Caches the row's text views once per inflated view, so binding does not search the view
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_citation_colum;
        private TextView tv_column;
        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_people;

        /**
         * Each id is looked up in the module_item_issuance_list row, and the casts assume those
         * ids name TextViews in that layout.
         */
        public ViewHolder(View mview) {
            super(mview);
            tv_citation_colum = (TextView) mview.findViewById(R.id.tv_citation_colum);
            tv_column = (TextView) mview.findViewById(R.id.tv_column);
            tv_content = (TextView) mview.findViewById(R.id.tv_content);
            tv_time = (TextView) mview.findViewById(R.id.tv_time);
            tv_people = (TextView) mview.findViewById(R.id.tv_people);

        }
    }


}
