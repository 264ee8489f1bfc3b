/*
 * Keeps the relative request paths of the app's backend API as string constants, one per server
 * action; none of them carries a scheme or host. The class holds no state and no methods. Every
 * member is a public static final String set from a literal, so each is a compile-time constant
 * that javac copies into every class that reads it, and a changed value reaches those classes only
 * when they are recompiled. Two path shapes sit side by side: controller/action paths ending in a
 * v1 segment, and /Api/APP/Action paths with no version segment. Leading slashes vary, so the code
 * that joins a path to a base address has to cope with both forms.
 */
package com.raldeno.social.api;

/**
 * All fields are static, so they are read as ConsUrl.NAME. No constructor is declared, so Java
 * supplies a public no-argument one, and an instance made through it carries nothing beyond the
 * class's statics.
 */
public class ConsUrl {
    /**
     * This path has no leading slash, while most later paths start with one. If paths are joined
     * by plain concatenation, the base must end with a slash for this form. If a path is resolved
     * as an RFC 3986 reference, this one lands under the base URL's last directory rather than at
     * the host root.
     */
    public final static String PERSONALUPLOADPICTURE = "api/UserInfo/uploadPicture/v1"; //上传相册图片
    public final static String IMPROVEPERSONALINFORMATION = "api/UserInfo/setProfile/v1"; //完善个人信息
    public final static String MOBILECODESEND = "api/Pub/sendSms/v1";
    public final static String MOBILECODELOGIN = "api/Pub/Login/v1";
    public final static String SENDGIFT = "api/Gifts/sendGift/v1";
    /**
     * The four AvChat constants differ only in their action segment. They share the controller,
     * the v1 suffix and the missing leading slash, so any joiner treats them alike.
     */
    public final static String HANGUPCALL = "api/AvChat/hangupCall/v1";
    public final static String CHECKTALK = "api/AvChat/checkTalk/v1";
    public final static String THROUGHCALL = "api/AvChat/throughCall/v1";
    public final static String STARTCALL = "api/AvChat/startCall/v1";
    public final static String REPORT = "api/UserInfo/report/v1";

    /**
     * This path mixes the two forms: it has the Api/APP prefix and no v1 segment, like the
     * REQUEST_ paths further down, but lacks their leading slash. Its name differs from the
     * lowercase test field at the end only by case, which Java treats as two separate fields
     * holding different paths.
     */
    public final static String TEST = "Api/APP/UserLogin";
    public final static String GETGIFT = "api/Gifts/getGift/v1";
    /**
     * The gifts segment is lowercase here but capitalised in GETGIFT. The literals are kept
     * exactly as written, so on a server whose routing is case-sensitive the two name differently
     * spelled controllers; keep each spelling as it is when editing.
     */
    public final static String GIFTLISTS = "api/gifts/giftLists/v1";
    public final static String COMPANY = "api/Agreement/company/v1"; //企业版隐私协议
    /**
     * From here most paths carry a leading slash. Under RFC 3986 resolution that makes them
     * absolute from the host root and discards any path already on the base URL, unlike the
     * slash-less entries above.
     */
    public final static String BOUNDWECHAT = "/api/Member/boundWechat/v1"; //绑定微信
    public final static String REMOVEWECHAT = "/api/Member/removeWechat/v1"; //解绑微信
    public final static String CHECKWECHAT = "/api/Index/checkWechat/v1"; //立即联系-微信号-获取微信号
    public final static String UNLOCKWECHAT = "/api/Index/unlockWechat/v1"; //立即联系-微信号-解锁微信号
    public final static String VIPPULLTHRESHOLD = "/api/UserInfo/pullThreshold/v1"; //VIP提升门槛
    public final static String PRECISEQUERY = "/api/Member/preciseQuery/v1"; //精准查询
    public final static String VISITEDLIST = "/api/UserInfo/visitedList/v1"; //VIP看谁查看过我
    public final static String LIKEMELIST = "/api/UserInfo/likeMeList/v1"; //喜欢我的人
    public final static String BLACKLIST = "/api/UserInfo/blackList/v1"; //黑名单

    public final static String TOPICLIST = "/api/Square/getTopicList/v1";  //话题列表
    public final static String RELEASEDYNAMIC = "/api/Square/publish/v1";  //发布动态
    public final static String DYNAMICLIST = "/api/Square/squareLists/v1";  //广场动态列表
    public final static String SQUARELIKES = "/api/Square/squareLikes/v1";  //点赞
    public final static String COMMENTDYNAMIC = "/api/Square/addComment/v1";  //回复别人动态
    public final static String DYNAMICCOMMENTLIST = "/api/Square/commentList/v1";  //动态评论列表
    public final static String MYDYNAMICLIST = "/api/Square/mySquareList/v1";  //我的动态列表
    public final static String DYNAMICDETAILS = "/api/Square/oneSquareinfo/v1";  //动态详情
    public final static String DELETEDYNAMIC = "/api/Square/delSquare/v1";  //删除动态
    /**
     * The square segment is lowercase here, while the other Square paths in this block capitalise
     * the controller segment.
     */
    public final static String MYCOMMENTLIST = "/api/square/getMyCommentList/v1";  //我的动态的评论列表
    public final static String MYLIKELIST = "/api/Square/myLikeList/v1";  //别人点赞我的动态列表
    public final static String BLOCKUSER = "/api/Block/blockUser/v1";  //屏蔽用户
    public final static String DELBLOCK = "/api/Block/delBlock/v1";  //解除屏蔽
    /**
     * Same literal as SQUAREMSGLIST further down. Equal string literals are interned, so the two
     * fields refer to one String object and even compare equal with ==. They are still separate
     * declarations, so editing one leaves the other unchanged.
     */
    public final static String LIKECOMMENTLIST = "/api/Tidings/squareMsgLists/v1";  //喜欢和评论消息
    public final static String DELBATCHSQUAREMSG = "/api/Tidings/delbatchSquareMsg/v1";
    public final static String USERAGREEMENT = "/api/Agreement/user/v1";  //用户协议
    public final static String PRIVACYAGREEMENT = "/api/Agreement/privacy/v1";  //隐私协议
    //个人中心
    public final static String PERSONALHOMEPAGE = "/api/UserInfo/myInfo/v1";  //个人中心
    public final static String ACCOUNTCHANGE = "/api/Member/changeMember/v1";  //账户中心-切换成vip置顶开通,切换成免费会员请先“取消置顶”
    public final static String ACCOUNTINFO = " /api/Member/accountInfo/v1";  //账户中心-账户标题及信息
    //个人资料
    public final static String PERSONALINFO = "/api/UserInfo/personalInfo/v1";  //编辑页面的信息获取
    public final static String SAVEPERSONALINFO = "/api/UserInfo/savePersonalInfo/v1";  //保存资料

    //活动战友
    public final static String ACTIVITYTYPELIST = "/api/Bureau/getMenu/v1";  //活动类型列表
    public final static String ACTIVITYTHUMBS = "/api/Bureau/doLike/v1";  //活动点赞
    public final static String ACTIVITYDETAILS = "/api/Bureau/eventInfo/v1";  //活动详情
    public final static String UPLOADIDENTITYCARDDATA = "/api/Bureau/uploadSomeData/v1";  //自动上传信息
    public final static String PUBLISHDATEOPTIONS = "/api/Bureau/eventOptions/v1";  //类型和场地
    public final static String PUBLISHDATE = "/api/Bureau/publish/v1";  //发布活动
    public final static String ACTIVITYLIST = "/api/Bureau/getEventList/v1";  //活动列表
    public final static String APPLICATIONACTIVITY = "/api/Bureau/eventApply/v1";  //申请报名
    public final static String CHECKACTIVITYSIGNUP = "/api/Bureau/checkEventApply/v1";  //检查报名信息
    public final static String DELETEACTIVITY = "/api/Bureau/delEvent/v1";  //删除活动
    public final static String MYACTIVITY = "/api/Bureau/myEvent/v1";  //我的活动
    public final static String CAUSELIST = "/api/Member/getCauseList/v1";  //原因列表
    public final static String CANPUBLISHDATE = "/api/Bureau/checkSendEvent/v1";  //允许发表或者删除
    /**
     * These Tidings paths have no leading slash, while SQUAREMSGLIST, under the same controller
     * just below, has one, so this block mixes both forms.
     */
    public final static String TARGETINFO = "api/Tidings/getTargetInfo/v1";  //眉聊对象信息
    public final static String SENDCHATMSG = "api/Tidings/sendMsg/v1";  //发送消息
    public final static String SQUAREMSGLIST = "/api/Tidings/squareMsgLists/v1";  //广场消息列表
    public final static String COMMENTLIST = "api/Tidings/obtainCommentMsg/v1";  //消息中心-评论
    public final static String LIKELIST = "api/Tidings/obtainlikeMsg/v1";  //消息中心-赞

    /**
     * One of three distinct version-check paths in this class, beside REQUEST_APP_CHECKVERSION and
     * REQUEST_CHECKNEWVERSION. Each names a different controller segment, so changing one does not
     * move the others.
     */
    public final static String GETVERSION = "/api/Pub/getVersion/v1";  //检查版本升级
    public final static String LATESTLIST = "api/Sentence/latestList/v1";  //最近一句

    //设置模块
    public final static String MYSET = "/api/Setting/mySeting/v1";  //设置列表
    public final static String MYSETDETAIL = "/api/UserInfo/mySetdetail/v1";  //设置行为模式
    public final static String SAVESET = "/api/Setting/normalSet/v1";  //保存设置
    public final static String SENDREDWITHDRAWAL = "/api/RedShare/sendRedWithdrawal/v1";  //发起零钱提现
    //我的金币
    public final static String MYCOIN = "/api/GoldCoins/myCoin/v1";  //我的金币
    /**
     * Unlike MYCOIN just above, this GoldCoins path has no leading slash.
     */
    public final static String MYCOINBILL = "api/GoldCoins/myCoinBill/v1";  //金币收支列表
    public final static String CREATEORDER = "/api/Pay/createOrder/v1";  //创建订单
    public final static String MEMBERAGREEMENT = "api/Agreement/vip/v1";  //会员服务协议
    public final static String GOLDCOINSRECHARGERIGHTLIST = "/api/Pay/coinList/v1";  //金币充值权益列表
    public final static String MEMBERRECHARGERIGHTLIST = "/api/Pay/goodsList/v1";  //会员充值权益列表
    /**
     * GETCOMPANYLIST and AUDITLIST drop the leading slash that CREATEORDER and the other Pay paths
     * carry.
     */
    public final static String GETCOMPANYLIST = "api/Pay/getCompanyList/v1";  //企业列表
    public final static String SAVEALIPAY = "/api/GoldCoins/saveAlipay/v1";  //保存支付宝账号
    public final static String COMPANYAPPROVE = "api/Assets/companyApprove/v1";
    public final static String MYREDWITHDRAWALLOG = "/api/RedShare/myRedWithdrawalLog/v1";
    public final static String WITHDRAW = "/api/GoldCoins/withdraw/v1";
    public final static String CHECKTHECHAT = "/api/Index/checkTheChat/v1";  //检查是否有权按钮
    public final static String UNLOCKTHECHAT = "/api/Index/unlockTheChat/v1";  //解锁按钮
    public final static String PULLWITHRAWAL = "/api/RedShare/pullWithdrawal/v1";  //提现零钱明细
    public final static String CHECKVIDEO = "/api/Index/checkVideo/v1";  //上传检测是否有权限
    public final static String UNLOCKVIDEO = "/api/Index/unlockVideo/v1";  //立即联系-视频-解锁视频
    /**
     * Among the Index video paths, only this one lacks the leading slash.
     */
    public final static String UPLOADVIDEO = "api/Index/uploadVideo/v1";  //上传视频
    public final static String INDEXRECOMMENDLIST = "/api/Index/recommend/v1";  //首页推荐
    public final static String INDEXRENEARBYLIST = "/api/Index/nearby/v1";  //首页附近
    public final static String HONEYLIST = "/api/Index/honeyList/v1";  //新蜜友
    public final static String APPLYSTART = "api/RedShare/applyStar/v1";  //申请明星
    public final static String MYINVIRELIST = "/api/RedShare/myInviteLog/v1";  //我的邀请记录
    public final static String MYINVITEINFO = "/api/RedShare/myInviteInfo/v1";  //我的邀请信息
    public final static String MYREWARD = "/api/RedShare/myReward/v1";  //我的获得奖励信息
    public final static String INVIREGIFT = "/api/RedShare/inviteGift/v1";  //邀请好友奖励信息
    public final static String AUDITLIST = "api/Pay/auditList/v1";  //审核列表
    //联系人
    public final static String MYCONTACT = "/api/UserInfo/myContact/v1";  //我的联系人列表
    public final static String SAVEMYCONTACT = "/api/UserInfo/saveContact/v1";  //保存好友信息
    public final static String DELFRIEND = "/api/UserInfo/delFriend/v1";  //删除好友
    public final static String FRIENDLIST = "/api/UserInfo/getFriendList/v1";  //好友列表
    public final static String OTHERSPERSONALINFORMATION = "/api/UserInfo/userInfo/v1";  //别人的个人信息
    public final static String OTHERSDYNAMICLIST = "/api/Square/getTargetSquare/v1";  //别人的动态列表
    public final static String CLOSEACCOUNT = "/api/Member/closeAccount/v1";  //注销账号

    /**
     * This path has only two segments, with no controller segment and no v1 suffix, so it follows
     * neither of the two shapes used elsewhere.
     */
    public final static String PASSWORDLOGIN = "api/passwordLogin";  //密码登录
    public final static String JOINAPPLY = "api/Index/joinApply/v1";  //申请入驻-手机号
    /**
     * From here on the REQUEST_ constants mostly use the /Api/APP/Action form: a leading slash, an
     * action name in PascalCase and no version segment.
     */
    public final static String REQUEST_LOGINGET = "/Api/APP/UserLoginGet";
    public final static String REQUEST_LOGINOUT = "/Api/APP/UserLoginOut";

    /**
     * Uses a lowercase app segment and a camelCase action, unlike the /Api/APP prefix of its
     * neighbours.
     */
    public final static String REQUEST_APP_CHECKVERSION = "/app/checkVersion";
    /**
     * Batch and single-file uploads use two actions under an Upload controller segment instead of
     * APP.
     */
    public static final String REQUEST_MORE_FILE_UPLOAD = "/Api/Upload/BatchUploadFile";
    public static final String REQUEST_FILE_UPLOAD = "/Api/Upload/UploadFile";


    public static final String REQUEST_CLUES_LIST = "/Api/APP/GetClueByPage";  //获取线索列表
    public static final String REQUEST_ASSOCIATEDCONTENT_LIST = "/Api/APP/GetContentList";  //关联到的稿件列表
    public static final String REQUEST_ADD_EDIT_CLUES = "/Api/APP/EditClue";  //添加或编辑线索
    public static final String REQUEST_CLUES_DELETE = "/Api/APP/DeleteClue";  //删除线索
    public static final String REQUEST_CLUES_USE = "/Api/APP/AdoptClue";  //使用线索
    public static final String REQUEST_CLUES_NOTUSE = "/Api/APP/AbandonClue";  //废弃线索
    public static final String REQUEST_CLUES_DETAIL = "/Api/APP/GetClueDetails";  //获取线索详情

    public static final String REQUEST_TOPIC_LIST = "/Api/APP/GetReportTitleByPage";  //获取选题列表
    public static final String REQUEST_MYTOPIC_LIST = "/Api/APP/GetReportTitleByUser";  //获取我的选题列表
    public static final String REQUEST_TOPIC_DETAILS = "/Api/APP/GetReportDetails";  //获取选题详情
    public static final String REQUEST_DELETE_TOPIC = "/Api/APP/DeleteReportTitle";  //删除选题
    public static final String REQUEST_CANCELISSUANCE = "/Api/APP/CancelIssuance";  //撤回已发稿件
    public static final String REQUEST_RETURN_TOPIC = "/Api/APP/ReturnReportTitle";  //退回选题
    public static final String REQUEST_RECOVER_TOPIC = "/Api/APP/RecoverReportTitle";  //恢复选题
    public static final String REQUEST_ADD_NEW_TOPIC = "/Api/APP/EditReportTitle";  //新增或编辑选题
    public static final String REQUEST_COLUMNS_LIST = "/Api/APP/GetCategoryList";  //栏目列表
    public static final String REQUEST_COMMENTS_LIST = "/Api/APP/GetContentNotesList";  //评论列表
    public static final String REQUEST_ADD_COMMENTS = "/Api/APP/AddContentNotes";  //添加稿件评论
    /**
     * Same literal as REQUEST_REPORTTITLENOTES further down. As with any two equal literals they
     * share one interned String, but each field must be edited on its own.
     */
    public static final String REQUEST_TOPIC_ADD_COMMENTS = "/Api/APP/AddReportTitleNotes";  //添加评论
    public static final String REQUEST_ADD_TO_SELECT = "/Api/APP/SubmitReportTitle";  //发表到选题库
    /**
     * The two Vote paths use a Vote controller segment in place of APP; the rest of the /Api
     * prefix is shared.
     */
    public static final String REQUEST_VOTE_DETAILS = "/Api/Vote/GetVoteDetail";  //投票详情
    public static final String REQUEST_VOTE = "/Api/Vote/GetVoteByPage";  //投票页面
    public static final String REQUEST_LOOKALL = "/Api/APP/GetSearchContentPermission";      //搜索稿件权限查询
    public static final String REQUEST_NEXTSTEPAUDITORS = "/Api/APP/GetNextStepAuditors";   //获取下一步审核人
    public static final String REQUEST_CONTENTLIB_LIST = "/Api/APP/GetContentLibList";   //图文稿库
    public static final String REQUEST_ISISSUANCEAKR = "/Api/APP/GetIsIssuanceOldCMS";   //是否能发布到老cms
    public static final String REQUEST_ISSUANCEAKR_COLUMNS_LIST = "/Api/APP/GetIssuanceColumnList";   //可发布的栏目列表
    public static final String REQUEST_ISSUANCECONTENT = "/Api/APP/IssuanceContent";   //发布稿件
    public static final String REQUEST_ISSUANCECONTENTLIST = "/Api/APP/GetIssuanceContentList";   //获取已发之稿列表
    public static final String REQUEST_ISSUANCECONTENTMICROBLOG = "/Api/APP/IssuanceToWeibo";      //发微博
    public static final String REQUEST_ISSUANCECONTENTWECHAT = "/Api/APP/IssuanceToWechat";      //发微信

    public static final String REQUEST_FUNCTIONAL_AUTHORITY = "/Api/APP/GetAppMenu";      //功能权限
    public static final String REQUEST_TASK_LIST = "/Api/APP/GetTasksList";      //任务列表
    public static final String REQUEST_TASK_DETAILS = "/Api/APP/GetTasksDetail";      //任务详情
    public static final String REQUEST_TASK_SIGNIN = "/Api/APP/TaskRegister";      //任务签到
    public static final String REQUEST_FILE_PREVIEW = "/Api/APP/GetPreviewPath";    //附件预览
    public static final String REQUEST_ISSUANCE_COLUMNS_LIST = "/Api/APP/GetIssuancedColumns";   //已发布的栏目
    public static final String REQUEST_DELETE_TASK = "/Api/APP/DeleteTasks";    //删除任务
    public static final String REQUEST_TASK_AGREE = "/Api/APP/ApproveTasksApply";    //同意任务
    public static final String REQUEST_TASK_RETURN = "/Api/APP/RejectTasksApply";    //拒绝完成任务
    public static final String REQUEST_TASKTYPELIST = "/Api/APP/GetTaskTypeList";    //任务类型列表
    public static final String REQUEST_ADD_OR_EDIT = "/Api/APP/EditTasks";    //添加或编辑任务
    public static final String REQUEST_ORGANIZELIST = "/Api/APP/GetOrganizeList";    //获取机构列表
    public static final String REQUEST_ORGANIZEUSERLIST = "/Api/APP/GetOrganizeUserList";    //获取机构内人员列表
    public static final String REQUEST_TASK_PROGRESS_LIST = "/Api/APP/GetExecutingTaskList";    //任务进度列表
    public static final String REQUEST_RECOVER_TASK = "/Api/APP/RecoverTasks";    //恢复任务
    public static final String REQUEST_STOP_TASK = "/Api/APP/StopTasks";    //终止任务
    public static final String REQUEST_FINISH_TASK = "/Api/APP/ApplyFinishTasks";    //申请完成任务

    public static final String REQUEST_GETWECHATLIST = "/Api/APP/GetWeChatList";    //获取微信列表
    public static final String REQUEST_GETWEIBOLIST = "/Api/APP/GetWeiboList";    //获取微博列表

    /**
     * Saving a draft and submitting a piece go to separate actions, EditContent and SubmitContent,
     * so the two steps are two different requests.
     */
    public static final String REQUEST_BODYRELEASE_CONTENT = "/Api/APP/EditContent";       //暂存稿件
    public static final String REQUEST_RELEASE_CONTENT = "/Api/APP/SubmitContent";       //提交稿件


    public static final String REQUEST_MANUSCRIPTD_DELETE = "/Api/APP/DeleteContent";       //删除稿件
    public static final String REQUEST_REEDITCONTENT = "/Api/APP/ReeditContent";       //编辑稿件
    public static final String REQUEST_REPORTTITLENOTES = "/Api/APP/AddReportTitleNotes";       //添加选题备注
    /**
     * Despite the constant's name, the path is GetInvitationInfo. The GetRoomToken action is held
     * by REQUEST_GETROOMTOKEN_BYNAME further down.
     */
    public static final String REQUEST_GETROOMTOKEN = "/Api/APP/GetInvitationInfo";       //获取邀请信息
    public static final String REQUEST_CHECKNEWVERSION = "/Api/APP/GetAppVersion";       //检查新版本

    public static final String REQUEST_MATLVIDEOID = "/Api/APP/GetMatlVideoId";       //获取视频id
    public static final String REQUEST_LINK_COMMAND_CENTER = "/Api/APP/LinkCommandCenter";       //关联到的指挥单
    public static final String REQUEST_LIVE_LIST = "/Api/APP/GetStreamList";       //直播流
    public static final String REQUEST_LIVEREVIEWLIST = "/Api/APP/GetLiveReviewList";       //回顾直播流
    public static final String REQUEST_COMMAND_CENTER_LIST = "/Api/APP/GetCommandCenterList";       //指挥单列表
    public static final String REQUEST_UPDATATEHEADICON = "/Api/APP/UpdateHeadIcon";       //更新用户头像
    public static final String REQUEST_UPDATATEUSERPWD = "/Api/APP/UpdateUserPwd";       //修改密码
    public static final String REQUEST_FUNCTIONAL_AUTHORITY_LIST = "/Api/APP/GetAppPermissionList";       //所有功能权限
    public static final String REQUEST_LINKCONTENT_LIST = "/Api/APP/GetLinkContentList";       //关联到的所有稿件列表
    public static final String REQUEST_GETMATLPICTURELIST = "/Api/APP/GetMatlPictureList";       //获取图库列表
    public static final String REQUEST_UPLOAD_VIDEO = "/Api/APP/AddMatlVideo";       //上传视频
    public static final String REQUEST_UPLOAD_VIDEO_LIST = "/Api/APP/GetMatlList";       //上传视频列表
    public static final String REQUEST_LOG = "/Api/APP/WriteLog";       //写入日志
    /**
     * Each video-room constant that follows maps to a single action under /Api/APP. None holds a
     * placeholder, so no room or user identifier is part of the path string itself.
     */
    public static final String REQUEST_VIDEO_ROOMS = "/Api/APP/GetAllActivityVideoRooms";       //视频直播 获取全部会议
    public static final String REQUEST_ENTER_ROOM = "/Api/APP/EnterRoom";       //视频直播 进入指定会议
    public static final String REQUEST_LEAVEROOM = "/Api/APP/LeaveVideoRoom";       //视频直播 离开会议
    public static final String REQUEST_INVITATION_JOINMEETING = "/Api/APP/AppVideoInvitation";       //视频直播 获取可邀请入会的列表
    public static final String REQUEST_INVITE_CONNECTION = "/Api/APP/VideoInvitation";       //视频直播 邀请连麦
    public static final String REQUEST_JOINROOM = "/Api/APP/VideoInvitationResult";       //视频直播 是否加入连麦
    public static final String REQUEST_GETROOMTOKEN_BYNAME = "/Api/APP/GetRoomToken";       //获取会议token 根据会议名称
    public static final String REQUEST_GETALLROOM = "/Api/APP/GetAllVideoRooms";       //获取全部会议
    public static final String REQUEST_GETMYALLROOM = "/Api/APP/GetVideoRoomByUserId";       //获取我的全部会议
    public static final String REQUEST_DEL_MYROOM = "/Api/APP/DeleteVideoRoom";       //删除我的会议
    public static final String REQUEST_CREATEVIDEOROOM = "/Api/APP/CreateVideoRoom";       //创建会议
    public static final String REQUEST_GETUSER_LIST = "/Api/APP/GetUserList";     //应急人员管理接口--获取人员列表接口
    public static final String REQUEST_ALL_USERS = "/Api/APP/GetAllUsers";     //应急人员管理接口--获取所有人员列表接口
    public static final String REQUEST_REPORT_LOCATION = "/Api/APP/UserPositionReport";     //应急人员管理接口--人员位置上报
    public static final String REQUEST_GETIMUSERS = "/Api/APP/GetIMUsers";     //单聊人员
    public static final String REQUEST_GETIMSIGN = "/Api/APP/GetIMSign";     //单聊签名
    public static final String REQUEST_GETLATESTMESSAGE = "/Api/APP/GetLatestMessage";     //获取最新消息
    public static final String REQUEST_GETMESSAGEBYUSER = "/Api/APP/GetMessageListByUser";     //获取人员产生过会话的消息
    public static final String REQUEST_GETMESSAGEBYSENDER = "/Api/APP/GetMessageListBySender";     //获取与指定人单会话的消息
    public static final String REQUEST_MANUSCRIPTD_REPEAL = "/Api/APP/WithdrawContent";     //撤回
    public static final String REQUEST_MANUSCRIPTD_REDISTRIBUTION = "/Api/APP/PublishContent";     //重新发布
    public static final String REQUEST_MANUSCRIPTD_LIVE_LIST = "/Api/APP/GetLiveContentList";    //直播稿件列表
    public static final String REQUEST_MANUSCRIPTD_OFFLINE = "/Api/APP/ContentOffline";    //稿件下线
    public static final String REQUEST_MANUSCRIPTD_DETAILS = "/Api/APP/GetContentDetails";     //稿件详情
    public static final String REQUEST_CREAT_LIVE = "/Api/APP/CreateLiveStream";       //创建直播流
    public static final String REQUEST_GETLIVE_ADDRESS = "/Api/APP/GetPublishHost";       //获取直播地址
    public static final String REQUEST_MESSAGE_LIST = "/Api/APP/GetMessageList";     //消息列表
    public static final String REQUEST_NEW_MESSAGE = "/Api/APP/GetUnReadMessageInfo";     //新消息
    public static final String REQUEST_MESSAGE_SURVEY = "/Api/APP/GetMessageSurvey";     //消息概况
    public static final String REQUEST_DELETE_MESSAGE = "/Api/APP/DeleteMessage";     //删除消息
    public static final String REQUEST_MESSAGE_ISREAD = "/Api/APP/UpdateMessageStatus";     //消息修改为已读
    public static final String REQUEST_GETTASKRECEIVEDSURE = "/Api/APP/ReceivedTasks";     //(接收)出勤报名操作


    /**
     * Each review step below has its own action path: listing pending, listing reviewed and
     * listing issued items, approving, rejecting, and sending to review.
     */
    public static final String REQUEST_MANUSCRIPTD_PENDING_REVIEW_LIST = "/Api/APP/GetAuditContentList";    //待审稿件列表
    public static final String REQUEST_AUDITEDCONTENTLIST = "/Api/APP/GetAuditedContentList";    //我已审稿件列表
    public static final String REQUEST_ISSUANCELOG_LIST = "/Api/APP/GetIssuanceLogList";        //已发稿件列表
    public static final String REQUEST_MANUSCRIPTD_PASS = "/Api/APP/ContentApproved";     //稿件通过
    public static final String REQUEST_MANUSCRIPTD_RETURN = "/Api/APP/RejectionContent";     //稿件退回
    public static final String REQUEST_MANUSCRIPTD_SUBMIT_REVIEW = "/Api/APP/ContentToAudit";     //提审稿件


    public static final String REQUEST_MANUSCRIPTD_RECOVER = "/Api/APP/ContentRecovery";          //恢复稿件


    /**
     * Distinct from TEST because Java identifiers are case-sensitive. The two also hold different
     * paths, and this one follows the /Api/APP form with a leading slash.
     */
    public static final String test = "/Api/APP/PushMessageTest";
}
