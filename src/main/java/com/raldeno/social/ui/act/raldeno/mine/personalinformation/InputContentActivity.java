/*
 * Shows one text field whose hint and toolbar title come from the "title" and "content" Intent
 * extras, and hands the entered text back to the caller. isNext switches the confirm button
 * background as the field becomes empty or filled. A click checks the trimmed text and, if it is
 * non-empty, finishes with RESULT_OK and the text in the "content" extra. No presenter is created,
 * so nothing here sends a request.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginPresenter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;

/**通用页*/
public class InputContentActivity
        extends BaseActivity {


    @BindView(R.id.et_phone)EditText etPhone;
    @BindView(R.id.btnSure)
    TextView btnSure;

    String title;
    String content;
    @Override
    protected LoginPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "", false, null);
    }

    @Override
    protected void initData() {
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");

        // The "content" extra only becomes the hint and is never prefilled; without it the hint is
        // the prompt prefix joined with the title.
        etPhone.setHint(content == null || content.length() == 0 ? "请输入"+title : content);
        // tv_title is inherited from BaseActivity; an empty or missing title falls back to "编辑".
        tv_title.setText(title == null || title.length() == 0 ? "编辑" : title);
        listener();
    }

    public void listener(){
        btnSure.setOnClickListener(this);
        etPhone.addTextChangedListener(watcherphone);
    }

    public void setHint(){

    }
    @Override
    public void loadFail(Object message, int type) {
        CustomToast.showShortGravityCenter((String) message);
    }

    @Override
    public void loadSuccess(Object data, int type) {
    }

    @Override
    public void loadEmpty(Object message, int type) {

    }

    @Override
    public void loadStart(Object message, int type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inputcontent;
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSure) {
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            // Whitespace-only input is rejected, but accepted input is returned untrimmed.
            if (etPhone.getText().toString().trim().isEmpty()) {
                CustomToast.showShortGravityCenter("请输入内容");
                return;
            }

            Intent intent=new Intent();
            intent.putExtra("content", etPhone.getText().toString());
            // -1 is Activity.RESULT_OK; the caller reads the text from the "content" extra.
            this.setResult(-1, intent);
            finish();


        }
    }
    /**
     * Logs the full text on every change and refreshes the button background after each edit.
     */
    TextWatcher watcherphone = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };
    /**
     * Checks untrimmed text, so spaces alone give the active background while onClick still
     * refuses them.
     */
    private void isNext() {
        if (etPhone.getText().toString().isEmpty()) {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        }
    }

}
