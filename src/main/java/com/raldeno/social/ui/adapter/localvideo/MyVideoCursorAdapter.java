/*
 * Binds rows of a database Cursor of local videos to list views through Android's CursorAdapter,
 * which moves the cursor to the right row before each call. newView inflates a row and stores its
 * child views in a ViewHolder tag. bindView turns the current row into a VideoBean and fills in
 * the title, a formatted duration and a thumbnail.
 */
package com.raldeno.social.ui.adapter.localvideo;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.widget.MyImageView;
import com.raldeno.social.ui.widget.MyVideoThumbLoader;
import com.raldeno.social.utils.TimeUtils;

/**
 * 视频资源列表
 */
public class MyVideoCursorAdapter extends CursorAdapter {

    private MyVideoThumbLoader mVideoThumbLoader = new MyVideoThumbLoader();

    public MyVideoCursorAdapter(Context context, Cursor c) {
        super(context,c);

    }


    /**
     * Only builds the view; the content comes from bindView, which CursorAdapter calls next for
     * the same row.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        //将cursor转换成javabean,方便操作
        VideoBean video = VideoBean.fromCursor(cursor);
        //加载view
        View view =View.inflate(context, R.layout.module_item_localvideo_list,null);
        //初始化控件
        ViewHolder holder=new ViewHolder();
        // Views are looked up once here and kept in the tag, so bindView, which also runs for
        // reused views, does no searches.
        holder.tvLivename= view.findViewById(R.id.tv_livename);
        holder.tvTime=view.findViewById(R.id.tv_time);
        holder.ivCoverimag=view.findViewById(R.id.iv_coverimag);

        //将数据关联holder
        view.setTag(holder);
        return view;
    }

    /**
     * Reads the holder from the tag set in newView, so this only works on views that newView
     * created.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        //获取holder
        ViewHolder holder=(ViewHolder) view.getTag();
        //将cursor转换成javabean,方便操作
        VideoBean video = VideoBean.fromCursor(cursor);

        holder.tvLivename.setText(video.getTitle());
        holder.tvTime.setText(TimeUtils.formatDuration(video.getDuration()));
        // A zero duration shows the launcher icon instead of loading a thumbnail; any other
        // duration passes the value of getData to Glide for the cover.
        if (video.getDuration() == 0) {
            holder.ivCoverimag.setImageResource(R.mipmap.ic_launcher);
        } else {
            GlideUtils.Glide( context, video.getData(), holder.ivCoverimag);
        }
    }
    /**
     * Plain holder kept as the row view's tag. ivCoverimag is typed MyImageView, so the layout's
     * iv_coverimag must be that widget or the assignment in newView throws ClassCastException.
     */
    private class ViewHolder {
        private MyImageView ivCoverimag;
        private TextView tvLivename;
        private TextView tvTime;
    }

}
