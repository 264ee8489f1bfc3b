/*
 * Screen for publishing one or more selected manuscripts to selected WeChat official accounts, or
 * for sending a preview first. initData seeds the manuscript list from the launching intent and
 * wires two RecyclerViews whose adapters share the activity's lists, so removals and replacements
 * only need a notify call. Clicks go to the presenter with a request type (1 loads the account
 * list, 2 publishes, 3 previews). Replies arrive in loadSuccess, loadEmpty or loadFail, which
 * branch on that same type. Three switches keep string flags that are sent with both publish and
 * preview.
 */
package com.raldeno.social.ui.act.issuance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.ui.adapter.issuance.SelectContentAdapter;
import com.raldeno.social.ui.adapter.issuance.ShowSelectWeChatAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公众号投放Activity
 */

public class WeChatIssuanceActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.rl_qfgj)
    RelativeLayout rlQfgj;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.swch_fmxs)
    Switch swchFmxs;
    @BindView(R.id.swch_plkg)
    Switch swchPlkg;
    @BindView(R.id.swch_zyxhypl)
    Switch swchZyxhypl;
    @BindView(R.id.rl_mbgzh)
    RelativeLayout rlMbgzh;
    @BindView(R.id.recycler_mbgzh)
    RecyclerView recyclerMbgzh;
    @BindView(R.id.et_ylwxh)
    EditText etYlwxh;
    @BindView(R.id.tv_fsyl)
    TextView tvFsyl;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Request code that pairs the manuscript picker opened from rlQfgj with the MANUSCRIPT branch
     * of onActivityResult.
     */
    private final int MANUSCRIPT = 100;
    String contentid, manuscriptName;//选择完成稿件 id
    SelectContentAdapter selectManuscriptAdapter;//以选择完成稿件adapter
    /**
     * Shared by reference with selectManuscriptAdapter, so edits to this list show after a notify
     * call; it is also passed to the picker as the current selection.
     */
    List<AssociatedContentListBean> selectManuscriptList = new ArrayList<>();//已选择完成稿件集合

    ShowSelectWeChatAdapter showSelectWeChatAdapter;
    /**
     * Shared with showSelectWeChatAdapter and handed to the account dialog as the current
     * selection; its ids are joined for publish and preview.
     */
    List<WeChatWeiBoListBean> selectWeChatList = new ArrayList<>();
    /**
     * Flags are sent as the strings "1" or "0". They change only in the switch listeners, so until
     * a switch is toggled these defaults are what gets sent.
     */
    String showCoverPic = "1", openComment = "0", onlyFansCanComment = "0";

    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_issuance;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.issuance), false, null);
    }

    @Override
    protected void initData() {
        // The seeded entry is added even if the extras are absent, so the list always starts with
        // exactly one item, whose id and name may be null.
        contentid = getIntent().getStringExtra("contentid");
        manuscriptName = getIntent().getStringExtra("contentname");
        AssociatedContentListBean associatedContentListBean = new AssociatedContentListBean();
        associatedContentListBean.setF_Id(contentid);
        associatedContentListBean.setF_FullName(manuscriptName);
        selectManuscriptList.add(associatedContentListBean);
        LinearLayoutManager manuscriptlayoutManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manuscriptlayoutManager);
        selectManuscriptAdapter = new SelectContentAdapter(this, selectManuscriptList);
        recyclerGj.setAdapter(selectManuscriptAdapter);
        selectManuscriptAdapter.setOnDelClickListener(new SelectContentAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing by adapter position and then refreshing the whole list keeps positions
                // in step; an emptied list blocks publish and preview in onClick.
                selectManuscriptList.remove(position);//移除选择素材
                selectManuscriptAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager wechatLayoutManager = new LinearLayoutManager(this);
        recyclerMbgzh.setLayoutManager(wechatLayoutManager);
        showSelectWeChatAdapter = new ShowSelectWeChatAdapter(this, selectWeChatList);
        recyclerMbgzh.setAdapter(showSelectWeChatAdapter);
        showSelectWeChatAdapter.setOnDelClickListener(new ShowSelectWeChatAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectWeChatList.remove(position);//移除选择素材
                showSelectWeChatAdapter.notifyDataSetChanged();
            }
        });
        // Prefills the preview account from the logged-in user; null becomes an empty string, so
        // the preview check in onClick treats it as unfilled.
        etYlwxh.setText(LoginUtils.getF_WeChat() == null ? "" : LoginUtils.getF_WeChat());
        // Listeners are attached only after the lists and adapters exist, because clicks and
        // switches read them.
        listener();
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // Assumes the failure payload is text that can be shown directly.
        CustomToast.showShortGravityCenter((CharSequence) data);
    }

    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {
            // Type 1 answers the account-list request from rlMbgzh. The dialog gets every fetched
            // account plus the current selection, and on confirm the selection is replaced in
            // place (clear, then addAll), so the adapter keeps the same list object.
            DialogUtils.showSelectWeChatDialog(this, (List<WeChatWeiBoListBean>) data, selectWeChatList, new DialogSelectWeChatCallBack() {
                @Override
                public void sure(List<WeChatWeiBoListBean> mList) {
                    selectWeChatList.clear();
                    selectWeChatList.addAll(mList);
                    showSelectWeChatAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty reply means different things by type: no accounts for 1, a completed publish
        // for 2, a completed preview for 3.
        if (type == 1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
        } else if (type == 2) {//发布公众号
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            // After a publish the caller gets RESULT_OK and this screen closes; a preview leaves
            // it open for further sends.
            setResult(RESULT_OK);
            finish();
        } else if (type == 3) {//发送预览
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_qfgj://群发工具-选择稿件
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectlist", (Serializable) selectManuscriptList);
                bundle.putString("from", "weChatIssuance");
                // The current selection and a source tag go to the picker, whose result is read in
                // onActivityResult under MANUSCRIPT.
                readyGoForResult(SelectManuscripActivity.class, MANUSCRIPT, bundle);
                break;
            case R.id.rl_mbgzh://目标公众号
                mPresenter.requestGetWeChatList(1);
                break;
            case R.id.tv_release://发送并发布
                // Publish needs at least one manuscript and one account but, unlike preview, no
                // preview account.
                if (null == selectManuscriptList || selectManuscriptList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    break;
                }
                if (null == selectWeChatList || selectWeChatList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    break;
                }
                // Ids are joined with a trailing comma, which the substring then drops: for ids a
                // and b, contents is "a,b," and "a,b" is sent. The checks above guarantee at least
                // one id, so length - 1 is never negative.
                String contents = "", wechats = "";
                for (AssociatedContentListBean associatedContentListBean : selectManuscriptList) {
                    contents += associatedContentListBean.getF_Id() + ",";
                }
                for (WeChatWeiBoListBean weChatWeiBoListBean : selectWeChatList) {
                    wechats += weChatWeiBoListBean.getId() + ",";
                }
                // Type 2 with "false" is the publish request; its success reply reaches loadEmpty,
                // which closes the screen.
                mPresenter.requestIssuanceContentWeChat(2, contents.substring(0, contents.length() - 1), showCoverPic,
                        openComment, onlyFansCanComment, wechats.substring(0, wechats.length() - 1), etYlwxh.getText().toString(), "false");
                break;
            case R.id.tv_fsyl://发送预览
                if (null == selectManuscriptList || selectManuscriptList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    break;
                }
                if (null == selectWeChatList || selectWeChatList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    break;
                }
                // Preview also requires a preview account, which is sent exactly as typed.
                if (etYlwxh.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_lookwechat));
                    break;
                }
                String contents1 = "", wechats1 = "";
                for (AssociatedContentListBean associatedContentListBean : selectManuscriptList) {
                    contents1 += associatedContentListBean.getF_Id() + ",";
                }
                for (WeChatWeiBoListBean weChatWeiBoListBean : selectWeChatList) {
                    wechats1 += weChatWeiBoListBean.getId() + ",";
                }
                // Request type 3 with "true" sends a preview. A success reply with type 3 shows
                // the success toast in loadEmpty.
                mPresenter.requestIssuanceContentWeChat(3, contents1.substring(0, contents1.length() - 1), showCoverPic,
                        openComment, onlyFansCanComment, wechats1.substring(0, wechats1.length() - 1), etYlwxh.getText().toString(), "true");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here without touching the selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MANUSCRIPT://选择稿件
                    // A null or empty result keeps the previous selection; otherwise the result
                    // replaces it wholesale.
                    List<AssociatedContentListBean> list = (List<AssociatedContentListBean>) data.getSerializableExtra("list");
                    if (null != list && list.size() > 0) {
                        selectManuscriptList.clear();
                        selectManuscriptList.addAll(list);
                        selectManuscriptAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    /**
     * Each switch listener maps checked to "1" and unchecked to "0"; the four click targets all
     * route to onClick.
     */
    public void listener() {
        swchFmxs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showCoverPic = "1";
                } else {
                    showCoverPic = "0";
                }
            }
        });
        swchPlkg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openComment = "1";
                } else {
                    openComment = "0";
                }
            }
        });
        swchZyxhypl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onlyFansCanComment = "1";
                } else {
                    onlyFansCanComment = "0";
                }
            }
        });
        rlQfgj.setOnClickListener(this);
        rlMbgzh.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        tvFsyl.setOnClickListener(this);
    }
}
