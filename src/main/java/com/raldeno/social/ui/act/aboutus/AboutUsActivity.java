/*
 * Fills the about page with the app label, the launcher icon and the current version, and opens
 * the agreement and privacy pages on tap. Both links go to ContentLookActivity with a bundle
 * holding a url built from BaseContent.baseUrl and a display name. There is no presenter, so the
 * load callbacks are left empty.
 */
package com.raldeno.social.ui.act.aboutus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.utils.CheckVersionUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

/**
 * 关于我们：应用名、当前版本，以及用户协议、隐私政策入口
 */
public class AboutUsActivity extends BaseActivity {

    TextView tvVersion;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.about_us_title), false, null);
    }

    @Override
    protected void initData() {
        TextView tvName = findViewById(R.id.tv_about_name);
        // The label comes from the application info through the package manager, so it is the app
        // name declared for the package, not a separate string.
        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((ImageView) findViewById(R.id.iv_about_logo)).setImageResource(R.mipmap.ic_launcher);
        tvVersion = findViewById(R.id.tv_about_version);
        // The prefix string and the version name are joined with no separator, so any spacing has
        // to be part of the prefix string.
        tvVersion.setText(UIUtils.getString(R.string.now_version) + CheckVersionUtils.getVersionName(this));
        TextView tvAgreement = findViewById(R.id.tv_about_agreement);
        TextView tvPrivacy = findViewById(R.id.tv_about_privacy);
        tvAgreement.setText(UIUtils.getString(R.string.user_agreement));
        tvPrivacy.setText(UIUtils.getString(R.string.privacy_protocol));
        // Only these two views get this activity as their click listener, so the switch below only
        // needs their ids.
        tvAgreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A quick repeated tap is dropped before any page opens.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Each case puts the page url under url and its title under name before opening the
        // content page. Any other id falls to default and opens nothing.
        switch (v.getId()) {
            case R.id.tv_about_agreement:
                bundle.putString("url", BaseContent.baseUrl + "/api/Agreement/user/v1");
                bundle.putString("name", UIUtils.getString(R.string.user_agreement));
                readyGo(ContentLookActivity.class, bundle);
                break;
            case R.id.tv_about_privacy:
                bundle.putString("url", BaseContent.baseUrl + "/api/Agreement/privacy/v1");
                bundle.putString("name", UIUtils.getString(R.string.privacy_protocol));
                readyGo(ContentLookActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {

    }
}
