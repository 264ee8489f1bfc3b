/*
 * Runs an account-closing screen. initData asks the presenter for the list of closing reasons
 * (type 1), and loadSuccess fills the tip text and a RecyclerView from it. Tapping a reason stores
 * it in descr and restyles the confirm button. Confirming sends descr with type 2, and the
 * returned message appears in a dialog whose sure action calls logout. Once that message is stored
 * the back key is ignored, so the dialog is the way forward. The close row finishes the screen,
 * and a permission result with code 12 opens the camera.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.CauseListBean;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.adapter.raldeno.me.set.AccountWriteOffListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户注销
 */
public class AccountWriteOffActivity extends BaseActivity<AccountreLatedPresenter> implements AccountreLatedView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.rl_zhuce)
    RelativeLayout rl_zhuce;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Created anew on every type 1 success, with its click callback attached each time.
     */
    AccountWriteOffListAdapter myBillListAdapter;
    /**
     * Replaced by the reason list from the type 1 response; the empty list only stands until then.
     */
    List<String> list = new ArrayList<>();
    /**
     * Stays empty until the type 2 response arrives; onBackPressed checks it to decide whether
     * back still works.
     */
    String msg = "";


    @Override
    protected AccountreLatedPresenter createPresenter() {
        return new AccountreLatedPresenter(this);
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Null until a reason is tapped; the confirm handler stops while it is null or empty.
     */
    String descr;
    CauseListBean listDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountwriteoff;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "注销账号", false, null);
    }


    @Override
    protected void initData() {
        // The reasons load asynchronously after this call, so a tap on confirm before then stops
        // at the empty-descr check.
        mPresenter.requestCauseList(1);
        listener();
    }

    public void listener() {
        // Both rows are handled by this activity's onClick.
        btnSure.setOnClickListener(this);
        rl_zhuce.setOnClickListener(this);
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_input_phone));//定义hint的值
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_input_code));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public void loadStart(Object msg, int requestCode) {

    }


    @Override
    public void loadEmpty(Object msg, int requestCode) {

    }

    @Override
    public void loadFail(Object msg, int requestCode) {
        // Casts to String for the toast, so a failure must carry a String message.
        CustomToast.showShortGravityCenter((String) msg);

    }

    @Override
    public void loadSuccess(Object t, int type) {
        // Type 1 carries a CauseListBean and type 2 a String; any other type is ignored.
        if (type == 1) {
            listDatas = (CauseListBean) t;
            tv_tip.setText(listDatas.getDescr());
            list = listDatas.getList();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);   //设置样式
            recyclerview_list.setLayoutManager(layoutManager);//设置布局管理器

            myBillListAdapter = new AccountWriteOffListAdapter(this, list);
            recyclerview_list.setAdapter(myBillListAdapter);

            myBillListAdapter.setOnClick(new AccountWriteOffListAdapter.onClick() {
                @Override
                public void onClick(int pos) {
                    // The reason is taken by position from listDatas' list, so pos must index that
                    // same list.
                    descr = listDatas.getList().get(pos);
                    // Changes the confirm button's background on the first tap; nothing here
                    // changes it back.
                    btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
                }
            });
        } else if (type == 2) {
            // Storing msg is what makes onBackPressed swallow back presses from now on.
            msg = (String) t;
            DialogUtils.showWriteOff(this, msg, new DialogTipBack() {
                @Override
                public void sure() {
                    // Confirming the dialog calls logout().
                    logout();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // Without a chosen reason the request is not sent and the user is prompted
                // instead.
                if (TextUtils.isEmpty(descr)) {
                    CustomToast.showShortGravityCenter("请选择注销账号原因");
                    return;
                }
                // Sends the chosen reason with type 2; loadSuccess answers that by showing the
                // dialog.
                mPresenter.requestCloseAccount(2, descr);
                break;
            case R.id.rl_zhuce:
                finish();
                break;
        }
    }


    @Override
    public void onAccreditSucceed(int requestCode) {
        // Code 12 is the camera request, as the failure toast below shows; on a grant the system
        // capture intent starts with request code 0.
        if (requestCode == 12) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        if (requestCode == 12) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }

    @Override
    public void onBackPressed() {
        // Once the type 2 message has arrived, back does nothing and the dialog stays as the only
        // exit.
        if (!TextUtils.isEmpty(msg)) {
            return;
        }
        super.onBackPressed();
    }
}
