/*
 * Shows the friend list with a letter index bar and a nickname search box, and opens a chat when a
 * contact is tapped. Each resume asks the presenter for the list under request code 1. The result
 * is copied into an unfiltered list and a shown list, and the shown list backs both the adapter
 * and the index bar. Typing filters the unfiltered list into the shown list. A tap saves the
 * contact's position and requests unlock info under code 12. Only when that answer arrives is the
 * info stored and ChatActivity started for the saved row.
 */
package com.raldeno.social.ui.act.raldeno.main.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.ContactUsersList.MainContactAdapter;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity<AddressBookPresenter> implements AddressBookView {
    ///////////////////////////////////////////////////////////////////////////
    // view和变量定义
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;  //显示首字母的TextView
    @BindView(R.id.rl_mygroup)
    RelativeLayout rl_mygroup;
    @BindView(R.id.et_search)
    EditText etSearch;

    LinearLayoutManager layoutmanagerpeople;
    MainContactAdapter mainContactAdapter;

    /**
     * Holds the full friend list from the last successful code-1 load. Searches read from it and
     * an empty search restores from it, so this list is never filtered itself.
     */
    private List<AddressBookBean> listDataspeopleold = new ArrayList<>();
    /**
     * Holds the rows currently shown. It is given to the adapter and the index bar, so every
     * change clears and refills this same instance and then notifies the adapter.
     */
    private List<AddressBookBean> listDataspeople = new ArrayList<>();
    /**
     * Scratch list for one search pass. It is rebuilt on each non-empty query and then copied into
     * listDataspeople.
     */
    private List<AddressBookBean> listDataspeoplenew = new ArrayList<>();
    /**
     * Index of the last tapped row. It is read again when the code-12 answer arrives, so it points
     * into whatever listDataspeople holds at that moment.
     */
    int position;
    ///////////////////////////////////////////////////////////////////
    // 对外接口
    ///////////////////////////////////////////////////////////////////
    public OnSetSwipeRefreshListener onSetSwipeRefreshListener;

    public void setOnSetSwipeRefreshListener(OnSetSwipeRefreshListener onSetSwipeRefreshListener) {
        this.onSetSwipeRefreshListener = onSetSwipeRefreshListener;
    }

    public interface OnSetSwipeRefreshListener {
        void onSetSwipeRefresh(boolean enable);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "通讯录", false, null,
                true, R.mipmap.icon_serach);
    }

    @Override
    protected AddressBookPresenter createPresenter() {
        return new AddressBookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again on every return to the foreground. An empty result goes to
        // loadEmpty, which does nothing, so the old rows stay on screen.
        mPresenter.requestFriendList(1);
    }

    @Override
    protected void initData() {

        layoutmanagerpeople = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(layoutmanagerpeople);
        mainContactAdapter = new MainContactAdapter(this, listDataspeople);
        rvUsers.setAdapter(mainContactAdapter);
        //点击
        mainContactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                AddressBookActivity.this.position = position;
                mPresenter.requestTargetInfo(12, listDataspeople.get(position).getAccid());
            }
        });
        rl_mygroup.setOnClickListener(this);
        iv_imag_right.setOnClickListener(this);
        etSearch.addTextChangedListener(watcherwxorphone);
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    @Override
    public void loadStart(Object object, int requstCode) {

    }

    @Override
    public void loadSuccess(Object object, int requstCode) {
        // Request code 1 is the friend list and code 12 is the unlock info for a tapped contact.
        // Any other code is ignored here.
        if (requstCode == 1) {

            List<AddressBookBean> addressBookBeans = (List<AddressBookBean>) object;
            // Both lists are refilled from the same response, so the full copy and the shown rows
            // start equal. Search text still in the box is not applied again after this refresh.
            listDataspeople.clear();
            listDataspeopleold.clear();
            listDataspeopleold.addAll(addressBookBeans);
            listDataspeople.addAll(addressBookBeans);
            mainContactAdapter.notifyDataSetChanged();
            // The index bar is rebuilt from the refilled rows so that its letters match what is
            // shown.
            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(true)//设置需要真实的索引
                    .setmLayoutManager(layoutmanagerpeople)
                    .setmSourceDatas(listDataspeople)//设置数据  这个必需放在setLayoutManager后面
                    .invalidate();
        }  else if (requstCode == 12) {
           UnlockButtonBean unlockButtonBean =  (UnlockButtonBean) object;
           //把bean对象保存到本地
            SharedPreferenceUtil.getInstance().
                    setString("UnlockButtonBean", JsonUtil.toJson(unlockButtonBean));
            Intent intent = new Intent(this, ChatActivity.class);
            // The accid and nickname are read from the row at the saved position and passed as
            // userId and userName.
            intent.putExtra("userId", listDataspeople.get(position).getAccid());
            intent.putExtra("userName",listDataspeople.get(position).getNickname());
            startActivity(intent);
        }
    }

    @Override
    public void loadFail(Object object, int requstCode) {
        if (requstCode == 2) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadEmpty(Object object, int requstCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The fixed entry row opens a chat with the fixed id helper_001 and a fixed display
            // name, not with a contact from the list.
            case R.id.rl_mygroup:
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", "helper_001");
                intent.putExtra("userName", "官方客服");
                startActivity(intent);

                break;
            case R.id.iv_imag_right://搜索
                // The right toolbar icon opens the search-by-ID screen.
                startActivity(new Intent(this, PreciseQueryActivity.class));
                break;
            default:
                break;
        }
    }

    public void setRefreshDataspeople() {
    }

    @Override
    public void showLoading() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 其他方法
    ///////////////////////////////////////////////////////////////////////////

    TextWatcher watcherwxorphone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Non-empty text keeps contacts whose nickname contains the text, matched
            // case-sensitively. Example: with Anna, Ben and Hanna loaded, typing "nna" leaves Anna
            // and Hanna.
            if (s.toString().length() > 0) {
                listDataspeoplenew.clear();
                // If no contacts have been loaded, the shown list and the index bar are left as
                // they were.
                if (listDataspeopleold != null && listDataspeopleold.size() > 0) {
                    for (AddressBookBean mAddressBookBean : listDataspeopleold) {
                        if (mAddressBookBean.getNickname().contains(s.toString())) {
                            listDataspeoplenew.add(mAddressBookBean);
                        }
                    }
                    listDataspeople.clear();
                    listDataspeople.addAll(listDataspeoplenew);
                    mainContactAdapter.notifyDataSetChanged();
                    indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                            .setNeedRealIndex(true)//设置需要真实的索引
                            .setmLayoutManager(layoutmanagerpeople)
                            .setmSourceDatas(listDataspeople)//设置数据  这个必需放在setLayoutManager后面
                            .invalidate();
                }

            } else {
                // Clearing the box restores every loaded contact in the order the server sent
                // them.
                listDataspeople.clear();
                listDataspeople.addAll(listDataspeopleold);
                mainContactAdapter.notifyDataSetChanged();
                indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                        .setNeedRealIndex(true)//设置需要真实的索引
                        .setmLayoutManager(layoutmanagerpeople)
                        .setmSourceDatas(listDataspeople)//设置数据  这个必需放在setLayoutManager后面
                        .invalidate();
            }

        }
    };

}
