/*
 * Shows a home screen with two three-column grids of function tiles, a shared grid and a personal
 * one, each filled from AppMenuUtils permission checks and sorted by menu sort value. Tapping a
 * tile either opens an activity directly or sends a numbered request through MyRoomPresenter, and
 * the reply comes back through loadSuccess, loadEmpty or loadFail under that same request code.
 * The command center tile starts a chain of requests in which fields set by one callback are read
 * by the next: the chosen center, the generated room name, the server room name and the room
 * token. Pull to refresh and load-view retry both send request code 6, whose success rebuilds both
 * lists.
 */
package com.raldeno.social.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.connectionreminder.CommandCenterListBean;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raldeno.social.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raldeno.social.ui.act.linkrelease.LinkReleaseActivity;
import com.raldeno.social.ui.act.live.RealTimeBackhaulAtivity;
import com.raldeno.social.ui.act.live.SelectLiveModuleActivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseActivity;
import com.raldeno.social.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raldeno.social.ui.act.message.SelectMessageModuleActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raldeno.social.ui.act.myroom.MyRoomPresenter;
import com.raldeno.social.ui.act.myroom.MyRoomView;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raldeno.social.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.piclibrary.PicLibraryActivity;
import com.raldeno.social.ui.act.reviewprocess.ReviewProcessActivity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raldeno.social.ui.act.videoconnection.VideoConnectionNewActivity;
import com.raldeno.social.ui.act.videolibrary.VideoLibraryActivity;
import com.raldeno.social.ui.act.videorelease.VideoReleaseActivity;
import com.raldeno.social.ui.act.videoreleaseondemand.VideoOnDemandReleaseActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raldeno.social.ui.fragment.main.synergism.DialogSelectCenterCallBack;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.RandomNumUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the view for MyRoomPresenter, so every request sent through mPresenter reports back to
 * the load callbacks below. It also listens to its own swipe layout for pull to refresh.
 */
public class FunctionFragment extends BaseFragment<MyRoomPresenter> implements MyRoomView,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.messageNumberText)
    TextView messageNumberText;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview_functionpersonal_list)
    RecyclerView recyclerviewFunctionPersonalList;
    /**
     * Adapter for the shared grid, built in initData or lazily in setUpRefreshMenu and
     * setUpRefresh if those run first.
     */
    MainFunctionAdapter mainFunctionAdapter;
    MainFunctionAdapter mainFunctionAdapterPersonal;
    /**
     * Command center id picked in the select-center dialog, sent later with the code 9 link
     * request.
     */
    String centerId;
    /**
     * Room name returned by the create-room reply. It is used for the token request and for the
     * enter (3), link (9) and leave (10) requests.
     */
    String serverRoomName;
    String mUserName;
    /**
     * Set in goToRoom and read by the code 3 branch, together with roomtoken and mUserName, to
     * fill the RoomActivity extras.
     */
    String roomname;
    /**
     * Generated room name sent with the create-room request. The code 2 branch also uses it as the
     * user name when no real name is stored.
     */
    String roomName;
    String roomtoken;
    /**
     * Both lists are cleared and refilled in place and never reassigned, so the click listeners
     * always index the current contents.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    private ArrayList<MainFunctionBean> listDatasPersonal = new ArrayList<>();
    /**
     * Department filter passed to the manuscript gallery. It is set to an empty string for super
     * users and to the user's department otherwise.
     */
    String departmentid="";


    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initData() {

        // The header shows the current time and the weekday, joined by a comma.
        tvTime.setText(TimeUtils.getTimeNow() + "," + TimeUtils.getWeek());
                // Both lists are filled before the adapters are built, so the first layout already
                // has tiles.
                setData();
        setListDatasPersonal();
        // Only the shared list decides between the content and empty states. An empty personal
        // list alone still shows content.
        if (listDatas != null && listDatas.size() != 0) {
            loadViewHelper.showContent();
        } else {
            loadViewHelper.showEmpty();
        }
        // Three columns, so for example seven tiles lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        recyclerviewFunctionList.setLayoutManager(manager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Tiles are routed by menu code, not by position, because the sort order can
                // change the positions. Codes 1013 and 1025 first ask the presenter for a
                // permission (requests 7 and 8) and open the gallery only from loadSuccess. Code
                // 1015 loads the command center list (request 4). All other handled codes open
                // their screen directly, and a code with no branch does nothing.
                if(listDatas.get(position).getMenuCode()==1010){
                    readyGo(TaskListActivity.class);

                }else if(listDatas.get(position).getMenuCode()==1011){
                }else if(listDatas.get(position).getMenuCode()==1023){
                    readyGo(CluesListActivity.class);
                }else if(listDatas.get(position).getMenuCode()==1002){
                    readyGo(TopicOrSelectTopicListActivity.class);
                }else if(listDatas.get(position).getMenuCode()==1012){
                    readyGo(SelectMessageModuleActivity.class);
                }else if(listDatas.get(position).getMenuCode()==1013) {
                    mPresenter.requestGetSearchContentPermission(7);
                }else if(listDatas.get(position).getMenuCode()==1025) {
                    mPresenter.requestGetSearchContentPermission(8);
                }else if(listDatas.get(position).getMenuCode()==1019) {
                    readyGo(SelectLiveModuleActivity.class);
                }else if(listDatas.get(position).getMenuCode()==1014) {
                    readyGo(VideoConnectionNewActivity.class);
                }else if(listDatas.get(position).getMenuCode()==1015) {
                    // The loading dialog stays open until the code 4 reply arrives. It is closed
                    // in loadSuccess, loadEmpty or loadFail.
                    showLoadingDialog();
                    mPresenter.requestCommandCenterList(4);
                }else if(listDatas.get(position).getMenuCode()==1026) {
                    Bundle bundle=new Bundle();
                    // The value "0" is passed under the key "from"; PicLibraryActivity reads it.
                    bundle.putString("from","0");
                    readyGo(PicLibraryActivity.class,bundle);
                }else if(listDatas.get(position).getMenuCode()==1016) {
                    readyGo(VideoLibraryActivity.class);
                }else if(listDatas.get(position).getMenuCode()==1001) {
                    readyGo(ReviewProcessActivity.class);
                }

            }
        });

        GridLayoutManager managerPersonal = new GridLayoutManager(getActivity(),3);
        recyclerviewFunctionPersonalList.setLayoutManager(managerPersonal);
        mainFunctionAdapterPersonal = new MainFunctionAdapter(getActivity(), listDatasPersonal);
        recyclerviewFunctionPersonalList.setAdapter(mainFunctionAdapterPersonal);
        mainFunctionAdapterPersonal.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // The personal grid works the same way. Only code 1008 goes through the presenter
                // (request 5), and code 1024 asks the user to choose first.
                if(listDatasPersonal.get(position).getMenuCode()==1020){
                    readyGo(AddNewCluesActivity.class);

                }else if(listDatasPersonal.get(position).getMenuCode()==1003){
                    readyGo(AddNewTopicActivity.class);
                }else if(listDatasPersonal.get(position).getMenuCode()==1004){
                    Bundle bundle=new Bundle();
                    // The flag is passed under the key "kslxorscsp" with value 1.
                    bundle.putInt("kslxorscsp",1);
                    readyGo(UpLoadVideoActivity.class,bundle);
                }else if(listDatasPersonal.get(position).getMenuCode()==1005){
                    readyGo(ImageTextReleaseActivity.class);
                }else if(listDatasPersonal.get(position).getMenuCode()==1006){
                    readyGo(AtlasReleaseActivity.class);
                }else if(listDatasPersonal.get(position).getMenuCode()==1007){
                    readyGo(VideoReleaseActivity.class);
                }else if(listDatasPersonal.get(position).getMenuCode()==1008) {
                    // The create-live reply arrives as request 5 in loadSuccess, which passes the
                    // publish URL and stream id to startLive.
                    mPresenter.requestCreatLive(5, "2");
                }else if(listDatasPersonal.get(position).getMenuCode()==1024) {
                    DialogUtils.showOnDemandDialog(getActivity(), new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String s,String type) {
                            // Only type "1" opens video on-demand release. Any other type,
                            // including an empty one, opens audio.
                            if(type.equals("1")){
                                readyGo(VideoOnDemandReleaseActivity.class);
                            }else {
                                readyGo(AudioOnDemandReleaseActivity.class);
                            }

                        }
                    });

                }else if(listDatasPersonal.get(position).getMenuCode()==1009){
                    Bundle bundle=new Bundle();
                    // The same MyManuscriptListActivity is opened with "from" set to "my" and
                    // "ctype" set to "1".
                    bundle.putString("from","my");
                    bundle.putString("ctype","1");
                    readyGo(MyManuscriptListActivity.class,bundle);
                }else if(listDatasPersonal.get(position).getMenuCode()==1017){
                    readyGo(LinkReleaseActivity.class);//链接发布
                }else if(listDatasPersonal.get(position).getMenuCode()==1018){
                    readyGo(LiveReleaseActivity.class);//直播发布
                }else if(listDatasPersonal.get(position).getMenuCode()==1021) {
                    readyGo(MyTopicOrSelectTopicListActivity.class);
                }else if(listDatasPersonal.get(position).getMenuCode()==1022) {
                    Bundle bundle=new Bundle();
                    // Opens the same clue list as the shared tile 1023, but with the "ismy" extra,
                    // which the shared tile does not send.
                    bundle.putString("ismy","ismy");
                    readyGo(CluesListActivity.class,bundle);
                }
            }
        });
        //设置messageNumberText的动态margin
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The params are changed in place. The margins are 20 dp on top and one tenth of the
        // screen width on the right, so a screen 1080 px wide gives a right margin of 108 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageNumberText.getLayoutParams();
        params.setMargins(0,UIUtils.dip2Px(20), displayMetrics.widthPixels/10, 0);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Rebuilds both tile lists from AppMenuUtils and redraws both grids. It runs after a code 6
     * success. If an adapter does not exist yet it is created, and it is attached only when the
     * matching RecyclerView is already bound.
     */
    public void setUpRefreshMenu( ){
        setData();
        setListDatasPersonal();
        if(mainFunctionAdapter==null){
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null)
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        }

        mainFunctionAdapter.notifyDataSetChanged();


        if(mainFunctionAdapterPersonal==null){
            mainFunctionAdapterPersonal = new MainFunctionAdapter(getActivity(), listDatasPersonal);
            if (recyclerviewFunctionPersonalList != null)
                recyclerviewFunctionPersonalList.setAdapter(mainFunctionAdapterPersonal);
        }
        mainFunctionAdapterPersonal.notifyDataSetChanged();
    }

    /**
     * Switches the "new" marker on the shared grid's adapter. An isShow of 0 turns it off, and any
     * other value, for example 3, turns it on. The adapter is created first if needed so the flag
     * is never set on null.
     */
    public void setUpRefresh(int isShow) {
        if(mainFunctionAdapter==null){
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null)
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        }
       if(isShow==0){
           mainFunctionAdapter.setIsShowNew(false);
       }else {
           mainFunctionAdapter.setIsShowNew(true);
       }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){

        }
    }

    @Override
    public void loadSuccess(Object object, int requestCode) {
        if(requestCode==1){
            CreatRoomBean creatRoomBean = (CreatRoomBean) object;
            // The code 2 request is only sent when a non-empty roomtoken came back. Otherwise the
            // loading dialog is closed and a message is shown.
            if(creatRoomBean.getRoomtoken()!=null&&creatRoomBean.getRoomtoken().length()>0){
                mPresenter.requestGetRoomTokenByName(2, creatRoomBean.getRoomname());
                serverRoomName=creatRoomBean.getRoomname();
            }else {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
            }
        }else if(requestCode==2){
            // The link request (9) is sent before entering the room. goToRoom then sends code 3
            // using serverRoomName, which was stored in the code 1 branch.
            mPresenter.requestLinkCommandCenter(9, serverRoomName,centerId);
            String token=(String)object;
            // Uses the logged-in user's real name when it is non-null, and otherwise the generated
            // room name from the center dialog.
            String userName = LoginUtils.getF_RealName() != null ? LoginUtils.getF_RealName() : roomName;
            goToRoom(serverRoomName,token,userName);
        }
        else if(requestCode==3){
            ConnectionSetBean IsBannedBean=(ConnectionSetBean)object;
            // The activity start and the dialog close are posted to the UI thread, so the reply
            // may be delivered on another thread. The final IsBannedBean is captured by the
            // Runnable.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), RoomActivity.class);
                    intent.putExtra("ROOM_ID", roomname);
                    intent.putExtra("ROOM_TOKEN", roomtoken);
                    intent.putExtra("USER_ID", mUserName);
                    intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
                    intent.putExtra("IS_ZHZX", true);
                    // Result code 100 is matched in onActivityResult, which then sends the
                    // leave-room request.
                    startActivityForResult(intent,100);
                    closeLoadingDialog();
                }
            });
        }else if(requestCode==4){
            closeLoadingDialog();
            List<CommandCenterListBean> callBeanList= (List<CommandCenterListBean>) object;
            List<CommandCenterListBean> listTemp=new ArrayList<CommandCenterListBean>();
            if(callBeanList!=null&&callBeanList.size()>0){
                // Command halls are inserted at the front and other centers are appended. For
                // example, a reply of [A hall, B, C hall] becomes [A], then [A, B], then [C, A,
                // B], so several halls end up in reverse order of arrival.
                for(CommandCenterListBean callBean:callBeanList){
                    if(callBean.isCommandHall()){
                        listTemp.add(0,callBean);
                    }else {
                        listTemp.add(callBean);
                    }
                }
                // drop the current user's own center
                Iterator<CommandCenterListBean> iterator = listTemp.iterator();
                // The iterator's own remove is used, so deleting while looping does not throw a
                // concurrent modification error.
                while (iterator.hasNext()) {
                    if(iterator.next().getUserId().equals(LoginUtils.getF_Id())){
                        iterator.remove();
                    }
                }
                // The center picked here starts a chain of requests. Code 1 creates a room, code 2
                // fetches its token, then code 9 links the center and code 3 enters the room.
                // Finally RoomActivity is started with request code 100.
                DialogUtils.showSelectCenterDialog(getActivity(), listTemp, new DialogSelectCenterCallBack() {
                    @Override
                    public void sure(String s1,String s2) {
                        centerId=s2;
                        showLoadingDialog();
                        // The room name is the command center label plus a six-digit random
                        // number. The code 2 branch reuses this value as the fallback user name.
                        roomName= UIUtils.getString(R.string.command_center)+ RandomNumUtils.getRandomNumSix();
                        // The room-name field is set before the request, because the code 2 branch
                        // reads it after the reply arrives.
                        mPresenter.requestCreateRoom(1, roomName);
                    }
                });
            }else {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));
            }

        }
        // Opens the live backhaul screen with the URL and stream returned by the create-live
        // request sent for tile 1008.
        if(requestCode==5){
            CreatLiveBean creatLiveBean=(CreatLiveBean)object;
            startLive(creatLiveBean.getPublishurl(),creatLiveBean.getStreamid());
        }
        if (requestCode == 6) {
            // Code 6 is the functional authority request sent by pull to refresh and by the retry
            // button. Its success swaps the load view back to content and rebuilds both menus.
            loadViewHelper.showContent();
            setUpRefreshMenu();
        }
        if(requestCode==7){
            // The Boolean is unboxed. True clears the department filter, and false limits the
            // gallery to the user's department.
            Boolean isSuper=(Boolean)object;
            if(isSuper){
                departmentid="";

            }else {
                departmentid= LoginUtils.getF_DepartmentId();

            }
            Bundle bundles = new Bundle();
            bundles.putString("from", "gk");
            bundles.putString("ctype","1");
            bundles.putString("departmentid",departmentid);
            readyGo(ManuscriptGalleryActivity.class,bundles);
        }
        // Same as code 7 except that "ctype" is "2". Code 8 comes from tile 1025 and code 7 from
        // tile 1013.
        if(requestCode==8){
            Boolean isSuper=(Boolean)object;
            if(isSuper){
                departmentid="";

            }else {
                departmentid= LoginUtils.getF_DepartmentId();

            }
            Bundle bundles = new Bundle();
            bundles.putString("from", "gk");
            bundles.putString("ctype","2");
            bundles.putString("departmentid",departmentid);
            readyGo(ManuscriptGalleryActivity.class,bundles);
        }

    }

    /**
     * Empty results close the loading dialog and show a toast for codes 1, 2 and 4. Code 3 only closes the loading dialog, on
     * the UI thread. Other codes are ignored.
     */
    @Override
    public void loadEmpty(Object object, int requestCode) {
        if(requestCode==1){
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        }
        else if(requestCode==2){
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        }else if(requestCode==3){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeLoadingDialog();
                }
            });

        }else if(requestCode==4){
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));
        }
    }

    @Override
    public void loadFail(Object object, int requestCode) {
        // Any failure only closes the loading dialog, whatever the request code. No message is
        // shown and no list is changed.
        closeLoadingDialog();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry sends the same code 6 request as pull to refresh.
        mPresenter.requestFunctionalAuthority(6,"0");
    }

    @Override
    public void loadStart(Object object, int requestCode) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dealAgreenPermission(int requestCode) {
    }

    @Override
    public void dealRefusePermission(int requestCode) {
    }


    /**
     * Stores the room id, token and user name in fields, because the code 3 reply needs them to
     * fill the RoomActivity extras. The enter request uses serverRoomName rather than the roomName
     * parameter. The code 2 branch passes that same value, so both are equal.
     */
    public void goToRoom(String roomName, String roomToken, String userName) {
        this.roomname = roomName;
        this.roomtoken = roomToken;
        this.mUserName = userName;
        mPresenter.requestEnterRoom(3, serverRoomName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from RoomActivity, whatever its result code, sends the leave request (code
        // 10) for the same server room.
        if (requestCode == 100) {
           mPresenter.requestLeaveRoom(10,serverRoomName);
        }
    }



     /**
      * Rebuilds the shared tile list. It is cleared first so repeated calls do not duplicate
      * tiles. Each check adds one tile with the name, icon, code and sort value from AppMenuUtils,
      * and the list is sorted at the end. If any call throws, the exception is logged and the list
      * keeps the tiles added so far, unsorted.
      */
     public void setData() {
        listDatas.clear();
        MainFunctionBean mainFunctionBean;
        try {
            Log.d("ririri",listDatas.size()+"");

        if (AppMenuUtils.isContainWorkgroupNews()) {
            // This tile is the only one in this method that gets no setMenuSort call, so it sorts
            // on whatever sort value MainFunctionBean starts with.
            mainFunctionBean = new MainFunctionBean();
            mainFunctionBean.setFunctionName(AppMenuUtils.getNameWorkGroupNews());
            mainFunctionBean.setImagId(R.mipmap.bg_xt_gzqxx);
            mainFunctionBean.setMenuCode(AppMenuUtils.getCodeWorkGroupNews());
            listDatas.add(mainFunctionBean);
        }
        if (AppMenuUtils.isContainNewsClues()) {
            mainFunctionBean = new MainFunctionBean();
            mainFunctionBean.setFunctionName(AppMenuUtils.getNameNewsClues());
            mainFunctionBean.setImagId(R.mipmap.bg_xt_xwxs);
            mainFunctionBean.setMenuCode(AppMenuUtils.getCodeNewsClues());
            mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeNewsClues());
            listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");
        }
            if (AppMenuUtils.isContainNewsTopics()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameNewsTopics());
        mainFunctionBean.setImagId(R.mipmap.bg_bj_xwxt);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeNewsTopics());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeNewsTopics());;
        listDatas.add(mainFunctionBean);
        Log.d("ririri",listDatas.size()+"");
            }
                if (AppMenuUtils.isContainTaskCenter()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameTaskCenter());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_rwzx);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeTaskCenter());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeTaskCenter());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}

                if (AppMenuUtils.isContainAuditII()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameAuditII());
        mainFunctionBean.setImagId(R.mipmap.bg_sh_dsgj);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAuditII());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeAuditII());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}

            if (AppMenuUtils.isContainDraftLibrary()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameDraftLibrary());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_gk);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeDraftLibrary());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeDraftLibrary());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}
            if (AppMenuUtils.isContainOnMandLibrary()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameOnDemandLibrary());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_dbk);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeOnDemandLibrary());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeOnDemandLibrary());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}
            if (AppMenuUtils.isContainPicLibrary()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNamePicLibrary());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_tpk);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodePicLibrary());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodePicLibrary());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}
            if (AppMenuUtils.isContainVideoLibrary()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameVideoLibrary());
        mainFunctionBean.setImagId(R.mipmap.bg_videolibrary);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeVideoLibrary());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeVideoLibrary());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}

            if (AppMenuUtils.isContainLivePhone()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameLivePhone());
        mainFunctionBean.setImagId(R.mipmap.bg_jz_fqzb);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeLivePhone());
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeLivePhone());
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}

            if (AppMenuUtils.isContainVideoConnection()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameVideoConnection());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_splx);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeVideoConnection());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeVideoConnection());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}

            if (AppMenuUtils.isContainCallCommandce()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameCallCommandce());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_hjzhzx);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeCallCommandce());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeCallCommandce());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}

            if (AppMenuUtils.isContainSmartReport()) {
        mainFunctionBean = new MainFunctionBean();
        mainFunctionBean.setFunctionName(AppMenuUtils.getNameSmartReport());
        mainFunctionBean.setImagId(R.mipmap.bg_xt_znbb);
        mainFunctionBean.setMenuCode(AppMenuUtils.getCodeSmartReport());;
        mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeSmartReport());;
        listDatas.add(mainFunctionBean);
            Log.d("ririri",listDatas.size()+"");}
            // Sorting after every tile is added means the order comes from the sort values, not
            // from the order of the checks above.
            Collections.sort(listDatas, comparator());
        } catch (Exception e) {

                Log.d("ririri",e.toString());
        }
    }

    /**
     * Rebuilds the personal tile list in the same way as setData: clear, add one tile per granted
     * permission, then sort. Exceptions are caught and dropped without logging, which leaves a
     * partly filled, unsorted list.
     */
    public void setListDatasPersonal() {
        listDatasPersonal.clear();
        MainFunctionBean mainFunctionBean;
        try {
                if (AppMenuUtils.isContainAddClues()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameAddClues());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_xzxs);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAddClues());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeAddClues());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainAddNewTopic()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameAddNewTopic());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_xzbt);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAddNewTopic());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeAddNewTopic());;
                    listDatasPersonal.add(mainFunctionBean);
                }

                if (AppMenuUtils.isContainFastVideoRecord()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameFastVideoRecord());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_kslx);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeFastVideoRecord());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeFastVideoRecord());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainGraphicManuscri()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameGraphicManuscri());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_twfg);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeGraphicManuscri());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeGraphicManuscri());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainAtlasRelease()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameAtlasRelease());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_tjfg);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAtlasRelease());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeAtlasRelease());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainVideoDistributio()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameVideoDistributio());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_spfg);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeVideoDistributio());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeVideoDistributio());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainLinkManuscri()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameLinkManuscri());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_ljfg);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeLinkManuscri());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeLinkManuscri());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainLiveManuscri()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameLiveManuscri());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_zbfg);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeLiveManuscri());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeLiveManuscri());;
                    listDatasPersonal.add(mainFunctionBean);
                }

                if (AppMenuUtils.isContainInitiateLiveBroad()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameInitiateLiveBroad());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_sshc);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeInitiateLiveBroad());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeInitiateLiveBroad());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                if (AppMenuUtils.isContainOnMand()) {
                    mainFunctionBean = new MainFunctionBean();
                    mainFunctionBean.setFunctionName(AppMenuUtils.getNameOnDemand());
                    mainFunctionBean.setImagId(R.mipmap.bg_jz_cjdb);
                    mainFunctionBean.setMenuCode(AppMenuUtils.getCodeOnDemand());;
                    mainFunctionBean.setMenuSort(AppMenuUtils.getSortCodeOnDemand());;
                    listDatasPersonal.add(mainFunctionBean);
                }
                // Uses the same ascending sort-value order as the shared list.
                Collections.sort(listDatasPersonal, comparator());
        } catch (Exception e) {

        }
    }

    /**
     * The second argument is the stream id from the create-live reply. It is stored under
     * "streamid", and the URL is stored under "stream_publish_url".
     */
    public void startLive(String url,String roomName){
        Bundle bundles = new Bundle();
        bundles.putString("stream_publish_url",url);
        bundles.putString("streamid",roomName);
        readyGo(RealTimeBackhaulAtivity.class,bundles);
    }

    @Override
    public void onRefresh() {
        // After a 2000 ms delay the menu request is sent and the spinner is stopped right away,
        // without waiting for the reply. The Handler is created in onRefresh, so the Runnable runs
        // on that thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestFunctionalAuthority(6,"0");
                swipeLayout.setRefreshing(false);
            }
        },2000);
    }

    /**
     * Orders tiles by ascending menu sort value. With sort values 3 and 1, the result is 3 - 1 =
     * 2, so the tile with 1 comes first. When the values are equal, both branches return 0, and
     * Collections.sort is stable, so tied tiles keep the order they were added in.
     */
    public Comparator comparator() {
        return new Comparator<MainFunctionBean>() {
            @Override
            public int compare(MainFunctionBean s1, MainFunctionBean s2) {
                if (s1.getMenuSort()!=s2.getMenuSort()) {
                    return s1.getMenuSort()-s2.getMenuSort();
                } else {
                    return s2.getMenuSort()-s1.getMenuSort();
                }
            }
        };
    }
}
