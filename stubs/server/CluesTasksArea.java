/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * CluesTasksArea: news clues, topics and tasks, and the organisation's people.
 *   Clues: REQUEST_ADD_EDIT_CLUES (obj; new without clueid), REQUEST_CLUES_LIST (status 0/1/2, keyword,
 *   userid = only that user's clues), REQUEST_CLUES_DETAIL, REQUEST_CLUES_USE (adopt; tells the
 *   notifiedusers), REQUEST_CLUES_NOTUSE, REQUEST_CLUES_DELETE (removes it), REQUEST_LOG.
 *   Topics: REQUEST_ADD_NEW_TOPIC (obj; new without reportid, tells the notifiedusers; editing a
 *   returned topic reports it again), REQUEST_TOPIC_LIST (status "0" every topic, "1" selected ones,
 *   "2" selected ones with no live task, "-1" any; deletemark "1" the recycle bin; title filter;
 *   with accid it is the social half's topic call and answers CommunityArea.topics),
 *   REQUEST_MYTOPIC_LIST, REQUEST_TOPIC_DETAILS, REQUEST_ADD_TO_SELECT, REQUEST_RETURN_TOPIC (the
 *   topic's task is deleted with it), REQUEST_RECOVER_TOPIC, REQUEST_DELETE_TOPIC (to the recycle
 *   bin; from there for good), REQUEST_TOPIC_ADD_COMMENTS = REQUEST_REPORTTITLENOTES (annotations).
 *   Tasks: REQUEST_TASKTYPELIST, REQUEST_ADD_OR_EDIT (obj; new without taskid; with status it is the
 *   recover screen's "release again"), REQUEST_TASK_LIST (userid = tasks the user assigned or
 *   executes; taskstatus "0" in progress; deletemark "1" the recycle bin), REQUEST_TASK_PROGRESS_LIST
 *   (in-progress tasks; with userid the user's own, to link a manuscript), REQUEST_TASK_DETAILS,
 *   REQUEST_TASK_SIGNIN (executors of a task that needs it, within 1 km of the sign-in point),
 *   REQUEST_GETTASKRECEIVEDSURE, REQUEST_FINISH_TASK (-> 5, waits for the assignor),
 *   REQUEST_TASK_AGREE (5 -> 3 finished), REQUEST_TASK_RETURN (5 -> 0), REQUEST_STOP_TASK,
 *   REQUEST_DELETE_TASK (to the recycle bin; from there for good), REQUEST_RECOVER_TASK.
 *   People: REQUEST_ORGANIZEUSERLIST (the organisation tree with its staff, isuser "1"; a name
 *   filter keeps the matching staff and their departments), REQUEST_GETUSER_LIST (staff only).
 * Action replies carry no data (the screens take their success path from an empty reply).
 * Messages go through NewsShellState.notify: topics msgtype "1" (subtype 0 new, 1 selected, 2
 * returned, 3 deleted), tasks "2" (1 assigned, 2 received, 3 changed, 4 signed in, 5 applies to
 * finish, 6 agreed, 7 returned, 8 stopped, 10 deleted), clues "6" (1 adopted, 2 not adopted, 3 deleted).
 * State: CluesTasksState.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CluesTasksArea implements Area {

    /** How far (metres) from the sign-in point a sign-in is accepted. */
    static final double SIGN_IN_RADIUS = 1000;

    @Override
    public void register(Router r) {
        r.route("/Api/APP/EditClue", this::editClue);                     // REQUEST_ADD_EDIT_CLUES
        r.route("/Api/APP/GetClueByPage", this::clueList);                // REQUEST_CLUES_LIST
        r.route("/Api/APP/GetClueDetails", this::clueDetail);             // REQUEST_CLUES_DETAIL
        r.route("/Api/APP/AdoptClue", this::adoptClue);                   // REQUEST_CLUES_USE
        r.route("/Api/APP/AbandonClue", this::abandonClue);               // REQUEST_CLUES_NOTUSE
        r.route("/Api/APP/DeleteClue", this::deleteClue);                 // REQUEST_CLUES_DELETE
        r.route("/Api/APP/WriteLog", this::writeLog);                     // REQUEST_LOG

        r.route("/Api/APP/EditReportTitle", this::editTopic);             // REQUEST_ADD_NEW_TOPIC
        r.route("/Api/APP/GetReportTitleByPage", this::topicList);        // REQUEST_TOPIC_LIST (+ the social topic call)
        r.route("/Api/APP/GetReportTitleByUser", this::myTopicList);      // REQUEST_MYTOPIC_LIST
        r.route("/Api/APP/GetReportDetails", this::topicDetail);          // REQUEST_TOPIC_DETAILS
        r.route("/Api/APP/SubmitReportTitle", this::selectTopic);         // REQUEST_ADD_TO_SELECT
        r.route("/Api/APP/ReturnReportTitle", this::returnTopic);         // REQUEST_RETURN_TOPIC
        r.route("/Api/APP/RecoverReportTitle", this::recoverTopic);       // REQUEST_RECOVER_TOPIC
        r.route("/Api/APP/DeleteReportTitle", this::deleteTopic);         // REQUEST_DELETE_TOPIC
        r.route("/Api/APP/AddReportTitleNotes", this::topicNote);         // REQUEST_TOPIC_ADD_COMMENTS, REQUEST_REPORTTITLENOTES

        r.route("/Api/APP/GetTaskTypeList", this::taskTypes);             // REQUEST_TASKTYPELIST
        r.route("/Api/APP/EditTasks", this::editTask);                    // REQUEST_ADD_OR_EDIT
        r.route("/Api/APP/GetTasksList", this::taskList);                 // REQUEST_TASK_LIST
        r.route("/Api/APP/GetExecutingTaskList", this::progressList);     // REQUEST_TASK_PROGRESS_LIST
        r.route("/Api/APP/GetTasksDetail", this::taskDetail);             // REQUEST_TASK_DETAILS
        r.route("/Api/APP/TaskRegister", this::signIn);                   // REQUEST_TASK_SIGNIN
        r.route("/Api/APP/ReceivedTasks", this::receive);                 // REQUEST_GETTASKRECEIVEDSURE
        r.route("/Api/APP/ApplyFinishTasks", this::applyFinish);          // REQUEST_FINISH_TASK
        r.route("/Api/APP/ApproveTasksApply", this::agree);               // REQUEST_TASK_AGREE
        r.route("/Api/APP/RejectTasksApply", this::reject);               // REQUEST_TASK_RETURN
        r.route("/Api/APP/StopTasks", this::stopTask);                    // REQUEST_STOP_TASK
        r.route("/Api/APP/DeleteTasks", this::deleteTask);                // REQUEST_DELETE_TASK
        r.route("/Api/APP/RecoverTasks", this::recoverTask);              // REQUEST_RECOVER_TASK

        r.route("/Api/APP/GetOrganizeUserList", this::organizeUsers);     // REQUEST_ORGANIZEUSERLIST
        r.route("/Api/APP/GetUserList", this::users);                     // REQUEST_GETUSER_LIST
    }

    // ------------------------------------------------------------------ common

    private static CluesTasksState st(Request req) {
        return req.store().state(CluesTasksState.class);
    }

    /** The server's times as the app parses them (TimeUtils.TimeStringT): "yyyy-MM-ddTHH:mm:ss". */
    private static String t(String time) {
        return time == null ? "" : time.replace(' ', 'T');
    }

    private static String nameOf(Store s, String userId) {
        NewsUser u = s.newsUser(userId);
        return u == null ? "" : u.realName;
    }

    private static void notify(Request req, String receiverId, NewsUser sender, String msgtype, int subtype,
                               String title, String content, String linkId) {
        Store s = req.store();
        if (s.newsUser(receiverId) == null || receiverId.equals(sender.id)) {
            return;
        }
        s.state(NewsShellState.class).notify(s, receiverId, sender.id, msgtype, subtype, title, content, linkId);
    }

    /** The attachments of an obj (AccessoriesBean / AccessoriesTopicBean / AccessoriesTaskBean), plus the link as type 4. */
    private static List<CluesTasksState.Attachment> attachments(Request req) {
        List<CluesTasksState.Attachment> out = new ArrayList<>();
        JsonArray arr = req.jsonArray("attachments");
        for (JsonElement e : arr) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            CluesTasksState.Attachment a = new CluesTasksState.Attachment();
            a.id = Json.text(o, "F_Id");
            if (a.id.isEmpty()) {
                a.id = String.valueOf(req.store().nextId());
            }
            a.name = Json.text(o, "F_FullName");
            a.code = Json.text(o, "F_EnCode");
            try {
                a.type = Integer.parseInt(Json.text(o, "F_Type").trim());
            } catch (NumberFormatException ex) {
                a.type = 2;
            }
            a.url = relative(req, Json.text(o, "F_Url"));
            a.memo = Json.text(o, "F_SpecialDescription").isEmpty() ? Json.text(o, "F_Memo") : Json.text(o, "F_SpecialDescription");
            if (a.type != 4) {
                out.add(a);
            }
        }
        String link = req.str("link", "");
        if (!link.isEmpty()) {
            CluesTasksState.Attachment a = new CluesTasksState.Attachment();
            a.id = String.valueOf(req.store().nextId());
            a.name = link;
            a.type = 4;
            a.url = link;
            out.add(a);
        }
        return out;
    }

    /** An upload path as stored: a URL of this server loses its base. */
    private static String relative(Request req, String url) {
        String base = req.baseUrl();
        return url != null && base != null && url.startsWith(base) ? url.substring(base.length()) : url == null ? "" : url;
    }

    /** The attachment fields the detail beans read (Clues/Topic/TaskDatails AttachmentsBean). */
    private static Map<String, Object> attachmentBean(Store s, CluesTasksState.Attachment a, String ownerKey, String ownerId) {
        String abs = a.type == 4 ? a.url : s.url(a.url);
        Map<String, Object> m = Json.map(
                "F_Id", a.id,
                "F_FullName", a.name,
                "F_EnCode", a.code,
                "F_Type", a.type,
                "F_Url", a.url,
                "F_Source_Url", a.type == 4 ? "" : abs,
                "F_Stream_Url", a.type == 0 ? abs : "",
                "F_Thumbnail_Url", a.type == 2 ? abs : "",
                "normalThumbnial", a.type == 2 ? abs : "",
                "F_PlayerImage", "",
                "Length", 0L,
                "F_SpecialDescription", a.memo,
                "F_Memo", a.memo);
        m.put(ownerKey, ownerId);
        return m;
    }

    private static List<Map<String, Object>> attachmentBeans(Store s, List<CluesTasksState.Attachment> list,
                                                             String ownerKey, String ownerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.Attachment a : list) {
            out.add(attachmentBean(s, a, ownerKey, ownerId));
        }
        return out;
    }

    private static boolean contains(String haystack, String needle) {
        return needle == null || needle.trim().isEmpty()
                || (haystack != null && haystack.toLowerCase(Locale.ROOT).contains(needle.trim().toLowerCase(Locale.ROOT)));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    // ------------------------------------------------------------------ clues

    private Object editClue(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState st = st(req);
        String title = req.need("title", "请输入标题");
        String details = req.need("details", "请输入详情");
        String id = req.str("clueid", "");
        CluesTasksState.Clue c;
        if (id.isEmpty()) {
            c = new CluesTasksState.Clue();
            c.id = String.valueOf(s.nextId());
            c.creatorId = u.id;
            c.createdAt = s.now();
            st.clues.add(c);
        } else {
            c = st.clue(id);
            if (c == null) {
                throw ApiError.notFound("线索不存在或已删除");
            }
        }
        c.title = title;
        c.details = details;
        c.source = req.str("source", "");
        c.sourceType = req.str("sourceType", "5");
        c.address = req.str("address", "");
        String coordinate = req.str("coordinate", "");
        c.coordinate = coordinate.contains("null") ? "" : coordinate;
        c.attachments = attachments(req);
        s.log("clue " + c.id + (id.isEmpty() ? " added" : " edited") + " by " + u.account + ": " + title);
        return null;
    }

    private Object clueList(Request req) {
        Store s = req.store();
        String userId = req.str("userid", "");
        String status = req.str("status", "");
        String keyword = req.str("keyword", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.Clue c : newestFirst(st(req).clues)) {
            if (!userId.isEmpty() && !userId.equals(c.creatorId)) {
                continue;
            }
            if (!status.isEmpty() && !status.equals(String.valueOf(c.status))) {
                continue;
            }
            if (!contains(c.title, keyword)) {
                continue;
            }
            out.add(clueBean(s, c));
        }
        return req.page(out);
    }

    /** CluesListBean / CluesDetailBean.ClueBean. */
    private static Map<String, Object> clueBean(Store s, CluesTasksState.Clue c) {
        return Json.map(
                "F_Id", c.id,
                "F_FullName", c.title,
                "F_EnCode", "",
                "F_Source", c.source,
                "F_DetailInfo", c.details,
                "F_Address", c.address,
                "F_Coordinate", c.coordinate,
                "F_Status", c.status,
                "F_CreatorUserId", c.creatorId,
                "F_CreatorTime", t(c.createdAt),
                "F_DeleteMark", false,
                "F_Type", 0,
                "F_AdoptTime", t(c.adoptTime),
                "F_AdoptUserId", c.adoptUserId,
                "CreatorName", nameOf(s, c.creatorId),
                "AdoptorName", nameOf(s, c.adoptUserId),
                "F_SourceType", c.sourceType);
    }

    private static CluesTasksState.Clue requireClue(Request req) {
        CluesTasksState.Clue c = st(req).clue(req.str("clueId", req.str("clueid", "")));
        if (c == null) {
            throw ApiError.notFound("线索不存在或已删除");
        }
        return c;
    }

    private Object clueDetail(Request req) {
        CluesTasksState.Clue c = requireClue(req);
        return Json.map("clue", clueBean(req.store(), c),
                "attachments", attachmentBeans(req.store(), c.attachments, "F_ReportTitelId", c.id));
    }

    private Object adoptClue(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Clue c = requireClue(req);
        if (c.status == 1) {
            throw ApiError.bad("该线索已被采用");
        }
        c.status = 1;
        c.adoptUserId = u.id;
        c.adoptTime = req.store().now();
        Set<String> told = new LinkedHashSet<>(req.csv("notifiedusers"));
        told.add(c.creatorId);
        for (String id : told) {
            notify(req, id, u, "6", 1, "线索已采用", u.realName + "采用了线索：" + c.title, c.id);
        }
        req.store().log("clue " + c.id + " adopted by " + u.account);
        return null;
    }

    private Object abandonClue(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Clue c = requireClue(req);
        c.status = 2;
        notify(req, c.creatorId, u, "6", 2, "线索未采用", u.realName + "未采用线索：" + c.title, c.id);
        req.store().log("clue " + c.id + " not adopted by " + u.account);
        return null;
    }

    private Object deleteClue(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Clue c = requireClue(req);
        st(req).clues.remove(c);
        notify(req, c.creatorId, u, "6", 3, "线索已删除", u.realName + "删除了线索：" + c.title, c.id);
        req.store().log("clue " + c.id + " deleted by " + u.account);
        return null;
    }

    private Object writeLog(Request req) {
        String line = "app log (type " + req.str("logtype", "") + "): " + req.str("content", "");
        st(req).appLog.add(line);
        req.store().log(line);
        return null;
    }

    // ------------------------------------------------------------------ topics

    private Object editTopic(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState st = st(req);
        String title = req.need("title", "请输入标题");
        String details = req.need("details", "请输入详情");
        String id = req.str("reportid", "");
        CluesTasksState.Topic p;
        if (id.isEmpty()) {
            p = new CluesTasksState.Topic();
            p.id = String.valueOf(s.nextId());
            p.creatorId = u.id;
            p.createdAt = s.now();
            st.topics.add(p);
        } else {
            p = st.topic(id);
            if (p == null || p.deleted) {
                throw ApiError.notFound("选题不存在或已删除");
            }
            if (p.status == 5) {
                p.status = 0;
            }
        }
        p.title = title;
        p.details = details;
        p.remarks = req.str("description", "");
        p.attachments = attachments(req);
        for (String receiver : req.csv("notifiedusers")) {
            if (!p.notified.contains(receiver) && s.newsUser(receiver) != null) {
                p.notified.add(receiver);
                notify(req, receiver, u, "1", 0, "新的报题", u.realName + "报题：" + title, p.id);
            }
        }
        s.log("topic " + p.id + (id.isEmpty() ? " added" : " edited") + " by " + u.account + ": " + title);
        return null;
    }

    /** TopicListBean. */
    private static Map<String, Object> topicBean(Store s, CluesTasksState st, CluesTasksState.Topic p) {
        return Json.map(
                "F_Id", p.id,
                "F_FullName", p.title,
                "F_EnCode", "",
                "F_DetailInfo", p.details,
                "F_SpecialDescription", p.remarks,
                "Status", st.status(s, p),
                "Order", 0,
                "F_CreatorTime", t(p.createdAt),
                "F_CreatorUserId", p.creatorId,
                "F_SelectorUserId", p.selectorId,
                "F_SelectorTime", t(p.selectorTime.isEmpty() ? p.createdAt : p.selectorTime),
                "IsActive", true,
                "F_DeleteMark", p.deleted,
                "F_DeleteUserId", p.deleteUserId,
                "F_DeleteTime", t(p.deleteTime),
                "F_LastModifyUserId", "",
                "F_LastModifyTime", "",
                "Reserve1", "",
                "Reserve2", "",
                "CreatorName", nameOf(s, p.creatorId));
    }

    private Object topicList(Request req) {
        if (req.has("accid")) {
            return CommunityArea.topics(req);
        }
        Store s = req.store();
        CluesTasksState st = st(req);
        String status = req.str("status", "-1");
        boolean bin = "1".equals(req.str("deletemark", "0"));
        String title = req.str("title", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.Topic p : newestFirst(st.topics)) {
            if (p.deleted != bin || !contains(p.title, title)) {
                continue;
            }
            int ps = st.status(s, p);
            boolean keep;
            switch (status) {
                case "1":
                    keep = ps >= 1 && ps <= 4;
                    break;
                case "2":
                    keep = ps == 1 || ps == 3;
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                out.add(topicBean(s, st, p));
            }
        }
        return req.page(out);
    }

    private Object myTopicList(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState st = st(req);
        boolean bin = "1".equals(req.str("deletemark", "0"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.Topic p : newestFirst(st.topics)) {
            if (p.creatorId.equals(u.id) && p.deleted == bin) {
                out.add(topicBean(s, st, p));
            }
        }
        return req.page(out);
    }

    private static CluesTasksState.Topic requireTopic(Request req) {
        CluesTasksState.Topic p = st(req).topic(req.str("reportid", req.str("reportId", "")));
        if (p == null) {
            throw ApiError.notFound("选题不存在或已删除");
        }
        return p;
    }

    private Object topicDetail(Request req) {
        Store s = req.store();
        CluesTasksState st = st(req);
        CluesTasksState.Topic p = requireTopic(req);
        Map<String, Object> title = topicBean(s, st, p);
        title.put("Reserve3", "");
        CluesTasksState.Task task = p.taskId.isEmpty() ? null : st.task(p.taskId);
        title.put("TaskId", task == null || task.deleted ? "" : task.id);
        List<Map<String, Object>> notes = new ArrayList<>();
        for (CluesTasksState.Note n : p.notes) {
            notes.add(Json.map("F_Id", n.id, "F_ReportTitle_Id", p.id, "F_ReportTitle_Status", n.topicStatus,
                    "F_CreatorUserId", n.userId, "F_CreatorTime", t(n.createdAt),
                    "F_CreatorRealName", n.realName, "Notes", n.text));
        }
        return Json.map("notes", notes, "reportTitle", title,
                "attachments", attachmentBeans(s, p.attachments, "F_ReportTitelId", p.id));
    }

    private static void addNote(Request req, CluesTasksState.Topic p, NewsUser u, String text) {
        CluesTasksState.Note n = new CluesTasksState.Note();
        n.id = String.valueOf(req.store().nextId());
        n.userId = u.id;
        n.realName = u.realName;
        n.text = text;
        n.topicStatus = st(req).status(req.store(), p);
        n.createdAt = req.store().now();
        p.notes.add(n);
    }

    private Object selectTopic(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Topic p = requireTopic(req);
        if (p.deleted || st(req).status(req.store(), p) != 0) {
            throw ApiError.bad("该选题不能加入选题库");
        }
        p.status = 1;
        p.selectorId = u.id;
        p.selectorTime = req.store().now();
        notify(req, p.creatorId, u, "1", 1, "报题已入选", u.realName + "将报题加入选题库：" + p.title, p.id);
        req.store().log("topic " + p.id + " selected by " + u.account);
        return null;
    }

    private Object returnTopic(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState st = st(req);
        CluesTasksState.Topic p = requireTopic(req);
        int ps = st.status(s, p);
        if (p.deleted || ps == 0 || ps == 5 || ps == 4) {
            throw ApiError.bad("该选题不能退回");
        }
        CluesTasksState.Task task = p.taskId.isEmpty() ? null : st.task(p.taskId);
        if (task != null && !task.deleted) {
            task.deleted = true;
            task.deleteTime = s.now();
            for (String ex : task.executorIds) {
                notify(req, ex, u, "2", 10, "任务已删除", "选题退回，任务已删除：" + task.title, task.id);
            }
        }
        p.taskId = "";
        p.status = 5;
        String notes = req.str("notes", "");
        addNote(req, p, u, notes.isEmpty() ? "退回" : "退回：" + notes);
        notify(req, p.creatorId, u, "1", 2, "报题被退回", notes.isEmpty() ? p.title : notes, p.id);
        s.log("topic " + p.id + " returned by " + u.account);
        return null;
    }

    private Object recoverTopic(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Topic p = requireTopic(req);
        if (!p.deleted) {
            throw ApiError.bad("该选题不在回收站中");
        }
        p.deleted = false;
        p.deleteTime = "";
        p.deleteUserId = "";
        req.store().log("topic " + p.id + " recovered by " + u.account);
        return null;
    }

    private Object deleteTopic(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Topic p = requireTopic(req);
        if (p.deleted) {
            st(req).topics.remove(p);
            req.store().log("topic " + p.id + " removed for good by " + u.account);
            return null;
        }
        p.deleted = true;
        p.deleteTime = req.store().now();
        p.deleteUserId = u.id;
        notify(req, p.creatorId, u, "1", 3, "报题已删除", u.realName + "删除了报题：" + p.title, p.id);
        req.store().log("topic " + p.id + " deleted by " + u.account);
        return null;
    }

    private Object topicNote(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Topic p = requireTopic(req);
        addNote(req, p, u, req.need("notes", "请输入批注内容"));
        req.store().log("topic " + p.id + " annotated by " + u.account);
        return null;
    }

    // ------------------------------------------------------------------ tasks

    private Object taskTypes(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.TaskType t : st(req).taskTypes) {
            out.add(Json.map("F_Id", t.id, "F_ItemName", t.name, "select", false));
        }
        return out;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" as stored; "" when absent. */
    private static String time(Request req, String name) {
        String v = req.str(name, "");
        if (v.length() == 16) {
            v = v + ":00";
        }
        return v.replace('T', ' ');
    }

    private Object editTask(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState st = st(req);
        String title = req.need("title", "请输入标题");
        String details = req.need("details", "请输入详情");
        List<String> executors = new ArrayList<>();
        for (String id : req.csv("exector")) {
            if (s.newsUser(id) == null) {
                throw ApiError.bad("指派人员不存在");
            }
            if (!executors.contains(id)) {
                executors.add(id);
            }
        }
        if (executors.isEmpty()) {
            throw ApiError.bad("请选择指派人员");
        }
        String start = time(req, "assignortime");
        String deadline = time(req, "deadline");
        if (start.isEmpty() || deadline.isEmpty()) {
            throw ApiError.bad("请选择时间");
        }
        if (deadline.compareTo(start) <= 0) {
            throw ApiError.bad("截止时间须晚于开始时间");
        }
        String id = req.str("taskid", "");
        boolean recover = req.has("status") && !id.isEmpty();
        CluesTasksState.Task task;
        List<String> before = new ArrayList<>();
        if (id.isEmpty()) {
            task = new CluesTasksState.Task();
            task.id = String.valueOf(s.nextId());
            task.assignorId = u.id;
            task.createdAt = s.now();
            st.tasks.add(task);
        } else {
            task = st.task(id);
            if (task == null) {
                throw ApiError.notFound("任务不存在或已删除");
            }
            before.addAll(task.executorIds);
        }
        task.title = title;
        task.details = details;
        task.remarks = req.str("description", "");
        task.typeIds = req.csv("tasktype");
        task.startTime = start;
        task.deadline = deadline;
        task.executorIds = executors;
        task.received.retainAll(executors);
        task.signedIn.keySet().retainAll(executors);
        task.needRegister = req.bool("needregister", false);
        task.registerAddress = req.str("registeraddress", "");
        task.registerPoint = req.str("registerpoint", "");
        task.attachments = attachments(req);
        task.modifiedAt = s.now();
        if (recover) {
            task.status = 0;
            task.deleted = false;
            task.deleteTime = "";
            task.contentIds.clear();
            task.applyFinishTime = "";
            task.signedIn.clear();
        }
        String topicId = req.str("reportid", "");
        if (!topicId.equals(task.topicId)) {
            CluesTasksState.Topic old = st.topic(task.topicId);
            if (old != null && old.taskId.equals(task.id)) {
                old.taskId = "";
            }
            task.topicId = "";
        }
        CluesTasksState.Topic topic = st.topic(topicId);
        if (topic != null && !topic.deleted) {
            task.topicId = topic.id;
            topic.taskId = task.id;
            topic.status = 1;
        }
        for (String ex : executors) {
            boolean fresh = id.isEmpty() || recover || !before.contains(ex);
            notify(req, ex, u, "2", fresh ? 1 : 3, fresh ? "新的任务" : "任务有变更",
                    (fresh ? u.realName + "给您指派了任务：" : "任务已修改：") + title, task.id);
        }
        s.log("task " + task.id + (id.isEmpty() ? " released" : recover ? " released again" : " edited")
                + " by " + u.account + ": " + title);
        return null;
    }

    private static List<String> names(Store s, List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            out.add(nameOf(s, id));
        }
        return out;
    }

    /** TaskListBean. */
    private static Map<String, Object> taskListBean(Store s, CluesTasksState st, CluesTasksState.Task task) {
        List<Map<String, Object>> executors = new ArrayList<>();
        for (String ex : task.executorIds) {
            executors.add(Json.map("name", nameOf(s, ex), "received", task.received.contains(ex)));
        }
        return Json.map(
                "id", task.id,
                "name", task.title,
                "assignor", nameOf(s, task.assignorId),
                "executor", String.join(",", names(s, task.executorIds)),
                "createtime", t(task.createdAt),
                "taskstatus", st.status(s, task),
                "executorlist", executors);
    }

    private static boolean inProgress(int status) {
        return status == 0 || status == 4 || status == 5;
    }

    private Object taskList(Request req) {
        Store s = req.store();
        CluesTasksState st = st(req);
        String userId = req.str("userid", "");
        boolean bin = "1".equals(req.str("deletemark", "0"));
        String status = req.str("taskstatus", "-1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.Task task : newestFirst(st.tasks)) {
            if (task.deleted != bin) {
                continue;
            }
            if (!userId.isEmpty() && !userId.equals(task.assignorId) && !task.executorIds.contains(userId)) {
                continue;
            }
            int ts = st.status(s, task);
            if ("0".equals(status) ? !inProgress(ts) : !"-1".equals(status) && !status.equals(String.valueOf(ts))) {
                continue;
            }
            out.add(taskListBean(s, st, task));
        }
        return req.page(out);
    }

    /** TaskProgressListBean (also the task part of TaskDatailsBean). */
    private static Map<String, Object> taskBean(Store s, CluesTasksState st, CluesTasksState.Task task) {
        Map<String, Object> m = Json.map(
                "F_Id", task.id,
                "F_FullName", task.title,
                "F_EnCode", "",
                "F_Type", String.join(",", task.typeIds),
                "F_Assignor", task.assignorId,
                "F_AssignorTime", t(task.startTime),
                "F_Executor", String.join(",", task.executorIds),
                "F_LinkReportTitle_Id", task.topicId,
                "F_TaskDetail", task.details,
                "F_SpecialDescription", task.remarks,
                "Staus", 0,
                "IsNeedRegister", task.needRegister,
                "F_RegisterAddress", task.registerAddress,
                "F_RegisterPoint", task.registerPoint,
                "RegisterStatus", task.signedIn.isEmpty() ? 0 : 1,
                "F_RegisterTime", task.signedIn.isEmpty() ? "" : t(task.signedIn.values().iterator().next()),
                "F_TaskStatus", st.status(s, task),
                "F_CreatorTime", t(task.createdAt),
                "F_CreatorUserId", task.assignorId,
                "IsActive", true,
                "F_DeleteMark", task.deleted,
                "F_DeleteUserId", "",
                "F_DeleteTime", t(task.deleteTime),
                "F_LastModifyUserId", "",
                "F_LastModifyTime", t(task.modifiedAt),
                "F_Memo", "",
                "F_Deadline", t(task.deadline));
        return m;
    }

    private Object progressList(Request req) {
        Store s = req.store();
        CluesTasksState st = st(req);
        String userId = req.str("userid", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (CluesTasksState.Task task : newestFirst(st.tasks)) {
            if (task.deleted || !inProgress(st.status(s, task))) {
                continue;
            }
            if (!userId.isEmpty() && !task.executorIds.contains(userId) && !userId.equals(task.assignorId)) {
                continue;
            }
            Map<String, Object> m = taskBean(s, st, task);
            m.put("ExecutorName", String.join(",", names(s, task.executorIds)));
            m.put("AssignorName", nameOf(s, task.assignorId));
            out.add(m);
        }
        return out;
    }

    private static CluesTasksState.Task requireTask(Request req) {
        CluesTasksState.Task task = st(req).task(req.str("taskid", ""));
        if (task == null) {
            throw ApiError.notFound("任务不存在或已删除");
        }
        return task;
    }

    private Object taskDetail(Request req) {
        Store s = req.store();
        CluesTasksState st = st(req);
        CluesTasksState.Task task = requireTask(req);
        List<Map<String, Object>> executors = new ArrayList<>();
        for (String ex : task.executorIds) {
            executors.add(Json.map("userid", ex, "realname", nameOf(s, ex), "received", task.received.contains(ex)));
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (String typeId : task.typeIds) {
            CluesTasksState.TaskType type = st.taskType(typeId);
            if (type != null) {
                types.add(Json.map("F_Id", type.id, "F_ItemName", type.name));
            }
        }
        List<Map<String, Object>> linked = new ArrayList<>();
        ManuscriptState ms = s.state(ManuscriptState.class);
        for (String cid : task.contentIds) {
            ManuscriptState.Manuscript m = ms.manuscript(cid);
            if (m != null) {
                linked.add(Json.map("contentid", m.id, "contentType", String.valueOf(m.contentType),
                        "contentName", m.title, "contentLinkUrl", s.baseUrl() + "wap/preview/content.html?id=" + m.id));
            }
        }
        CluesTasksState.Topic topic = st.topic(task.topicId);
        Map<String, Object> first = linked.isEmpty() ? null : linked.get(0);
        return Json.map(
                "task", taskBean(s, st, task),
                "assignorName", nameOf(s, task.assignorId),
                "reportTitleName", topic == null ? "" : topic.title,
                "executorName", String.join(",", names(s, task.executorIds)),
                "attachments", attachmentBeans(s, task.attachments, "F_Task_Id", task.id),
                "executor", executors,
                "contentType", first == null ? 0 : Integer.parseInt((String) first.get("contentType")),
                "contentName", first == null ? "" : first.get("contentName"),
                "contentLinkUrl", first == null ? "" : first.get("contentLinkUrl"),
                "urlpath", s.baseUrl(),
                "linkcontent", linked,
                "applyFinishTime", t(task.applyFinishTime),
                "typeinfo", types);
    }

    private static void requireLive(CluesTasksState.Task task) {
        if (task.deleted) {
            throw ApiError.bad("任务已在回收站中");
        }
    }

    private Object signIn(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState.Task task = requireTask(req);
        requireLive(task);
        if (!task.executorIds.contains(u.id)) {
            throw ApiError.forbidden("您不是该任务的执行人");
        }
        if (!task.needRegister) {
            throw ApiError.bad("该任务无需签到");
        }
        double[] here = point(req.str("position", ""));
        if (here == null) {
            throw ApiError.bad("未获取到位置信息");
        }
        double[] target = point(task.registerPoint);
        if (target != null && distance(here, target) > SIGN_IN_RADIUS) {
            throw ApiError.bad("不在签到范围内，请到达签到地点后再签到");
        }
        task.signedIn.put(u.id, s.now());
        notify(req, task.assignorId, u, "2", 4, "任务已签到", u.realName + "已签到：" + task.title, task.id);
        s.log("task " + task.id + " signed in by " + u.account + " at " + req.str("position", ""));
        return null;
    }

    /** "lng,lat" as {lng, lat}, or null. */
    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lng = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double r = 6371000;
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private Object receive(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Task task = requireTask(req);
        requireLive(task);
        if (!task.executorIds.contains(u.id)) {
            throw ApiError.forbidden("您不是该任务的执行人");
        }
        if (!task.received.add(u.id)) {
            throw ApiError.bad("该任务已经确认，无需再确认");
        }
        String message = req.str("message", "");
        notify(req, task.assignorId, u, "2", 2, "任务已确认接收",
                u.realName + "已确认接收任务：" + task.title + (message.isEmpty() ? "" : "（" + message + "）"), task.id);
        req.store().log("task " + task.id + " received by " + u.account);
        return null;
    }

    private Object applyFinish(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState st = st(req);
        CluesTasksState.Task task = requireTask(req);
        requireLive(task);
        int ts = st.status(s, task);
        if (ts != 0 && ts != 1 && ts != 4) {
            throw ApiError.bad(ts == 5 ? "任务已申请完成，请等待审核" : "该任务不能完成");
        }
        if (task.needRegister && task.signedIn.isEmpty()) {
            throw ApiError.bad("请先签到");
        }
        ManuscriptState ms = s.state(ManuscriptState.class);
        task.contentIds.clear();
        for (String cid : req.csv("contentid")) {
            ManuscriptState.Manuscript m = ms.manuscript(cid);
            if (m == null) {
                throw ApiError.notFound("关联的稿件不存在");
            }
            task.contentIds.add(cid);
            m.linkTaskId = task.id;
            m.linkTaskName = task.title;
        }
        task.status = 5;
        task.applyFinishTime = s.now();
        notify(req, task.assignorId, u, "2", 5, "任务申请完成", u.realName + "申请完成任务：" + task.title, task.id);
        s.log("task " + task.id + " applied to finish by " + u.account + " with " + task.contentIds);
        return null;
    }

    private static CluesTasksState.Task requireApplied(Request req) {
        CluesTasksState.Task task = requireTask(req);
        requireLive(task);
        if (task.status != 5) {
            throw ApiError.bad("该任务没有待审核的完成申请");
        }
        return task;
    }

    private Object agree(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Task task = requireApplied(req);
        task.status = 3;
        String notes = req.str("notes", "");
        for (String ex : task.executorIds) {
            notify(req, ex, u, "2", 6, "任务完成申请已通过", notes.isEmpty() ? task.title : notes, task.id);
        }
        req.store().log("task " + task.id + " finished, agreed by " + u.account);
        return null;
    }

    private Object reject(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Task task = requireApplied(req);
        task.status = 0;
        task.applyFinishTime = "";
        String notes = req.str("notes", "");
        for (String ex : task.executorIds) {
            notify(req, ex, u, "2", 7, "任务完成申请被退回", notes.isEmpty() ? task.title : notes, task.id);
        }
        req.store().log("task " + task.id + " finish returned by " + u.account);
        return null;
    }

    private Object stopTask(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState.Task task = requireTask(req);
        requireLive(task);
        int ts = st(req).status(s, task);
        if (ts == 2 || ts == 3) {
            throw ApiError.bad("该任务已结束");
        }
        task.status = 2;
        for (String ex : task.executorIds) {
            notify(req, ex, u, "2", 8, "任务已终止", task.title, task.id);
        }
        s.log("task " + task.id + " stopped by " + u.account);
        return null;
    }

    private Object deleteTask(Request req) {
        NewsUser u = req.requireNewsUser();
        Store s = req.store();
        CluesTasksState.Task task = requireTask(req);
        if (task.deleted) {
            st(req).tasks.remove(task);
            s.log("task " + task.id + " removed for good by " + u.account);
            return null;
        }
        task.deleted = true;
        task.deleteTime = s.now();
        for (String ex : task.executorIds) {
            notify(req, ex, u, "2", 10, "任务已删除", task.title, task.id);
        }
        s.log("task " + task.id + " deleted by " + u.account);
        return null;
    }

    private Object recoverTask(Request req) {
        NewsUser u = req.requireNewsUser();
        CluesTasksState.Task task = requireTask(req);
        if (!task.deleted) {
            throw ApiError.bad("该任务不在回收站中");
        }
        task.deleted = false;
        task.deleteTime = "";
        req.store().log("task " + task.id + " recovered by " + u.account);
        return null;
    }

    // ------------------------------------------------------------------ people

    /** UserListBean of a staff member. */
    private static Map<String, Object> userBean(NewsUser u) {
        return Json.map("id", u.id, "parentId", u.departmentId, "text", u.realName, "isuser", "1",
                "rolename", u.roleName);
    }

    private Object organizeUsers(Request req) {
        Store s = req.store();
        String name = req.str("userRealname", "");
        List<Map<String, Object>> people = new ArrayList<>();
        Set<String> wanted = new LinkedHashSet<>();
        for (NewsUser u : s.newsUsers.values()) {
            if (u.enabled && contains(u.realName, name)) {
                people.add(userBean(u));
                for (Org o = s.org(u.departmentId); o != null && wanted.add(o.F_Id); o = s.org(o.F_ParentId)) {
                    // the departments above the person
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Org o : s.orgs) {
            if (name.isEmpty() || wanted.contains(o.F_Id)) {
                out.add(Json.map("id", o.F_Id, "parentId", o.F_ParentId, "text", o.F_FullName, "isuser", "0",
                        "rolename", ""));
            }
        }
        out.addAll(people);
        return out;
    }

    private Object users(Request req) {
        String name = req.str("userRealname", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsUser u : req.store().newsUsers.values()) {
            if (u.enabled && contains(u.realName, name)) {
                out.add(userBean(u));
            }
        }
        return out;
    }
}
