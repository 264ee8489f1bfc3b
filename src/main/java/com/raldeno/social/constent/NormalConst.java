/*
 * Groups app-wide constants: string codes for media types, manuscript operations and states, and
 * login and SMS types, plus int request codes for screens. Several string groups reuse the same
 * digits, so a code means something only within the group it is compared against.
 */
package com.raldeno.social.constent;

public class NormalConst {
    public static final String MEDIA_ADD_TOPIC = "ReportTitle";//添加话题
    /**
     * Image and video use string codes, while audio and none below use ints, so a check must
     * compare against the matching type; "1".equals on an Integer holding 3 is simply false.
     */
    public static final String MEDIA_IMAGE = "1";
    public static final String MEDIA_VIDEO = "2";
    public static final int MEDIA_AUDIO = 3;//录音
    public static final int MEDIA_NO = 0;
    public static final String MEDIA_CONTENT = "content";

    /**
     * DRAFT shares "0" with ARTICLE below, and the operation flags overlap the manuscript states:
     * for example, "2" is both LINK and REJECT_MANUSCRIPT.
     */
    public static final String DRAFT = "0";//草稿


    public static final String RECYCLE_BIN = "12";//栏目稿件对应的回收站标志
    public static final String ARTICLE = "0";//文章操作标志
    public static final String LINK = "2";//链接操作标志
    public static final String ONDEMAND_VIDEO = "6";//点播视频操作标志
    public static final String ONDEMAND_AUDIO = "7";//点播音频操作标志
    public static final String LIVE = "5";//直播操作标志
    public static final String LOCAL_VIDEO = "3";//本地视频操作标志
    public static final String SPECIAL_SUBJECT = "4";//专题操作标志
    public static final String GROUP_DIAGRAM = "1";//组图操作标志

    public static final String REGISTRATIONPRIVACYAGREEMENT = "http://agreement.example:9091/html/useragreement.html";//注册时服务协议和隐私政策

    public static final String REJECT_MANUSCRIPT = "2";//被拒绝的稿件
    public static final String ALREADY_REVIEW = "20";//发布

    /**
     * The state codes here use 1, 3, 4, 6 and 7, while "20" marks ALREADY_REVIEW above, so they
     * cannot be compared numerically as a sequence.
     */
    public static final String WAITING_RELEASE = "3";//待发布的稿件回溯状态
    public static final String RE_EDIT = "7";//返回编辑重新回到编辑稿件回溯状态
    public static final String WAITING_EDIT = "6";//待编辑稿件回溯状态
    public static final String ENDING_REVIEW = "1";//终审稿件回溯状态
    public static final String PUBLISHED = "4";//已发布稿件回溯状态

    //HomePageFragment 二级界面请求码
    public static final int AUDIT_LEVEL_II = 1001;//二审
    /**
     * The request codes run from 1001 to 1026 with no gaps or repeats, one per screen, so each
     * returned result can be told apart by its value alone.
     */
    public static final int NEWS_TOPICS = 1002;//新闻话题
    public static final int ADD_NEW_TOPIC = 1003;//发布新闻话题
    public static final int FAST_VIDEO_RECORD = 1004;//快速录制视频
    public static final int GRAPHIC_MANUSCRI = 1005;//图文稿件
    public static final int ATLAS_RELEASE = 1006;//图集发布
    public static final int VIDEO_DISTRIBUTIO = 1007;//视频发布
    public static final int INITIATE_LIVE_BROAD = 1008;//发起直播
    public static final int MY_HEART_MANUSC = 1009;//我的一心稿件
    public static final int TASK_CENTER = 1010;//任务中心
    public static final int SMART_REPORT = 1011;//机器人记者
    public static final int WORKGROUP_NEWS = 1012;//采编地图
    public static final int DRAFT_LIBRARY = 1013;//草稿库
    public static final int VIDEO_CONNECTION = 1014;//视频连线
    public static final int CALL_COMMANDCE = 1015;//调度
    public static final int VIDEO_LIBRARY = 1016;//视频库
    public static final int LINK_MANUSCRI = 1017;//链接稿件
    public static final int LIVE_MANUSCRI = 1018;//直播稿件
    public static final int LIVE_PHONE = 1019;//手机直播稿件

    //EventContent
    public static final int ADD_CLUES = 1020;//发布新线索
    public static final int MY_TOPIC = 1021;//我的话题
    public static final int MY_CLUES = 1022;//我的线索

    //ClueMap 地图
    public static final int NEWS_CLUES = 1023;//新闻线索

    //PosCenterFragment
    public static final int ON_DEMAND = 1024;//直播点播
    public static final int ONDEMAND_LIBRARY = 1025;//直播库
    public static final int PIC_LIBRARY = 1026;//图片库

    //Chat
    public static final String VIDEOCONNECTION = "videoconnection";
    /**
     * 5000 lies outside both request-code ranges, 1001 to 1026 and 10001 to 10004, so it cannot
     * collide with either.
     */
    public static final int INSTALL_LIMIT_REQUEST_CODE = 5000;

    /**
     * The login types are numbered 1 to 4 but are not declared in order: QQ is "2" and WeChat is
     * "3".
     */
    public static final String LOGINTYPE_SMS = "1";//短信验证码登录
    public static final String LOGINTYPE_WX = "3";//微信登录
    public static final String LOGINTYPE_QQ = "2";//qq登录
    public static final String LOGINTYPE_SY = "4";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信AppID
    public static final String APP_ID_BUGLY = "YOUR_BUGLY_APP_ID";//bugly appID
    public static final String APP_ID = "YOUR_APP_ID";
    
    /**
     * A negative int, which lies outside any valid count or index, serves as the default load-view
     * value.
     */
    public static final int LOADVIEW_DEFAULT_VALUE = -1;
    public static final String APK_NAME="倾蜜.apk";
    /**
     * The SMS purpose codes 1 to 3 reuse digits from the login types above, so the two sets must
     * not be mixed.
     */
    public static final String SMSTYPE_LOGINORREGISTER = "1";//短信验证码登录
    public static final String SMSTYPE_CHANGE = "2";//短信验证码更换手机
    public static final String SMSTYPE_CANCELLATION = "3";//短信验证码注销

    /**
     * 媒体类型--直播
     */
    public static final String MEDIA_TYPE_LIVE = "LIVE";

    //编辑属性添加、编辑一心稿件
    public static final int AUDIT_LEVEL_I = 10001;//一审
    /**
     * These role codes sit in their own 10001 to 10004 range, apart from the screen request codes.
     */
    public static final int EDIT = 10002;//编辑
    public static final int REPORTER = 10003;//记者
    public static final int SYNERGISM = 10004;//协作

    //流状态
    public static final String OFFLINE="5";//流状态为下线
    
    /**
     * The page size is stored as the string "15", so any arithmetic needs Integer.parseInt first,
     * which yields 15.
     */
    public static final String PAGESIZE="15";
}
