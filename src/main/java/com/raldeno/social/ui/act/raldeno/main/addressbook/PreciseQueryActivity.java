/*
 * Finds one user by an entered ID and shows that user as a card with avatar, nickname and a
 * gender/age/place line. Tapping the search button with non-empty text sends a precise query under
 * request code 1. On success the result is kept and drawn on the card, and on an empty result a
 * not-found toast appears. Tapping the card opens OthersPersonalInformationActivity for the kept
 * user's accid.
 */
package com.raldeno.social.ui.act.raldeno.main.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.PreciseQueryBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

public class PreciseQueryActivity extends BaseActivity<AddressBookPresenter> implements AddressBookView {
    ///////////////////////////////////////////////////////////////////////////
    // view和变量定义
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_mygroup)
    RelativeLayout rlMygroup;
    /**
     * Holds the last user found. It is null until a code-1 search succeeds and is kept when a
     * later search finds nobody, so the card still opens the previous user.
     */
    PreciseQueryBean preciseQueryBean;
    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "查找", false, null,
                false, R.mipmap.title_icon_more);
    }

    @Override
    protected AddressBookPresenter createPresenter() {
        return new AddressBookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_precisequery;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // A search starts only when tv_search is tapped.
        rlMygroup.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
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
        if (requstCode == 1) {
             // Request code 1 is the only code this screen sends, so only it fills the card.
             preciseQueryBean = (PreciseQueryBean) object;
            tvNickname.setText(preciseQueryBean.getNickname());
            //cd 男女
            String cd;
            // Gender 1 shows 男 and every other value shows 女. Example: gender 1, age 25, province
            // A and city B give "男/25岁/A·B".
            if (preciseQueryBean.getGender() == 1) {
                cd = "男";
            }else {
                cd = "女";
            }
            tvInfo.setText(cd + "/"+preciseQueryBean.getAge()+"岁/"+preciseQueryBean.getHb_province()+"·"+preciseQueryBean.getHb_city());

            // Loads the avatar with the app context, shows the default head while loading or on
            // failure, and crops the image to a circle.
            GlideApp.
                    with(UIUtils.getContext()).
                    load(preciseQueryBean.getAvatar()).
                    placeholder(R.mipmap.bg_default_head).
                    error(R.mipmap.bg_default_head).
                    circleCrop().
                    into(ivHead);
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
        // Every empty result, including a reply with no nickname, shows the not-found toast and
        // leaves the old card contents in place.
        CustomToast.showShortGravityCenter("暂未找到该用户！");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_mygroup:
                Intent intent = new Intent(this, OthersPersonalInformationActivity.class);
                // Tapping the card before any search succeeded does nothing.
                if (preciseQueryBean == null) {
                    break;
                }
                // The kept user's accid is sent under the key accid.
                intent.putExtra("accid",preciseQueryBean.getAccid());
                startActivity(intent);
                break;
            case R.id.tv_search:
                // Only an empty string is rejected here. Text made of spaces is sent as the
                // keyword unchanged.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter("请输入搜索ID");
                }else {
                    mPresenter.requestPreciseQuery(1, etSearch.getText().toString());
                }
                break;

            default:
                break;
        }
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
            if (s.toString().length() > 0) {

            } else {

            }
        }
    };
}
