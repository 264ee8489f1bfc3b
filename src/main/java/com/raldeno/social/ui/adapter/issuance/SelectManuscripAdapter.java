/*
 * Lists content items for selection and draws each one in a layout variant chosen by its
 * picture-list style: text with an optional cover, a big image, or a grid of several images.
 * Selection state lives on the AssociatedContentListBean items. setSelectItem toggles items for
 * multi-select, setMicroSelectItem moves a selection instead of adding to it, and getAllSelect
 * collects the chosen items; each change is followed by a full refresh. nodfiyData replaces the
 * list contents in place, and onBindViewHolder_new redraws the active variant, type label, list
 * flag and checkbox from each bean.
 */
package com.raldeno.social.ui.adapter.issuance;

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

public class SelectManuscripAdapter extends BaseRecyclerAdapter {
    /**
     * Hides the base class field of the same name and holds the list passed to the constructor;
     * every method in this class reads and writes this typed list.
     */
    List<AssociatedContentListBean> listDatas;
    String from="";
    /**
     * datas should be a mutable list, because nodfiyData clears and refills it in place.
     */
    public SelectManuscripAdapter(Context context,  List<AssociatedContentListBean> datas,String from) {
        super(context, datas);
        this.listDatas = datas;
        this.from=from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Each row inflates the layout that holds all three variants, and binding decides which
        // one shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }
    /**
     * Copies the new items into the existing list instead of swapping references, so the list
     * object held by the caller and by this adapter stays the same; a null argument only triggers
     * a refresh.
     */
    public void nodfiyData(List<AssociatedContentListBean> datas) {
        // The copy is skipped for the same list because clear() would empty it first, addAll would
        // then copy nothing, and the adapter would be left with no rows.
        if (datas != null && datas != this.listDatas) {
            this.listDatas.clear();
            this.listDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns a new list of the beans marked selected, in list order; it is empty, never null,
     * when nothing is selected or the list is empty or null.
     */
    public List<AssociatedContentListBean> getAllSelect(){
        List<AssociatedContentListBean> selectDatas=new ArrayList<>();
        if(listDatas!=null&&listDatas.size()>0){
            for (AssociatedContentListBean associatedContentListBean : listDatas) {
                if(associatedContentListBean.isSelect()){
                    selectDatas.add(associatedContentListBean);
                }
            }
        }
        return selectDatas;
    }
    /**
     * Multi-select toggle: only the first bean whose F_Id equals id is flipped and other
     * selections are left alone; an id with no match changes nothing but still refreshes. id must
     * not be null because equals is called on it, and beans with a null F_Id never match.
     */
    public void setSelectItem(String id){
        for (AssociatedContentListBean associatedContentListBean : listDatas) {
            if(id.equals(associatedContentListBean.getF_Id())){
                if(associatedContentListBean.isSelect()){
                    associatedContentListBean.setSelect(false);
                }else{
                    associatedContentListBean.setSelect(true);
                }
                break;
            }
        }
        notifyDataSetChanged();
    }
    // clears the first selected item, then toggles the item with the given id
    public void setMicroSelectItem(String id){
        // If several items are selected, only the first one is cleared here.
        for (AssociatedContentListBean associatedContentListBean : listDatas) {
            if(associatedContentListBean.isSelect()){
                associatedContentListBean.setSelect(false);
                break;
            }
        }
        // Example: with A selected and B not, passing B's id clears A and selects B; passing A's
        // id makes the first loop clear A and this loop flip it back, so A stays selected.
        for (AssociatedContentListBean associatedContentListBean : listDatas) {
            if(id.equals(associatedContentListBean.getF_Id())){
                if(associatedContentListBean.isSelect()){
                    associatedContentListBean.setSelect(false);
                }else{
                    associatedContentListBean.setSelect(true);
                }
                break;
            }
        }
        // One full refresh after both loops redraws the cleared row and the newly selected row
        // together.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The tag holds the position from the latest bind, so a click on a recycled row is matched
        // to its current item.
        holder.itemView.setTag(position);
        // Reads from this class's typed list, so no cast is needed.
        final AssociatedContentListBean data = listDatas.get(position);
        ((ViewHolder) holder).ivSelectonorwu.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectbig.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectthree.setVisibility(View.VISIBLE);
        // Styles 0 and 1 use the text-and-cover panel, 2 uses the big-image panel and 3 uses the
        // image-grid panel, and each branch hides the other two panels; style 0 never shows a
        // cover, even when a thumbnail exists. For any other style value no panel visibility is
        // set here.
        if (data.getPicListStyle() == 0) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);

        } else if (data.getPicListStyle() == 1) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // Style 1 shows a cover only for a non-empty thumbnail; otherwise the cover is hidden
            // so no earlier image from a recycled row is shown.
            if ((data.getF_Thumbnail() != null) && (data.getF_Thumbnail().length() != 0)) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                // The URL is the prefix from AppFilePreViewIP.getFilePreViewIP() followed directly
                // by the thumbnail string, with no separator added.
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + data.getF_Thumbnail(), ((ViewHolder) holder).ivCoverimag);
            } else {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
            }


        } else if (data.getPicListStyle() == 2) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // Same rule as the cover: a null or empty thumbnail hides the big image instead of
            // loading it.
            if ((data.getF_Thumbnail() != null) && (data.getF_Thumbnail().length() != 0)) {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + data.getF_Thumbnail(), ((ViewHolder) holder).ivBig);
            } else {
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
            }



        } else if (data.getPicListStyle() == 3) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);
            // For the grid variant the thumbnail field holds one or more paths separated by
            // commas.
            if ((data.getF_Thumbnail() != null) && (data.getF_Thumbnail().length() != 0)) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);

                List<LocalMedia> selectList = new ArrayList<>();
                List<String> myurllist = new ArrayList<>();

                ArrayList<String> listid = new ArrayList<>();
                // Example: "a.jpg,b.jpg" splits into two paths and yields two URLs, prefix+"a.jpg"
                // and prefix+"b.jpg"; a value with no comma yields one. String.split drops
                // trailing empty strings, so a trailing comma adds nothing, but an empty piece
                // between two commas still becomes a URL that is the bare prefix.
                listid.addAll(Arrays.asList(data.getF_Thumbnail().split(",")));
                // Each path gets the same preview prefix as the single thumbnails above.
                for (String s : listid) {
                    LocalMedia li1 = new LocalMedia();
                    li1.setPath(s);
                    li1.setPictureType("1");
                    selectList.add(li1);
                    myurllist.add(AppFilePreViewIP.getFilePreViewIP() + s);
                }
                ((ViewHolder) holder).multiply.setIsShowAll(true);
                ((ViewHolder) holder).multiply.setUrlList(myurllist);
            } else {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.GONE);
                ((ViewHolder) holder).multiply.setVisibility(View.GONE);
            }



        }


        ((ViewHolder) holder).tvLivename.setText(data.getF_FullName());
        ((ViewHolder) holder).tvLivenamebig.setText(data.getF_FullName());
        ((ViewHolder) holder).tvLivenamethree.setText(data.getF_FullName());
        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(data.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(data.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(data.getF_CreatorTime()));

        // Names and times were just written to all three variants, so whichever panel is visible
        // is filled; the list flag follows the same pattern and is hidden in all three variants
        // when it is null or empty.
        if (data.getF_ListFlag() != null && data.getF_ListFlag().length() > 0) {
            ((ViewHolder) holder).tvListItem.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItem.setText(data.getF_ListFlag());
            ((ViewHolder) holder).tvListItemBig.setText(data.getF_ListFlag());
            ((ViewHolder) holder).tvListItemThree.setText(data.getF_ListFlag());

        } else {
            ((ViewHolder) holder).tvListItem.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.GONE);
        }
        //列表项类型（0：标准、1：组图、2：外链、3：本地视频、4：专题、5：直播）
        if (data.getContentType() == 0) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

        } else if (data.getContentType() == 1) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

        } else if (data.getContentType() == 2) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

        } else if (data.getContentType() == 3) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
        } else if (data.getContentType() == 4) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

        } else if (data.getContentType() == 5) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
        }
        // Checkbox images on all three variants come from the bean's select flag, which the
        // selection methods flip before refreshing.
        if (data.isSelect()) {
            ((ViewHolder) holder).ivSelectonorwu.setImageResource(R.mipmap.bg_checkbox_yes);
            ((ViewHolder) holder).ivSelectbig.setImageResource(R.mipmap.bg_checkbox_yes);
            ((ViewHolder) holder).ivSelectthree.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).ivSelectonorwu.setImageResource(R.mipmap.bg_checkbox_no);
            ((ViewHolder) holder).ivSelectbig.setImageResource(R.mipmap.bg_checkbox_no);
            ((ViewHolder) holder).ivSelectthree.setImageResource(R.mipmap.bg_checkbox_no);
        }


    }



    /**
     * Holds the views of all three variants of module_item_associatecontent_list, looked up once.
     * Fields without a suffix belong to the text-and-cover variant, and those ending in big or
     * three belong to the big-image and grid variants.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Checkbox for the text-and-cover variant; the next two fields serve the big and grid
         * variants.
         */
        ImageView ivSelectonorwu;
        ImageView ivSelectbig;
        ImageView ivSelectthree;
        LinearLayout llItem;
        /**
         * Panel for picture style 3.
         */
        RelativeLayout rlThree;
        TextView tvTypethree;
        TextView tvLivetimethree;
        /**
         * Shown and hidden together with multiply in the grid variant; binding sets only its
         * visibility.
         */
        RecyclerView recyclerpicture;
        TextView tvLivenamethree;
        ImageView ivCoverimag;
        TextView tvLivename;
        TextView tvLivetime;
        TextView tvType;
        TextView tvLivenamebig;
        /**
         * Panel for picture styles 0 and 1.
         */
        LinearLayout llOnorwu;
        ImageView ivBig;
        TextView tvLivetimebig;
        TextView tvTypebig;
        /**
         * Panel for picture style 2.
         */
        RelativeLayout rlBig;
        /**
         * List-flag labels, one per variant, all given the same text.
         */
        TextView tvListItem;
        TextView tvListItemBig;
        TextView tvListItemThree;
        /**
         * Video badge for the text and big variants, shown only for content types 3 and 5; the
         * grid variant has no video badge field.
         */
        ImageView ivVideo;
        ImageView ivVideoBig;
        /**
         * Image grid for style 3, filled through setIsShowAll and setUrlList with the prefixed
         * URLs.
         */
        NineGridShowLayout multiply;

        /**
         * The generic findViewById infers each field's view type, so an id that names a different
         * view type fails at runtime with ClassCastException.
         */
        public ViewHolder(View view) {
            super(view);
            ivVideo = view.findViewById(R.id.iv_video);
            ivVideoBig = view.findViewById(R.id.iv_videobig);
            ivSelectonorwu = view.findViewById(R.id.iv_selectonorwu);
            ivSelectbig = view.findViewById(R.id.iv_selectbig);
            ivSelectthree = view.findViewById(R.id.iv_selectthree);
            llItem = view.findViewById(R.id.ll_item);
            rlThree = view.findViewById(R.id.rl_three);
            tvTypethree = view.findViewById(R.id.tv_typethree);
            tvLivetimethree = view.findViewById(R.id.tv_livetimethree);
            recyclerpicture = view.findViewById(R.id.recyclerpicture);
            tvLivenamethree = view.findViewById(R.id.tv_livenamethree);
            ivCoverimag = view.findViewById(R.id.iv_coverimag);
            tvLivename = view.findViewById(R.id.tv_livename);
            tvLivetime = view.findViewById(R.id.tv_livetime);
            tvType = view.findViewById(R.id.tv_type);
            tvLivenamebig = view.findViewById(R.id.tv_livenamebig);
            llOnorwu = view.findViewById(R.id.ll_onorwu);
            ivBig = view.findViewById(R.id.iv_big);
            tvLivetimebig = view.findViewById(R.id.tv_livetimebig);
            tvTypebig = view.findViewById(R.id.tv_typebig);
            rlBig = view.findViewById(R.id.rl_big);
            tvListItem = view.findViewById(R.id.tv_list_item);
            tvListItemBig = view.findViewById(R.id.tv_list_itembig);
            tvListItemThree = view.findViewById(R.id.tv_list_itemthree);
            multiply = view.findViewById(R.id.multiply);

        }
    }


}
