/*
 * Shows and edits the signed-in user's profile. On start it asks the presenter for the profile
 * (request type 1) and fills the text rows, the completion bar and a photo grid from the reply.
 * Each row can then be changed through a text-entry screen, a date picker or a list picker.
 * Presenter replies come back through loadSuccess, keyed by the integer type sent with each
 * request: 1 loads the profile, 2 saves it, 3 uploads a picked picture and returns its URL, and 4
 * registers that URL and returns a photo id. selectList holds the grid photos with their server
 * ids, and photos keeps the ids as loaded so that Save can tell whether the photo set or its order
 * changed.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinformation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.bean.raldeno.bean.PersonalDataDetailsBean;
import com.raldeno.social.bean.raldeno.bean.PersonalUpLoadPictureBean;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation.MyContactInformationActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageHeadAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import fule.com.mydatapicker.DataPickerDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the PersonalInformationView for its presenter, so request results arrive through
 * loadStart, loadSuccess, loadEmpty and loadFail.
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements PersonalInformationView {

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_signit)
    TextView tvSignit;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthdays)
    TextView tvBirthdays;
    @BindView(R.id.tv_relationships)
    TextView tvRelationships;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.tv_educationalbackground)
    TextView tvEducationalbackground;
    @BindView(R.id.tv_currentstate)
    TextView tvCurrentstate;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_liketype)
    TextView tvLiketype;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_relationshippatterns)
    TextView tvRelationshippatterns;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.iv_nickname)
    ImageView ivNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_bodytype)
    TextView tvBodytype;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_bodyweight)
    TextView tvBodyweight;
    @BindView(R.id.iv_birthdays)
    ImageView ivBirthdays;
    @BindView(R.id.iv_signit)
    ImageView ivSignit;
    @BindView(R.id.iv_relationships)
    ImageView ivRelationships;
    @BindView(R.id.iv_liketype)
    ImageView ivLiketype;
    @BindView(R.id.iv_relationshippatterns)
    ImageView ivRelationshippatterns;
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;
    @BindView(R.id.rl_bodytype)
    RelativeLayout rlBodytype;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_bodyweight)
    RelativeLayout rlBodyweight;
    @BindView(R.id.iv_educationalbackground)
    ImageView ivEducationalbackground;
    @BindView(R.id.iv_income)
    ImageView ivIncome;
    @BindView(R.id.iv_currentstate)
    ImageView ivCurrentstate;
    @BindView(R.id.iv_child)
    ImageView ivChild;
    @BindView(R.id.iv_bodytype)
    ImageView ivBodytype;
    @BindView(R.id.iv_height)
    ImageView ivHeight;
    @BindView(R.id.iv_bodyweight)
    ImageView ivBodyweight;
    /**
     * Options for the dialog shown when a grid photo is tapped; initData adds its single entry.
     */
    private List<TaskTypeBean> listselect = new ArrayList<>();
    private List<String> listchild = new ArrayList<>();
    private List<String> listeducation = new ArrayList<>();
    private List<String> listemotion = new ArrayList<>();
    /**
     * guanxi, type and xcfs start empty and are filled only by setData from the server's want
     * templates, so their pickers show an empty list until the profile has loaded.
     */
    private List<String> guanxi = new ArrayList<>();
    /**
     * Inside loadSuccess and showChooseDialog, the name type means the local int, not this list.
     */
    private List<String> type = new ArrayList<>();
    private List<String> xcfs = new ArrayList<>();

    /**
     * zy, nsr, sc, sg and tz are fixed option lists filled in initData; they back pickers 7 to 11.
     */
    private List<String> zy = new ArrayList<>();
    private List<String> nsr = new ArrayList<>();
    private List<String> sc = new ArrayList<>();
    private List<String> sg = new ArrayList<>();
    private List<String> tz = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinformation;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.personal_information), true, UIUtils.getString(R.string.save), UIUtils.getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        // The profile is requested first and the option lists are built afterwards; the reply
        // comes back as loadSuccess type 1.
        mPresenter.requestPersonalInfo(1);
        // The lists are instance fields, so they start empty on each new activity and initData
        // fills them once.
        listchild.add("有");
        listchild.add("无");
        listeducation.add("高中");
        listeducation.add("专科");
        listeducation.add("本科");
        listeducation.add("硕士");
        listeducation.add("博士");
        listeducation.add("博士后");
        listemotion.add("单身");
        listemotion.add("恋爱");
        listemotion.add("已婚");
        zy.add("厨师");
        zy.add("屠户");
        zy.add("IT技术员");
        nsr.add("10w以内");
        nsr.add("10w-20w");
        nsr.add("20w-50w");
        nsr.add("50w-100w");
        nsr.add("100w以上");
        sc.add("微瘦");
        sc.add("适中");
        sc.add("微胖");

        sg.add("155cm");
        sg.add("156cm");
        sg.add("157cm");
        sg.add("158cm");
        sg.add("159cm");
        sg.add("160cm");
        sg.add("161cm");
        sg.add("162cm");
        sg.add("163cm");
        sg.add("164cm");
        sg.add("165cm");
        sg.add("166cm");
        sg.add("167cm");
        sg.add("168cm");
        sg.add("169cm");
        sg.add("170cm");
        sg.add("171cm");
        sg.add("172cm");
        sg.add("173cm");
        sg.add("174cm");
        sg.add("175cm");
        sg.add("176cm");
        sg.add("177cm");
        sg.add("178cm");
        sg.add("179cm");
        sg.add("180cm");
        sg.add("181cm");
        sg.add("182cm");
        sg.add("183cm");
        sg.add("184cm");
        sg.add("185cm");
        sg.add("186cm");
        sg.add("187cm");
        sg.add("188cm");
        sg.add("189cm");
        sg.add("190cm以上");

        tz.add("35-40kg");
        tz.add("40-45kg");
        tz.add("45-50kg");
        tz.add("50-55kg");
        tz.add("55-60kg");
        tz.add("60-65kg");
        tz.add("65-70kg");
        tz.add("70-75kg");
        tz.add("75-80kg");
        tz.add("80-85kg");
        tz.add("85-90kg");
        tz.add("90-95kg");
        tz.add("95-100kg");
        listselect.add(new TaskTypeBean("1", "设置为头像"));
        // The stored gender string "1" selects one label for the third preference row and any
        // other value selects the other; only the label changes, since the choices come from
        // want_three_template.
        if(UserInfoUtils.getGender().equals("1")){
            tvThree.setText("递进关系");
        }else {
            tvThree.setText("约会意向");
        }

        // init() creates adapterone and mDateStartPicker, which setData, loadSuccess type 4 and
        // onClick rely on; listener() then routes row taps to onClick.
        init();
        listener();

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Here type is the int request code from the presenter, not the List field of the same
        // name.
        if (type == 1) {
            setData((PersonalDataDetailsBean) data);
        } else if (type == 2) {
            CustomToast.showShortGravityCenter("保存信息成功");
            finish();
        } else if (type == 3) {
            // Closes the loading dialog opened in onActivityResult for code 188 once the upload
            // returns a URL; the follow-up type 4 request runs without it.
            closeLoadingDialog();
            String url=(String )data;
            // Second stage of adding a photo: the uploaded URL is sent so the server can return a
            // photo id.
            mPresenter.requestUploadPicFile(4,url);
        } else if (type == 4) {
            // The new photo is appended with its server id in miaoshu, which Save joins into
            // media_ids; picture type "1" matches the loaded photos.
            PersonalUpLoadPictureBean personalUpLoadPictureBean=(PersonalUpLoadPictureBean)data;
            LocalMedia localMedia=new LocalMedia();
            localMedia.setPath(personalUpLoadPictureBean.getUrl());
            localMedia.setPictureType("1");
            localMedia.setMiaoshu(personalUpLoadPictureBean.getId()+"");
            selectList.add(localMedia);
            // The adapter is refreshed after the list change so the grid shows the new tile.
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();

        }
    }

    /**
     * Fills the screen from the profile reply and records the loaded photo ids in photos for the
     * change check in onClick.
     */
    private void setData(PersonalDataDetailsBean data) {
        // Photos are handled only when the list is non-empty, so photos stays "" for a profile
        // without pictures.
        if(data.getPhotos() != null && data.getPhotos().size() > 0){
            for(PersonalDataDetailsBean.PhotosBean photosBean:data.getPhotos()){

                LocalMedia localMedia=new LocalMedia();
                localMedia.setPath(photosBean.getUrl());
                localMedia.setPictureType("1");
                localMedia.setMiaoshu(photosBean.getId()+"");
                selectList.add(localMedia);
                // Ids are joined with a trailing comma; ids 7 and 9 give "7,9," and the substring
                // below trims this to "7,9". The trim is safe because the loop ran at least once.
                photos=photos+photosBean.getId()+",";
            }
            photos=photos.substring(0,photos.length()-1);
            // The avatar path is passed to the adapter only inside this branch, so a profile
            // without photos never sets it here.
            adapterone.setHeadpath(data.getAvatar());
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }

        // addAll appends rather than replaces; initData makes a single type 1 request, so each
        // list is filled once.
        guanxi.addAll(data.getWant_one_template());
        type.addAll(data.getWant_two_template());
        xcfs.addAll(data.getWant_three_template());
        // The same percentage drives both the label and the progress bar.
        tvCompletionratio.setText(data.getPercent_complete() + "%");
        progress.setProgress(data.getPercent_complete());//设置进度
        tvNickname.setText(data.getNickname());
        // Gender code 1 shows one label and every other code shows the other.
        tvSex.setText(data.getGender() == 1 ? "男" : "女");
        // Slashes become dashes so the text matches the "yyyy-MM-dd" pattern that Save parses and
        // the date picker receives.
        tvBirthdays.setText(data.getBirth().replace("/", "-"));
        tvSignit.setText(data.getSign());
        tvRelationships.setText(data.getWant_one());
        tvLiketype.setText(data.getWant_two());
        tvRelationshippatterns.setText(data.getWant_three());
        tvEducationalbackground.setText(data.getEducation());
        tvCurrentstate.setText(data.getEmotion());
        tvChild.setText(data.getChild());
        // Optional fields overwrite their row only when non-empty; otherwise the row keeps
        // whatever text the layout gave it.
        if(data.getIncome() != null && data.getIncome().length() > 0){
            tvIncome.setText(data.getIncome());
        }
        if(data.getProfession() != null && data.getProfession().length() > 0){
            tvProfession.setText(data.getProfession());
        }
        if(data.getHeight() != null && data.getHeight().length() > 0){
            tvHeight.setText(data.getHeight());
        }
        if(data.getWeight() != null && data.getWeight().length() > 0){
            tvBodyweight.setText(data.getWeight());
        }

    }

    @Override
    public void loadEmpty(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // Every failed request closes the loading dialog; for type 3 this ends the spinner started
        // after picking an image.
        closeLoadingDialog();
    }

    /**
     * Every listed row sends its taps to onClick; tv_right is handled there as the save action.
     */
    public void listener() {
        rlContact.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
        rlSignit.setOnClickListener(this);
        rlEducationalbackground.setOnClickListener(this);
        rlCurrentstate.setOnClickListener(this);
        rlChild.setOnClickListener(this);
        rlBirthdays.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rlRelationships.setOnClickListener(this);
        rlLiketype.setOnClickListener(this);
        rlRelationshippatterns.setOnClickListener(this);
        rlIncome.setOnClickListener(this);
        rlProfession.setOnClickListener(this);
        rlBodytype.setOnClickListener(this);
        rlHeight.setOnClickListener(this);
        rlBodyweight.setOnClickListener(this);
    }
    String headlocaturl="";
    /**
     * Comma-joined photo ids as loaded by setData; during save it is replaced by the value
     * actually sent.
     */
    String photos="";
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_contact:
                // Opens the contact screen without waiting for a result.
                readyGo(MyContactInformationActivity.class);
                break;
            case R.id.rl_nickname:
                // Repeated quick taps are ignored, so a double tap cannot open the input screen
                // twice or send two saves.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", "昵称");
                bundle.putString("content", tvNickname.getText().toString());
                // Request code 100 matches the onActivityResult case that copies the returned
                // content into the nickname row; 101 below does the same for the signature.
                readyGoForResult(InputContentActivity.class, 100, bundle);
                break;
            case R.id.rl_signit:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", "签名");
                bundle.putString("content", tvSignit.getText().toString());
                readyGoForResult(InputContentActivity.class, 101, bundle);
                break;
            case R.id.rl_birthdays:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // With no birthday set yet, the picker opens eighteen years before now.
                if (tvBirthdays.getText().toString().isEmpty()) {
                    String beginTime = TimeUtils.getTimeNowYMDHM();
                    // The first four characters of the current time string are taken as the year
                    // (held in month), 18 is subtracted, and the rest of the string is appended
                    // unchanged.
                    String beginTimemm = beginTime.substring(4, beginTime.length());
                    int month = Integer.parseInt(beginTime.substring(0, 4));
                    int newmonth = month - 18;
                    String beginTimeSSS = newmonth + "" + beginTimemm;

                    mDateStartPicker.show(beginTimeSSS);
                } else {
                    // An existing birthday is passed as it stands, already in dashed form from
                    // setData or the picker.
                    mDateStartPicker.show(tvBirthdays.getText().toString());
                }
                break;
            case R.id.tv_right:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                String birth="";
                try {
                    // The dashed birthday is turned into a number for the request; if it does not
                    // parse, such as an empty row, birth stays "".
                    long birthdays = TimeUtils.stringToLongNew(tvBirthdays.getText().toString(), "yyyy-MM-dd");
                    birth=birthdays+"";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // media_ids is built in current grid order from each item's miaoshu id, and is ""
                // when the grid is empty.
                String media_ids="";
                if(selectList != null && selectList.size() > 0){
                    for (LocalMedia localMedia:selectList){
                        media_ids=media_ids+localMedia.getMiaoshu()+",";
                    }



                    media_ids=media_ids.substring(0,media_ids.length()-1);

                }

                // The comparison is between ordered strings, so moving a photo to the front also
                // counts as a change; when nothing changed, photos is sent as "".
                if(photos.equals(media_ids)){//证明图片id没发生变化
                    photos="";
                }else {//证明图片id发生变化

                    // On a change, the ids are sent as JSON keyed by grid index; a grid of ids 9
                    // then 7 maps "0" to "9" and "1" to "7".
                    Map<String,String> map=new HashMap<>();
                    for (int i=0;i<selectList.size();i++){
                        map.put(""+i,selectList.get(i).getMiaoshu());
                    }
                    photos=JsonUtil.mapToJson(map);

                }

                // The purpose argument is always sent as "" and no gender is sent, so gender cannot
                // be changed from this screen.
                mPresenter.requestSavePersonalInfo(2, tvNickname.getText().toString(), tvSignit.getText().toString(), tvHeight.getText().toString(), tvBodyweight.getText().toString(), tvIncome.getText().toString(), "", tvProfession.getText().toString(), birth, tvChild.getText().toString(), tvEducationalbackground.getText().toString(), tvCurrentstate.getText().toString(), photos, tvRelationships.getText().toString(), tvLiketype.getText().toString(), tvRelationshippatterns.getText().toString());
                break;
            case R.id.rl_relationships:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Pickers 4 to 6 use the server-supplied templates copied in setData.
                showChooseDialog(4, "请选择", guanxi);
                break;
            case R.id.rl_liketype:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(5, "请选择", type);
                break;
            case R.id.rl_relationshippatterns:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(6, "请选择", xcfs);
                break;
            case R.id.rl_educationalbackground:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The first argument tells showChooseDialog which row receives the choice: 1
                // education, 2 emotional state, 3 child, and so on up to 11 for body weight.
                showChooseDialog(1, "请选择学历", listeducation);
                break;
            case R.id.rl_currentstate:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(2, "请选择状态", listemotion);
                break;
            case R.id.rl_child:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(3, "请选择", listchild);
                break;
            case R.id.rl_profession:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(7, "请选择", zy);
                break;
            case R.id.rl_income:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(8, "请选择", nsr);
                break;
            case R.id.rl_bodytype:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(9, "请选择", sc);
                break;
            case R.id.rl_height:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(10, "请选择", sg);
                break;
            case R.id.rl_bodyweight:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(11, "请选择", tz);
                break;
        }
    }

    @Override
    public void goDownload(String path) {

    }

    @Override
    public void stopDownload() {
        // Stopping a download shows the base class's permission tip.
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    @Override
    protected PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter(this);
    }

    /**
     * Holds the most recent list picker; each showChooseDialog call replaces it.
     */
    private Dialog chooseDialog;

    private void showChooseDialog(int id, String title, List<String> data) {
        // The id is copied to a final local so the anonymous listener can read it; this local
        // hides the type list field.
        final int type = id;
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setSelection(1)
                .setTitle(title)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectData, int position) {
                        // The codes match those passed from onClick; an unknown code leaves every
                        // row unchanged.
                        if (type == 1) {
                            tvEducationalbackground.setText(selectData);
                        } else if (type == 2) {
                            tvCurrentstate.setText(selectData);
                        } else if (type == 3) {
                            tvChild.setText(selectData);
                        } else if (type == 4) {
                            tvRelationships.setText(selectData);
                        } else if (type == 5) {
                            tvLiketype.setText(selectData);
                        } else if (type == 6) {
                            tvRelationshippatterns.setText(selectData);
                        } else if (type == 7) {
                            tvProfession.setText(selectData);
                        } else if (type == 8) {
                            tvIncome.setText(selectData);
                        }else if (type == 9) {
                            tvBodytype.setText(selectData);
                        }else if (type == 10) {
                            tvHeight.setText(selectData);
                        }else if (type == 11) {
                            tvBodyweight.setText(selectData);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }

    @BindView(R.id.tv_completionratio)
    TextView tvCompletionratio;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_educationalbackground)
    RelativeLayout rlEducationalbackground;
    @BindView(R.id.rl_currentstate)
    RelativeLayout rlCurrentstate;
    @BindView(R.id.rl_child)
    RelativeLayout rlChild;
    @BindView(R.id.rl_birthdays)
    RelativeLayout rlBirthdays;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.rl_signit)
    RelativeLayout rlSignit;
    @BindView(R.id.rl_relationships)
    RelativeLayout rlRelationships;
    @BindView(R.id.rl_liketype)
    RelativeLayout rlLiketype;
    @BindView(R.id.rl_relationshippatterns)
    RelativeLayout rlRelationshippatterns;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.progress)
    ProgressBar progress;
    String child;
    String education;
    String emotion;

    /**
     * Created in init by TimeUtils and tied to tvBirthdays; onClick shows it with a starting date.
     */
    private CustomDatePicker mDateStartPicker;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Grid adapter shared by setData, loadSuccess type 4 and the set-as-avatar dialog; it exists
     * only after init runs.
     */
    private GridImageHeadAdapter adapterone;
    /**
     * The grid accepts up to nine photos, while each pick adds just one.
     */
    private int maxSelectNum = 9;
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Photos shown in the grid; each item's miaoshu holds the server photo id, and the list order
     * is the order Save sends.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Tapping the grid's add tile opens the picture picker.
     */
    private GridImageHeadAdapter.onAddPicClickListener onAddPicClickListener = new GridImageHeadAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PersonalInformationActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小越流畅
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(10, 13)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .freeStyleCropEnabled(true)//是否自由调整剪裁框
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true) //裁剪是否可放大缩小图片
                    .compress(true)// 是否压缩
                    .cropCompressQuality(90)// 裁剪压缩质量 默认100
                    .minimumCompressSize(100)
                    .recordVideoSecond(60 * 60 * 2)
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    public void init() {
        themeId = R.style.picture_default_style;
        // Three photos per row in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonalInformationActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        adapterone = new GridImageHeadAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerview.setAdapter(adapterone);
        adapterone.setOnItemClickListener(new GridImageHeadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 点击图片可设为头像，选中的图片移到第一位
                if (selectList.size() > 0) {
                    DialogUtils.showSetHeadDialog(PersonalInformationActivity.this, listselect, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String id, String name) {
                            // The head path is set from the tapped item before it is removed, so
                            // position still points at the right photo.
                            adapterone.setHeadpath(selectList.get(position).getPath());
                            String path=selectList.get(position).getPath();
                            String miaoshu=selectList.get(position).getMiaoshu();
                            // The tapped photo is removed and re-inserted at index 0 with the same
                            // path and id; tapping c in [a, b, c] gives [c, a, b], so Save sees
                            // the reordered ids as a change.
                            selectList.remove(position);
                            LocalMedia localMedia=new LocalMedia();
                            localMedia.setPath(path);
                            localMedia.setMiaoshu(miaoshu);
                            localMedia.setPictureType("1");
                            selectList.add(0,localMedia);
                            adapterone.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        // The birthday picker is bound to tvBirthdays here, after the views are bound and before
        // any tap can show it.
        mDateStartPicker = TimeUtils.initDatePickerBirthday(this, mDateStartPicker, tvBirthdays);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the rows keep their previous text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100://昵称
                    // The input screen returns the edited text under the content extra.
                    String nickname = data.getStringExtra("content");
                    tvNickname.setText(nickname);
                    break;
                case 101://签名
                    String sign = data.getStringExtra("content");
                    tvSignit.setText(sign);
                    break;
                case 188://图片选择结果

                    showLoadingDialog();
                    // This local list hides the selectList field; the grid is not touched here and
                    // changes only when type 4 returns.
                    List<LocalMedia> selectList = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    String path = "";
                    // The last compressed item's path is kept; if no item was compressed, path
                    // stays "" and is still sent.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        }

                    }
                    // Starts the two-stage photo upload: type 3 returns a URL, which loadSuccess
                    // sends on as type 4.
                    mPresenter.sendPic(3, path);
                    break;
            }
        }
    }
}
