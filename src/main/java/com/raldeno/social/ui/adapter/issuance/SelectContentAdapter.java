/*
 * Lists associated content items as removable rows, using the same row layout as the column
 * selector. Each AssociatedContentListBean shows its full name, and its delete icon reports the
 * bound position to the OnDelClickListener registered through setOnDelClickListener.
 */
package com.raldeno.social.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectContentAdapter extends BaseRecyclerAdapter {
    OnDelClickListener onDelClickListener;
    public SelectContentAdapter(Context context, List datas) {
        super(context, datas);

    }
    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Each item must be an AssociatedContentListBean; the delete icon is forced visible on
        // every bind because this adapter has no setting to hide it.
        final AssociatedContentListBean data = (AssociatedContentListBean)listDatas.get(position);
        ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tv_ac.setText(data.getF_FullName());
        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on each bind, so a recycled row reports the position it
            // was last bound to; a listener must be registered before any tap, since it is called
            // without a null check.
            @Override
            public void onClick(View v) {
                onDelClickListener.onDelClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_ac;
        ImageView iv_del;

        public ViewHolder(View mview) {
            super(mview);
            tv_ac = (TextView) mview.findViewById(R.id.tv_ac);
            iv_del = (ImageView)mview.findViewById(R.id.iv_del);
        }
    }
    /**
     * Receives the position of the row whose delete icon was tapped; the adapter does not change
     * its list in response.
     */
    public interface OnDelClickListener {
        void onDelClick(int position);
    }

}
