/*
 * Queries the media store for videos, keeps those whose file still exists, shows them in a grid
 * with a thumbnail and an mm:ss length, and returns the tapped one to the caller. Loading runs
 * synchronously in initData before the adapter is set, and a failed query just leaves the grid
 * empty. Tapping a video over the size limit shows a toast and keeps the screen open.
 */
package com.raldeno.social.chat.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.utils.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从本机视频中选一个发送。返回 path（视频文件）和 dur（时长，秒）。
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * Ten megabytes in bytes: 10 * 1024 * 1024 = 10485760. A video of exactly that size is still
     * accepted, because the check below is strictly greater.
     */
    private static final long MAX_VIDEO_SIZE = 10 * 1024 * 1024;

    private final List<VideoEntity> videos = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_grid;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getString(R.string.image_grid_title), false, null);
    }

    @Override
    protected void initData() {
        loadVideos();
        GridView gridView = findViewById(R.id.gv_videos);
        gridView.setEmptyView(findViewById(R.id.tv_video_empty));
        gridView.setAdapter(new VideoAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoEntity video = videos.get(position);
                if (video.size > MAX_VIDEO_SIZE) {
                    CustomToast.showShortGravityCenter(getString(R.string.image_grid_too_large));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", video.path);
                // Duration is in milliseconds. Integer division drops the remainder, so 65900 ms
                // becomes 65 seconds.
                intent.putExtra("dur", video.duration / 1000);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadVideos() {
        Cursor cursor = null;
        try {
            // The column order in this projection must match indexes 0, 1 and 2 read below.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE},
                    null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
            while (cursor != null && cursor.moveToNext()) {
                VideoEntity video = new VideoEntity();
                video.path = cursor.getString(0);
                video.duration = cursor.getInt(1);
                video.size = cursor.getLong(2);
                // Rows with a null path or a missing file are skipped, so each grid item has a
                // file to load.
                if (video.path != null && new File(video.path).exists()) {
                    videos.add(video);
                }
            }
        } catch (Exception ignored) {
            // no permission or no media store: show the empty list
        } finally {
            // Runs after both normal completion and an exception, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Filled from one cursor row: path, duration in milliseconds and size in bytes.
     */
    private static class VideoEntity {
        String path;
        int duration;
        long size;
    }

    private class VideoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public VideoEntity getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id because the list doesn't change after loading.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only new rows are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_chat_video_grid, parent, false);
            }
            VideoEntity video = getItem(position);
            ImageView thumb = convertView.findViewById(R.id.iv_video_thumb);
            TextView duration = convertView.findViewById(R.id.tv_video_duration);
            Glide.with(ImageGridActivity.this).load(new File(video.path)).into(thumb);
            int seconds = video.duration / 1000;
            // Example: 125000 ms gives 125 seconds, shown as 02:05. Minutes are not capped at 59,
            // so 3725 seconds shows as 62:05.
            duration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            return convertView;
        }
    }

    @Override
    public void loadSuccess(Object data, int what) {

    }

    @Override
    public void loadEmpty(Object data, int what) {

    }

    @Override
    public void loadFail(Object data, int what) {

    }

    @Override
    public void loadStart(Object data, int what) {

    }
}
