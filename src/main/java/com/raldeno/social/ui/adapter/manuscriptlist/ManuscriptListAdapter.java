/*
 * Binds a list of AssociatedContentListBean items into RecyclerView rows whose single layout holds
 * three alternative blocks: a small row with an optional cover, a big-image row and a multi-image
 * grid row. picListStyle picks the visible block, and title, time, flag and type text are written
 * into every block so the choice can change on rebinding. The mode set through setshr is read on
 * each bind: "gk" shows approved time and an issued/not-issued label, "sg" shows submission time,
 * and any other value labels the row by content type. Tapping an issuance-time icon opens a tip
 * dialog that needs the context to be a ManuscriptGalleryActivity.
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
import com.raldeno.social.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.widget.niceImage.NineGridShowLayout;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManuscriptListAdapter extends BaseRecyclerAdapter {

    /**
     * Mode key compared on every bind; only "gk" and "sg" change the output, and the default empty
     * string, like null, gives the content-type labelling.
     */
    String from = "";

    /**
     * Every element of listDatas must be an AssociatedContentListBean, because
     * onBindViewHolder_new casts each one and any other type throws ClassCastException there.
     */
    public ManuscriptListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }


    String status = "";

    /**
     * Only stores the values and triggers no refresh, so rows already on screen keep their old
     * time and label text until they are bound again; call it before the list is shown or refresh
     * afterwards.
     */
    public void setshr(String status,String from){
        this.status = status;
        this.from = from;
    }


    /**
     * Every viewType inflates the same layout; attachToRoot is false so RecyclerView attaches the
     * row itself while the parent's layout params still apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        //正常设置
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list,  parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself is the row click listener; since holders are recycled, the row
        // position it needs is stored as a tag on each bind rather than fixed here.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Re-tagged on every bind because a recycled view keeps the tag from the row it showed
        // before.
        holder.itemView.setTag(position);
        // All later branches read this bean; it is final so the click listeners created below
        // capture this row's data.
        final AssociatedContentListBean bean = (AssociatedContentListBean) listDatas.get(position);


        // Style 0 shows the small block with no cover, 1 the small block with a cover, 2 the
        // big-image block, 3 the grid block. Any other value changes no block visibility, so a
        // recycled holder keeps the blocks of its previous row.
        if (bean.getPicListStyle() == 0) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        }
        //有一张图
        else if (bean.getPicListStyle() == 1) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);

            // A null or empty thumbnail hides the cover instead of loading; otherwise the URL is
            // the preview host prefix joined directly to the stored path.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivCoverimag);
            } else {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
            }

        }
        //大图
        else if (bean.getPicListStyle() == 2) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);

            // Same check as style 1, applied to the big image; an empty thumbnail leaves the big
            // block showing with no image.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivBig);
            } else {
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
            }
        }
        //多图
        else if (bean.getPicListStyle() == 3) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);

            // In grid mode the thumbnail holds several paths separated by commas, and an empty
            // value hides both the nested list and the grid.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {

                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);


                // Only imageUrls reaches the grid; each entry is the preview prefix plus one path.
                ArrayList<LocalMedia> images = new ArrayList<>();
                ArrayList<String> imageUrls = new ArrayList<>();


                ArrayList<String> asList = new ArrayList<>();
                // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries,
                // prefix+"a.jpg" and prefix+"b.jpg"; a leading comma would instead produce an
                // empty first piece and a URL equal to the prefix alone.
                asList.addAll(Arrays.asList(bean.getF_Thumbnail().split(",")));

                // One grid URL per split piece, kept in the order the paths appear in the
                // thumbnail string.
                for (String media : asList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(media);
                    localMedia.setPictureType("1");
                    images.add(localMedia);
                    imageUrls.add(AppFilePreViewIP.getFilePreViewIP() + media);
                }

                ((ViewHolder) holder).multiply.setIsShowAll(true);
                ((ViewHolder) holder).multiply.setUrlList(imageUrls);

            } else {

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


        // trim() makes a whitespace-only flag count as empty, hiding the flag in all three blocks
        // rather than showing blank text.
        if (bean.getF_ListFlag() != null && bean.getF_ListFlag().trim().length() > 0) {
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

        // In "gk" mode the times written just above are overwritten: approved time when present,
        // otherwise creator time, e.g. a null approved time shows the creation time.
        if (from != null && from.equals("gk")) {
            ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT((bean.getF_ApprovedTime() == null ? bean.getF_CreatorTime() : bean.getF_ApprovedTime())));
            ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT((bean.getF_ApprovedTime() == null ? bean.getF_CreatorTime() : bean.getF_ApprovedTime())));
            ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT((bean.getF_ApprovedTime() == null ? bean.getF_CreatorTime() : bean.getF_ApprovedTime())));


            // Status 4 is the only value labelled as issued; every other status, including 0 and
            // unknown codes, is labelled as not issued.
            if (bean.getStatus() == 4) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.already_issued));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.already_issued));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.already_issued));
            } else {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.no_issued));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.no_issued));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.no_issued));
            }


            // Content types 3 and 5 show the video icon; 0, 1, 2 and 4 hide it, and any other
            // value leaves the icon as the previous row left it. The grid block has no video icon,
            // so only two views change.
            if (bean.getContentType() == 0) {
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

            } else if (bean.getContentType() == 1) {
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 2) {
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 3) {
                ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
            } else if (bean.getContentType() == 4) {
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 5) {
                ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
            }


            // A non-empty issuance time shows the online-time icon in all three blocks. Only "gk"
            // mode sets these icons, so in other modes they keep the layout's default or the
            // recycled row's state.
            if (bean.getIssuanceTime() != null && bean.getIssuanceTime().length() > 0) {
                ((ViewHolder) holder).ivOnlineTime.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivOnlineTimeBig.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivOnlineTimeThree.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivOnlineTime.setVisibility(View.GONE);
                ((ViewHolder) holder).ivOnlineTimeBig.setVisibility(View.GONE);
                ((ViewHolder) holder).ivOnlineTimeThree.setVisibility(View.GONE);
            }


        } else {
            // Outside "gk" the label comes from content type 0 to 7; types 3, 5, 6 and 7 also show
            // the video icon. A value above 7 or below 0 keeps the previous row's label and icon.
            if (bean.getContentType() == 0) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.article));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.article));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.article));
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

            } else if (bean.getContentType() == 1) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.group_diagram));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.group_diagram));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.group_diagram));
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 2) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.link));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.link));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.link));
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 3) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.local_video));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.local_video));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.local_video));
                ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
            } else if (bean.getContentType() == 4) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.special_subject));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.special_subject));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.special_subject));
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 5) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.live));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.live));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.live));
                ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
            } else if (bean.getContentType() == 6) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
            } else if (bean.getContentType() == 7) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
            }
        }


        // Runs after the branch above, so "sg" keeps the content-type label from the else branch
        // and only replaces the times: submission time, or creator time when it is null. "gk" and
        // "sg" cannot both match, so the two overwrites never compete.
        if (from != null && from.equals("sg")) {
            ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT((bean.getF_SubmissionTime() == null ? bean.getF_CreatorTime() : bean.getF_SubmissionTime())));
            ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT((bean.getF_SubmissionTime() == null ? bean.getF_CreatorTime() : bean.getF_SubmissionTime())));
            ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT((bean.getF_SubmissionTime() == null ? bean.getF_CreatorTime() : bean.getF_SubmissionTime())));
        }

        ((ViewHolder) holder).ivOnlineTime.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {
                // The cast succeeds only when the adapter was built with a
                // ManuscriptGalleryActivity; any other context throws ClassCastException on the
                // tap, not on bind. The empty sure() means closing the dialog has no further
                // effect.
                DialogUtils.showTipNoButtonDialog((ManuscriptGalleryActivity) mContext, "时间：" + TimeUtils.TimeStringT(bean.getIssuanceTime()), new DialogTipBack() {
                    @Override
                    public void sure() {

                    }
                });
            }
        });

        ((ViewHolder) holder).ivOnlineTimeBig.setOnClickListener(new View.OnClickListener() {

            // Same dialog for the big block; the listener is replaced on every bind so a recycled
            // icon never shows the earlier row's time.
            @Override

            public void onClick(View arg0) {
                DialogUtils.showTipNoButtonDialog((ManuscriptGalleryActivity) mContext, "时间：" + TimeUtils.TimeStringT(bean.getIssuanceTime()), new DialogTipBack() {
                    @Override
                    public void sure() {

                    }
                });
            }
        });

        ((ViewHolder) holder).ivOnlineTimeThree.setOnClickListener(new View.OnClickListener() {

            // Same dialog for the grid block, reading the issuance time of the bean captured at
            // bind.
            @Override

            public void onClick(View arg0) {
                DialogUtils.showTipNoButtonDialog((ManuscriptGalleryActivity) mContext, "时间：" + TimeUtils.TimeStringT(bean.getIssuanceTime()), new DialogTipBack() {
                    @Override
                    public void sure() {

                    }
                });
            }
        });
    }


    /**
     * Holds the views of one inflated row so lookups run once per row and not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_dianji;
        RelativeLayout rl_shone, rl_shtwo, rl_shthree;
        TextView tv_nameone, tv_nametwo, tv_namethree;


        /**
         * One online-time icon per block; bind sets all three together so the visible block always
         * matches.
         */
        ImageView ivOnlineTime, ivOnlineTimeBig, ivOnlineTimeThree;

        /**
         * Only the small and big blocks carry a video icon.
         */
        ImageView ivVideo, ivVideoBig;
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

        /**
         * Flag text views for the small, big and grid blocks.
         */
        TextView tvListItem, tvListItemBig, tvListItemThree;

        RelativeLayout rlBig;
        /**
         * Grid view fed the full preview URLs built in grid mode.
         */
        NineGridShowLayout multiply;

        /**
         * findViewById returns null for an id missing from the layout; bind then throws
         * NullPointerException on first use of that field, so the layout must keep every id looked
         * up here that bind uses.
         */
        public ViewHolder(View view) {
            super(view);

            rl_shone = (RelativeLayout) view.findViewById(R.id.rl_shone);
            rl_shtwo = (RelativeLayout) view.findViewById(R.id.rl_shtwo);
            rl_shthree = (RelativeLayout) view.findViewById(R.id.rl_shthree);

            tv_nameone = (TextView) view.findViewById(R.id.tv_nameone);
            tv_nametwo = (TextView) view.findViewById(R.id.tv_nametwo);
            tv_namethree = (TextView) view.findViewById(R.id.tv_namethree);

            ivVideo = (ImageView) view.findViewById(R.id.iv_video);
            ivVideoBig = (ImageView) view.findViewById(R.id.iv_videobig);

            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            rlThree = (RelativeLayout) view.findViewById(R.id.rl_three);
            tvTypethree = (TextView) view.findViewById(R.id.tv_typethree);
            tvLivetimethree = (TextView) view.findViewById(R.id.tv_livetimethree);
            recyclerpicture = (RecyclerView) view.findViewById(R.id.recyclerpicture);
            tvLivenamethree = (TextView) view.findViewById(R.id.tv_livenamethree);
            ivCoverimag = (ImageView) view.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) view.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) view.findViewById(R.id.tv_livetime);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvLivenamebig = (TextView) view.findViewById(R.id.tv_livenamebig);
            llOnorwu = (LinearLayout) view.findViewById(R.id.ll_onorwu);
            ivBig = (ImageView) view.findViewById(R.id.iv_big);
            tvLivetimebig = (TextView) view.findViewById(R.id.tv_livetimebig);
            tvTypebig = (TextView) view.findViewById(R.id.tv_typebig);
            rlBig = (RelativeLayout) view.findViewById(R.id.rl_big);
            tvListItem = (TextView) view.findViewById(R.id.tv_list_item);
            tvListItemBig = (TextView) view.findViewById(R.id.tv_list_itembig);
            tvListItemThree = (TextView) view.findViewById(R.id.tv_list_itemthree);

            // Cast to NineGridShowLayout, so the view with this id in the layout must be that
            // widget.
            multiply = (NineGridShowLayout) view.findViewById(R.id.multiply);

            // Icons whose tap shows the issuance time dialog.
            ivOnlineTime = (ImageView) view.findViewById(R.id.iv_onlinetime);
            ivOnlineTimeBig = (ImageView) view.findViewById(R.id.iv_onlinetimebig);
            ivOnlineTimeThree = (ImageView) view.findViewById(R.id.iv_onlinetimethree);

        }

    }
}
