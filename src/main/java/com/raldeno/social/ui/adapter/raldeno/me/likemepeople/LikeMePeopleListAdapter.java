/*
 * Shows VisitedListBean entries as rows with an avatar, age, gender, visit count, constellation,
 * city and a chat button. A flag set through setMH changes how avatars load: Glide normally, or a
 * blurred bitmap built on a background thread, and in blurred mode row taps open no profile. The
 * background result is posted back through LikeMePeopleListActivity. Each result is tied to the
 * bean that requested it by a tag on the avatar view, so late results for recycled rows are
 * dropped. The chat button reports account id and nickname to the onClickChat callback.
 */
package com.raldeno.social.ui.adapter.raldeno.me.likemepeople;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.mine.likemepeople.LikeMePeopleListActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.FastBlurUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

public class LikeMePeopleListAdapter extends BaseRecyclerAdapter {
    public LikeMePeopleListAdapter.onDel onDel;

    public void setOnDel(LikeMePeopleListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public LikeMePeopleListAdapter.onClick onClick;

    public void setOnClick(LikeMePeopleListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public onClickChat onClickChat;

    public void setOnClickChat(onClickChat onClickChat) {
        this.onClickChat = onClickChat;
    }

    public LikeMePeopleListAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_likemepeople_list, parent, false);
        RecyclerView.ViewHolder hodler = new ViewHolder(view);
        view.setOnClickListener(this);
        return hodler;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        // After fetching, the bean is tagged on the avatar view under the iv_head key. The blur
        // callback compares that tag by identity, so rebinding the holder to another bean makes
        // any pending result for the old bean be discarded.
        final VisitedListBean bean= (VisitedListBean) listDatas.get(position);
        ((ViewHolder)holder).iv_head.setTag(R.id.iv_head, bean);
        // Blurred mode first clears the image, so a recycled row does not show the previous
        // person's avatar while the new one is prepared.
        if(isMH==true){
            ((ViewHolder)holder).iv_head.setImageDrawable(null);

            // load and blur the avatar off the main thread, then show it on the UI thread
            new Thread(){
                // mContext must be a LikeMePeopleListActivity in this mode, because the result is
                // posted through its runOnUiThread. Any other context throws ClassCastException on
                // this worker thread.
                @Override
                public void run() {
                    // The bitmap is built here, off the main thread, from the avatar URL; only the
                    // finished bitmap is handed to the UI thread.
                    final Bitmap bitmap = FastBlurUtil.GetUrlBitmap(bean.getAvatar(), 3);
                    ((LikeMePeopleListActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the bean bound when this load started may set the image. If the
                            // holder was rebound meanwhile, the tag no longer matches and the
                            // bitmap is dropped.
                            if (((ViewHolder)holder).iv_head.getTag(R.id.iv_head) == bean) {
                                ((ViewHolder)holder).iv_head.setImageBitmap(
                                        bitmap
                                );
                            }
                        }
                    });

                }
            }.start();

        }else{
            // In normal mode Glide loads and centre-crops the avatar, showing bg_ceshi while
            // loading and on error.
            GlideApp.with(UIUtils.getContext()).load(bean.getAvatar()).placeholder(R.mipmap.bg_ceshi).error(R.mipmap.bg_ceshi).centerCrop().into(((ViewHolder)holder).iv_head);

        }

        ((ViewHolder) holder).tv_isonline.setText(bean.getAge() + "岁/" + (bean.getGender() == 1 ? "男/" : "女/") +bean.getVisitcount()+"次");
        ((ViewHolder) holder).tv_info.setText(bean.getConstellation() + "/" + bean.getHb_city());

        ((ViewHolder) holder).iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat callback fires only when the entry has an account id and a listener has
                // been set; otherwise the tap does nothing.
                if (bean.getAccid() != null && onClickChat != null) {
                    onClickChat.onClickChat(bean.getAccid(),bean.getNickname());
                }
            }
        });
        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own entry, or one without an account id, does nothing.
                if(bean.getAccid() != null && !bean.getAccid().equals(UserInfoUtils.getAccId())) {

                    // In blurred mode the profile screen is never opened, so row taps do nothing
                    // even for other users' entries.
                    if(isMH==false){
                        Intent intent = new Intent(mContext, OthersPersonalInformationActivity.class);
                        intent.putExtra("accid", bean.getAccid());
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * Caches the row's views. iv_head is cast to RoundedImageView, so the layout must use that
     * type for the id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private RoundedImageView iv_head;
        private ImageView iv_chat;
        private TextView tv_isonline, tv_info;


        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            iv_head = (RoundedImageView) view.findViewById(R.id.iv_head);
            iv_chat = (ImageView) view.findViewById(R.id.iv_chat);
            tv_isonline = (TextView) view.findViewById(R.id.tv_isonline);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
        }

    }

    /**
     * Defaults to false, so Glide loading and profile navigation apply until setMH(true). The flag
     * is read at bind and at click time, so a change affects taps at once, but avatars already on
     * screen stay as they are until their rows are rebound.
     */
    boolean isMH=false;

    public void setMH(boolean MH) {
        isMH = MH;
    }

    public interface onDel {
        void onDel(String accid);
    }

    public interface onClick {
        void onClick(int position);
    }

    public interface onClickChat {
        void onClickChat(String accid,String nickname);
    }
}
