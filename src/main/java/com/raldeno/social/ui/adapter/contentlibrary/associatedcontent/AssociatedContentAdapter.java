/*
 * Shows a selectable list of content items, each bound into one of several layouts held in a
 * single row view. picListStyle picks a text or single-cover row (0, 1), a big-image row (2) or a
 * multi-image grid row (3), and the other layouts are hidden. Callers replace the data with
 * nodfiyData, flip one item's selection with setSelectItem, and read the chosen ids back as one
 * comma-joined string from getAllSelect. Selection lives in each bean's select flag, so it
 * survives rebinding, and each toggle redraws every row.
 */
package com.raldeno.social.ui.adapter.contentlibrary.associatedcontent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.widget.niceImage.NineGridShowLayout;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssociatedContentAdapter extends BaseRecyclerAdapter {
    /**
     * Same list object the constructor received, kept typed so beans need no cast. No copy is made
     * here, so changes made through it also appear in the caller's list.
     */
    List<AssociatedContentListBean> listDatas;
    public AssociatedContentAdapter(Context mContext, List<AssociatedContentListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    /**
     * Replaces the contents in place and redraws. A null argument leaves the data as it is but
     * still notifies. datas must not be the list already held, because clear() would empty it
     * before addAll() reads it.
     */
    public void nodfiyData(List<AssociatedContentListBean> datas)
    {
        if(datas != null)
        {
            listDatas.clear();
            listDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the ids of selected beans in list order, each followed by a comma, then cuts the last
     * comma. With ids A, B, C and only A and C selected, the loop yields "A,C," and the result is
     * "A,C". No selection, an empty list or a null list gives an empty result.
     */
    public String getAllSelect()
    {
        String select = "";
        if(listDatas != null && listDatas.size() > 0)
        {
            AssociatedContentListBean bean = null;
            for (int i = 0; i < listDatas.size(); i++) {
                bean = listDatas.get(i);
                if(bean.isSelect())
                    select = select + bean.getF_Id() + ",";
            }
        }
        // Strip only when something was appended; on an empty string substring(0, -1) would throw.
        if(select.length() != 0)
        {
            select = select.substring(0,select.length() - 1);
        }
        return select;
    }

    /**
     * Toggles the select flag of the first bean whose id equals f_Id and stops there, so later
     * beans with the same id stay as they were. No match changes nothing but still refreshes every
     * row. On a non-empty list, a null f_Id throws NullPointerException because equals is called
     * on it.
     */
    public void setSelectItem(String f_Id)
    {
        AssociatedContentListBean bean = null;
        for (int i = 0; i < listDatas.size(); i++) {
            bean = listDatas.get(i);
            if(f_Id.equals(bean.getF_Id())){
                if(bean.isSelect())
                    bean.setSelect(false);
                else
                    bean.setSelect(true);
                break;
            }
        }
        // A full refresh rebinds every row, which is how the new check image appears.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        // Rewritten on every bind because the row view is recycled.
        holder.itemView.setTag(position);
        // Each bind first makes all three select icons visible; picListStyle then decides which
        // container, and so which icon, is seen.
        AssociatedContentListBean bean = listDatas.get(position);
        ((ViewHolder) holder).ivSelectonorwu.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectbig.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectthree.setVisibility(View.VISIBLE);
        // Styles 0 and 1 share the llOnorwu container and differ only in the cover image, which
        // style 0 never shows. A style outside 0 to 3 changes no container visibility, so a
        // recycled row keeps the layout its previous item chose.
        if(bean.getPicListStyle() == 0)
        {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        }
        else if(bean.getPicListStyle() == 1)
        {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // A null or empty thumbnail hides the cover. Otherwise the image URL is the
            // AppFilePreViewIP preview prefix followed by the thumbnail path, loaded through
            // GlideUtils.
            if(bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() !=0) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext,AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(),((ViewHolder) holder).ivCoverimag);
            }
            else
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        }
        else if(bean.getPicListStyle() == 2)
        {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // Same rule as the cover image, applied to the big image.
            if(bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() !=0) {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext,AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(),((ViewHolder) holder).ivBig);
            }
            else
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
        }
        else if(bean.getPicListStyle() == 3)
        {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);
            // Here the thumbnail is a comma-separated list of paths. The recyclerpicture view and
            // the multiply grid are shown or hidden together.
            if(bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() !=0) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);
                List<LocalMedia> localmedias = new ArrayList<>();
                List<String> medias = new ArrayList<>();
                ArrayList<String> picturelist = new ArrayList<>();
                // Each comma-separated piece becomes one image, so "a.jpg,b.jpg" yields two URLs:
                // the prefix plus a.jpg and the prefix plus b.jpg. String.split drops trailing
                // empty pieces, so a trailing comma adds no image.
                picturelist.addAll(Arrays.asList(bean.getF_Thumbnail().split(",")));
                for (String path : picturelist) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    media.setPictureType("1");
                    localmedias.add(media);
                    medias.add(AppFilePreViewIP.getFilePreViewIP() + path);
                }
                ((ViewHolder) holder).multiply.setIsShowAll(true);
                ((ViewHolder) holder).multiply.setUrlList(medias);
            }
            else {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.GONE);
                ((ViewHolder) holder).multiply.setVisibility(View.GONE);
            }
        }
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivenamebig.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivenamethree.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        // Name, time and list flag are written into all three variants whatever the style, so the
        // visible container always has them. The flag label is shown only for a non-empty flag and
        // hidden with GONE otherwise.
        if(bean.getF_ListFlag() != null && bean.getF_ListFlag().length() > 0)
        {
            ((ViewHolder) holder).tvListItem.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItem.setText(bean.getF_ListFlag());
            ((ViewHolder) holder).tvListItemBig.setText(bean.getF_ListFlag());
            ((ViewHolder) holder).tvListItemThree.setText(bean.getF_ListFlag());
        }
        else
        {
            ((ViewHolder) holder).tvListItem.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.GONE);
        }
        // Content types 0 to 5 each set one type label in all three variants. Only 3 and 5 show
        // the play icon, on the plain and big variants, since the holder has no grid-variant play
        // icon. Any other type leaves the label and icon from the row's previous bind.
        if(bean.getContentType() == 0) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
        }
        else if(bean.getContentType() == 1) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
        }
        else if(bean.getContentType() == 2) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
        }
        else if(bean.getContentType() == 3) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
        }
        else if(bean.getContentType() == 4) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
        }
        else if(bean.getContentType() == 5) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
        }
        // Selection is drawn from the bean's flag on every bind, so setSelectItem only has to flip
        // the flag and notify. All three variants get the same checked or unchecked image.
        if(bean.isSelect()) {
            ((ViewHolder) holder).ivSelectonorwu.setImageResource(R.mipmap.bg_checkbox_yes);
            ((ViewHolder) holder).ivSelectbig.setImageResource(R.mipmap.bg_checkbox_yes);
            ((ViewHolder) holder).ivSelectthree.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        else {
            ((ViewHolder) holder).ivSelectonorwu.setImageResource(R.mipmap.bg_checkbox_no);
            ((ViewHolder) holder).ivSelectbig.setImageResource(R.mipmap.bg_checkbox_no);
            ((ViewHolder) holder).ivSelectthree.setImageResource(R.mipmap.bg_checkbox_no);
        }
    }

    /**
     * Looks up every view once per row view. Type, name, time, flag and select views come in three
     * variants by suffix, and bind writes the same value into each set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVideo;
        ImageView ivVideoBig;
        ImageView ivSelectonorwu;
        ImageView ivSelectbig;
        ImageView ivSelectthree;
        LinearLayout llItem;
        RelativeLayout rlThree;
        TextView tvTypethree;
        TextView tvLivetimethree;
        RecyclerView recyclerpicture;
        TextView tvLivenamethree;
        ImageView ivCoverimag;
        TextView tvLivename;
        TextView tvLivetime;
        TextView tvType;
        TextView tvLivenamebig;
        LinearLayout llOnorwu;
        ImageView ivBig;
        TextView tvLivetimebig;
        TextView tvTypebig;
        RelativeLayout rlBig;
        TextView tvListItem;
        TextView tvListItemBig;
        TextView tvListItemThree;
        /**
         * Grid that receives the list of preview URLs for style 3 and is told to show all of them.
         */
        NineGridShowLayout multiply;

        public ViewHolder(View itemView) {
            super(itemView);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            ivVideoBig = (ImageView) itemView.findViewById(R.id.iv_videobig);
            ivSelectonorwu = (ImageView) itemView.findViewById(R.id.iv_selectonorwu);
            ivSelectbig = (ImageView) itemView.findViewById(R.id.iv_selectbig);
            ivSelectthree = (ImageView) itemView.findViewById(R.id.iv_selectthree);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            rlThree = (RelativeLayout) itemView.findViewById(R.id.rl_three);
            tvTypethree = (TextView) itemView.findViewById(R.id.tv_typethree);
            tvLivetimethree = (TextView) itemView.findViewById(R.id.tv_livetimethree);
            recyclerpicture = (RecyclerView) itemView.findViewById(R.id.recyclerpicture);
            tvLivenamethree = (TextView) itemView.findViewById(R.id.tv_livenamethree);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) itemView.findViewById(R.id.tv_livetime);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvLivenamebig = (TextView) itemView.findViewById(R.id.tv_livenamebig);
            llOnorwu = (LinearLayout) itemView.findViewById(R.id.ll_onorwu);
            ivBig = (ImageView) itemView.findViewById(R.id.iv_big);
            tvLivetimebig = (TextView) itemView.findViewById(R.id.tv_livetimebig);
            tvTypebig = (TextView) itemView.findViewById(R.id.tv_typebig);
            rlBig = (RelativeLayout) itemView.findViewById(R.id.rl_big);
            tvListItem = (TextView) itemView.findViewById(R.id.tv_list_item);
            tvListItemBig = (TextView) itemView.findViewById(R.id.tv_list_itembig);
            tvListItemThree = (TextView) itemView.findViewById(R.id.tv_list_itemthree);
            multiply = (NineGridShowLayout) itemView.findViewById(R.id.multiply);
        }
    }
}
