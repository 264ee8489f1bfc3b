/*
 * Lets the user read and add comments on one item whose id arrives in the intent extra
 * "manuscriptdid". On start it attaches an adapter over listDatas to the list and asks the
 * presenter for the comments with flag 2. Tapping tv_right sends the typed text with flag 1.
 * Replies come back through loadSuccess, loadEmpty and loadFail, told apart by flag. An empty
 * reply to the add request shows a success toast and reloads the list, and a list reply clears the
 * input and replaces the shown rows.
 */
package com.raldeno.social.ui.act.addcomments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCommentsActivity extends BaseActivity<AddCommentsPresenter> implements AddCommentsView {
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CommentsListAdapter commentsListAdapter;
    String manuscriptdid;
    /**
     * The adapter is built on this same list object, so it is refilled in place rather than
     * replaced.
     */
    private ArrayList<CommentsListBean> listDatas=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcomments_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected AddCommentsPresenter createPresenter() {
        return new AddCommentsPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.add_comments), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        // Null if the extra is missing; the value is passed as it is to both requests.
        manuscriptdid=getIntent().getStringExtra("manuscriptdid");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        commentsListAdapter=new CommentsListAdapter(this,listDatas);
        recyclerview.setAdapter(commentsListAdapter);
        setHint();
        init();
        initListener();
        // Flag 2 marks the list request; loadSuccess acts only on this flag.
        mPresenter.requestCommentsList(2,manuscriptdid);
    }

    @Override
    public void loadStart(Object result, int flag) {
    }
    public void init(){
    }

    @Override
    public void loadFail(Object result, int flag) {
        // The presenter's onError hands over its message as a String, so the cast holds for either
        // flag.
        CustomToast.showShortGravityCenter((String) result);
    }

    @Override
    public void loadSuccess(Object result, int flag) {
        // Only the list request carries data; the add request's success arrives with null and flag
        // 1 and is ignored here.
        if(flag==2){
            // The input is cleared on every list load, including the first one, not only after an
            // add.
            etDetailsContent.setText("");
            List<CommentsListBean> list = (List<CommentsListBean>)result;
            // Clear then addAll keeps the instance the adapter was given, and notifyDataSetChanged
            // redraws all rows.
            listDatas.clear();
            listDatas.addAll(list);
            commentsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadEmpty(Object result, int flag) {
        // Only the add request is handled here; an empty reply to the list request (flag 2) leaves
        // the old rows on screen.
        if(flag==1){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_comments_success));
            // Reloading with flag 2 runs loadSuccess, which clears the input and shows the new
            // comment.
            mPresenter.requestCommentsList(2,manuscriptdid);
        }
    }

    @Override
    public void onClick(View v) {
        switch  (v.getId())
        {
            case R.id.tv_right:
                // Only a zero-length text is rejected; text made of spaces is still sent.
                if(etDetailsContent.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_comments));
                    return;
                }
                // Flag 1 routes the reply to the add-request branches of loadEmpty and
                // loadSuccess.
                mPresenter.requestAddComments(1,manuscriptdid, etDetailsContent.getText().toString());
                break;
        }
    }
    private void initListener(){
        tv_right.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK on every back press, whether or not a comment was added.
        setResult(RESULT_OK);
        finish();
    }
    public void setHint()
    {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_comments));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);//设置字体大小 true表示单位是dp
        // The span runs from 0 to the full length, so the whole hint uses the 13dp size.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etDetailsContent.setHint(ss);
    }
}
