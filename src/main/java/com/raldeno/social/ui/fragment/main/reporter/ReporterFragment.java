/*
 * Shows a three-column grid of reporter tools and opens the matching screen when a tool is tapped.
 * setData rebuilds listDatas from AppMenuUtils, adding each tool only if AppMenuUtils reports it
 * is contained. The click handler dispatches on each entry's menu code rather than its position.
 * The live-broadcast tool does not open a screen directly: it asks ReporterPresenter to create a
 * live session with flag 1, and loadSuccess then passes the returned publish URL and stream id to
 * startLive. Media chosen in the picker returns through onActivityResult under request code 188.
 */
package com.raldeno.social.ui.fragment.main.reporter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raldeno.social.ui.act.linkrelease.LinkReleaseActivity;
import com.raldeno.social.ui.act.live.RealTimeBackhaulAtivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raldeno.social.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raldeno.social.ui.act.videorelease.VideoReleaseActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReporterFragment extends BaseFragment<ReporterPresenter> implements ReporterView {
    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    MainFunctionAdapter mainFunctionAdapter;
    /**
     * Limits the media picker to one item.
     */
    private int maxSelectNum = 1; //最大选图数
    private int themeId = R.style.picture_default_style;
    /**
     * The picker shows videos only.
     */
    private int chooseMode = PictureMimeType.ofVideo();
    /**
     * Passed to the picker as the current selection and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Shared with MainFunctionAdapter. setData clears and refills this same object, so the adapter
     * only needs a notify call.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<MainFunctionBean>();
    /**
     * Opens the gallery with request code 188, which onActivityResult checks to pick up the
     * result.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册
            PictureSelector.create(getActivity())
                    .openGallery(chooseMode)//全部show PictureMimeType.ofAll()、图片show PictureMimeType.ofImage()、视频show PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)//裁剪是否可自由移动 默认false
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected ReporterPresenter createPresenter() {
        return new ReporterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reporter;
    }

    @Override
    protected int getLoadViewId() {
        // The loading, empty and content states are shown inside the rl_comtent view.
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // getArguments must be non-null here, because its result is dereferenced directly.
        name = getArguments().getString("name");
        // Falls back to a fixed label when no "name" argument was supplied.
        if (name == null) {
            name = "参数非法";
        }
        // The grid is filled before the empty check, so an account with no permitted tools shows
        // the empty state.
        setData();
        if (listDatas == null || listDatas.size() == 0) {
            loadViewHelper.showEmpty();
        } else {
            loadViewHelper.showContent();
        }
        // Three tools per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(manager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Each branch matches a menu code, so the grid order set by setData does not
                // matter; a code with no branch does nothing. For example, a tap on the entry with
                // code 1004 opens UpLoadVideoActivity with kslxorscsp set to 1.
                if (listDatas.get(position).getMenuCode() == 1020) {//新增线索
                    readyGo(AddNewCluesActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1003) {//新建新闻报题
                    readyGo(AddNewTopicActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1004) {//快速录像
                    Bundle bundle = new Bundle();
                    bundle.putInt("kslxorscsp", 1);
                    readyGo(UpLoadVideoActivity.class, bundle);
                } else if (listDatas.get(position).getMenuCode() == 1005) {//图文稿件
                    readyGo(ImageTextReleaseActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1006) {//图集稿件
                    readyGo(AtlasReleaseActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1007) {//视频稿件
                    readyGo(VideoReleaseActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1008) {//发起直播
                    // Flag 1 is the one loadSuccess acts on, so a successful reply leads to
                    // startLive. "2" is passed through as the type argument.
                    mPresenter.requestCreatLive(1, "2");
                } else if (listDatas.get(position).getMenuCode() == 1009) {//稿件管理
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "my");
                    readyGo(MyManuscriptListActivity.class, bundle);
                } else if (listDatas.get(position).getMenuCode() == 1017) {//连线稿件
                    readyGo(LinkReleaseActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1018) {//直播稿件
                    readyGo(LiveReleaseActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1021) {//我的选题
                    readyGo(MyTopicOrSelectTopicListActivity.class);
                } else if (listDatas.get(position).getMenuCode() == 1022) {//我的线索
                    Bundle bundle = new Bundle();
                    bundle.putString("ismy", "ismy");
                    readyGo(CluesListActivity.class, bundle);
                }
            }
        });
    }
    /**
     * Rebuilds the menu after the fragment is set up. It needs initData to have run first, because
     * the adapter is created there.
     */
    public void setUpRefreshMenu() {
        setData();
        mainFunctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadStart(Object obj, int flag) {

    }

    @Override
    public void loadFail(Object obj, int flag) {

    }

    @Override
    public void loadEmpty(Object obj, int flag) {

    }

    @Override
    public void loadSuccess(Object obj, int flag) {
        // Flag 1 comes only from the live-broadcast tool; the presenter passes the CreatLiveBean
        // here as it received it.
        if (flag == 1) {
            CreatLiveBean bean = (CreatLiveBean) obj;
            startLive(bean.getPublishurl(), bean.getStreamid());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    private static final String GENERATE_STREAM_TEXT = "http://api-demo.qnsdk.com/v1/live/stream/";

    private String name;

    private String genPublishURL() {
        return Util.syncRequest(GENERATE_STREAM_TEXT + UUID.randomUUID());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks; only request code 188 comes from the media picker.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                // Keeping the result makes the next picker launch preselect these items.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia m : selectList) {
                    Log.i("图片-----》", m.getPath());
                }
            }
        }
    }

    /**
     * Clears listDatas, then appends tools in a fixed order: clues, topic, quick video,
     * image-text, atlas, video, link, live manuscript, live broadcast, my manuscripts, my topics,
     * my clues. Each tool is added only if its isContain check passes, and its name and code come
     * from AppMenuUtils with a local icon.
     */
    public void setData() {
        listDatas.clear();
        try {
            // The same pattern repeats for every tool below; only the AppMenuUtils methods and the
            // icon change.
            if (AppMenuUtils.isContainAddClues()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameAddClues());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_xzxs);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAddClues());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainAddNewTopic()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameAddNewTopic());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_xzbt);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAddNewTopic());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainFastVideoRecord()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameFastVideoRecord());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_kslx);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeFastVideoRecord());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainGraphicManuscri()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameGraphicManuscri());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_twfg);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeGraphicManuscri());
                listDatas.add(mainFunctionBean);

            }
            if (AppMenuUtils.isContainAtlasRelease()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameAtlasRelease());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_tjfg);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAtlasRelease());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainVideoDistributio()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameVideoDistributio());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_spfg);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeVideoDistributio());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainLinkManuscri()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameLinkManuscri());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_ljfg);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeLinkManuscri());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainLiveManuscri()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameLiveManuscri());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_zbfg);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeLiveManuscri());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainInitiateLiveBroad()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameInitiateLiveBroad());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_sshc);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeInitiateLiveBroad());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainMyHeartManusc()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameMyHeartManusc());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_wdgj);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeMyHeartManusc());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainMyTopic()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameMyTopic());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_wdbt);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeMyTopic());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainMyClues()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameMyClues());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_wdxs);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeMyClues());
                listDatas.add(mainFunctionBean);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens RealTimeBackhaulAtivity, passing the publish URL and stream id under the keys
     * "stream_publish_url" and "streamid".
     */
    public void startLive(String stream_publish_url, String streamid) {
        //完成推流功能
        Bundle bundle = new Bundle();
        bundle.putString("stream_publish_url", stream_publish_url);
        bundle.putString("streamid", streamid);
        readyGo(RealTimeBackhaulAtivity.class, bundle);
    }
}
