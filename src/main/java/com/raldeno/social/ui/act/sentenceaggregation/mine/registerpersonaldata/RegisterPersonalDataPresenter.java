/*
 * Sends the requests behind a registration and submission screen: fetching the city list,
 * registering an account, releasing a live manuscript, uploading pictures, listing next-step
 * auditors, and asking for storage and location permissions. Each network method wraps the view
 * held by BasePresenter in a BaseObserver, hands it to the BaseReq singleton, and maps the answer
 * onto loadSuccess, loadEmpty or loadFail. The int flag a caller passes is echoed back on every
 * outcome, so one view can tell which request has returned. The presenter keeps no fields of its
 * own beyond what BasePresenter supplies.
 */
package com.raldeno.social.ui.act.sentenceaggregation.mine.registerpersonaldata;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.sentenceaggregation.CityListBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the view reference from BasePresenter, and every result goes back through
 * RegisterPersonalDataView, including the two permission callbacks that interface adds to
 * BaseView.
 */
public class RegisterPersonalDataPresenter extends BasePresenter<RegisterPersonalDataView> {

    public RegisterPersonalDataPresenter(RegisterPersonalDataView view) {
        super(view);
    }

    /**
     * 获取城市和区域数据
     */
    public void requestCityList(final int flag){
        // A fresh observer is built for each call, so each anonymous class captures its own flag
        // and returns it unchanged, and two calls with different flags do not mix.
        BaseObserver<BaseModel<CityListBean>> mObserver = new BaseObserver<BaseModel<CityListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CityListBean> stringBaseModel) {
                CityListBean data = stringBaseModel.getData();
                // Success alone is not enough: a null bean, or one whose list holds zero entries,
                // is reported through loadEmpty. loadSuccess therefore only sees a city list with
                // at least one entry; for example, data with getList().size() == 0 ends in
                // loadEmpty(null, flag).
                if (data != null && data.getList().size()>0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The request is only started here, and the callbacks above run when BaseReq delivers the
        // response.
        BaseReq.getInstance().requestCityList(mObserver);
    }

    /**
     * 注册账号
     * @param flag
     * @param F_MobilePhone 手机号码
     * @param F_LoginPwd 密码
     * @param F_RealName 姓名
     * @param F_Phone 座机
     * @param F_Sex 0女1男
     * @param F_Fax 联系人微信
     * @param F_ProvinceId 省编码
     * @param F_CityId 市编码
     * @param F_IdentityType  注册账号类型  0 采编
     * @param F_Status 1 普通会员
     * @param F_Source 来源 1 PC  2 机顶盒 3 APP
     */
    public void requestAccountRegister(final int flag, String F_MobilePhone, String F_LoginPwd, String F_RealName, String F_Phone,
                                       int F_Sex, String F_Fax, int F_ProvinceId, int F_CityId, int F_IdentityType,
                                       int F_Status, int F_Source) {
        BaseObserver<BaseModel<UserInfosBean>> mObserver = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfosBean> stringBaseModel) {
                UserInfosBean data = stringBaseModel.getData();
                // A response with no UserInfosBean is treated as empty rather than successful, so
                // loadSuccess for this flag always carries a non-null bean.
                if (data != null) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // BaseReq takes these arguments by position in the order declared here, so adding or
        // reordering a parameter must match its signature.
        BaseReq.getInstance().requestAccountRegister(mObserver, F_MobilePhone,F_LoginPwd,F_RealName,F_Phone,F_Sex,F_Fax,
                F_ProvinceId,F_CityId,F_IdentityType,F_Status,F_Source);
    }

    /**
     * 发布直播稿件
     * @param flag
     * @param F_ReporterId 撰稿人ID
     * @param F_Title   标题
     * @param F_CategoryId 分类id
     * @param F_ShortTitle 短标题
     * @param F_Source 来源
     * @param F_Abstract 摘要
     * @param F_PageContent 内容
     * @param F_Author 作者
     * @param F_Editor 编辑
     * @param F_Quote 引语
     * @param F_EntryUserId 任务下发人UserId
     * @param F_EntryUserName 任务下发人UserName
     * @param F_ChannelId 稿件类别
     * @param F_DownSetId 输稿台ID
     * @param F_DownSetName 输稿台Name
     * @param F_AduitUserId 审核人id
     * @param F_TaskPoolId 任务池ID
     * @param F_LiveId 直播ID
     * @param F_CrawlWebImgUrl 标题图集合
     * @param F_CrawlWebEnclosureUrl 附件 集合，用逗号分隔。
     * @param F_TaskAttach 任务通知中文件
     * @param F_SendStatus 是否同步任务
     * @param F_Level 稿件级别id
     * @param F_IsSendTo 是否菜单（1：是 0：否）
     */
    public void requestLiveRelease(final int flag, String F_ReporterId, String F_Title, String F_CategoryId, String F_ShortTitle,
                                   String F_Source, String F_Abstract, String F_PageContent, String F_Author, String F_Editor,
                                   String F_Quote, String F_EntryUserId, String F_EntryUserName,
                                   String F_ChannelId, String F_DownSetId, String F_DownSetName, String F_AduitUserId,
                                   String F_TaskPoolId, String F_LiveId, List<FileFMBean> F_CrawlWebImgUrl, String F_CrawlWebEnclosureUrl,
                                   String F_TaskAttach, String F_SendStatus,  String F_Level, String F_IsSendTo,
                                   String F_SentenceId,String F_KeyWord,String F_KeyBrief,
        String F_IsSecret) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> mObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> stringBaseModel) {
                ManuscriptdAddSuccessBean data = stringBaseModel.getData();
                // Unlike the city and register requests, the bean is passed on without a null
                // check, so the view can receive loadSuccess with a null object.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // An empty string is inserted after F_SendStatus for a BaseReq parameter that this method
        // does not take, so from F_Level onward each argument sits one position later than in this
        // method's own list.
        BaseReq.getInstance().requestLiveRelease(mObserver, F_ReporterId,F_Title,F_CategoryId,F_ShortTitle,
                F_Source,F_Abstract,F_PageContent,F_Author,F_Editor,
                F_Quote,F_EntryUserId,F_EntryUserName,
                F_ChannelId,F_DownSetId,F_DownSetName,F_AduitUserId,F_TaskPoolId,F_LiveId,
                F_CrawlWebImgUrl,F_CrawlWebEnclosureUrl,F_TaskAttach,
                F_SendStatus,"",F_Level,F_IsSendTo,
                F_SentenceId,F_KeyWord,F_KeyBrief,F_IsSecret);
    }

    /**
     * 上传图片
     * @param flag
     * @param picList
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> picList){
        BaseObserver<BaseModel<List<FileBean>>> mObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> stringBaseModel) {
                List<FileBean> data = stringBaseModel.getData();
                // The list is forwarded as received, null included.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The two string arguments are fixed here. SetPresenter makes the same upload call with
        // "ReportTitle" in place of "content".
        BaseReq.getInstance().requestUploadMoreFile(mObserver, picList,"1","content");
    }

    /**
     * 获取下一步审核人列表
     * @param flag
     * @param F_Id '修改时传该稿件id'
     */
    public void requestNextStepAuditors(final int flag, String F_Id){
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> mObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> stringBaseModel) {
                List<NextStepAuditorsBean> data = stringBaseModel.getData();
                // A null or zero-length auditor list goes to loadEmpty, so loadSuccess for this
                // flag only sees at least one auditor.
                if(data != null && data.size()>0) {
                    baseView.loadSuccess(data, flag);
                }else{
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(mObserver, F_Id);
    }

    /**
     * 开启动态申请权限
     *
     * @param activity
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // The RxPermissions sits in a one-element array because the lambda can capture only
        // effectively final locals. The array reference stays final, while its slot can still be
        // cleared from inside the callback.
        RxPermissions[] permissions = {new RxPermissions(activity)};
        // The Disposable returned by subscribe is not kept, which is the lint warning the
        // CheckResult suppression covers, and the presenter does not cancel the subscription.
        permissions[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions emits a single true only when all three permissions are
                    // granted, and any refusal takes the else branch. Both outcomes report to the
                    // view with the fixed flag 1.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        permissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
