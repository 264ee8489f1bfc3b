/*
 * Class with only an empty constructor; it holds no state and does no work.
 */
package com.raldeno.social.ui.widget;

/**
 * 本地视频缩略图加载器，每个视频列表适配器持有一个（封面现由 Glide 按文件路径加载）
 */
public class MyVideoThumbLoader {

    public MyVideoThumbLoader() {
    }
}
