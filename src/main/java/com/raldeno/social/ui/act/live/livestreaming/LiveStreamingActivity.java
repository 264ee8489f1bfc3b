/*
 * Collects a title and a push-stream address, then starts a live broadcast in LandscapeActivity.
 * The address can be typed or filled in from a picker opened with request code 126. When that
 * result carries a title, it also asks CreatLivePresenter for a live address, and a successful
 * code-1 reply is kept in stream_publish_url. The next-step button checks both fields before
 * showing the go-live dialog. The dialog's start callback passes its definition and
 * horizontalorverticalscreen choices to startLive.
 */
package com.raldeno.social.ui.act.live.livestreaming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.live.LandscapeActivity;
import com.raldeno.social.ui.act.live.creatlive.CreatLivePresenter;
import com.raldeno.social.ui.act.live.creatlive.CreatLiveView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

/**
 *  推流地址设置页面
 */
public class LiveStreamingActivity extends BaseActivity<CreatLivePresenter> implements CreatLiveView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * zhibopath, zhibopathId and title come from the 126 result; stream_publish_url comes from
     * loadSuccess.
     */
    String zhibopath, zhibopathId, title, stream_publish_url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_livestreaming_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected CreatLivePresenter createPresenter() {
        return new CreatLivePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.live_put_stream),true, UIUtils.getString(R.string.next_step));

    }

    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        initListener();

    }

    @Override
    public void dealAgreenPermission(int type) {
        // Only a granted type 1 clears the picture cache directory; other types do nothing.
        if(type==1){

            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int type) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object result, int code) {

    }

    @Override
    public void loadFail(Object result, int code) {
        // Every failure, whatever its code, is shown as a toast, so result must be a String
        // message here.
        CustomToast.showShortGravityCenter((String) result);
    }

    @Override
    public void loadSuccess(Object result, int code) {
        if (code == 1) {
            stream_publish_url = (String) result;
        }
    }

    @Override
    public void loadEmpty(Object result, int code) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The title is checked before the address, and the dialog opens only when both are
                // non-empty.
                if (etTitle.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_name));
                }else if (etAddress.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_stream_address));
                }else if (etAddress.getText().toString() != null && etAddress.getText().toString().length() > 0){
                    DialogUtils.showGoLiveDialog(this, new DialogGoLiveCallBack() {
                        @Override
                        public void start(String definition, String horizontalorverticalscreen) {
                            startLive(definition, horizontalorverticalscreen);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.tv_release:
                // This is a different class that shares this one's simple name, hence the full
                // package; its reply comes back under request code 126.
                readyGoForResult(com.raldeno.social.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity.class,126);
                break;
        }
    }
    private void initListener() {
        // Both the toolbar's tv_right and tvRelease route to onClick above.
        tv_right.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are read, and data is then used without a null check; the address
        // field is filled even when no title came back.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 126:
                    zhibopath=data.getStringExtra("path");
                    zhibopathId=data.getStringExtra("id");
                    title=data.getStringExtra("title");

                    if (title != null && title.length() > 0) {
                        mPresenter.requestGetLiveAddress(1, title);
                    }
                    etAddress.setText(zhibopath);
                    break;
            }
        }
    }

    public void startLive(String definition, String horizontalorverticalscreen) {
        Bundle bundle = new Bundle();
        // The address passed on is the field's current text, which the user may have edited after
        // the picker filled it, not the stream_publish_url field.
        bundle.putString("stream_publish_url", etAddress.getText().toString());
        bundle.putString("name", etTitle.getText().toString());
        bundle.putString("definition",definition);
        bundle.putString("horizontalorverticalscreen",horizontalorverticalscreen);
        readyGoThenKill(LandscapeActivity.class, bundle);
    }
}
