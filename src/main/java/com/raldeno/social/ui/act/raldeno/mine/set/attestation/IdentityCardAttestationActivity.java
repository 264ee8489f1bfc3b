/*
 * Lets the user pick up to nine images, uploads them, and submits the returned image URLs as a
 * certification request of the kind given by the "type" intent extra. Each presenter result comes
 * back through loadSuccess and is routed by request code: 1 for each uploaded image, 2 for the
 * submission, 3 for the price list, and 4 and 5 for Alipay and WeChat orders. After a submission,
 * a stored gender of "1" leads to fetching the price list and showing a payment dialog, while any
 * other gender closes the screen with RESULT_OK. Alipay runs on a worker thread and posts its
 * result to mHandler on the main thread, while WeChat payment ends in the EventBus handler
 * onEvent. selectList is shared by the picker result, the grid adapter and the upload counter.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.attestation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;
import com.raldeno.social.wxapi.WeixinPay;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class IdentityCardAttestationActivity extends BaseActivity<AttestationPresenter> implements AttestationView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerpicture;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tiptwo)
    TextView tv_tiptwo;
    @BindView(R.id.tv_tipthree)
    TextView tvTipthree;
    @BindView(R.id.tv_tipfour)
    TextView tvTipfour;
    @BindView(R.id.tv_tipfive)
    TextView tvTipfive;
    private GridImageAdapter adapterone;
    /**
     * Replaced as a whole in onActivityResult, so the adapter must be handed the new list each
     * time; its size is also the number of uploads loadSuccess waits for.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same limit is given to both the picker and the grid adapter, so the two agree on when
     * selection stops.
     */
    private int maxSelectNum = 9;
    private int chooseMode = PictureMimeType.ofImage();
    ArrayList listvideoimg = new ArrayList();
    /**
     * Maps an upload-order index string to the uploaded image URL; it is turned into JSON for the
     * submit request.
     */
    Map<String, String> mapfile = new HashMap<>();

    /**
     * Counts image uploads that have come back successfully in the current submit attempt.
     */
    int picnum = 0;
    String type;//认证分类，1豪宅，2豪车，3学历，4职业
    /**
     * Always "1", since initData sets it and nothing else changes it.
     */
    String public_type;//发圈审核类型
    /**
     * Filled from the price list response and searched later by description to find the chosen
     * payment_id.
     */
    private List<AuditListBean.PaymentWayBean> paymentWay = new ArrayList<>();
    AuditListBean auditListBean;//价格类
    DataPickerDialog choosePayDialog;
    List<String> listpay = new ArrayList<>();
    /**
     * quantity stays "1" for every order; payment_id is null until a payment button is matched.
     */
    String goods_id, payment_id, quantity = "1";//商品的id,付款方式的id,数量
    String audit_id;
    /**
     * Marks the Message that carries the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_ALI_PAY_FLAG = 1;

    @Override
    protected AttestationPresenter createPresenter() {
        return new AttestationPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.doughnut_certification), false, UIUtils.getString(R.string.submit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through IdentityCardAttestationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The extra must be present: if it is missing, type is null and type.equals below throws.
        type = getIntent().getStringExtra("type");
        public_type = "1";
        // Types "3" and "4" hide the last three tip views and put all their text in tv_tiptwo.
        // Type "1" shows all three and puts the fee notice in tvTipfive. Type "2" shows two of
        // them and puts the fee notice in tvTipfour. Any other value leaves the views as they are
        // in the layout.
        if (type.equals("3")) {
            tvTipthree.setVisibility(View.GONE);
            tvTipfour.setVisibility(View.GONE);
            tvTipfive.setVisibility(View.GONE);
            tv_tiptwo.setText(
                    "*学历认证\n" +
                            "需要提交能证明学历的照片\n" +
                            "学历认证仅通过985/211在读或是毕业\n" +
                            "学历是受教和成长环境的最佳提现，认证后讲获得全局额外推荐"
            );
        } else if (type.equals("1")) {
            tvTipthree.setVisibility(View.VISIBLE);
            tvTipfour.setVisibility(View.VISIBLE);
            tvTipfive.setVisibility(View.VISIBLE);
            tv_tiptwo.setText("*豪宅认证");
            tv_tiptwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTipthree.setText("需要提交房产大于200平米的证明");
            tvTipfour.setText("房产认证是个人实力的表现，认证成功后可大幅提高交友效率");
            tvTipfive.setText("注：需上传手持身份证，身份证头像面及所有权的房产证图片（共计三份）此认证服务为有偿认证，由第三方公司收取，认证费用为人民币200元，且仅对本次认证有效，请务必上传真实且清晰的图片，可加注水印，图片只做认证，不对外展示。");
            tvTipfive.setTextColor(getResources().getColor(R.color.color158467));

        } else if (type.equals("2")) {
            tvTipthree.setVisibility(View.VISIBLE);
            tvTipfour.setVisibility(View.VISIBLE);
            tvTipfive.setVisibility(View.GONE);
            tv_tiptwo.setText("*豪车认证");
            tv_tiptwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTipthree.setText("需提交车辆交行驶证，且车辆价值大于人民币50万");
            tvTipfour.setText("注：需上传手持身份证，身份证头像面及所有权的车辆行驶证图片（共计三份）此认证服务为有偿认证，由第三方公司收取，认证费用为人民币200元，且仅对本次认证有效，请务必上传真实且清晰图片，可加注水印，图片只做认证，不对外展示。");
            tvTipfour.setTextColor(getResources().getColor(R.color.color158467));
        } else if (type.equals("4")) {
            tvTipthree.setVisibility(View.GONE);
            tvTipfour.setVisibility(View.GONE);
            tvTipfive.setVisibility(View.GONE);
            tv_tiptwo.setText(
                    "*职业认证\n" +
                            "要求提交能证明职业的照片\n" +
                            "职业不限于：空乘 护士 教师 舞蹈老师 瑜伽教练 白领 演员 模特等");

        }
        mPresenter.startRequestLocationPermission(this);
        init();
        initListener();
    }


    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only a grant for request code 1 clears the picture selector's cache folder; other
        // granted codes do nothing.
        if (requestCode == 1) {
            //外部存储授权回调
            PictureFileUtils.deleteCacheDirFile(this);
        }

    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // The failure payload is expected to be the message text, so it is cast straight to
        // String.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        if (requestCode == 1) {
            // Each uploaded URL is stored under its arrival index, "0", "1" and so on. Three
            // images give keys "0", "1" and "2", and the submit fires once picnum reaches 3.
            // picnum and mapfile are reset in onClick each time the upload starts.
            mapfile.put(picnum + "", (String) data);
            picnum++;
            // Submission waits until every selected image has come back; the order of arrival
            // decides which index each URL gets, not its place in the grid.
            if (picnum == selectList.size()) {
                mPresenter.requestUpLoadIdentityCardData(2, public_type, type, JsonUtil.mapToJson(mapfile));
            }
        } else if (requestCode == 2) {
            //提交成功
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.message_submitted));
            // Only gender "1" goes on to the paid step; the price list is requested with the same
            // certification type.
            if (UserInfoUtils.getGender().equals("1")) {
                mPresenter.requestAuditList(3, type);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 3) {
            auditListBean = (AuditListBean) data;
            paymentWay = auditListBean.getPayment_way();
            // Prefixing with "" turns the numeric id into the string the order requests need.
            goods_id = "" + auditListBean.getList().getId();
            audit_id = auditListBean.getAudit_id();
            // listpay is rebuilt only when payment ways exist; the dialog is still shown when the
            // list is empty.
            if (paymentWay.size() > 0) {
                listpay.clear();
                for (AuditListBean.PaymentWayBean p : paymentWay) {
                    listpay.add(p.getDescr());
                }
            }
            showChooseDialog();
        } else if (requestCode == 4) {
            aliPayData((QingMiPayBean) data);
        } else if (requestCode == 5) {
            QingMiWXPayBean qingMiWXPayBean = (QingMiWXPayBean) data;
            // The WeChat result does not come back here; it arrives later as a WxPayEntity in
            // onEvent.
            new WeixinPay(this).pay(qingMiWXPayBean.getPay_token());
        }
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identitycardattestation;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void showLoading() {

    }


    //监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // A repeated tap within the fast-click window is ignored, so a second upload batch
                // does not start.
                if (FastClickUtils.isFastClick())
                    return;
                if (selectList == null || selectList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
                    return;
                }
                showLoadingDialog();
                picnum = 0;
                mapfile.clear();
                // Request code 1 sends each returned URL to loadSuccess, which counts them against
                // selectList.size().
                mPresenter.requestUploadPic(1, selectList);
            default:
                break;
        }
    }

    private void initListener() {
        btnSure.setOnClickListener(this);
    }


    /**
     * Set in init before the grid can be tapped, so the picker always opens with the default
     * picture style.
     */
    private int themeId;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing selectList as the selected media makes earlier picks show as already chosen,
            // and the result replaces the whole selection.
            PictureSelector.create(IdentityCardAttestationActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪是否可自由拉伸
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(7200)//视频秒数录制
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    public void init() {
        themeId = R.style.picture_default_style;
        // Four columns in the grid that holds the selected images and the add button.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList directly; the size check avoids a lookup when
                // nothing is selected yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    PictureSelector.create(IdentityCardAttestationActivity.this).externalPictureVideo(media.getPath());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the picker is cancelled, resultCode is not RESULT_OK and the earlier selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The adapter needs the new list reference, because the old list was replaced
                    // rather than changed in place.
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
            }
        }
    }

    //充值框
    private void showChooseDialog() {
        String prices;
        // A discount price of 0 means there is no discount: an original price of 200 with a
        // discount of 0 shows "200", and a discount of 150 shows "150".
        if (auditListBean.getList().getDiscount_price() == 0) {
            prices = auditListBean.getList().getOriginal_price() + "";
        } else {
            prices = auditListBean.getList().getDiscount_price()  + "";
        }
        TopUpsDialog.Builder builder = new TopUpsDialog.Builder(this, prices);
        builder.setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {
            @Override
            public void onDataSelected(String price, String button) {


                // Matches the tapped button text against each payment description; if nothing
                // matches, payment_id keeps its earlier value, which may still be null.
                for (AuditListBean.PaymentWayBean p1 : paymentWay) {
                    if (button.equals(p1.getDescr())) {
                        payment_id = p1.getId() + "";
                        break;
                    }
                }
                //支付宝
                if (button.equals("支付宝")) {
                    mPresenter.requestCreateOrder(4, payment_id, goods_id, quantity, audit_id);
                } else {//微信支付
                    mPresenter.requestCreateOrderWX(5, payment_id, goods_id, quantity, audit_id);

                }
            }

            @Override
            public void onCancel() {

            }
        });
        TopUpsDialog dialog = builder.create();
        dialog.show();
    }

    //支付宝
    public void aliPayData(QingMiPayBean data) {
        // The server's pay token is passed to the Alipay SDK unchanged as the order string.
        final String orderInfo = data.getPay_token();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(IdentityCardAttestationActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                // The Toast calls and finish() in handleMessage need the main thread, so the
                // worker hands the result map over through the Handler.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResulttwo payResult = new PayResulttwo((Map<String, String>) msg.obj);
                    /**
                     *
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Only the status code decides the outcome; resultInfo is read but not
                    // checked.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CustomToast.showShortGravityCenter("支付成功");
                        // The caller gets RESULT_OK only for status "9000"; for cancel or failure
                        // the screen stays open after the toast.
                        setResult(RESULT_OK);
                        finish();
                    } else if ("6001".equals(resultStatus)) {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "6001"代表用户中途取消
                        CustomToast.showShortGravityCenter("您取消了支付");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CustomToast.showShortGravityCenter("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity body) {
        // The event's type string is used both as the toast text and as the success marker
        // compared below.
        CustomToast.showShortGravityCenter(body.getType());
        if (body.getType().equals("支付成功")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back also reports RESULT_OK, the same code used after a finished submission or
        // payment.
        setResult(RESULT_OK);
        finish();
    }
}
