/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Seed: the state a fresh server starts with (on start and on every BackendServer.reset()): the
 * newsroom's organisation tree, function menus and button permissions, three staff accounts, and
 * the sign-up questionnaire of the social half. There are no social accounts: tests create them by
 * logging in, or with BackendServer.addAccount(...). Areas seed their own state with Router.seed().
 *
 * Staff accounts (password 123456 each): admin (every menu), reporter (记者 and 协同 menus),
 * editor (审核, 编辑 and 协同 menus).
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Seed {

    private Seed() {
    }

    static void run(Store s) {
        orgs(s);
        menus(s);
        staff(s);
        purposes(s);
    }

    private static void orgs(Store s) {
        s.orgs.add(new Org("O01", "0", "融媒体中心", 1));
        s.orgs.add(new Org("D01", "O01", "采访部", 1));
        s.orgs.add(new Org("D02", "O01", "编辑部", 2));
        s.orgs.add(new Org("D03", "O01", "审核部", 3));
    }

    private static void menus(Store s) {
        top(s, 10001, "审核", 1);
        top(s, 10002, "编辑", 2);
        top(s, 10003, "记者", 3);
        top(s, 10004, "协同", 4);

        fn(s, 10001, 1001, "稿件审核", 1,
                10011, "批注", 10012, "编辑", 10013, "退回", 10014, "送审",
                10015, "批注", 10016, "编辑", 10017, "退回", 10018, "通过");

        fn(s, 10003, 1003, "新建报题", 1);
        fn(s, 10003, 1020, "新增线索", 2);
        fn(s, 10003, 1004, "快速录像", 3);
        fn(s, 10003, 1005, "图文稿件", 4);
        fn(s, 10003, 1006, "图集稿件", 5);
        fn(s, 10003, 1007, "视频稿件", 6);
        fn(s, 10003, 1024, "点播稿件", 7);
        fn(s, 10003, 1008, "发起直播", 8);
        fn(s, 10003, 1017, "连线稿件", 9);
        fn(s, 10003, 1018, "直播稿件", 10);
        fn(s, 10003, 1009, "稿件管理", 11,
                10091, "删除", 10092, "编辑", 10093, "撤销", 10094, "评注", 10095, "下线",
                10096, "分配", 10097, "送审", 10098, "彻底删除", 10099, "恢复");
        fn(s, 10003, 1021, "我的选题", 12);
        fn(s, 10003, 1022, "我的线索", 13);

        fn(s, 10004, 1023, "新闻线索", 1,
                10231, "采用", 10232, "废弃", 10233, "删除", 10234, "恢复");
        fn(s, 10004, 1002, "新闻选题", 2,
                10021, "编辑", 10022, "删除", 10023, "评注", 10024, "退回", 10025, "恢复",
                10026, "选用", 10027, "彻底删除", 10028, "派发任务", 10029, "撤回");
        fn(s, 10004, 1010, "任务中心", 3,
                10101, "发布任务", 10102, "删除任务", 10103, "编辑任务", 10104, "完成任务", 10105, "终止任务",
                10106, "重新发布", 10107, "彻底删除任务", 10108, "查看任务详情", 10109, "恢复任务",
                101010, "同意完成", 101011, "拒绝完成");
        fn(s, 10004, 1013, "稿件库", 4,
                10131, "刊发", 10132, "删除", 10133, "重新编辑", 10134, "取消定时发布");
        fn(s, 10004, 1025, "点播库", 5,
                10251, "刊发", 10252, "删除", 10253, "重新编辑", 10254, "取消定时发布");
        fn(s, 10004, 1026, "图片库", 6);
        fn(s, 10004, 1016, "视频库", 7);
        fn(s, 10004, 1019, "手机直播", 8);
        fn(s, 10004, 1014, "视频连线", 9);
        fn(s, 10004, 1015, "呼叫指挥中心", 10);
        fn(s, 10004, 1012, "工作群消息", 11);
        fn(s, 10004, 1011, "智能报表", 12);
    }

    private static void top(Store s, int code, String name, int sort) {
        s.menus.add(new Menu(code, name, sort, "0", false));
    }

    /** A function menu under a top menu, followed by its buttons as (code, name) pairs. */
    private static void fn(Store s, int topCode, int code, String name, int sort, Object... buttons) {
        s.menus.add(new Menu(code, name, sort, "M" + topCode, false));
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            s.menus.add(new Menu((Integer) buttons[i], (String) buttons[i + 1], i / 2 + 1, "M" + code, true));
        }
    }

    private static void staff(Store s) {
        NewsUser admin = s.addNewsUser("admin", "123456", "管理员", "D02");
        admin.administrator = true;
        admin.enableQuickPublish = true;
        admin.mobilePhone = "13900000000";
        grantAll(s, admin, null);

        NewsUser reporter = s.addNewsUser("reporter", "123456", "张记者", "D01");
        reporter.mobilePhone = "13900000001";
        grantAll(s, reporter, Arrays.asList(10003, 10004));

        NewsUser editor = s.addNewsUser("editor", "123456", "李编辑", "D03");
        editor.mobilePhone = "13900000002";
        editor.male = false;
        grantAll(s, editor, Arrays.asList(10001, 10002, 10004));
    }

    /** Grants the top menus listed (all when null) with everything below them. */
    static void grantAll(Store s, NewsUser u, List<Integer> topCodes) {
        for (Menu m : s.menus) {
            int top = topOf(s, m);
            if (topCodes == null || topCodes.contains(top)) {
                u.menuCodes.add(m.MenuCode);
            }
        }
    }

    private static int topOf(Store s, Menu m) {
        Menu cur = m;
        while (cur != null && !"0".equals(cur.ParentID)) {
            Menu parent = null;
            for (Menu x : s.menus) {
                if (x.MenuID.equals(cur.ParentID)) {
                    parent = x;
                    break;
                }
            }
            cur = parent;
        }
        return cur == null ? 0 : cur.MenuCode;
    }

    /**
     * The three sign-up questions (UserInfosBean.extra_data.purpose for men, purpose_woman for
     * women): "answers" is the question, "questions" its choices, as LoginSelectSexActivity reads them.
     */
    private static void purposes(Store s) {
        s.purposeMan.add(question("期望关系", "长期伴侣", "短期约会", "聊得来就好"));
        s.purposeMan.add(question("喜欢的类型", "温柔体贴", "活泼开朗", "知性优雅"));
        s.purposeMan.add(question("相处方式", "一起旅行", "吃饭看电影", "线上聊天"));
        s.purposeWoman.add(question("期望关系", "长期伴侣", "短期约会", "聊得来就好"));
        s.purposeWoman.add(question("喜欢的类型", "成熟稳重", "阳光幽默", "事业有成"));
        s.purposeWoman.add(question("相处方式", "一起旅行", "吃饭看电影", "线上聊天"));
    }

    private static Map<String, Object> question(String title, String... choices) {
        return Json.map("answers", title, "questions", new ArrayList<>(Arrays.asList(choices)));
    }
}
