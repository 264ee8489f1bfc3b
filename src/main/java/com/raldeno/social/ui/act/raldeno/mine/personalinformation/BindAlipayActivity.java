/*
 * Collects an Alipay account, a name and a contact value from three text fields and submits them
 * through PersonalInformationPresenter.requestSaveAlipay with request type 1. Each edit goes
 * through a watcher to isNext, which switches the confirm button between a grey and an active
 * background depending on whether all three fields hold text. A click passes a fast-click guard
 * and trimmed non-empty checks before the request is sent. The presenter replies through
 * loadSuccess, loadEmpty or loadFail; a type 1 success broadcasts the account on EventBus and
 * returns it to the caller.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.BindAlipayBean;
import com.raldeno.social.bean.raldeno.entity.BindAlipayEntity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;

import org.greenrobot.eventbus.EventBus;

/**绑定支付宝*/
public class BindAlipayActivity
        extends BaseActivity<PersonalInformationPresenter>
        implements PersonalInformationView {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_lxfs)
    EditText etLxfs;
    @BindView(R.id.btnSure)
    TextView btnSure;

    @Override
    protected PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "绑定支付宝", false, null);
    }

    @Override
    protected void initData() {
        // Listeners are attached before hints are styled; isNext is not run here, so the button
        // keeps its layout background until the first edit.
        listener();
        setHint();
    }

    public void listener() {
        // The button stays clickable whatever its background, so onClick has to repeat the
        // emptiness checks itself.
        btnSure.setOnClickListener(this);
        etName.addTextChangedListener(watchername);
        etLxfs.addTextChangedListener(watcherphone);
        etAccount.addTextChangedListener(watcheraccount);
    }

    public void setHint() {

        SpannableString account = new SpannableString("请输入支付宝账号");
        SpannableString name = new SpannableString("支付宝实名认证的姓名");
        SpannableString lxfs = new SpannableString("填写你的联系方式");


        // One span sized 14 with dip units applies to each hint from index 0 to its full length,
        // so hints show at 14dp regardless of the field's text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);

        account.setSpan(ass, 0, account.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        name.setSpan(ass, 0, name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        lxfs.setSpan(ass, 0, lxfs.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        etName.setHint(name);
        etAccount.setHint(account);
        etLxfs.setHint(lxfs);

    }

    @Override
    public void loadFail(Object message, int type) {
        // The message must be a String, or the cast throws ClassCastException.
        CustomToast.showShortGravityCenter((String) message);
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type 1 is the request code onClick passes to requestSaveAlipay.
        if (type == 1) {
            BindAlipayBean bean = (BindAlipayBean) data;
            CustomToast.showShortGravityCenter("绑定支付宝成功");
            // Other screens get the new account through a BindAlipayEntity; the caller also
            // receives it in the "alipay_account" extra with result code -1, which is
            // Activity.RESULT_OK.
            EventBus.getDefault().post(new BindAlipayEntity(bean.getAlipay_account()));
            Intent intent=new Intent();
            intent.putExtra("alipay_account", bean.getAlipay_account());
            this.setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object message, int type) {
        // An empty type 1 reply also counts as success, but it finishes with RESULT_OK, no data
        // Intent and no EventBus event, so callers cannot rely on the extra.
        if (type == 1) {
            CustomToast.showShortGravityCenter("绑定支付宝成功");
            setResult(-1);
            finish();
        }
    }

    @Override
    public void loadStart(Object message, int type) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindalipay;
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSure) {
            // Taps that FastClickUtils reports as a fast double click are dropped before any
            // validation.
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            // Checks run account, then name, then contact, and only the first empty one is
            // reported; after trimming, whitespace-only input counts as empty.
            if (etAccount.getText().toString().trim().isEmpty()) {
                CustomToast.showShortGravityCenter("请输入支付宝账号");
                return;
            }
            if (etName.getText().toString().trim().isEmpty()) {
                CustomToast.showShortGravityCenter("请输入支付宝实名认证的姓名");
                return;
            }
            if (etLxfs.getText().toString().trim().isEmpty()) {
                CustomToast.showShortGravityCenter("请输入联系方式");
                return;
            }

            // The untrimmed texts are sent, in the order contact, name, account rather than the
            // field order above.
            mPresenter.requestSaveAlipay(1, etLxfs.getText().toString(), etName.getText().toString(),
                    etAccount.getText().toString());
        }
    }


    /**
     * All three watchers only log the text length and call isNext after a change; isNext reads
     * every field, so it does not matter which field fired.
     */
    TextWatcher watcherphone = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", String.valueOf(s.length()));
            isNext();
        }
    };

    TextWatcher watchername = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", String.valueOf(s.length()));
            isNext();
        }
    };
    TextWatcher watcheraccount = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", String.valueOf(s.length()));
            isNext();
        }
    };

    /**
     * Reads untrimmed text, so a field holding only spaces gives the active background although
     * onClick rejects it; for example account "abc", name "" and contact "1" keep the grey
     * background.
     */
    private void isNext() {
        if (etAccount.getText().toString().isEmpty() || etName.getText().toString().isEmpty() ||
                etLxfs.getText().toString().isEmpty()) {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        }
    }

    /**
     * The permission and download callbacks of the view interface do nothing here.
     */
    @Override
    public void dealAgreenPermission(int type) {

    }

    @Override
    public void dealRefusePermission(int type) {

    }

    @Override
    public void goDownload(String downloadUrl) {

    }

    @Override
    public void stopDownload() {

    }
}
