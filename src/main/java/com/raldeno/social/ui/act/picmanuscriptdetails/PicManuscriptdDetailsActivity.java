/*
 * Shows one picture-set manuscript. It loads the manuscript's details by id, lists its linked
 * images in a vertical RecyclerView, and sets up action buttons whose icons and visibility depend
 * on the launch source, the manuscript status and its delete mark. Every server call goes through
 * VideoManuscriptdDetailsPresenter with an integer request code, and the view callbacks branch on
 * that code. Code 1 loads the details; codes 2 to 9 are actions that close the screen with
 * RESULT_OK once they report back through loadEmpty. The loaded bean is kept in a field, so the
 * click handlers and the edit screen read the status from the last load.
 */
package com.raldeno.social.ui.act.picmanuscriptdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.videomanuscriptdetails.VideoManuscriptdDetailsPresenter;
import com.raldeno.social.ui.act.videomanuscriptdetails.VideoManuscriptdDetailsView;
import com.raldeno.social.ui.adapter.picmanuscriptdetails.PicManuscriptDetailsAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.ManuscriptdTipUtil;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集稿件详情
 * 
 */
public class PicManuscriptdDetailsActivity extends BaseActivity<VideoManuscriptdDetailsPresenter> implements VideoManuscriptdDetailsView {

    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_review)
    RelativeLayout llReview;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;

    /**
     * Wraps the listDatas instance, so setData must refill that same list rather than replace it.
     */
    PicManuscriptDetailsAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled on each details load, and
     * the adapter sees the new images only after notifyDataSetChanged.
     */
    private ArrayList<ManuscriptdDetailsBean.FLinkInfoBean> listDatas = new ArrayList<>();
    /**
     * Launch source from the "from" extra. "1" shows the review bar, "gk" shows the bottom bar
     * with buttons gated by menu codes, and any other value or null shows the bottom bar with no
     * gating.
     */
    String from;
    /**
     * Manuscript id from the intent, sent with every request this screen makes.
     */
    String manuscriptdid;
    /**
     * Last loaded details. It stays null until a code 1 load succeeds, and the iv_two and iv_three
     * handlers read it.
     */
    ManuscriptdDetailsBean bean;

    @Override
    protected VideoManuscriptdDetailsPresenter createPresenter() {
        // The activity passes itself as the view, so the presenter's results come back through the
        // load callbacks below.
        return new VideoManuscriptdDetailsPresenter(this);
    }

    @Override
    public void loadStart(Object data, int requestCode) {
    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // Any failed request, including an action, swaps the content area for the error view; a
        // retry from there reloads the details through dealLoadViewRetry.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Only code 1 is handled here; the action codes 2 to 9 are treated as done in loadEmpty.
        if (requestCode == 1) {
            loadViewHelper.showContent();
            // The cast relies on the presenter delivering a ManuscriptdDetailsBean for code 1.
            bean = (ManuscriptdDetailsBean) data;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object data, int requestCode) {
        // An empty details response shows the empty view. For an action, the empty reply counts as
        // success: it shows a toast, sets RESULT_OK so the caller can refresh, and closes the
        // screen.
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 6 || requestCode == 7 || requestCode == 8 || requestCode == 9) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Re-requests with the same code 1, so a good reply lands in loadSuccess again.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picmanuscriptd_details;
    }

    @Override
    protected int getLoadViewId() {
        // The load helper swaps content, error and empty views inside this container.
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), false, null);
    }

    @Override
    protected void initData() {
        // Read before the first load, because setButton uses it when the details arrive.
        from = getIntent().getStringExtra("from");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerpicture.setLayoutManager(manager);
        adapter = new PicManuscriptDetailsAdapter(this, listDatas);
        recyclerpicture.setAdapter(adapter);

        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Issued after the adapter is set, since setData writes into listDatas and notifies the
        // adapter.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Delete asks for confirmation first; the code 4 request closes the screen when its
            // empty reply arrives.
            case R.id.iv_one:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                    }
                });
                break;
            case R.id.iv_two:
                // Hands the whole loaded bean to the edit screen under "bean". Request code 100
                // makes onActivityResult reload the details when the editor returns.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(AtlasReleaseEditActivity.class, 100, bundle);
                break;
            case R.id.iv_three:
                // Status 3 without the delete mark opens comments directly, with no confirm
                // dialog.
                if (bean.getStatus() == 3 && !bean.isF_DeleteMark()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("manuscriptdid", manuscriptdid);
                    readyGo(AddCommentsActivity.class, bundle2);
                    return;
                }
                // A deleted manuscript gets recover (code 9). Otherwise ManuscriptdTipUtil
                // supplies the prompt for the status, and the request sent in sure() matches the
                // icon setButton chose.
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(bean.getStatus()), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // The status is read again on confirm. For example, status 2 sends
                            // submit-for-review as code 5 with an empty third argument, status 4
                            // sends offline as code 6, and any other status sends nothing.
                            if (bean.getStatus() == 0 || bean.getStatus() == 5) {
                                mPresenter.requestManuscirptdRedistribution(7, manuscriptdid);
                            } else if (bean.getStatus() == 1) {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            } else if (bean.getStatus() == 2) {
                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, "");
                            } else if (bean.getStatus() == 4) {
                                mPresenter.requestManuscirptdOffLine(6, manuscriptdid);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_pz:
                // Opens the comment screen with only the id; no result is expected back.
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                readyGo(AddCommentsActivity.class, bundle1);
                break;
            case R.id.iv_return:
                // Return (code 2) and pass (code 3) sit in the review bar, which setButton shows
                // only when from is "1".
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                    }
                });
                break;
            case R.id.iv_agree:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestManuscirptdPass(3, manuscriptdid, "", "");
                    }
                });
                break;
        }
    }

    private void initListener() {
        // These six views all route to onClick; the ll containers only control visibility.
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's code 100 triggers a reload. resultCode is not checked, so the
        // details also refresh when the editor returns without saving.
        if (requestCode == 100) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
    }

    public void setData(ManuscriptdDetailsBean bean) {
        // Clearing first makes each load replace the images instead of appending to them.
        listDatas.clear();
        listDatas.addAll(bean.getF_LinkInfo());
        adapter.notifyDataSetChanged();
        // Buttons are recomputed on every load, so a status changed by editing updates the icons.
        setButton(bean.getStatus(), bean.isF_DeleteMark());
        tvTitle.setText(bean.getF_FullName());
        // A missing editor or time is set to an empty string, so a reload never leaves the
        // previous value shown.
        if (bean.getF_Editor() != null && bean.getF_Editor().length() > 0) {
            tvEdit.setText(bean.getF_Editor());
        } else {
            tvEdit.setText("");
        }
        if (bean.getF_CreatorTime() != null && bean.getF_CreatorTime().length() > 0) {
            // The raw creator time string is reformatted by TimeUtils before display.
            tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        } else {
            tvTime.setText("");
        }
    }

    public void setButton(int status, boolean isDelete) {
        // Menu list for the logged-in user. Each gate below checks whether the list's toString()
        // text contains a code, so a code is matched as a substring of the whole list's string
        // form.
        List<AppMenuBean> appGjMenuBean = LoginContext.getAppGjMenuBean();
        // The review entry point hides the manuscript actions and shows only comment, return and
        // pass.
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
        } else if (from != null && from.equals("gk")) {
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            // A deleted manuscript shows full-delete and recover icons; the third slot then
            // triggers recover in onClick.
            if (isDelete) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                //10098：彻底删除
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                //10092：编辑
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                //10099：恢复
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                // For a live manuscript, ivThree's icon and gate follow the status. A status
                // outside 0 to 5 leaves ivThree and llThree as they were.
                ivOne.setImageResource(R.mipmap.bg_delete);

                //10091：删除
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10091")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                //10092：编辑
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }

                // Status 5 is handled exactly like 0: the same icon, the same code and, in
                // onClick, the same code 7 request.
                if (status == 0 || status == 5) {
                    ivThree.setImageResource(R.mipmap.bg_gj_fb);
                    //10096：分配
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10096")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (status == 1) {
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                    //10093：撤销
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10093")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (status == 2) {
                    ivThree.setImageResource(R.mipmap.bg_gj_ss);
                    //10097：送审
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10097")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (status == 3) {
                    ivThree.setImageResource(R.mipmap.bg_gj_pz);
                    //10094：评注
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10094")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (status == 4) {
                    ivThree.setImageResource(R.mipmap.bg_gj_xx);
                    //10095：下线
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10095")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Same icons as the "gk" branch but with no menu gating: llOne, llTwo and llThree keep
            // whatever visibility they already have.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            if (isDelete) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                ivOne.setImageResource(R.mipmap.bg_delete);

                if (status == 0 || status == 5) {
                    ivThree.setImageResource(R.mipmap.bg_gj_fb);
                } else if (status == 1) {
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                } else if (status == 2) {
                    ivThree.setImageResource(R.mipmap.bg_gj_ss);
                } else if (status == 3) {
                    ivThree.setImageResource(R.mipmap.bg_gj_pz);
                } else if (status == 4) {
                    ivThree.setImageResource(R.mipmap.bg_gj_xx);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // the result must be set before super finishes the activity
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home closes without setting a result, unlike the back key, which reports
        // RESULT_OK.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
