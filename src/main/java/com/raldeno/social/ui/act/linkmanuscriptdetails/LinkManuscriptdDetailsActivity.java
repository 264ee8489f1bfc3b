/*
 * Shows one manuscript's details and lets the user act on it, based on the manuscript's status and
 * the screen it was opened from. initData reads the "from", "status" and "manuscriptdid" extras
 * and asks the presenter for details under request code 1. loadSuccess stores the bean, and
 * setData renders it: rich HTML in webViewTwo when status is 0, or the first link URL in webView
 * when status is 2. setButton then picks the bottom-bar icons and which slots are visible. onClick
 * turns taps into presenter requests with codes 2 to 9 after a confirm dialog, and a loadEmpty
 * callback with one of those codes closes the screen with RESULT_OK.
 */
package com.raldeno.social.ui.act.linkmanuscriptdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raldeno.social.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.richeditornew.WebDataActivity;
import com.raldeno.social.ui.widget.MyWebView;
import com.raldeno.social.ui.widget.myscrollview.TestWebView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.ManuscriptdTipUtil;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * 文章详情
 */
public class LinkManuscriptdDetailsActivity extends BaseActivity<LinkManuscriptdDetailsPresenter> implements LinkManuscriptdDetailsView {

    /**
     * Shows link content when status is 2; onDestroy blanks, detaches and destroys it.
     */
    @BindView(R.id.showdiarys)
    MyWebView webView;
    /**
     * Shows rich HTML content when status is 0; onDestroy tears it down the same way as webView.
     */
    @BindView(R.id.showdiarystwo)
    TestWebView webViewTwo;
    /**
     * Delete slot; setButton switches its icon between full delete and plain delete by the delete
     * mark, but both send request code 4.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    /**
     * Multi-purpose action slot whose icon and click behaviour follow the bean's workflow status
     * and delete mark.
     */
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Author action bar; it is swapped with llReview, which is shown instead only when from is
     * "1".
     */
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
    /**
     * Containers for the three bottom slots; their visibility is gated by menu codes only when
     * from is "gk".
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    /**
     * Manuscript id from the intent, passed to every presenter request this screen makes.
     */
    String manuscriptdid;
    /**
     * Selects the button mode: "1" shows the review bar, "gk" gates slots by menu codes, and null
     * or any other value shows the author bar ungated.
     */
    String from;
    /**
     * Content kind from the intent, not the workflow state held in bean.getStatus(); 0 means rich
     * text, 2 means link, and -1 when the extra is absent, in which case no web view is filled and
     * editing does nothing.
     */
    int status;
    //    查看的稿件详情
    ManuscriptdDetailsBean bean;

    @Override
    protected LinkManuscriptdDetailsPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the load*
        // callbacks below.
        return new LinkManuscriptdDetailsPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), false, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_details;
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // A missing "status" extra yields -1, which matches neither branch in setData, onKeyDown
        // or the edit tap.
        status = getIntent().getIntExtra("status", -1);
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Request code 1 always means "load details"; dealLoadViewRetry and onActivityResult reuse
        // it to refresh.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        initListener();
    }

    @Override
    public void loadStart(Object o, int requestCode) {

    }

    @Override
    public void loadFail(Object o, int requestCode) {
        // Any failing request, including the action codes 2 to 9, switches the screen to the error
        // view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object o, int requestCode) {
        // The content view is shown for every success, but only code 1 delivers a
        // ManuscriptdDetailsBean.
        loadViewHelper.showContent();
        if (requestCode == 1) {
            // Replacing the stored bean keeps onClick and its dialogs reading the latest workflow
            // status.
            bean = (ManuscriptdDetailsBean) o;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object o, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 6 || requestCode == 7 || requestCode == 8 || requestCode == 9) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry only re-requests details with code 1; action requests are not repeated.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The edit slot opens the image-text editor for status 0 or the link editor for status
            // 2, passing the current bean, with request code 100 so onActivityResult reloads
            // afterwards; any other status ignores the tap.
            case R.id.iv_two:
                //编辑
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);
                } else if (status == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_three:
                //批注、恢复或按状态操作
                if (bean.getStatus() == 3 && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("manuscriptdid", manuscriptdid);
                    readyGo(AddCommentsActivity.class, bundle);
                } else {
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
                                // Status is read again when the user confirms. Status 0 or 5
                                // republishes with code 7, 1 repeals with code 8, 2 submits for
                                // review with code 5, and 4 takes the manuscript offline with code
                                // 6; any other status does nothing.
                                if (bean.getStatus() == 0 || bean.getStatus() == 5) {
                                    //重新发布
                                    mPresenter.requestManuscirptdRedistribution(7, manuscriptdid);
                                } else if (bean.getStatus() == 1) {
                                    //撤销
                                    mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                                } else if (bean.getStatus() == 2) {
                                    //提交审核
                                    mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, "");
                                } else if (bean.getStatus() == 4) {
                                    //下线
                                    mPresenter.requestManuscirptdOffLine(6, manuscriptdid);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.iv_one:
                //删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                    }
                });
                break;
            // Review-bar annotate button: opens the comments screen with no status check, unlike
            // the iv_three path.
            case R.id.iv_pz:
                Bundle bundle1 = new Bundle();
                bundle1.putString("manuscriptdid", manuscriptdid);
                readyGo(AddCommentsActivity.class, bundle1);
                break;
            case R.id.iv_return:
                //返回编辑
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Sends the manuscript back for editing with code 2, passing an empty
                        // string as the second argument.
                        mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                    }
                });

                break;
            case R.id.iv_agree:
                //确认审核
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Approves the manuscript with code 3, passing empty strings for both
                        // extra arguments.
                        mPresenter.requestManuscirptdPass(3, manuscriptdid, "", "");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Routes all six buttons to onClick, which dispatches on the view id; ivTwo is wired here even
     * though setButton never changes its icon.
     */
    private void initListener() {
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes only from the edit launches; details are reloaded whatever the
        // resultCode, so a cancelled edit also refetches.
        if (requestCode == 100) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
    }

    /**
     * The intent's status, not the bean, decides which web view is filled and shown. The link
     * branch reads the first entry of F_LinkInfo, so that list must be non-empty. Editor and time
     * fall back to blank text when null or empty.
     */
    public void setData(ManuscriptdDetailsBean bean) {
        if (status == 0) {
            //图文
            initWebViewImageText(bean.getF_ContentText(), webViewTwo);
            webViewTwo.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else if (status == 2) {
            //链接
            initWebView(bean.getF_LinkInfo().get(0).getUrl(), webView);
            webViewTwo.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(bean.getF_FullName());
        if (bean.getF_Editor() != null && bean.getF_Editor().length() > 0) {
            tvEdit.setText(bean.getF_Editor());
        } else {
            tvEdit.setText("");
        }
        if (bean.getF_CreatorTime() != null && bean.getF_CreatorTime().length() > 0) {
            tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        } else {
            tvTime.setText("");
        }
        setButton(bean.getStatus(), bean.isF_DeleteMark());
    }

    /**
     * 底部按钮显示与否，按菜单权限控制
     *
     * @param id           稿件状态
     * @param f_deleteMark 是否已删除
     */
    public void setButton(int id, boolean f_deleteMark) {
        // Menu permissions are matched as substrings of this list's toString() text, so each slot
        // is shown when its code string appears anywhere in that text.
        List<AppMenuBean> appGjMenuBean = LoginContext.getAppGjMenuBean();
        // Review mode: only the review bar is shown, and no slot icons or permissions are touched.
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
        } else if (from != null && from.equals("gk")) {
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            if (f_deleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                ivOne.setImageResource(R.mipmap.bg_delete);
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10091")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                // Statuses outside 0 to 5 leave ivThree's icon and llThree's visibility as they
                // were.
                if (id == 0 || id == 5) {
                    //重新发布
                    ivThree.setImageResource(R.mipmap.bg_gj_fb);
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10096")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (id == 1) {
                    //撤销
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10093")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (id == 2) {
                    //提交审核
                    ivThree.setImageResource(R.mipmap.bg_gj_ss);
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10097")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (id == 3) {
                    //批注
                    ivThree.setImageResource(R.mipmap.bg_gj_pz);
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10094")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else if (id == 4) {
                    //下线
                    ivThree.setImageResource(R.mipmap.bg_gj_xx);
                    if (appGjMenuBean.toString() != null && appGjMenuBean.toString().contains("10095")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Default mode sets icons only; slot visibility is left to the layout.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            if (f_deleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                ivOne.setImageResource(R.mipmap.bg_delete);
                if (id == 0 || id == 5) {
                    //重新发布
                    ivThree.setImageResource(R.mipmap.bg_gj_fb);
                } else if (id == 1) {
                    //撤销
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                } else if (id == 2) {
                    //提交审核
                    ivThree.setImageResource(R.mipmap.bg_gj_ss);
                } else if (id == 3) {
                    //批注
                    ivThree.setImageResource(R.mipmap.bg_gj_pz);
                } else if (id == 4) {
                    //下线
                    ivThree.setImageResource(R.mipmap.bg_gj_xx);
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports RESULT_OK even when no action ran; onKeyDown's own finish() calls for status 0
        // and 2 do not set a result.
        setResult(RESULT_OK);
        finish();
    }

    long exitTime = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button finishes without setting a result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key takes the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first walks the visible web view's history, for example returning from a page
        // opened inside the link view, and closes only when no history remains; for other status
        // values the default back handling applies.
        if (status == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webViewTwo.canGoBack()) {
                webViewTwo.goBack();
                return true;
            }
            finish();
            return true;
        } else if (status == 2) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Each web view is blanked, has its cache and history cleared, is removed from its parent
        // ViewGroup and is destroyed before super.onDestroy(); nulling the field makes the null
        // check skip teardown if it runs again.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (webViewTwo != null) {
            webViewTwo.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewTwo.clearCache(true);
            webViewTwo.clearHistory();
            ((ViewGroup) webViewTwo.getParent()).removeView(webViewTwo);
            webViewTwo.destroy();
            webViewTwo = null;
        }
        super.onDestroy();
    }

    /**
     * 富文本
     *
     * @param htmtext
     */
    public void initWebViewImageText(String htmtext, WebView webview) {
        //自适应屏幕
        WebSettings set = webview.getSettings();
        // Turns on script support and page-opened windows, single-column layout, and no scroll
        // bars. A plain WebViewClient keeps link navigation inside this view. The page's script
        // can reach an object from WebDataActivity.AndroidJavaScript under the name "android".
        set.setLoadWithOverviewMode(true);//返回自适应大小的界面
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        set.setTextSize(WebSettings.TextSize.NORMAL);
        set.setJavaScriptCanOpenWindowsAutomatically(true); //通过js打开新窗口设置为true
        // 启用JS
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");//通过addJavascriptInterface()将Java对象映射到JS对象
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 图片和视频宽度撑满屏幕
        htmtext = "</Div><head><style>img{ width:100% !important;}</style></head>" + htmtext;
        // The markup finally loaded is the video style block, then the image style block, then the
        // HTML text, so images and videos are stretched to full width.
        String div0 = "</Div><head><style>video{ width:100% !important;}</style></head>";
        webview.loadDataWithBaseURL(null, div0 + htmtext, "text/html", "utf-8", null);
    }
}
