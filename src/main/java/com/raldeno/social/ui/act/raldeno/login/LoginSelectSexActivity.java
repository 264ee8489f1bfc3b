/*
 * Collects the last registration choices (a gender and three preference answers) together with
 * profile fields passed in by the previous screen and a device location. It then submits them
 * through LoginPresenter, or, for gender "2" when UserInfoUtils.isNeedliving() is true, forwards
 * them in a Bundle to LoginLivingCertificationActivity. The three preference grids are filled from
 * the UserInfoUtils purpose beans and refilled when the gender changes, and each pick writes a
 * String field that uses "0" to mean nothing chosen. Location updates start only after the
 * presenter reports permission granted with request code 1, and the AMap callback stores the
 * latest coordinates, province and city for use at submit time. A successful submit leads to a
 * home-page request whose result updates the cached profile, posts FinishPageEntity and opens
 * MainActivity.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.entity.FinishPageEntity;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.adapter.raldeno.me.SelectRegisListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class LoginSelectSexActivity extends BaseActivity<LoginPresenter> implements LoginView, AMapLocationListener {

    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_cqgx)
    TextView tvCqgx;
    @BindView(R.id.tv_dqgx)
    TextView tvDqgx;
    @BindView(R.id.tv_yhly)
    TextView tvYhly;
    @BindView(R.id.tv_xghb)
    TextView tvXghb;
    @BindView(R.id.tv_cyxs)
    TextView tvCyxs;
    @BindView(R.id.tv_wprr)
    TextView tvWprr;
    @BindView(R.id.tv_tmna)
    TextView tvTmna;
    @BindView(R.id.tv_gdqs)
    TextView tvGdqs;
    @BindView(R.id.tv_lmqd)
    TextView tvLmqd;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Gender code sent to the server: the iv_boy tap sets "1" and the iv_girl tap sets "2". It
     * starts at "1", which matches getIntentData loading the male purpose bean on first display.
     */
    String selectsex = "1";
    /**
     * "0" is the unset marker for the three preference answers. The btnSure branch refuses to
     * submit while any of them is "0", and setSelectsexData resets all three to "0". Once chosen,
     * each holds either the text passed back by an adapter callback or a fixed label from one of
     * the tv_ cases in onClick.
     */
    String selectgx = "0",selectype = "0",selectxcfs = "0";

    /**
     * Created lazily in initMap, stopped in onPause, and stopped, destroyed and set to null in
     * releaseClient. The null check in initMap depends on that last step.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * These stay as empty strings until the first successful fix, and they are submitted as they
     * are if no fix ever arrives. A fix at latitude 31.5 is stored as "31.5" through
     * String.valueOf.
     */
    private String mLat = "";
    private String mLng = "";
    private String province_name = "";
    private String city_name = "";

    /**
     * Copied from the launching Intent in getIntentData and passed unchanged to the presenter and
     * to the certification Bundle. getStringExtra yields null for any extra that is absent.
     */
    String avatar,birth,nickname,contact_way,contact_way_content;
    /**
     * The "" default is overwritten in getIntentData by getStringExtra, so phone is null when the
     * Intent has no "phone" extra.
     */
    String phone = "";
    @BindView(R.id.tv_answers1)
    TextView tvAnswers1;
    @BindView(R.id.tv_answers2)
    TextView tvAnswers2;
    @BindView(R.id.tv_answers3)
    TextView tvAnswers3;
    @BindView(R.id.recyclerview_gx)
    RecyclerView recyclerviewGx;
    @BindView(R.id.recyclerview_leixing)
    RecyclerView recyclerviewLeixing;
    @BindView(R.id.recyclerview_xcfs)
    RecyclerView recyclerviewXcfs;
    SelectRegisListAdapter gxaAdapter,typeaAdapter,xcfsaAdapter;
    /**
     * These list objects back the three adapters. setSelectsexData clears and refills these same
     * objects, then calls notifyDataSetChanged instead of building new adapters.
     */
    List<String> gx = new ArrayList<>();
    List<String> type = new ArrayList<>();
    List<String> xcfs = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_selectsex;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "", false, null);
    }

    @Override
    protected void initData() {
        // Order matters here. getIntentData creates gxaAdapter, typeaAdapter and xcfsaAdapter, and
        // listener then calls setOnClick on them, so swapping the two calls would dereference null
        // adapters.
        mPresenter.startRequestLocationPermission(this);
        getIntentData();
        listener();
    }

    /**
     * Reads the profile extras, then fills the three option lists from the male purpose bean.
     * Entry 0 feeds gx and tvAnswers1, entry 1 feeds type and tvAnswers2, and entry 2 feeds xcfs
     * and tvAnswers3.
     */
    private void getIntentData(){
        avatar = getIntent().getStringExtra("avatar");
        birth = getIntent().getStringExtra("birth");
        nickname = getIntent().getStringExtra("nickname");
        contact_way = getIntent().getStringExtra("contact_way");
        contact_way_content = getIntent().getStringExtra("contact_way_content");
        phone = getIntent().getStringExtra("phone");

        // When the purpose bean is null or empty, the lists stay empty and the three grids render
        // no options.
        if (UserInfoUtils.getPurposeBean()!=null&&UserInfoUtils.getPurposeBean().size()>0){
            tvAnswers1.setText(UserInfoUtils.getPurposeBean().get(0).getAnswers());
            tvAnswers2.setText(UserInfoUtils.getPurposeBean().get(1).getAnswers());
            tvAnswers3.setText(UserInfoUtils.getPurposeBean().get(2).getAnswers());
            gx.addAll(UserInfoUtils.getPurposeBean().get(0).getQuestions());
            type.addAll(UserInfoUtils.getPurposeBean().get(1).getQuestions());
            xcfs.addAll(UserInfoUtils.getPurposeBean().get(2).getQuestions());
        }

        // Each RecyclerView gets its own three-column GridLayoutManager, because a layout manager
        // can be attached to only one RecyclerView at a time.
        GridLayoutManager manager = new GridLayoutManager(LoginSelectSexActivity.this, 3);
        recyclerviewGx.setLayoutManager(manager);
        gxaAdapter = new SelectRegisListAdapter(LoginSelectSexActivity.this,gx);
        recyclerviewGx.setAdapter(gxaAdapter);

        GridLayoutManager manager1 = new GridLayoutManager(LoginSelectSexActivity.this, 3);
        recyclerviewLeixing.setLayoutManager(manager1);
        typeaAdapter = new SelectRegisListAdapter(LoginSelectSexActivity.this,type);
        recyclerviewLeixing.setAdapter(typeaAdapter);

        GridLayoutManager manager2 = new GridLayoutManager(LoginSelectSexActivity.this, 3);
        recyclerviewXcfs.setLayoutManager(manager2);
        xcfsaAdapter = new SelectRegisListAdapter(LoginSelectSexActivity.this,xcfs);
        recyclerviewXcfs.setAdapter(xcfsaAdapter);

    }

    /**
     * This activity is the single click listener for the button, the two gender images and the
     * nine fixed option views, and onClick dispatches on the view id. The adapter callbacks write
     * into the same three fields as the fixed options, so whichever was tapped last wins.
     */
    public void listener() {
        btnSure.setOnClickListener(this);
        ivBoy.setOnClickListener(this);
        ivGirl.setOnClickListener(this);
        tvCqgx.setOnClickListener(this);
        tvDqgx.setOnClickListener(this);
        tvYhly.setOnClickListener(this);
        tvXghb.setOnClickListener(this);
        tvCyxs.setOnClickListener(this);
        tvWprr.setOnClickListener(this);
        tvTmna.setOnClickListener(this);
        tvGdqs.setOnClickListener(this);
        tvLmqd.setOnClickListener(this);

        gxaAdapter.setOnClick(new SelectRegisListAdapter.onClick() {
            @Override
            public void onClick(String selectgx) {
                // The qualified name is needed because the callback parameter shadows the field of
                // the same name.
                LoginSelectSexActivity.this.selectgx = selectgx;
                isNext();
            }
        });
        typeaAdapter.setOnClick(new SelectRegisListAdapter.onClick() {
            @Override
            public void onClick(String selectype) {
                LoginSelectSexActivity.this.selectype = selectype;
                isNext();
            }
        });
        xcfsaAdapter.setOnClick(new SelectRegisListAdapter.onClick() {
            @Override
            public void onClick(String selectxcfs) {
                LoginSelectSexActivity.this.selectxcfs = selectxcfs;
                isNext();
            }
        });

    }

    /**
     * Dispatches on the request code the presenter echoes back. Code 1 is the profile submit
     * started in onClick, and it chains to the home-page request tagged 2.
     */
    @Override
    public void loadSuccess(Object data, int code) {
        if (code == 1) {
            mPresenter.requestPersonalHomePage(2);
        } else if (code==2) {

            // The code-2 payload is cast to PersonalHomePageBean and its avatar, nickname and
            // gender are copied into the cached UserInfosBean, which is then stored back through
            // LoginContext.
            PersonalHomePageBean bean = (PersonalHomePageBean) data;
            UserInfosBean userInfoBean = LoginContext.getUserInfoBean();
            if (userInfoBean!=null&&bean!=null){
                userInfoBean.getExtra_data().setAvatar(bean.getAvatar());
                userInfoBean.getExtra_data().setNickname(bean.getNickname());
                userInfoBean.getExtra_data().setGender(bean.getGender());
                LoginContext.setUserInfoBean(userInfoBean);
            }
            // Shared preferences and the chat profile held by DemoHelper are updated only when a
            // non-empty nickname came back. An empty nickname skips this step but still navigates
            // to MainActivity.
            if (bean.getNickname()!=null&&bean.getNickname().length()>0){
                SharedPreferenceUtil.getInstance().setString("name",bean.getNickname());
                SharedPreferenceUtil.getInstance().setString("logoUrl",bean.getAvatar());
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(bean.getNickname());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(bean.getAvatar());
                DemoHelper.getInstance().setCurrentUserName(UserInfoUtils.getAccId());
            }
            // Posting FinishPageEntity lets every subscriber close, including this activity
            // through onMessage. MainActivity is then opened and this screen is finished.
            EventBus.getDefault().post(new FinishPageEntity());    
            readyGo(MainActivity.class);
            finish();
        }

    }

    @Override
    public void loadFail(Object data, int code) {
        // data is expected to be the error message String supplied by the presenter.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadStart(Object data, int code) {

    }

    @Override
    public void loadEmpty(Object data, int code) {

    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location, and other granted codes are ignored.
        if (requestCode == 1) {
            initMap();
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // On refusal no location is requested, so mLat, mLng, province_name and city_name are
        // submitted as empty strings.
        showPermissionTip();
    }

    /**
     * Builds the client once with high-accuracy, GPS-first, continuous updates every 1000 ms, so
     * onLocationChanged keeps overwriting the fields with the newest fix. Later calls only restart
     * the existing client. Any exception is logged and swallowed, which leaves the location fields
     * unchanged.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 优先GPS定位
                mLocationOption.setGpsFirst(true);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // Debounces rapid taps so that a double tap does not send two submit requests.
                if (FastClickUtils.isFastDoubleClick()) return;
                // Checks run in a fixed order (relation, then type, then the third group), and the
                // first unset one shows its prompt and stops. For example, with selectgx "0" and
                // the others set, only the relation prompt appears.
                if (selectgx.equals("0")){
                    CustomToast.showShortGravityCenter("请选择关系");
                    return;
                }
                if (selectype.equals("0")){
                    CustomToast.showShortGravityCenter("请选择类型");
                    return;
                }
                if (selectxcfs.equals("0")){
                    CustomToast.showShortGravityCenter("请选择相处方式");
                    return;
                }

                // The Bundle is built on every submit but is used only on the living-certification
                // path below.
                Bundle bundle = new Bundle();
                bundle.putString("avatar",avatar);
                bundle.putString("nickname",nickname);
                bundle.putString("selectsex",selectsex);
                bundle.putString("birth",birth);
                bundle.putString("province_name",province_name);
                bundle.putString("city_name",city_name);
                bundle.putString("selectgx",selectgx);
                bundle.putString("selectype",selectype);
                bundle.putString("selectxcfs",selectxcfs);
                bundle.putString("mLat",mLat);
                bundle.putString("mLng",mLng);
                bundle.putString("contact_way",contact_way);
                bundle.putString("contact_way_content",contact_way_content);
                bundle.putString("phone",phone);

                // Gender "1" always submits directly with request code 1. Gender "2" goes to
                // LoginLivingCertificationActivity with the Bundle when isNeedliving() is true,
                // and otherwise submits exactly like gender "1".
                if (selectsex.equals("1")){
                    mPresenter.requestImprovePersonalInformation(1,avatar,nickname,selectsex,birth,"",province_name,city_name,selectgx,selectype,selectxcfs,mLat,mLng,contact_way,contact_way_content);
                }else {
                    if (UserInfoUtils.isNeedliving()) {
                        readyGo(LoginLivingCertificationActivity.class,bundle);
                    }else {
                        mPresenter.requestImprovePersonalInformation(1,avatar,nickname,selectsex,birth,"",province_name,city_name,selectgx,selectype,selectxcfs,mLat,mLng,contact_way,contact_way_content);
                    }
                }

                break;
            // A gender tap swaps the two image states and refreshes the button. setSelectsexData
            // then loads that gender's option lists and clears all three choices back to "0".
            case R.id.iv_boy:
                selectsex = "1";
                ivBoy.setImageResource(R.mipmap.boy_choose_icon);
                ivGirl.setImageResource(R.mipmap.girl_ordinary_icon);
                isNext();
                setSelectsexData();
                break;
            case R.id.iv_girl:
                selectsex = "2";
                ivBoy.setImageResource(R.mipmap.boy_ordinary_icon);
                ivGirl.setImageResource(R.mipmap.girl_choose_icon);
                isNext();
                setSelectsexData();
                break;
            // Each fixed option in a group of three marks itself with the dark background and
            // white text, and greys its two siblings. tv_cqgx, tv_dqgx and tv_yhly write selectgx.
            case R.id.tv_cqgx:
                selectgx = "长期关系";
                tvCqgx.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvDqgx.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvYhly.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvCqgx.setTextColor(getResources().getColor(R.color.white));
                tvDqgx.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvYhly.setTextColor(getResources().getColor(R.color.color9c9d9e));
                isNext();
                break;
            case R.id.tv_dqgx:
                selectgx = "短期关系";
                tvCqgx.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvDqgx.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvYhly.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvCqgx.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvDqgx.setTextColor(getResources().getColor(R.color.white));
                tvYhly.setTextColor(getResources().getColor(R.color.color9c9d9e));
                isNext();
                break;
            case R.id.tv_yhly:
                selectgx = "约会旅游";
                tvCqgx.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvDqgx.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvYhly.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvCqgx.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvDqgx.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvYhly.setTextColor(getResources().getColor(R.color.white));
                isNext();
                break;
            // tv_xghb, tv_cyxs and tv_wprr form the group that writes selectype, and they use the
            // same highlight scheme.
            case R.id.tv_xghb:
                selectype = "性感火爆";
                tvXghb.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvCyxs.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvWprr.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvXghb.setTextColor(getResources().getColor(R.color.white));
                tvCyxs.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvWprr.setTextColor(getResources().getColor(R.color.color9c9d9e));
                isNext();
                break;
            case R.id.tv_cyxs:
                selectype = "穿衣显瘦";
                tvXghb.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvCyxs.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvWprr.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvXghb.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvCyxs.setTextColor(getResources().getColor(R.color.white));
                tvWprr.setTextColor(getResources().getColor(R.color.color9c9d9e));
                isNext();
                break;
            case R.id.tv_wprr:
                selectype = "微胖肉肉";
                tvXghb.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvCyxs.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvWprr.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvXghb.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvCyxs.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvWprr.setTextColor(getResources().getColor(R.color.white));
                isNext();
                break;
            // tv_tmna, tv_gdqs and tv_lmqd form the group that writes selectxcfs, and they use the
            // same highlight scheme.
            case R.id.tv_tmna:
                selectxcfs = "甜蜜溺爱";
                tvTmna.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvGdqs.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvLmqd.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvTmna.setTextColor(getResources().getColor(R.color.white));
                tvGdqs.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvLmqd.setTextColor(getResources().getColor(R.color.color9c9d9e));
                isNext();
                break;
            case R.id.tv_gdqs:
                selectxcfs = "高端轻奢";
                tvTmna.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvGdqs.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvLmqd.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvTmna.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvGdqs.setTextColor(getResources().getColor(R.color.white));
                tvLmqd.setTextColor(getResources().getColor(R.color.color9c9d9e));
                isNext();
                break;
            case R.id.tv_lmqd:
                selectxcfs = "浪漫情调";
                tvTmna.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvGdqs.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                tvLmqd.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                tvTmna.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvGdqs.setTextColor(getResources().getColor(R.color.color9c9d9e));
                tvLmqd.setTextColor(getResources().getColor(R.color.white));
                isNext();
                break;
            default:
                break;

        }
    }

    /**
     * Changes only the button background and does not block clicks, since the submit checks live
     * in onClick. With selectgx "0", the button shows the ccccca background. Once all four fields
     * are non-"0", it shows the 32e0c4 selector.
     */
    private void isNext() {
        if (selectsex.equals("0") || selectype.equals("0") ||selectgx.equals("0")||selectxcfs.equals("0")){
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        }else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        }
    }

    /**
     * Switches the option lists to the current gender. It empties the lists, calls setI(-1) on
     * each adapter, resets the three answers to "0", refills from the male bean for "1" or from
     * the woman bean otherwise, and then notifies each adapter. If the chosen bean is null or
     * empty, the lists stay empty and the answer texts keep their previous values.
     */
    public void setSelectsexData(){
        gx.clear();
        type.clear();
        xcfs.clear();
        gxaAdapter.setI(-1);
        typeaAdapter.setI(-1);
        xcfsaAdapter.setI(-1);
        selectgx = "0";
        selectype = "0";
        selectxcfs = "0";
        if (selectsex.equals("1")){
            if (UserInfoUtils.getPurposeBean()!=null&&UserInfoUtils.getPurposeBean().size()>0){
                tvAnswers1.setText(UserInfoUtils.getPurposeBean().get(0).getAnswers());
                tvAnswers2.setText(UserInfoUtils.getPurposeBean().get(1).getAnswers());
                tvAnswers3.setText(UserInfoUtils.getPurposeBean().get(2).getAnswers());
                gx.addAll(UserInfoUtils.getPurposeBean().get(0).getQuestions());
                type.addAll(UserInfoUtils.getPurposeBean().get(1).getQuestions());
                xcfs.addAll(UserInfoUtils.getPurposeBean().get(2).getQuestions());
            }
        }else {
            if (UserInfoUtils.getPurposeWomanBean()!=null&&UserInfoUtils.getPurposeWomanBean().size()>0){
                tvAnswers1.setText(UserInfoUtils.getPurposeWomanBean().get(0).getAnswers());
                tvAnswers2.setText(UserInfoUtils.getPurposeWomanBean().get(1).getAnswers());
                tvAnswers3.setText(UserInfoUtils.getPurposeWomanBean().get(2).getAnswers());
                gx.addAll(UserInfoUtils.getPurposeWomanBean().get(0).getQuestions());
                type.addAll(UserInfoUtils.getPurposeWomanBean().get(1).getQuestions());
                xcfs.addAll(UserInfoUtils.getPurposeWomanBean().get(2).getQuestions());
            }
        }
        gxaAdapter.notifyDataSetChanged();
        typeaAdapter.notifyDataSetChanged();
        xcfsaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    mLat = String.valueOf(amapLocation.getLatitude());
                    mLng = String.valueOf(amapLocation.getLongitude());
                    province_name = amapLocation.getProvince();//省份
                    city_name = amapLocation.getCity();//城市
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            //停止定位
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // releaseClient stops and destroys the AMap client and clears the reference.
        super.onDestroy();
        releaseClient();
    }


    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            //销毁定位客户端
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FinishPageEntity entity) {
        finish();
    }
}
