/*
 * Binds post comments into RecyclerView rows through BaseRecyclerAdapter's onCreateViewHolder_new
 * and onBindViewHolder_new hooks, using its mContext and listDatas. Each row shows the commenter's
 * round avatar, name, content, time, badge icons and an author tag, plus an optional quoted block
 * for the comment being replied to. Every bind sets each view's visibility in both branches, so
 * recycled rows don't carry over the previous comment's state. Avatar taps open another user's
 * profile, and taps on the comment body call onComment, which the host must set first.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.DynamicCommentListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.glide.GlideRequest;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

//动态评论列表
public class DynamicCommentListAdapter extends BaseRecyclerAdapter {
    public onDel onDel;
    public onClick onClick;
    /**
     * Called when the comment body is tapped, with the row index, the commenter's nickname and the
     * comment id. It must be set through setOnComment before any row can be tapped.
     */
    public onComment onComment;

    public void setOnDel(DynamicCommentListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(DynamicCommentListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public void setOnComment(DynamicCommentListAdapter.onComment onComment) {
        this.onComment = onComment;
    }

    public DynamicCommentListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's own width and height
        // params are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_dynamiccomment_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself is the item view's click listener, which BaseRecyclerAdapter makes
        // possible by implementing View.OnClickListener.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder viewHolder, int position) {
        // Stores the row index on the item view; it is the only row data that reaches the
        // adapter's shared click listener along with the view.
        viewHolder.itemView.setTag(position);
        // Items are cast to DynamicCommentListBean, so the list given to the constructor must hold
        // only that type or this cast throws.
        DynamicCommentListBean bean = (DynamicCommentListBean) listDatas.get(position);
        GlideRequest<Drawable> request = GlideApp.with(UIUtils.getContext())
                .load(bean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop();
        request.into(((ViewHolder) viewHolder).iv_head);
        ((ViewHolder) viewHolder).tv_name.setText(bean.getNickname());
        ((ViewHolder) viewHolder).tv_content.setText(bean.getContent());
        ((ViewHolder) viewHolder).tv_time.setText(bean.getOut_time());
        if (bean.isIsgold()) {
            ((ViewHolder) viewHolder).iv_vip.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            ((ViewHolder) viewHolder).iv_vip.setVisibility(View.GONE);
        }
        if (bean.isIsdiamond()) {
            ((ViewHolder) viewHolder).iv_vip2.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            ((ViewHolder) viewHolder).iv_vip2.setVisibility(View.GONE);
        }
        if (bean.isIs_honey()) {
            ((ViewHolder) viewHolder).iv_vip3.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).iv_vip3.setImageResource(R.mipmap.icon_certification);
        } else {
            ((ViewHolder) viewHolder).iv_vip3.setVisibility(View.GONE);
        }
        // Only isfaced == 1 shows the badge; any other value hides the view even though its image
        // is changed.
        if (bean.getIsfaced() == 1) {
            ((ViewHolder) viewHolder).iv_rz.setImageResource(R.mipmap.man_yrz_icon);
            ((ViewHolder) viewHolder).iv_rz.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).iv_rz.setImageResource(R.mipmap.man_rz_icon);
            ((ViewHolder) viewHolder).iv_rz.setVisibility(View.GONE);
        }
        // The quoted reply block shows only when a replied-to nickname exists; TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(bean.getReplyed_nickname())) {
            ((ViewHolder) viewHolder).llItem2.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).llItem2.setVisibility(View.VISIBLE);
        }
        // The reply fields are filled even when the block is hidden, so a recycled row never keeps
        // another comment's reply. The reply time reuses the main comment's out_time.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getReplyed_avatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop()
                .into(((ViewHolder) viewHolder).iv_head2);
        ((ViewHolder) viewHolder).tv_name2.setText(bean.getReplyed_nickname());
        ((ViewHolder) viewHolder).tv_content2.setText(bean.getReply_content());
        ((ViewHolder) viewHolder).tv_time2.setText(bean.getOut_time());
        if (bean.isIsauthor()) {
            ((ViewHolder) viewHolder).tv_author.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).tv_author.setVisibility(View.GONE);
        }
        ((ViewHolder) viewHolder).iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only when the commenter is not the current user.
                if (!bean.getMember_accid().equals(UserInfoUtils.getAccId())) {
                    Intent i = new Intent(mContext, OthersPersonalInformationActivity.class);
                    i.putExtra("accid", bean.getMember_accid());
                    mContext.startActivity(i);
                }
            }
        });
        ((ViewHolder) viewHolder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment id is passed as the pid argument in text form, so id 42 becomes
                // "42"; position is the index captured at this bind.
                onComment.onComment(position, bean.getNickname(), bean.getId() + "");
            }
        });
    }

    /**
     * Holds each row's views, looked up once in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_time, tv_content;
        private LinearLayout llItem, llItem2;
        private ImageView iv_head, iv_head2, iv_rz, iv_vip, iv_vip2, iv_vip3;
        private TextView tv_name2, tv_time2, tv_content2, tv_author;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            llItem2 = (LinearLayout) view.findViewById(R.id.ll_item2);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
            tv_time2 = (TextView) view.findViewById(R.id.tv_time2);
            tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
            tv_author = (TextView) view.findViewById(R.id.tv_author);
            iv_head2 = (ImageView) view.findViewById(R.id.iv_head2);
            iv_rz = (ImageView) view.findViewById(R.id.iv_rz);
            iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
            iv_vip2 = (ImageView) view.findViewById(R.id.iv_vip2);
            iv_vip3 = (ImageView) view.findViewById(R.id.iv_vip3);
        }
    }

    public interface onDel {
        void onDel(String id);
    }

    public interface onClick {
        void onClick(int position);
    }

    /**
     * Reply callback: the position of the tapped row, the nickname being answered, and the comment
     * id passed as pid.
     */
    public interface onComment {
        void onComment(int position, String nickname, String pid);
    }

}
