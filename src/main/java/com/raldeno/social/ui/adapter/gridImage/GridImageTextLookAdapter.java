/*
 * Same rows and behaviour as the parent, but each description is first taken by index from a
 * separate string list. It falls back to the media's own text where that list is shorter or holds
 * null.
 */
package com.raldeno.social.ui.adapter.gridImage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集详情的图片列表：与GridImageTextAdapter相同，描述取自setListDecrible传入的列表(与图片按位置对应)
 */
public class GridImageTextLookAdapter extends GridImageTextAdapter {

    private List<String> listDecrible = new ArrayList<>();

    public GridImageTextLookAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public void setListDecrible(List<String> listDecrible) {
        // null becomes empty, so every row falls back to the media's own description.
        this.listDecrible = listDecrible == null ? new ArrayList<String>() : listDecrible;
    }

    @Override
    protected String getDescribe(int position) {
        // Example: with 3 pictures and 2 strings, rows 0 and 1 use the strings and row 2 uses the
        // media's field.
        if (position < listDecrible.size() && listDecrible.get(position) != null) {
            return listDecrible.get(position);
        }
        return super.getDescribe(position);
    }
}
