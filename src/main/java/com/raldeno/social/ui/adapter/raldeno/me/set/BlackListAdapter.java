/*
 * Renders BlackListBean entries, each with an avatar, nickname, signature and an unblock button. A
 * tap on the row goes to the onClick listener with the row position. The unblock button sends the
 * entry's accid and its position through onUnblack, and leaves any removal of the row to the
 * caller. Glide loads the avatars asynchronously and shows the default head image while loading
 * and on error.
 */
package com.raldeno.social.ui.adapter.raldeno.me.set;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.BlackListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class BlackListAdapter extends BaseRecyclerAdapter {

    /**
     * Receives unblock requests and must be set before any unblock button is tapped, because it is
     * invoked without a check.
     */
    public onUnblack onUnblack;

    public void setOnUnblack(BlackListAdapter.onUnblack onUnblack) {
        this.onUnblack = onUnblack;
    }

    public interface onUnblack {
        void onUnblack(String accid, int pos);
    }

    public onClick onClick;

    public void setOnClick(BlackListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(int pos);
    }


    public BlackListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_black_list, parent, false);
        BlackListAdapter.ViewHolder vh = new BlackListAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Stores the bind-time position on the row view so code that reads the tag can tell which
        // item it shows.
        holder.itemView.setTag(position);
        // Every item must be a BlackListBean, or this cast throws.
        final BlackListBean bean = (BlackListBean) listDatas.get(position);
        // fitCenter scales the avatar to fit inside the view without cropping. The other adapters
        // here use circleCrop instead.
        GlideRequest<Drawable> request = GlideApp
                .with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head).fitCenter();
        final ViewHolder viewHolder = (ViewHolder) holder;
        request.into(viewHolder.iv_head);
        viewHolder.tv_name.setText(bean.getNickname());
        viewHolder.tv_messg.setText(bean.getSign());
        // This is set on every bind because holders are recycled, so the button stays shown
        // whatever the layout default or an earlier bind left.
        viewHolder.tv_unblack.setVisibility(View.VISIBLE);
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(position);
            }
        });
        // The position is captured when the row is bound. If the caller removes an item, it has to
        // notify the adapter so the rows rebind with current positions before the next tap.
        viewHolder.tv_unblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnblack.onUnblack(bean.getAccid(), position);
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_messg;
        private RelativeLayout llItem;
        private ImageView iv_head;
        private TextView tv_unblack;


        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_messg = (TextView) view.findViewById(R.id.tv_messg);
            tv_unblack = (TextView) view.findViewById(R.id.tv_unblack);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);


        }
    }
}
