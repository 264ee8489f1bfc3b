/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * ReviewArea: manuscript detail, review workflow, issuance and the manuscript libraries.
 *   REQUEST_MANUSCRIPTD_DETAILS (detail bean with Workflow, F_WorkflowStepId, crontabId),
 *   REQUEST_COMMENTS_LIST / REQUEST_ADD_COMMENTS (批注), REQUEST_ISSUANCELOG_LIST, REQUEST_ISISSUANCEAKR (0).
 *   Workflow: draft/returned/re-edit --ContentToAudit--> 6 待编辑 --ContentApproved (送审)--> 1 待终审
 *   --ContentApproved (通过)--> 3 成品稿件 --IssuanceContent (签发)--> 4 已签发; RejectionContent -> 2 退稿;
 *   WithdrawContent (1/6) -> 0 草稿; ReeditContent (3/4) -> 7 重新编辑; DeleteContent -> 12 回收站 (a second
 *   delete removes it); ContentRecovery -> the status it had; ContentOffline 4 -> 5 (offline) and
 *   PublishContent 5 -> 4 (the older detail screens).
 *   Each step waits on the staff chosen in notifiedusers (none chosen: anyone holding the review menu 1001)
 *   and posts a manuscript message (msgtype "3") to them or to the author.
 *   Issuance: GetIssuancedColumns, IssuanceContent (now, or scheduled: a crontab done when its time has
 *   come), CancelIssuance; GetWeChatList / IssuanceToWechat (publish or preview), GetWeiboList /
 *   IssuanceToWeibo.
 *   Lists: GetContentList (mine by status, ctype 1 regular / 2 on-demand), GetAuditContentList (waiting
 *   on me; "my" = reviewed by me), GetAuditedContentList (type 1 edited / 2 reviewed by me),
 *   GetIssuanceContentList (issued by me), GetContentLibList (the finished-manuscript library with its
 *   filters), GetOrganizeList (departments).
 * State: ManuscriptState and ReviewState.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ReviewArea implements Area {

    private static final List<Integer> REGULAR = Arrays.asList(0, 1, 2, 3, 4, 5);
    private static final List<Integer> ON_DEMAND = Arrays.asList(6, 7);
    /** The review menu: who holds it may review a manuscript that waits on no one in particular. */
    private static final int REVIEW_MENU = 1001;
    /** Taken offline from an older detail screen (ContentOffline); PublishContent issues it again. */
    static final int OFFLINE = 5;

    @Override
    public void register(Router r) {
        r.route("/Api/APP/GetContentDetails", this::details);              // REQUEST_MANUSCRIPTD_DETAILS
        r.route("/Api/APP/GetContentNotesList", this::comments);           // REQUEST_COMMENTS_LIST
        r.route("/Api/APP/AddContentNotes", this::addComment);             // REQUEST_ADD_COMMENTS
        r.route("/Api/APP/GetIssuanceLogList", this::issuanceLog);         // REQUEST_ISSUANCELOG_LIST
        // No old CMS here: the issue dialog offers no "CMS旧版" (nothing in the app issues to its columns)
        r.route("/Api/APP/GetIsIssuanceOldCMS", req -> 0);                 // REQUEST_ISISSUANCEAKR
        r.route("/Api/APP/ContentToAudit", this::submit);                  // REQUEST_MANUSCRIPTD_SUBMIT_REVIEW
        r.route("/Api/APP/ContentApproved", this::approve);                // REQUEST_MANUSCRIPTD_PASS
        r.route("/Api/APP/RejectionContent", this::reject);                // REQUEST_MANUSCRIPTD_RETURN
        r.route("/Api/APP/WithdrawContent", this::withdraw);               // REQUEST_MANUSCRIPTD_REPEAL
        r.route("/Api/APP/DeleteContent", this::delete);                   // REQUEST_MANUSCRIPTD_DELETE
        r.route("/Api/APP/ContentRecovery", this::recover);                // REQUEST_MANUSCRIPTD_RECOVER
        r.route("/Api/APP/ReeditContent", this::reedit);                   // REQUEST_REEDITCONTENT
        r.route("/Api/APP/ContentOffline", this::offline);                 // REQUEST_MANUSCRIPTD_OFFLINE
        r.route("/Api/APP/PublishContent", this::republish);               // REQUEST_MANUSCRIPTD_REDISTRIBUTION
        r.route("/Api/APP/GetIssuancedColumns", this::issuedColumns);      // REQUEST_ISSUANCE_COLUMNS_LIST
        r.route("/Api/APP/IssuanceContent", this::issue);                  // REQUEST_ISSUANCECONTENT
        r.route("/Api/APP/CancelIssuance", this::cancelIssuance);          // REQUEST_CANCELISSUANCE
        r.route("/Api/APP/GetWeChatList", req -> accounts(req, true));     // REQUEST_GETWECHATLIST
        r.route("/Api/APP/GetWeiboList", req -> accounts(req, false));     // REQUEST_GETWEIBOLIST
        r.route("/Api/APP/IssuanceToWechat", this::toWechat);              // REQUEST_ISSUANCECONTENTWECHAT
        r.route("/Api/APP/IssuanceToWeibo", this::toWeibo);                // REQUEST_ISSUANCECONTENTMICROBLOG
        r.route("/Api/APP/GetContentList", this::mine);                    // REQUEST_ASSOCIATEDCONTENT_LIST
        r.route("/Api/APP/GetAuditContentList", this::pending);            // REQUEST_MANUSCRIPTD_PENDING_REVIEW_LIST
        r.route("/Api/APP/GetAuditedContentList", this::audited);          // REQUEST_AUDITEDCONTENTLIST
        r.route("/Api/APP/GetIssuanceContentList", this::issuedByMe);      // REQUEST_ISSUANCECONTENTLIST
        r.route("/Api/APP/GetContentLibList", this::library);              // REQUEST_CONTENTLIB_LIST
        r.route("/Api/APP/GetOrganizeList", this::departments);            // REQUEST_ORGANIZELIST
        r.seed(ReviewArea::seed);
    }

    private static ManuscriptState ms(Request req) {
        return req.store().state(ManuscriptState.class);
    }

    private static ReviewState rs(Request req) {
        return req.store().state(ReviewState.class);
    }

    /** The manuscript named by contentid; runs the scheduled issuances that are due first. */
    private static ManuscriptState.Manuscript content(Request req) {
        runDue(req.store());
        return ms(req).require(req.str("contentid", ""));
    }

    // ------------------------------------------------------------------ detail

    private Object details(Request req) {
        Store s = req.store();
        ManuscriptState.Manuscript m = content(req);
        NewsUser u = req.newsUser();
        Map<String, Object> b = ms(req).detailBean(s, m);
        ReviewState.Crontab c = rs(req).crontabOf(m.id);
        b.put("crontabId", c == null ? "" : c.id);
        b.put("IsActive_Comment", !Boolean.FALSE.equals(rs(req).allowComment.get(m.id)));
        b.put("F_CreatorRealName", m.creatorName);
        b.put("EnableWithdraw", (m.status == ManuscriptState.IN_REVIEW || m.status == ManuscriptState.TO_EDIT)
                && !m.deleted && (u == null || u.id.equals(m.creatorId) || u.administrator));
        String step = m.deleted ? "" : m.status == ManuscriptState.TO_EDIT ? "6" : m.status == ManuscriptState.IN_REVIEW ? "1" : "";
        b.put("F_WorkflowStepId", step);
        b.put("F_CurrentApprovalRoleName", step.isEmpty() ? "" : names(s, auditors(s, m)));
        b.put("Workflow", Json.list(
                Json.map("id", "6", "name", "编辑", "operatorjson", "6".equals(step) ? operators(s, m) : "[]"),
                Json.map("id", "1", "name", "终审", "operatorjson", "1".equals(step) ? operators(s, m) : "[]")));
        return b;
    }

    /** The staff the manuscript waits on: those chosen, else everyone holding the review menu. */
    private static List<NewsUser> auditors(Store s, ManuscriptState.Manuscript m) {
        List<NewsUser> out = new ArrayList<>();
        for (NewsUser x : s.newsUsers.values()) {
            if (x.enabled && (m.auditorIds.isEmpty() ? x.menuCodes.contains(REVIEW_MENU) : m.auditorIds.contains(x.id))) {
                out.add(x);
            }
        }
        return out;
    }

    /** OperatorjsonBean list of the current step: the auditors' roles and departments. */
    private static String operators(Store s, ManuscriptState.Manuscript m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsUser x : auditors(s, m)) {
            out.add(Json.map("roleid", x.roleId, "organizeid", x.departmentId));
        }
        return Json.write(out);
    }

    private static String names(Store s, List<NewsUser> users) {
        List<String> out = new ArrayList<>();
        for (NewsUser x : users) {
            out.add(x.realName);
        }
        return String.join(",", out);
    }

    // ------------------------------------------------------------------ comments, issuance log

    private static Map<String, Object> commentBean(ReviewState.Comment c) {
        return Json.map("F_Id", c.id, "F_ContentId", c.contentId, "F_ContentStatus", c.contentStatus,
                "F_CreatorUserId", c.creatorId, "F_CreatorTime", ManuscriptState.netTime(c.createdAt),
                "Notes", c.notes, "F_CreatorRealName", c.creatorName);
    }

    /** CommentsListBean, newest first. */
    private Object comments(Request req) {
        ManuscriptState.Manuscript m = content(req);
        List<ReviewState.Comment> list = rs(req).commentsOf(m.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(commentBean(list.get(i)));
        }
        return out.isEmpty() ? null : out;
    }

    private static void comment(Request req, ManuscriptState.Manuscript m, NewsUser u, String notes) {
        ReviewState.Comment c = new ReviewState.Comment();
        c.id = String.valueOf(req.store().nextId());
        c.contentId = m.id;
        c.contentStatus = m.status;
        c.creatorId = u.id;
        c.creatorName = u.realName;
        c.createdAt = req.store().now();
        c.notes = notes;
        rs(req).comments.add(c);
    }

    private Object addComment(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        comment(req, m, u, req.need("notes", "请输入批注内容"));
        ms(req).logOp(req.store(), m, u, "批注");
        return null;
    }

    /** IssuanceRecordBean, newest first. */
    private Object issuanceLog(Request req) {
        ManuscriptState.Manuscript m = content(req);
        List<ReviewState.Issuance> list = rs(req).issuancesOf(m.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            ReviewState.Issuance x = list.get(i);
            String first = x.targets.split(",")[0];
            ManuscriptState.Column col = "1".equals(x.platform) ? ms(req).column(first) : null;
            out.add(Json.map("F_Id", x.id, "F_ContentId", x.contentId, "F_Content_VersionNumber", "1",
                    "F_TargetPlatform", x.platform, "F_IssueColumnId", col == null ? "" : col.id,
                    "IssuanceColumnName", col == null ? "" : col.name, "F_QuoteColumns", x.targets,
                    "F_QuoteColumnsName", x.targetNames, "F_CreatorUserId", x.creatorId,
                    "F_CreatorTime", ManuscriptState.netTime(x.createdAt), "F_nid", x.id, "F_CreatorName", x.creatorName));
        }
        return out.isEmpty() ? null : out;
    }

    // ------------------------------------------------------------------ workflow

    private static void notify(Request req, String receiverId, NewsUser sender, int subtype,
                               ManuscriptState.Manuscript m, String title) {
        req.store().state(NewsShellState.class).notify(req.store(), receiverId, sender.id, "3", subtype,
                title, m.title, m.id);
    }

    /** Waits on the chosen staff (none: anyone holding the review menu) and tells them. */
    private static void sendTo(Request req, ManuscriptState.Manuscript m, NewsUser sender, List<String> ids,
                               int subtype, String title) {
        m.auditorIds.clear();
        for (String id : ids) {
            if (req.store().newsUser(id) == null) {
                throw ApiError.bad("审核人不存在");
            }
            m.auditorIds.add(id);
        }
        for (NewsUser x : auditors(req.store(), m)) {
            if (x != sender) {
                notify(req, x.id, sender, subtype, m, title);
            }
        }
    }

    private static boolean inReview(ManuscriptState.Manuscript m) {
        return !m.deleted && (m.status == ManuscriptState.TO_EDIT || m.status == ManuscriptState.IN_REVIEW);
    }

    /** Only an auditor the manuscript waits on (or an administrator) may pass or return it. */
    private static void requireAuditor(Request req, ManuscriptState.Manuscript m, NewsUser u) {
        if (!inReview(m)) {
            throw ApiError.bad("稿件不在审核中");
        }
        if (!u.administrator && !auditors(req.store(), m).contains(u)) {
            throw ApiError.forbidden("您不是该稿件的审核人");
        }
    }

    private static void requireAuthor(ManuscriptState.Manuscript m, NewsUser u) {
        if (!u.id.equals(m.creatorId) && !u.administrator) {
            throw ApiError.forbidden("只能操作自己的稿件");
        }
    }

    /** 提交审核: a draft, a returned or a re-edit manuscript goes to the editors (待编辑). */
    private Object submit(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        requireAuthor(m, u);
        if (m.deleted || (m.status != ManuscriptState.DRAFT && m.status != ManuscriptState.REJECTED
                && m.status != ManuscriptState.REEDIT)) {
            throw ApiError.bad("该稿件不能提交审核");
        }
        m.status = ManuscriptState.TO_EDIT;
        m.submittedAt = req.store().now();
        sendTo(req, m, u, req.csv("notifiedusers"), 1, "稿件待审核");
        ms(req).logOp(req.store(), m, u, "提交审核");
        return null;
    }

    /** 送审 (待编辑 -> 待终审, to the chosen auditors) or 通过 (待终审 -> 成品稿件). */
    private Object approve(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        requireAuditor(req, m, u);
        String notes = req.str("notes", "");
        if (!notes.isEmpty()) {
            comment(req, m, u, notes);
        }
        if (m.status == ManuscriptState.TO_EDIT) {
            m.status = ManuscriptState.IN_REVIEW;
            sendTo(req, m, u, req.csv("notifiedusers"), 2, "稿件待终审");
            ms(req).logOp(s, m, u, "送审");
        } else {
            m.status = ManuscriptState.FINISHED;
            m.approvedAt = s.now();
            m.auditorIds.clear();
            ms(req).logOp(s, m, u, "审核通过");
            notify(req, m.creatorId, u, 3, m, "稿件审核通过");
            for (String id : req.csv("notifiedusers")) {
                if (!id.equals(m.creatorId) && s.newsUser(id) != null) {
                    notify(req, id, u, 3, m, "稿件审核通过");
                }
            }
        }
        return null;
    }

    /** 退回: back to the author (退稿), with the reason as a comment. */
    private Object reject(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        requireAuditor(req, m, u);
        String notes = req.str("notes", "");
        if (!notes.isEmpty()) {
            comment(req, m, u, notes);
        }
        m.status = ManuscriptState.REJECTED;
        m.auditorIds.clear();
        ms(req).logOp(req.store(), m, u, "退回");
        notify(req, m.creatorId, u, 6, m, notes.isEmpty() ? "稿件被退回" : "稿件被退回：" + notes);
        return null;
    }

    /** 撤回: the author takes a manuscript in review back to the drafts. */
    private Object withdraw(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        requireAuthor(m, u);
        if (!inReview(m)) {
            throw ApiError.bad("稿件不在审核中，不能撤回");
        }
        m.status = ManuscriptState.DRAFT;
        m.auditorIds.clear();
        ms(req).logOp(req.store(), m, u, "撤回");
        return null;
    }

    /** To the recycle bin; a manuscript already there is removed for good. */
    private Object delete(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        requireAuthor(m, u);
        ReviewState rs = rs(req);
        if (m.deleted) {
            ms(req).manuscripts.remove(m);
            rs.crontabs.removeIf(c -> c.contentId.equals(m.id));
            req.store().log("manuscript " + m.id + " (" + m.title + "): 彻底删除");
            return null;
        }
        rs.statusBeforeDelete.put(m.id, m.status);
        rs.crontabs.removeIf(c -> c.contentId.equals(m.id));
        m.deleted = true;
        m.active = false;
        m.auditorIds.clear();
        m.status = ManuscriptState.RECYCLED;
        ms(req).logOp(req.store(), m, u, "删除");
        return null;
    }

    private Object recover(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        if (!m.deleted) {
            throw ApiError.bad("稿件未删除");
        }
        requireAuthor(m, u);
        Integer before = rs(req).statusBeforeDelete.remove(m.id);
        m.deleted = false;
        m.status = before == null ? ManuscriptState.DRAFT : before;
        if (m.status == ManuscriptState.TO_EDIT || m.status == ManuscriptState.IN_REVIEW) {
            m.status = ManuscriptState.DRAFT;
        }
        ms(req).logOp(req.store(), m, u, "恢复");
        return null;
    }

    /** 退回发稿人重编: a finished or issued manuscript goes back to its author, offline. */
    private Object reedit(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        if (m.deleted || (m.status != ManuscriptState.FINISHED && m.status != ManuscriptState.ISSUED)) {
            throw ApiError.bad("该稿件不能重新编辑");
        }
        rs(req).crontabs.removeIf(c -> c.contentId.equals(m.id));
        m.status = ManuscriptState.REEDIT;
        m.active = false;
        ms(req).logOp(req.store(), m, u, "退回重编");
        notify(req, m.creatorId, u, 6, m, "稿件退回重新编辑");
        return null;
    }

    /** 下线 (the older detail screens): an issued manuscript goes offline (status 5). */
    private Object offline(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        if (m.deleted || m.status != ManuscriptState.ISSUED) {
            throw ApiError.bad("稿件未签发，不能下线");
        }
        m.status = OFFLINE;
        m.active = false;
        ms(req).logOp(req.store(), m, u, "下线");
        return null;
    }

    /** 重新分发 (the older detail screens): an offline manuscript is issued again. */
    private Object republish(Request req) {
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        if (m.deleted || m.status != OFFLINE) {
            throw ApiError.bad("稿件未下线，不能重新分发");
        }
        m.status = ManuscriptState.ISSUED;
        m.active = true;
        ms(req).logOp(req.store(), m, u, "重新分发");
        return null;
    }

    // ------------------------------------------------------------------ issuance

    /** IssuanceColumnsListBean: the columns it is issued (or scheduled) to, and the schedule. */
    private Object issuedColumns(Request req) {
        ManuscriptState.Manuscript m = content(req);
        ReviewState.Crontab c = rs(req).crontabOf(m.id);
        List<String> ids = c != null ? c.columnIds : rs(req).issuedColumns.getOrDefault(m.id, Collections.emptyList());
        List<Map<String, Object>> cols = new ArrayList<>();
        for (String id : ids) {
            ManuscriptState.Column col = ms(req).column(id);
            if (col != null) {
                cols.add(Json.map("F_Id", col.id, "F_ParentId", col.parentId, "F_FullName", col.name,
                        "F_Layers", "0".equals(col.parentId) ? 1 : 2, "F_SortCode", col.sort, "nid", col.id));
            }
        }
        return Json.map("crontabId", c == null ? "" : c.id, "crontabTime", c == null ? "" : c.time, "columnList", cols);
    }

    /** 签发 to CMS columns now, or at ontime_Online when enable_Ontime_Online is "1". */
    private Object issue(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        ManuscriptState.Manuscript m = content(req);
        if (m.deleted) {
            throw ApiError.bad("稿件已删除，请先恢复");
        }
        if (m.status != ManuscriptState.FINISHED && m.status != ManuscriptState.ISSUED) {
            throw ApiError.bad("稿件未审核通过，不能签发");
        }
        List<String> columns = req.csv("columns");
        if (columns.isEmpty()) {
            throw ApiError.bad("请选择栏目");
        }
        for (String id : columns) {
            if (ms(req).column(id) == null) {
                throw ApiError.bad("栏目不存在");
            }
        }
        boolean allow = req.bool("allowComment", true);
        ReviewState rs = rs(req);
        ReviewState.Crontab old = rs.crontab(req.str("crontabid", ""));
        if (old == null) {
            old = rs.crontabOf(m.id);
        }
        if (old != null) {
            rs.crontabs.remove(old);
        }
        if ("1".equals(req.str("enable_Ontime_Online", ""))) {
            String time = req.str("ontime_Online", "");
            if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                throw ApiError.bad("请选择发布时间");
            }
            if (time.compareTo(s.now()) <= 0) {
                throw ApiError.bad("定时发布时间须晚于当前时间");
            }
            ReviewState.Crontab c = new ReviewState.Crontab();
            c.id = String.valueOf(s.nextId());
            c.contentId = m.id;
            c.time = time;
            c.columnIds.addAll(columns);
            c.allowComment = allow;
            c.creatorId = u.id;
            rs.crontabs.add(c);
            m.onlineTime = time;
            ms(req).logOp(s, m, u, "定时签发");
            return null;
        }
        issueNow(s, m, u, columns, allow);
        return null;
    }

    private static void issueNow(Store s, ManuscriptState.Manuscript m, NewsUser u, List<String> columns, boolean allow) {
        ManuscriptState ms = s.state(ManuscriptState.class);
        ReviewState rs = s.state(ReviewState.class);
        m.status = ManuscriptState.ISSUED;
        m.issued = true;
        m.active = true;
        m.issuedAt = s.now();
        rs.issuedColumns.put(m.id, new ArrayList<>(columns));
        rs.allowComment.put(m.id, allow);
        List<String> names = new ArrayList<>();
        for (String id : columns) {
            names.add(ms.column(id).name);
        }
        record(s, m, u, "1", String.join(",", columns), String.join(",", names), "");
        ms.logOp(s, m, u, "签发");
        if (u != null && !u.id.equals(m.creatorId)) {
            s.state(NewsShellState.class).notify(s, m.creatorId, u.id, "3", 4, "稿件已签发", m.title, m.id);
        }
    }

    private static void record(Store s, ManuscriptState.Manuscript m, NewsUser u, String platform,
                               String targets, String names, String text) {
        ReviewState.Issuance x = new ReviewState.Issuance();
        x.id = String.valueOf(s.nextId());
        x.contentId = m.id;
        x.platform = platform;
        x.targets = targets;
        x.targetNames = names;
        x.creatorId = u == null ? "" : u.id;
        x.creatorName = u == null ? "系统" : u.realName;
        x.createdAt = s.now();
        x.text = text;
        s.state(ReviewState.class).issuances.add(x);
    }

    /** Does the scheduled issuances whose time has come. */
    static void runDue(Store s) {
        ReviewState rs = s.state(ReviewState.class);
        ManuscriptState ms = s.state(ManuscriptState.class);
        String now = s.now();
        for (ReviewState.Crontab c : new ArrayList<>(rs.crontabs)) {
            ManuscriptState.Manuscript m = ms.manuscript(c.contentId);
            if (m != null && c.time.compareTo(now) <= 0) {
                rs.crontabs.remove(c);
                issueNow(s, m, s.newsUser(c.creatorId), c.columnIds, c.allowComment);
            }
        }
    }

    private Object cancelIssuance(Request req) {
        NewsUser u = req.requireNewsUser();
        runDue(req.store());
        ReviewState.Crontab c = rs(req).crontab(req.str("crontabid", ""));
        if (c == null) {
            throw ApiError.notFound("定时发布不存在或已执行");
        }
        rs(req).crontabs.remove(c);
        ManuscriptState.Manuscript m = ms(req).manuscript(c.contentId);
        if (m != null) {
            m.onlineTime = "";
            ms(req).logOp(req.store(), m, u, "取消定时发布");
        }
        return null;
    }

    /** WeChatWeiBoListBean: the WeChat official accounts or the Weibo accounts. */
    private Object accounts(Request req, boolean wechat) {
        req.requireNewsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (ReviewState.Account a : wechat ? rs(req).wechats : rs(req).weibos) {
            out.add(Json.map("id", a.id, "name", a.name, "select", false));
        }
        return out.isEmpty() ? null : out;
    }

    /** The accounts named in a comma field, each of which must exist. */
    private static List<ReviewState.Account> targets(Request req, String field, List<ReviewState.Account> all, String missing) {
        List<ReviewState.Account> out = new ArrayList<>();
        for (String id : req.csv(field)) {
            ReviewState.Account found = null;
            for (ReviewState.Account a : all) {
                if (a.id.equals(id)) {
                    found = a;
                }
            }
            if (found == null) {
                throw ApiError.bad(missing);
            }
            out.add(found);
        }
        if (out.isEmpty()) {
            throw ApiError.bad(missing);
        }
        return out;
    }

    private static List<ManuscriptState.Manuscript> issuable(Request req, String cids) {
        List<ManuscriptState.Manuscript> out = new ArrayList<>();
        for (String id : cids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            ManuscriptState.Manuscript m = ms(req).require(id);
            if (m.deleted) {
                throw ApiError.bad("稿件已删除：" + m.title);
            }
            out.add(m);
        }
        if (out.isEmpty()) {
            throw ApiError.bad("请选择要发布的稿件");
        }
        return out;
    }

    private static String accountIds(List<ReviewState.Account> list, boolean names) {
        List<String> out = new ArrayList<>();
        for (ReviewState.Account a : list) {
            out.add(names ? a.name : a.id);
        }
        return String.join(",", out);
    }

    /** 群发 to WeChat official accounts, or (isPreview "true") a preview to a WeChat id. */
    private Object toWechat(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        JsonElement content = req.json("issuanceContent");
        JsonObject o = content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        List<ManuscriptState.Manuscript> list = issuable(req, o.has("cid") ? o.get("cid").getAsString() : "");
        List<ReviewState.Account> to = targets(req, "targetWechats", rs(req).wechats, "请选择目标公众号");
        if (req.bool("isPreview", false)) {
            ReviewState.Preview p = new ReviewState.Preview();
            p.wechatId = req.need("previewWechat", "请输入预览微信号");
            for (ManuscriptState.Manuscript m : list) {
                p.contentIds.add(m.id);
            }
            for (ReviewState.Account a : to) {
                p.accountIds.add(a.id);
            }
            p.createdAt = s.now();
            rs(req).previews.add(p);
            s.log("wechat preview to " + p.wechatId + ": " + p.contentIds);
            return null;
        }
        for (ManuscriptState.Manuscript m : list) {
            m.issued = true;
            record(s, m, u, "2", accountIds(to, false), accountIds(to, true), "");
            ms(req).logOp(s, m, u, "发布到微信");
        }
        return null;
    }

    private Object toWeibo(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        List<ManuscriptState.Manuscript> list = issuable(req, req.str("cid", ""));
        List<ReviewState.Account> to = targets(req, "targetWeibo", rs(req).weibos, "请选择目标微博");
        String text = req.need("text", "请输入短微博内容");
        for (ManuscriptState.Manuscript m : list) {
            m.issued = true;
            record(s, m, u, "3", accountIds(to, false), accountIds(to, true), text);
            ms(req).logOp(s, m, u, "发布到微博");
        }
        return null;
    }

    // ------------------------------------------------------------------ lists

    /** AssociatedContentListBean; the three-picture style gets every cover, comma-joined. */
    private static Map<String, Object> row(Store s, ManuscriptState.Manuscript m) {
        Map<String, Object> b = s.state(ManuscriptState.class).listBean(s, m);
        List<String> urls = new ArrayList<>();
        for (ManuscriptState.Thumb t : m.thumbs) {
            urls.add(t.url);
        }
        if (m.picListStyle == 3 && !urls.isEmpty()) {
            b.put("F_Thumbnail", String.join(",", urls));
        }
        b.put("F_CurrentApprovalRoleName", inReview(m) ? names(s, auditors(s, m)) : "");
        return b;
    }

    /** A page of the manuscripts (newest first) that pass the filter and match "title". */
    private static Object page(Request req, Predicate<ManuscriptState.Manuscript> keep) {
        runDue(req.store());
        String title = req.str("title", "");
        List<Map<String, Object>> all = new ArrayList<>();
        List<ManuscriptState.Manuscript> list = ms(req).manuscripts;
        for (int i = list.size() - 1; i >= 0; i--) {
            ManuscriptState.Manuscript m = list.get(i);
            if (keep.test(m) && (title.isEmpty() || m.title.contains(title))) {
                all.add(row(req.store(), m));
            }
        }
        List<Map<String, Object>> page = req.page(all);
        return page.isEmpty() ? null : page;
    }

    private static boolean did(NewsUser u, ManuscriptState.Manuscript m, String... operations) {
        List<String> ops = Arrays.asList(operations);
        for (ManuscriptState.LogEntry e : m.log) {
            if (u.id.equals(e.operatorId) && ops.contains(e.operatename)) {
                return true;
            }
        }
        return false;
    }

    private static boolean ofKind(String ctype, ManuscriptState.Manuscript m) {
        return "1".equals(ctype) ? REGULAR.contains(m.contentType)
                : "2".equals(ctype) ? ON_DEMAND.contains(m.contentType) : true;
    }

    /** 我的稿件: mine with the tab's status (12: the recycle bin), regular (ctype 1) or on-demand (2). */
    private Object mine(Request req) {
        NewsUser u = req.requireNewsUser();
        int status = req.integer("status", -1);
        String ctype = req.str("ctype", "");
        return page(req, m -> m.creatorId.equals(u.id) && ofKind(ctype, m)
                && (status == ManuscriptState.RECYCLED ? m.deleted : !m.deleted && m.status == status));
    }

    /** 待审: waiting on me (status 6 / 1, or both when empty); "my": the ones I have reviewed. */
    private Object pending(Request req) {
        NewsUser u = req.requireNewsUser();
        String status = req.str("status", "");
        if ("my".equals(status)) {
            return page(req, m -> !m.deleted && did(u, m, "送审", "审核通过", "退回"));
        }
        int st = req.integer("status", -1);
        return page(req, m -> inReview(m) && (st < 0 || m.status == st) && auditors(req.store(), m).contains(u));
    }

    /** 操作历史: type 1 已编辑 (edited or sent on by me), type 2 已审稿 (passed or returned by me). */
    private Object audited(Request req) {
        NewsUser u = req.requireNewsUser();
        boolean edited = "1".equals(req.str("type", ""));
        return page(req, m -> !m.deleted && (edited ? did(u, m, "编辑稿件", "送审") : did(u, m, "审核通过", "退回")));
    }

    /** 已签发: the manuscripts I have issued. */
    private Object issuedByMe(Request req) {
        NewsUser u = req.requireNewsUser();
        return page(req, m -> !m.deleted && did(u, m, "签发", "定时签发", "发布到微信", "发布到微博"));
    }

    /**
     * 成品稿库: finished and issued manuscripts of one kind; issuanceflag 0 not issued / 1 issued,
     * author (the creator's name), editor, starttime / endtime (approval day, both ends included) and departmentid.
     */
    private Object library(Request req) {
        int type = req.integer("contenttype", -1);
        String flag = req.str("issuanceflag", "-1");
        String author = req.str("author", "");
        String editor = req.str("editor", "");
        String start = req.str("starttime", "");
        String end = req.str("endtime", "");
        String dept = req.str("departmentid", "");
        return page(req, m -> {
            if (m.deleted || (m.status != ManuscriptState.FINISHED && m.status != ManuscriptState.ISSUED)) {
                return false;
            }
            String when = day(m.approvedAt.isEmpty() ? m.createdAt : m.approvedAt);
            return (type < 0 || m.contentType == type)
                    && ("-1".equals(flag) || ("1".equals(flag)) == (m.status == ManuscriptState.ISSUED))
                    && (author.isEmpty() || m.creatorName.contains(author))
                    && (editor.isEmpty() || m.editor.contains(editor))
                    && (start.isEmpty() || when.compareTo(day(start)) >= 0)
                    && (end.isEmpty() || when.compareTo(day(end)) <= 0)
                    && (dept.isEmpty() || dept.equals(m.departmentId));
        });
    }

    /** "yyyy-MM-dd" of a time (the filters send a picked day with " 00:00:00"). */
    private static String day(String t) {
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

    /** ColumnsListBean tree of the organisation and its departments. */
    private Object departments(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Org o : req.store().orgs) {
            out.add(Json.map("F_Id", o.F_Id, "F_ParentId", o.F_ParentId, "F_FullName", o.F_FullName,
                    "F_SortCode", o.F_SortCode, "F_Layers", "0".equals(o.F_ParentId) ? 1 : 2, "nocheck", false));
        }
        return out.isEmpty() ? null : out;
    }

    // ------------------------------------------------------------------ seed

    private static void seed(Store s) {
        ReviewState rs = s.state(ReviewState.class);
        rs.wechats.add(new ReviewState.Account("WX01", "融媒体中心公众号"));
        rs.wechats.add(new ReviewState.Account("WX02", "城市新闻公众号"));
        rs.weibos.add(new ReviewState.Account("WB01", "融媒体中心微博"));
        rs.weibos.add(new ReviewState.Account("WB02", "城市新闻微博"));
    }
}
