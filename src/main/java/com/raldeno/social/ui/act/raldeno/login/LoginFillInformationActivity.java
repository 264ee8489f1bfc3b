/*
 * Collects a new user's avatar, nickname, birthday and contact details in the login flow, then
 * passes them in a Bundle to LoginSelectSexActivity. An avatar tap asks the presenter for a
 * permission, and dealAgreenPermission opens the picture picker. The pick comes back in
 * onActivityResult, where it is shown locally and uploaded, and loadSuccess with what 1 stores the
 * returned avatar string. Three text watchers re-run isNext on each edit to recolor the confirm
 * button, while onClick checks all four values before moving on. The contact-way dialog updates
 * contact_way and the contact icon, and a FinishPageEntity event closes the screen.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.entity.FinishPageEntity;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import fule.com.mydatapicker.DataPickerDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写信息
 */
@BindEventBus
public class LoginFillInformationActivity extends BaseActivity<LoginPresenter> implements LoginView {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.iv_selectbirthday)
    ImageView ivSelectbirthday;
    @BindView(R.id.iv_wxorphone)
    ImageView ivWxorphone;
    @BindView(R.id.et_wxorphone)
    EditText etWxorphone;
    @BindView(R.id.iv_selectlxfs)
    ImageView ivSelectlxfs;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.rl_selectbirthday)
    RelativeLayout rlSelectbirthday;
    @BindView(R.id.rl_selectlxfs)
    RelativeLayout rlSelectlxfs;
    @BindView(R.id.ll_selectlxfs)
    LinearLayout llSelectlxfs;


    /**
     * Holds the last picker result; onActivityResult replaces it with the list from
     * PictureSelector, so picks never accumulate here.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to the picker's maxSelectNum; onActivityResult uses only the first compressed path in
     * any case.
     */
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Assigned in initData and read by dealAgreenPermission as the picker theme.
     */
    private int themeId;
    private Dialog chooseDialog;
    /**
     * Options for the contact-way dialog, filled in initData; their order defines contact_way,
     * since a pick at index i stores i + 1.
     */
    private List<String> list = new ArrayList<>();


    /**
     * Empty until loadSuccess with what 1 stores the uploaded avatar value; the confirm button
     * will not continue while it is still empty.
     */
    String avatar = "";
    /**
     * Starts as "2", matching the dialog's preselected index 1, and is overwritten with index + 1
     * on each pick, e.g. index 2 gives "3".
     */
    String contact_way = "2";
    /**
     * Read from the "phone" intent extra in initData and forwarded unchanged to the next screen;
     * null if the extra is absent.
     */
    String phone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_fillinfomation;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "", false, null);
    }

    @Override
    protected void initData() {

        phone = getIntent().getStringExtra("phone");
        themeId = R.style.picture_default_style;

        // Creates the birthday picker that onClick shows; both birthday taps dereference
        // mDateStartPicker, so they rely on this having run.
        mDateStartPicker = TimeUtils.initDatePickerBirthday(this, mDateStartPicker, etBirthday);
        // Index order matters: positions 0, 1 and 2 map to contact_way "1", "2" and "3" and to the
        // three icons chosen in showChooseDialog.
        list.add("手机号");
        list.add("微信");
        list.add("QQ");
        listener();
    }

    /**
     * Wires every tappable view to onClick and every field to a watcher that re-runs isNext.
     * llSelectlxfs is registered twice; its taps open the contact-way dialog, like rlSelectlxfs.
     */
    public void listener() {
        flHead.setOnClickListener(this);
        ivSelectbirthday.setOnClickListener(this);
        llSelectlxfs.setOnClickListener(this);
        rlSelectbirthday.setOnClickListener(this);
        rlSelectlxfs.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        llSelectlxfs.setOnClickListener(this);
        etNickname.addTextChangedListener(watchernickname);
        etBirthday.addTextChangedListener(watcherbirthday);
        etWxorphone.addTextChangedListener(watcherwxorphone);
    }

    /**
     * Shrinks both hints to 14 by spanning the whole text of each string with one
     * AbsoluteSizeSpan; true means the size is in dip.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_input_phone));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_input_code));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etNickname.setHint(ss);
        etWxorphone.setHint(ss1);
    }


    @Override
    public void loadSuccess(Object data, int what) {
        // what identifies the request: 1 is the avatar upload started in onActivityResult, whose
        // data is stored as the avatar string; 2 is accepted and ignored.
        switch (what) {
            case 1:
                avatar = (String) data;
                break;
            case 2:
                break;
        }
    }

    @Override
    public void loadFail(Object data, int what) {
        // Only avatar upload failures (what 1) are shown, using data as the message text; other
        // codes pass silently.
        switch (what) {
            case 1:
                CustomToast.showShortGravityCenter((String) data);
                break;
        }
    }

    @Override
    public void loadStart(Object data, int what) {

    }

    @Override
    public void loadEmpty(Object data, int what) {

    }


    /**
     * Opens an image-only, single-pick gallery whatever the requestCode, with cropping at a 10:13
     * ratio; the result comes back to onActivityResult under request code 188.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        PictureSelector.create(LoginFillInformationActivity.this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isZoomAnim(true)
                .synOrAsy(true)
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .enableCrop(true)
                .withAspectRatio(10, 13)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .freeStyleCropEnabled(true)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // A refused permission only shows the tip; the gallery is not opened.
        showPermissionTip();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, meaning any result other than RESULT_OK, leaves avatar and
        // the head image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                List<String> filePath = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // Only entries flagged as compressed contribute a path; if none is, nothing is
                    // uploaded or shown.
                    if (media.isCompressed()) {
                        filePath.add(media.getCompressPath());
                    }
                }
                if (filePath.size() > 0) {
                    // The upload uses what 1, so its reply arrives in case 1 of loadSuccess or
                    // loadFail; the local file is put in ivHead whether or not the upload later
                    // succeeds.
                    mPresenter.requestUploadAvatar(1, filePath.get(0));
                    GlideUtils.GlideHead(this, filePath.get(0), ivHead);
                }
            }
        }
    }


    /**
     * 选择联系方式
     */
    private void showChooseDialog(List<String> data) {
        // Builds a new dialog on every call, replacing the previous chooseDialog reference, with
        // row 1 preselected to match the default contact_way.
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(data).setSelection(1)//设置初始选中的位置
                .setTitle("请选择联系方式")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemData, int position) {

                        // Stores the 1-based position as a string, e.g. row 0 gives "1"; only the
                        // icon changes here, and the typed contact text is kept.
                        contact_way = (position + 1) + "";
                        if (position == 0) {
                            ivWxorphone.setImageResource(R.mipmap.icon_lxfs_phone);
                        } else if (position == 1) {
                            ivWxorphone.setImageResource(R.mipmap.icon_lxfs_wechat);
                        } else if (position == 2) {
                            ivWxorphone.setImageResource(R.mipmap.icon_lxfs_qq);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    /**
     * Only recolors btnSure: grey while any of the three fields is empty, the selector background
     * otherwise. It neither disables the button nor trims, so whitespace-only text gives the
     * active color while onClick still rejects it, and the avatar is not checked here.
     */
    private void isNext() {
        if (etNickname.getText().toString().isEmpty() || etBirthday.getText().toString().isEmpty()
                || etWxorphone.getText().toString().isEmpty()
        ) {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        }
    }

    /**
     * Logs every phase and calls isNext once the text has changed, so the button color follows
     * each nickname edit.
     */
    TextWatcher watchernickname = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };

    /**
     * Same pattern as watchernickname, for the birthday field.
     */
    TextWatcher watcherbirthday = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };

    /**
     * Same pattern again, for the contact text field.
     */
    TextWatcher watcherwxorphone = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };


    /**
     * Created in initData; the two birthday taps show it with either a start value or the current
     * field text.
     */
    private CustomDatePicker mDateStartPicker;

    @Override
    public void onClick(View v) {
        // Each branch first asks FastClickUtils and returns early, so a quick repeat tap does
        // nothing at all.
        switch (v.getId()) {
            case R.id.fl_head:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Asks the presenter for a permission with request code 2; the gallery itself is
                // opened by dealAgreenPermission.
                mPresenter.startRequestLocationPermission(this, 2);
                break;
            case R.id.rl_selectlxfs:
            case R.id.ll_selectlxfs:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(list);
                break;
            case R.id.rl_selectbirthday:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // With an empty field the picker starts at the current time from getTimeNowYMDHM;
                // otherwise it reopens at the entered text.
                if (etBirthday.getText().toString().isEmpty()) {
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDateStartPicker.show(etBirthday.getText().toString());
                }
                break;
            case R.id.iv_selectbirthday:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Unlike the row tap above, an empty field opens the picker 18 years before now:
                // the first four characters of the current time are parsed as the year, 18 is
                // subtracted, and the text from index 4 on is appended unchanged. This needs the
                // time string to begin with a four-digit year, or parseInt throws.
                if (etBirthday.getText().toString().isEmpty()) {
                    String time = TimeUtils.getTimeNowYMDHM();
                    String one = time.substring(4, time.length());
                    String nentime18 = (Integer.parseInt(time.substring(0, 4)) - 18) + "";
                    String enterEnd2 = nentime18 + one;//18岁生日
                    mDateStartPicker.show(enterEnd2);
                } else {
                    mDateStartPicker.show(etBirthday.getText().toString());
                }
                break;
            case R.id.btnSure:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The checks run in this order and stop at the first failure with a toast:
                // uploaded avatar, then nickname, birthday and contact text, each trimmed.
                if (avatar.length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_upload_avatar));
                    return;
                }
                if (etNickname.getText().toString().trim().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_nickname));
                    return;
                }
                if (etBirthday.getText().toString().trim().isEmpty()) {
                    CustomToast.showShortGravityCenter("请选择生日");
                    return;
                }
                if (etWxorphone.getText().toString().trim().isEmpty()) {
                    CustomToast.showShortGravityCenter("请输入联系方式");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("avatar", avatar);
                // Nickname and contact text are sent untrimmed, although the checks above trimmed
                // them.
                bundle.putString("nickname", etNickname.getText().toString());
                try {
                    // birth is the value stringToLongNew returns for the birthday text read with
                    // pattern yyyy-MM-dd, turned into a string; on a ParseException the key is
                    // left out and navigation still happens.
                    bundle.putString("birth", TimeUtils.stringToLongNew(etBirthday.getText().toString(), "yyyy-MM-dd") + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Holds "1" to "3" from the dialog row, or the default "2" if the dialog was never
                // used.
                bundle.putString("contact_way", contact_way);
                bundle.putString("contact_way_content", etWxorphone.getText().toString());
                bundle.putString("phone", phone);
                readyGo(LoginSelectSexActivity.class, bundle);
                break;
        }
    }


    @Override
    public void onAccreditSucceed(int requestCode) {
        // Only request code 12 is handled: a grant starts the system camera with request code 0,
        // whose result onActivityResult ignores because it acts only on 188.
        if (requestCode == 12) {
            //动态申请授权成功
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 0);
            return;
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        // A refusal for code 12 shows a toast; any other code does nothing.
        if (requestCode == 12) {
            //动态申请授权失败
            showToast("相机未获取到授权，无法继续操作");
            return;
        }
    }


    /**
     * Any FinishPageEntity delivered on the main thread closes this screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FinishPageEntity finishPageEntity) {
        finish();
    }

    @Override
    protected LoginPresenter createPresenter() {
        // Builds the presenter with this activity as its LoginView.
        return new LoginPresenter(this);
    }

}
