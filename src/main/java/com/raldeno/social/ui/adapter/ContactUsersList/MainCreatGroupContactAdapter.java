/*
 * Shows IM users as rows with avatar, nickname and a checkbox image, so several can be picked. The
 * selection state lives on each IMUsersBean. Tapping a row's content area calls setSelectItem,
 * which flips that bean's flag, reports it through CallBack.onSelect and redraws the list. The
 * next bind then paints the checkbox from the flag. setCallBack has to be called before any row is
 * tapped, because setSelectItem invokes the callback without a null check.
 */
package com.raldeno.social.ui.adapter.ContactUsersList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.im.IMUsersBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.widget.circleimg.CircleImg;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class MainCreatGroupContactAdapter extends BaseRecyclerAdapter{
    /**
     * This is the same list object passed to super, kept with its element type so reads need no
     * cast.
     */
    List<IMUsersBean> listDatas;
    public CallBack callBack;
    public MainCreatGroupContactAdapter(Context context, List<IMUsersBean> listDatas) {
        super(context, listDatas);
        this.listDatas=listDatas;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_mainselectusers_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holde, int position) {
        holde.itemView.setTag(position);
        final IMUsersBean bean= listDatas.get(position);
        GlideApp.with(UIUtils.getContext())
                .load(bean.getHeadicon())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter()
                .into(((ViewHolder)holde).ivAvatar);

        ((ViewHolder)holde).tvName.setText(bean.getNick());
        // The image is set in both branches because holders are reused, and a recycled row would
        // otherwise keep the previous user's checkbox.
        if (bean.isSelect()){
            ((ViewHolder)holde).ivSelect.setImageResource(R.drawable.bg_checkbox_yes);
        }else {
            ((ViewHolder)holde).ivSelect.setImageResource(R.drawable.bg_checkbox_no);
        }

        ((ViewHolder)holde).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is looked up by account rather than by position, so the tap acts
                // on the bean that was bound to this row.
                setSelectItem(bean.getAccount());
            }
        });
    }

    /**
     * 切换指定账号的选中状态
     */
    public void setSelectItem(String id){
        // This is a linear scan: only the first bean whose account matches is toggled, and then
        // the loop stops. id must not be null. An id with no match toggles nothing but still
        // redraws. Example: if account a is unselected, it becomes selected, onSelect(bean, true)
        // fires, and the redraw shows bg_checkbox_yes.
        for (IMUsersBean bean:listDatas){
            if (id.equals(bean.getAccount())){
                if (bean.isSelect()){
                    bean.setSelect(false);
                    callBack.onSelect(bean,false);
                }else {
                    bean.setSelect(true);
                    callBack.onSelect(bean,true);
                }
                break;
            }
        }
        // Rebinds every row, not just the toggled one, so the changed checkbox image appears.
        notifyDataSetChanged();
    }
    public void setCallBack(CallBack callBack) {
        this.callBack=callBack;
    }

    public interface CallBack{
        void onSelect(IMUsersBean bean,boolean select);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout content;
        private CircleImg ivAvatar;
        private TextView tvName;
        private ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            content=view.findViewById(R.id.content);
            ivAvatar=view.findViewById(R.id.ivAvatar);
            tvName=view.findViewById(R.id.tvName);
            ivSelect=view.findViewById(R.id.iv_select);

        }
    }
}
