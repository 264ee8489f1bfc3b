/*
 * Lists address-book contacts so one can be chosen, showing each as an avatar and a nickname. The
 * base adapter supplies the context and the item list. onCreateViewHolder_new inflates a row and
 * registers this adapter as the row's click listener. onBindViewHolder_new casts the item at the
 * position to AddressBookBean and fills the row from it.
 */
package com.raldeno.social.ui.adapter.ContactUsersList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.widget.circleimg.CircleImg;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * <p>描述：选择联系人适配器</p>
 */
public class MainContactAdapter  extends BaseRecyclerAdapter {

    public CallBack callBack;
    public MainContactAdapter(Context context, List list){
        super(context,list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_mainusers_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holde, int position) {
        // The tag is rewritten on every bind, so a recycled row carries its current position
        // rather than the one it first showed.
        holde.itemView.setTag(position);
        // Every element of the list must be an AddressBookBean; any other type fails this cast.
        final AddressBookBean bean= (AddressBookBean) listDatas.get(position);
        // Glide is started with the context from UIUtils. It shows bg_default_head while the
        // avatar loads and again if loading fails.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter()
                .into(((ViewHolder)holde).ivAvatar);

        ((ViewHolder)holde).tvName.setText(bean.getNickname());

    }

    public void setCallBack(CallBack callBack) {
        this.callBack=callBack;
    }

    public interface CallBack{
        void isread(String id);
        void delete(String id);
    }
    /**
     * Finds the row's views once when the holder is created, so binding does not search the layout
     * each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout content;
        private CircleImg ivAvatar;
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            content=view.findViewById(R.id.content);
            ivAvatar=view.findViewById(R.id.ivAvatar);
            tvName=view.findViewById(R.id.tvName);

        }
    }
}
