/*
 * Binds LatestListBean entries to feed rows showing the poster's avatar and nickname, the update
 * time, content, an original tag, author, source, reflection text and labels. Most views have
 * their text and visibility set from the bean on every bind, so a recycled row matches the entry
 * now bound to it. A tap on the row's item layout is passed with the row position to the onClick
 * callback, which callers register through setOnClick.
 */
package com.raldeno.social.ui.adapter.sentenceaggregation.index.latestlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.sentenceaggregation.LatestListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.text.ParseException;
import java.util.List;

public class LatestListAdapter  extends BaseRecyclerAdapter {
    public onDel onDel;
    /**
     * Called from the item layout's click listener with no null check, so setOnClick must be
     * called before any row can be tapped.
     */
    public onClick onClick;

    public void setOnDel(com.raldeno.social.ui.adapter.sentenceaggregation.index.latestlist.LatestListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(com.raldeno.social.ui.adapter.sentenceaggregation.index.latestlist.LatestListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * @param context 上下文
     * @param list    数据集合
     */
    public LatestListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.module_item_latest_list, parent, false);
        LatestListAdapter.ViewHolder myViewHolder = new LatestListAdapter.ViewHolder(mView);
        mView.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        // Stores the position on the root view, whose clicks reach this adapter through the
        // listener set in onCreateViewHolder_new.
        holder.itemView.setTag(position);
        final LatestListBean.DataBean bean = (LatestListBean.DataBean) listDatas.get(position);

        // Loads the poster's avatar with Glide and shows the default head image while loading and
        // when the load fails.
        GlideApp.with(UIUtils.getContext())
                .load(bean.getUser_info().getHead_portrait())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .fitCenter()
                .into(((ViewHolder) holder).iv_head);

        ((ViewHolder) holder).tvTitle.setText(bean.getUser_info().getNickname());

        // longToString may throw ParseException. In that case the trace is printed and the time
        // text is left as it was.
        try {
            ((ViewHolder) holder).tvTime.setText(TimeUtils.longToString(bean.getUpdated_at()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Content is written only when non-null, so a null content leaves the text view untouched.
        if (bean.getContent() != null){
            ((ViewHolder) holder).tvContent.setText(bean.getContent());
        }

        // The info row is hidden only when the entry is not original and has neither an author nor
        // a source. For example, is_original 1 with no author or source still shows the row so the
        // original tag can appear.
        if (bean.getIs_original() == 0 && (bean.getAuthor() == null || bean.getAuthor().length() == 0) && (bean.getSource() == null || bean.getSource().length() == 0)){
            ((ViewHolder) holder).llInfo.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).llInfo.setVisibility(View.VISIBLE);
        }

        // Only the value 1 shows the original tag; 0 or any other value hides it.
        if (bean.getIs_original() ==1){
            ((ViewHolder) holder).tvOriginal.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).tvOriginal.setVisibility(View.GONE);
        }

        // Author and source are cleared when empty, so a recycled view does not keep an earlier
        // entry's text.
        if (bean.getAuthor() != null && bean.getAuthor().length() > 0){
            ((ViewHolder) holder).tvAuthor.setText(bean.getAuthor());

        }else {
            ((ViewHolder) holder).tvAuthor.setText("");
        }


        // A non-empty source is wrapped in book-title brackets, so source X shows as 《X》.
        if (bean.getSource() != null && bean.getSource().length() > 0){
            ((ViewHolder) holder).tvSource.setText("《"+bean.getSource()+"》");

        }else {
            ((ViewHolder) holder).tvSource.setText("");
        }
        // The reflection text is shown, with its fixed prefix, only when it is non-empty;
        // otherwise the view is hidden.
        if (bean.getExperience() != null && bean.getExperience().length() > 0){
            ((ViewHolder) holder).tvExperience.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvExperience.setText("心得感受："+bean.getExperience());
        }else {
            ((ViewHolder) holder).tvExperience.setVisibility(View.GONE);
        }

        if (bean.getLabels() != null && bean.getLabels().size() > 0){
            ((ViewHolder) holder).tvLabels.setVisibility(View.VISIBLE);
            // Each label adds a space, a hash and its name, so labels a and b give " #a #b", with
            // a leading space.
            String name = "";
            for (int j = 0; j < bean.getLabels().size(); j++){
                name += " #"+bean.getLabels().get(j).getName();
            }
            ((ViewHolder) holder).tvLabels.setText(name);
        }else {
            ((ViewHolder) holder).tvLabels.setVisibility(View.GONE);
        }


        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound.
                onClick.onClick(position);
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAuthor;
        TextView tvSource;
        TextView tvOriginal;
        TextView tvLabels;
        TextView tvExperience;
        private LinearLayout llInfo;
        private ImageView iv_head;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvWd;
        private LinearLayout llItem;
        private Button btnDel;

        public ViewHolder(View view) {
            super(view);
            tvAuthor = (TextView) view.findViewById(R.id.tv_author);
            tvSource = (TextView) view.findViewById(R.id.tv_source);
            tvOriginal = (TextView) view.findViewById(R.id.tv_original);
            tvLabels = (TextView) view.findViewById(R.id.tv_labels);
            tvExperience = (TextView) view.findViewById(R.id.tv_experience);
            llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvWd = (TextView) view.findViewById(R.id.tv_wd);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
        }

    }


    public interface onDel{
        void onDel(String id);
    }

    /**
     * Row tap callback; it receives the adapter position of the tapped row.
     */
    public interface onClick{
        void onClick(int position);
    }
}
