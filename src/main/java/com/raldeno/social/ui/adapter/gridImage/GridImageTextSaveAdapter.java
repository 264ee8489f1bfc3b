/*
 * Adds nothing to GridImageTextAdapter: same rows, descriptions and delete handling, under its own
 * type.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;

/**
 * 草稿图集的图片列表：与GridImageTextAdapter相同，列表中既有已上传的图片(网络地址)也有新选的本地图片
 */
public class GridImageTextSaveAdapter extends GridImageTextAdapter {

    public GridImageTextSaveAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
