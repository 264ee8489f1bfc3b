/*
 * Holds one local video's title, duration in milliseconds and file path, read by fromCursor from
 * the current row of a media store cursor. There are no setters, so the values are fixed once
 * read.
 */
package com.raldeno.social.ui.adapter.localvideo;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * 本地视频（系统媒体库的一行）：标题、时长（毫秒）、文件路径
 */
public class VideoBean {

    private String title;
    private long duration;
    private String data;

    /**
     * 从媒体库游标的当前行读出视频；缺少的列按空值处理
     */
    public static VideoBean fromCursor(Cursor cursor) {
        VideoBean bean = new VideoBean();
        // The cursor must already sit on a row. getColumnIndex returns -1 for an absent column, so
        // that field is left null or 0 instead of throwing.
        int titleIndex = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        bean.title = titleIndex >= 0 ? cursor.getString(titleIndex) : null;
        bean.duration = durationIndex >= 0 ? cursor.getLong(durationIndex) : 0;
        bean.data = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getData() {
        return data;
    }
}
