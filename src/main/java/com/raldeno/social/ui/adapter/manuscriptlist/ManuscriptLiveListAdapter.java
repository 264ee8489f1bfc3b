/*
 * Renders a list of associated-content items whose row layout is chosen per item by its picture
 * list style, and forwards taps on a row's type label to a goLive callback. The base adapter's
 * _new hooks inflate one layout that holds three alternative sections (compact with optional
 * cover, big image, image grid). Binding shows one section, writes the shared text into all three,
 * and reattaches the label listeners. The callback sits in a public field set through setGoLive,
 * which must be called before any label is tapped, because the listeners call it without a null
 * check.
 */
package com.raldeno.social.ui.adapter.manuscriptlist;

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

public class ManuscriptLiveListAdapter extends BaseRecyclerAdapter {
    /**
     * Receiver for taps on the type labels; its type is the nested interface of the same name, and
     * it stays null until setGoLive assigns it.
     */
    public goLive goLive;

    public void setGoLive(ManuscriptLiveListAdapter.goLive goLive) {
        this.goLive = goLive;
    }

    public ManuscriptLiveListAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Inflates the shared row layout without attaching it to the parent, registers the adapter
     * itself as the whole row's click listener, and resolves all of the row's views once in the
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Binds one item by picking the visible section from its picture list style, then writing
     * name, creation time, list flag and the go-live label into all three sections so whichever
     * one is visible is filled, and finally replacing the label listeners so a recycled row calls
     * back with this item's data.
     */
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Stored on every bind, because a recycled view can stand for a different position than
        // the one it was created for.
        holder.itemView.setTag(position);
        final AssociatedContentListBean bean = (AssociatedContentListBean) listDatas.get(position);

        // Style 0 shows the compact section without a cover, 1 the compact section with a cover, 2
        // the big-image section and 3 the image-grid section; any other value changes no
        // visibility, so the row keeps whatever its previous binding showed.
        if (bean.getPicListStyle() == 0) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        } else if (bean.getPicListStyle() == 1) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // A null or empty thumbnail hides the cover instead of loading the bare preview host
            // address.
            if (bean.getF_Thumbnail() == null || bean.getF_Thumbnail().length() == 0) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                // Thumbnails are relative paths, so the file preview host is prepended to form the
                // URL loaded into the cover.
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivCoverimag);
            }
        } else if (bean.getPicListStyle() == 2) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            if (bean.getF_Thumbnail() == null || bean.getF_Thumbnail().length() == 0) {
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivBig);
            }
        } else if (bean.getPicListStyle() == 3) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);
            // For the grid, the thumbnail field holds several paths; when it is missing, both grid
            // views are hidden.
            if (bean.getF_Thumbnail() == null || bean.getF_Thumbnail().length() == 0) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.GONE);
                ((ViewHolder) holder).multiply.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);
                List<LocalMedia> mediaList = new ArrayList<>();
                List<String> imagePathList = new ArrayList<>();
                ArrayList<String> paths = new ArrayList<>();

                // Splits the comma-separated paths: "a.jpg,b.jpg" gives two paths, and because
                // String.split drops trailing empty strings, "a.jpg," gives one.
                paths.addAll(Arrays.asList(bean.getF_Thumbnail().split(",")));


                for (String path : paths) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMedia.setPictureType("1");
                    mediaList.add(localMedia);
                    // Each path becomes a full URL with the preview host prefix, and these URLs,
                    // in path order, are what the grid is given.
                    imagePathList.add(AppFilePreViewIP.getFilePreViewIP() + path);
                }

                ((ViewHolder) holder).multiply.setIsShowAll(true);
                ((ViewHolder) holder).multiply.setUrlList(imagePathList);
            }
        }

        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivenamebig.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivenamethree.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));


        //显示列表项
        if (bean.getF_ListFlag() != null && bean.getF_ListFlag().length() > 0) {
            ((ViewHolder) holder).tvListItem.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).tvListItem.setText(bean.getF_ListFlag());
            ((ViewHolder) holder).tvListItemBig.setText(bean.getF_ListFlag());
            ((ViewHolder) holder).tvListItemThree.setText(bean.getF_ListFlag());
        } else {
            ((ViewHolder) holder).tvListItem.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.go_live));
        ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.go_live));
        ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.go_live));
        ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);

        ((ViewHolder) holder).tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the item's full name and link id; bean is the final local captured at
                // bind time, so the values belong to the item this row showed when it was last
                // bound.
                goLive.goLive(bean.getF_FullName(), bean.getLinkId());
            }
        });
        ((ViewHolder) holder).tvTypebig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goLive.goLive(bean.getF_FullName(), bean.getLinkId());
            }
        });
        ((ViewHolder) holder).tvTypethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goLive.goLive(bean.getF_FullName(), bean.getLinkId());
            }
        });
    }

    /**
     * Holds the views of all three row sections, looked up once per inflated row so that binding
     * never searches the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideo;
        ImageView ivVideoBig;
        LinearLayout llItem;
        RelativeLayout rlThree;
        TextView tvTypethree;
        TextView tvLivetimethree;
        /**
         * Grid-section view that is only shown or hidden together with the nine-grid layout;
         * nothing is bound into it.
         */
        RecyclerView recyclerpicture;
        TextView tvLivenamethree;
        LinearLayout ll_dianji;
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
        /**
         * List-flag labels for the compact, big and grid sections, shown only when the flag is
         * non-empty.
         */
        TextView tvListItem, tvListItemBig,tvListItemThree;
        /**
         * Shows the style 3 image URLs.
         */
        NineGridShowLayout multiply;

        public ViewHolder(View itemView) {
            super(itemView);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            ivVideoBig = (ImageView) itemView.findViewById(R.id.iv_videobig);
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
            multiply=(NineGridShowLayout) itemView.findViewById(R.id.multiply);
        }
    }

    /**
     * Callback the list's owner implements to act on a tapped type label; it receives the item's
     * full name as name and the item's link id as url.
     */
    public interface goLive {
        void goLive(String name, String url);
    }
}
