/*
 * Shows a three-column grid of function tiles built from the menus AppMenuUtils reports as
 * enabled, and routes a tap by the tile's menu code to another activity. Menu code 1015 instead
 * starts a chain of presenter requests told apart by the `what` id: command center list (4), room
 * creation after a center is picked (1), room token lookup (2, which also sends the center link
 * request 5) and room entry (3), which opens RoomActivity with request code 100. Replies come back
 * through loadSuccess, loadEmpty and loadFail. The fields centerId, roomName, serverRoomName,
 * roomname, roomtoken and mUserName carry values from one step to the next, so each step relies on
 * the earlier step having stored them. When RoomActivity returns, the presenter is asked to leave
 * the server room.
 */
package com.raldeno.social.ui.fragment.main.synergism;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.act.live.SelectLiveModuleActivity;
import com.raldeno.social.ui.act.message.SelectMessageModuleActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raldeno.social.ui.act.myroom.MyRoomPresenter;
import com.raldeno.social.ui.act.myroom.MyRoomView;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.reviewers.manuscriptlist.ManuscripListNewActivity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raldeno.social.ui.act.videoconnection.VideoConnectionNewActivity;
import com.raldeno.social.ui.act.videolibrary.VideoLibraryActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.RandomNumUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SynergismFragment extends BaseFragment<MyRoomPresenter> implements MyRoomView {
    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    /**
     * Backing list shared with the adapter; setData clears and refills this same instance, so a
     * notifyDataSetChanged is enough to show the new tiles.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    MainFunctionAdapter mainFunctionAdapter;
    @BindView(R.id.messageNumberText)
    TextView messageNumberText;
    /**
     * Read from the arguments in initData and replaced by fixed text when absent.
     */
    private String name;
    /**
     * Locally generated room name sent with the create request; also the user name fallback when
     * no real name is stored.
     */
    String roomName;
    /**
     * This field and the next two are filled by goToRoom and read later, on the UI thread, when
     * the what 3 reply builds the RoomActivity intent.
     */
    String roomname;
    String roomtoken;
    String mUserName;
    /**
     * Set by the center dialog callback; used by the link request in the what 2 branch.
     */
    String centerId;
    /**
     * Room name returned by the server on create; every later request in the chain, and the leave
     * request, uses it.
     */
    String serverRoomName;

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synergism;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initData() {
        // Needs an arguments Bundle; getArguments returns null when the fragment was created
        // without one.
        name = getArguments().getString("name");
        if (name == null){
            name = "参数非法";
        }

        // The tiles are built before the check, so the load view shows its empty state only when
        // no menu is enabled.
        setData();
        if (listDatas != null && listDatas.size() != 0) {
            loadViewHelper.showContent();
        } else {
            loadViewHelper.showEmpty();
        }

        // Three columns; for example 11 enabled tiles give four rows, the last one holding 2
        // tiles.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(manager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);

        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Dispatch by the menu code of the tapped item
                if (listDatas.get(position).getMenuCode() == 1010) {

                    readyGo(TaskListActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1011) {

                    // no action for this menu

                } else if (listDatas.get(position).getMenuCode() == 1023) {

                    readyGo(CluesListActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1002) {

                    readyGo(TopicOrSelectTopicListActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1012) {

                    readyGo(SelectMessageModuleActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1013) {

                    Bundle mBundle = new Bundle();
                    mBundle.putString("from", "gk");
                    readyGo(MyManuscriptListActivity.class, mBundle);

                } else if (listDatas.get(position).getMenuCode() == 1019) {

                    readyGo(SelectLiveModuleActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1014) {

                    readyGo(VideoConnectionNewActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1015) {

                    // No screen is opened here: the center list arrives in loadSuccess with what
                    // 4, and that branch shows the selection dialog.
                    mPresenter.requestCommandCenterList(4);

                } else if (listDatas.get(position).getMenuCode() == 1016) {

                    readyGo(VideoLibraryActivity.class);

                } else if (listDatas.get(position).getMenuCode() == 1001) {

                              readyGo(ManuscripListNewActivity.class);
                }
            }
        });

        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams textlp = (RelativeLayout.LayoutParams) messageNumberText.getLayoutParams();
        // Top margin of 20 dp and right margin of a tenth of the screen width; on a 1080 px wide
        // screen the right margin is 108 px.
        textlp.setMargins(0,UIUtils.dip2Px(20),dm.widthPixels/10,0);

    }

    /**
     * Rebuilds the tiles from AppMenuUtils and redraws them. If initData has not run, an adapter
     * is created here, and it is attached only when the recycler view is already bound.
     */
    public void setUpRefreshMenu() {
        setData();
        if (mainFunctionAdapter == null) {
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null) {
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
            }
        }
        mainFunctionAdapter.notifyDataSetChanged();

    }

    /**
     * Creates the adapter on demand like setUpRefreshMenu, then turns the adapter's "new" marker
     * off when i is 0 and on for any other value, negatives included.
     */
    public void setUpRefresh(int i) {
        if (mainFunctionAdapter == null) {
            mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
            if (recyclerviewFunctionList != null) {
                recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
            }
        }
        if (i == 0) {
            mainFunctionAdapter.setIsShowNew(false);
        } else {
            mainFunctionAdapter.setIsShowNew(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void loadStart(Object data, int what) {

    }


    // what: 1 create room, 2 room token, 3 enter room, 4 command center list
    @Override
    public void loadSuccess(Object data, int what) {
        if (what == 1) {
            // The what 1 reply is a CreatRoomBean.
            CreatRoomBean createRoomBean = (CreatRoomBean) data;
            // Without a non-empty token the loading dialog is closed and a message is shown.
            if (createRoomBean.getRoomtoken() != null && createRoomBean.getRoomtoken().length() > 0) {
                // Asks for the token under the room name the server returned, not the locally
                // generated roomName.
                mPresenter.requestGetRoomTokenByName(2, createRoomBean.getRoomname());
                serverRoomName = createRoomBean.getRoomname();
            } else {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
            }

        } else if (what == 2) {
            // The center link is requested before entering the room; no branch handles what 5, so
            // its reply changes nothing here.
            mPresenter.requestLinkCommandCenter(5, serverRoomName, centerId);
            // These locals shadow the fields of the same names; goToRoom copies them into the
            // fields that branch 3 reads.
            String roomtoken = (String) data;
            String mUserName;
            // The stored real name is preferred; without it the generated room name serves as the
            // user id.
            if (LoginUtils.getF_RealName() != null) {

                mUserName = LoginUtils.getF_RealName();
            } else {

                mUserName = roomName;
            }
            goToRoom(serverRoomName, roomtoken, mUserName);
        } else if (what == 3) {
            // The what 3 reply carries the ban flag passed on to RoomActivity.
            ConnectionSetBean IsBannedBean = (ConnectionSetBean) data;

            // Posted to the UI thread so the activity start and dialog close run there whatever
            // thread delivered the reply.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent;
                    intent = new Intent(getActivity(), RoomActivity.class);
                    intent.putExtra("ROOM_ID", roomname);
                    intent.putExtra("ROOM_TOKEN", roomtoken);
                    intent.putExtra("USER_ID", mUserName);
                    intent.putExtra("IS_BANNED", IsBannedBean.isBanned());
                    intent.putExtra("IS_ZHZX", true);
                    // Request code 100 is the one onActivityResult answers by leaving the room.
                    startActivityForResult(intent, 100);
                    closeLoadingDialog();

                }
            });

        } else if (what == 4) {
            closeLoadingDialog();
            // The raw list is handed straight to the dialog, which supplies the name and center id
            // chosen by the user.
            List listBeans = (List) data;

            // A null or empty list ends the chain with a failure toast.
            if (listBeans != null && listBeans.size() > 0) {
                DialogUtils.showSelectCenterDialog(getActivity(), listBeans, new DialogSelectCenterCallBack() {
                    @Override
                    public void sure(String peopleName, String centerId) {
                        // Qualified with SynergismFragment.this because the parameter shadows the
                        // field.
                        SynergismFragment.this.centerId = centerId;
                        showLoadingDialog();
                        // The room name is the command_center string followed by the value of
                        // getRandomNumSix.
                        roomName = UIUtils.getString(R.string.command_center) + RandomNumUtils.getRandomNumSix();
                        // Starts the room chain; the reply comes back with what 1.
                        mPresenter.requestCreateRoom(1, roomName);
                    }
                });
            }else {
                closeLoadingDialog();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));

            }
        }
    }

    @Override
    public void loadFail(Object msg, int what) {
        // Every failure, whatever its what id, only closes the loading dialog and shows no
        // message.
        closeLoadingDialog();
    }

    @Override
    public void loadEmpty(Object msg, int what) {
        // Only what values 1 to 4 get handling; on 1, 2 and 3 the loading dialog is closed.
        if (what == 1) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        } else if (what == 2) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        }else if (what == 3) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeLoadingDialog();

                }
            });

        }else if (what == 4) {
            // Unlike the other branches this one leaves the loading dialog as it is; none is
            // opened before request 4 in this class.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_call_center));

        }

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called from the what 2 branch with serverRoomName as roomName, so the stored name and the
     * entry request use the same room.
     */
    public void goToRoom(String roomName, String roomtoken, String mUserName) {
        this.roomname = roomName;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;

        mPresenter.requestEnterRoom(3, serverRoomName);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:

                // Leaves the room whatever the result code, under its own request id 10.
                mPresenter.requestLeaveRoom(10, serverRoomName);
                break;

            default:
                break;
        }
    }

    /**
     * Clears the list first so repeated calls never duplicate tiles. The order of the checks fixes
     * the order of the tiles, and each enabled menu adds one tile with its name and code from
     * AppMenuUtils and a local icon. A tile whose code matches none of the codes in the click
     * listener does nothing when tapped.
     */
    public void setData() {
        listDatas.clear();
        try {
            if (AppMenuUtils.isContainWorkgroupNews()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameWorkGroupNews());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_gzqxx);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeWorkGroupNews());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainNewsClues()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameNewsClues());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_xwxs);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeNewsClues());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainNewsTopics()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameNewsTopics());
                mainFunctionBean.setImagId(R.mipmap.bg_bj_xwxt);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeNewsTopics());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainTaskCenter()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameTaskCenter());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_rwzx);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeTaskCenter());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainAuditII()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameAuditII());
                mainFunctionBean.setImagId(R.mipmap.bg_sh_dsgj);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeAuditII());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainDraftLibrary()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameDraftLibrary());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_gk);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeDraftLibrary());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainVideoLibrary()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameVideoLibrary());
                mainFunctionBean.setImagId(R.mipmap.bg_videolibrary);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeVideoLibrary());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainLivePhone()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameLivePhone());
                mainFunctionBean.setImagId(R.mipmap.bg_jz_fqzb);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeLivePhone());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainVideoConnection()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameVideoConnection());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_splx);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeVideoConnection());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainCallCommandce()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameCallCommandce());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_hjzhzx);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeCallCommandce());
                listDatas.add(mainFunctionBean);
            }
            if (AppMenuUtils.isContainSmartReport()) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName(AppMenuUtils.getNameSmartReport());
                mainFunctionBean.setImagId(R.mipmap.bg_xt_znbb);
                mainFunctionBean.setMenuCode(AppMenuUtils.getCodeSmartReport());
                listDatas.add(mainFunctionBean);
            }
        }catch (Exception e){
            Log.d("ririri",e.toString());
        }
    }

}
