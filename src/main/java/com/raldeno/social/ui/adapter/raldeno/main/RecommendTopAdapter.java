/*
 * Adapter, built on BaseRecyclerAdapter, that shows rows each with a head image and a name,
 * reading the context and the list from the base class. onCreateViewHolder_new inflates a row and
 * sends clicks on its root to the adapter itself. onBindViewHolder_new casts the entry at the
 * position, loads the default head image and sets a fixed label followed by the position. It also
 * forwards taps on the inner item layout to the onClick callback with the bound position.
 */
package com.raldeno.social.ui.adapter.raldeno.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class RecommendTopAdapter extends BaseRecyclerAdapter {

    // 定义接口回调
    public onDel onDel;
    public onClick onClick;

    //定义点击的监听接口
    public interface onClick{
        void onClick(int position);
    }
    //定义删除的监听接口
    public interface onDel{
        void onDel(String type);
    }

    /***将回调接口传入完成绑定*/
    public void setOnDel(onDel e){
        onDel=e;
    }
    public void setOnClick(onClick e){
        onClick=e;
    }

    public RecommendTopAdapter(Context context, List list) {
        super(context,list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.module_item_recommendtop_list, parent, false);
        ViewHolder myHolder = new ViewHolder(view);
        // Passing this compiles only because the base adapter is a View.OnClickListener, so taps
        // on the root row go to its handler rather than to the onClick callback below.
        view.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder_, final int position) {
        holder_.itemView.setTag(position);
        // Every list element must be a MessageNewBean, or the cast throws ClassCastException.
        final MessageNewBean bean = (MessageNewBean) listDatas.get(position);
        GlideApp.with(UIUtils.getContext())
                .load("")
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter()
                .into(((ViewHolder)holder_).iv_head);
        ((ViewHolder)holder_).tv_name.setText("张三" + position);
        ((ViewHolder)holder_).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了item处
                onClick.onClick(position);
            }

        });
    }

    /**
     * 继承系统封装好的ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private LinearLayout llItem;
        private ImageView iv_head,iv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            llItem = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

}
