/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * ManuscriptState: the newsroom's manuscripts with their kind, fields and workflow state, written by
 * ManuscriptArea (release, save as, edit) and read and changed by ReviewArea (detail, review,
 * issuance, libraries). Also the columns (normal, on-demand video "222", on-demand audio "212", and
 * the old CMS issuance columns), the vote/survey activities and the picture library.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ManuscriptState {

    // ContentType: 0 image-text, 1 atlas, 2 link, 3 video, 5 live, 6 on-demand video, 7 on-demand audio.
    // Status (the app's tabs): 0 draft, 1 in review (待终审), 2 rejected (退稿), 3 finished (成品稿件),
    // 4 issued (已签发), 6 to be edited (待编辑), 7 re-edit (重新编辑), 12 recycle bin (回收站).
    public static final int DRAFT = 0;
    public static final int IN_REVIEW = 1;
    public static final int REJECTED = 2;
    public static final int FINISHED = 3;
    public static final int ISSUED = 4;
    public static final int TO_EDIT = 6;
    public static final int REEDIT = 7;
    public static final int RECYCLED = 12;

    /** One entry of linkcontent / F_LinkInfo: a picture, video or audio of the manuscript. */
    public static class Link {
        public String id = "";
        public String name = "";
        public String description = "";
        /** As the app sent it (a relative upload path; the app puts its file-preview address in front). */
        public String url = "";
        public String playerimg = "";
        public int type;
        public int playtime;
        public String thumbnailurl = "";
    }

    /** One cover (thumbnaillist / F_ThumbnailList); url relative, as sent. */
    public static class Thumb {
        public String id = "";
        public String url = "";
    }

    /** One line of the operation log (OperateLog). */
    public static class LogEntry {
        public String operatename;
        public String operatetime;
        public String operatorname;
        public String operatorId;
    }

    public static class Manuscript {
        public String id;
        public int contentType;
        /** linkcontenttype as sent. */
        public int linkType;
        public int status;
        public String title = "";
        public String subHead = "";
        public String abstractText = "";
        /** Comma-joined column ids as sent (columnid). */
        public String columnIds = "";
        public String listFlag = "";
        public String editor = "";
        public int picListStyle;
        public String onlineTime = "";
        public String offlineTime = "";
        public String watermark = "";
        public String locationAddress = "";
        public String locationPoint = "";
        public String linkTaskId = "";
        public String linkTaskName = "";
        public List<Link> links = new ArrayList<>();
        public List<Thumb> thumbs = new ArrayList<>();
        /** The rich body (HTML) of image-text manuscripts; "" for the others. */
        public String contentText = "";
        public boolean quickPublish;
        public String interactionType = "0";
        public String interactionId = "";
        /** Live manuscripts: livestatus, stream addresses and times as sent. */
        public int liveStatus;
        public String previewStream = "";
        public String reviewStream = "";
        public String linkContentId = "";
        public String liveStartTime = "";
        public String liveEndTime = "";
        /** Staff member (NewsUser id) who created it, with his department and role at that time. */
        public String creatorId = "";
        public String creatorName = "";
        public String departmentId = "";
        public String roleId = "";
        /** "yyyy-MM-dd HH:mm:ss" (Store.now()); "" when it has not happened. */
        public String createdAt = "";
        public String modifiedAt = "";
        public String submittedAt = "";
        public String approvedAt = "";
        public String issuedAt = "";
        /** In the recycle bin (F_DeleteMark); status is then RECYCLED. */
        public boolean deleted;
        /** Staff ids the manuscript waits on (notifiedusers of the last submit); empty when none. */
        public List<String> auditorIds = new ArrayList<>();
        public List<LogEntry> log = new ArrayList<>();
        /** Issued to a channel (isIssued) and online (IsActive). */
        public boolean issued;
        public boolean active;
        /** The manuscript this one was saved as a copy of ("" when it is an original). */
        public String copiedFrom = "";
    }

    /** A column (ColumnsListBean); type "" normal, "222" on-demand video, "212" on-demand audio, "akr" old CMS. */
    public static class Column {
        public String id;
        public String parentId;
        public String name;
        public int sort;
        public String type = "";
        public boolean nocheck;
    }

    /** A vote (type "1") or survey (type "2") activity with its options. */
    public static class Vote {
        public String id;
        public String title;
        public String subTitle = "";
        public String beginTime;
        public String endTime;
        public String voteType;
        public int maxSelect = 1;
        public List<Map<String, Object>> options = new ArrayList<>();
        public String createdAt;
    }

    /** A picture of the picture library. */
    public static class Picture {
        public String id;
        public String name;
        /** Relative path, as the app's lists expect (it adds its file-preview address). */
        public String url;
        public String label = "";
        public String creatorId = "";
        public String createdAt;
    }

    /** Oldest first. */
    public final List<Manuscript> manuscripts = new ArrayList<>();
    public final List<Column> columns = new ArrayList<>();
    public final List<Vote> votes = new ArrayList<>();
    public final List<Picture> pictures = new ArrayList<>();

    public Manuscript manuscript(String id) {
        for (Manuscript m : manuscripts) {
            if (m.id.equals(id == null ? "" : id.trim())) {
                return m;
            }
        }
        return null;
    }

    /** The manuscript, or 404 "稿件不存在". */
    public Manuscript require(String id) {
        Manuscript m = manuscript(id);
        if (m == null) {
            throw ApiError.notFound("稿件不存在");
        }
        return m;
    }

    public Column column(String id) {
        for (Column c : columns) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Vote vote(String id) {
        for (Vote v : votes) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    /** Comma-joined names of the manuscript's columns. */
    public String columnNames(Manuscript m) {
        StringBuilder sb = new StringBuilder();
        for (String id : m.columnIds.split(",")) {
            Column c = column(id.trim());
            if (c != null) {
                sb.append(sb.length() == 0 ? "" : ",").append(c.name);
            }
        }
        return sb.toString();
    }

    /** Adds a line to the manuscript's operation log (e.g. "提交审核", "审核通过") and marks it modified. */
    public void logOp(Store s, Manuscript m, NewsUser who, String operation) {
        LogEntry e = new LogEntry();
        e.operatename = operation;
        e.operatetime = s.now();
        e.operatorname = who == null ? "系统" : who.realName;
        e.operatorId = who == null ? "" : who.id;
        m.log.add(e);
        m.modifiedAt = e.operatetime;
        s.log("manuscript " + m.id + " (" + m.title + "): " + operation + " -> status " + m.status);
    }

    /** The server's times as the app parses them ("yyyy-MM-ddTHH:mm:ss"; a release screen's "yyyy-MM-dd HH:mm" gets ":00"). */
    public static String netTime(String t) {
        return t == null ? "" : (t.length() == 16 ? t + ":00" : t).replace(' ', 'T');
    }

    /** AssociatedContentListBean: one row of every manuscript list. */
    public Map<String, Object> listBean(Store s, Manuscript m) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("F_Id", m.id);
        b.put("F_FullName", m.title);
        b.put("F_SubHead", m.subHead);
        b.put("F_Column", m.columnIds);
        b.put("F_ContentText", m.contentText);
        b.put("Status", m.status);
        b.put("F_ApprovedTime", netTime(m.approvedAt));
        b.put("IssuanceTime", netTime(m.issuedAt));
        b.put("F_SubmissionTime", netTime(m.submittedAt));
        b.put("F_Description", m.abstractText);
        b.put("F_ListFlag", m.listFlag);
        b.put("F_Editor", m.editor);
        b.put("PicListStyle", m.picListStyle);
        b.put("isIssued", m.issued);
        b.put("F_Thumbnail", m.thumbs.isEmpty() ? "" : m.thumbs.get(0).url);
        b.put("IsActive", m.active);
        b.put("F_CreatorRealName", m.creatorName);
        b.put("Ontime_Online", m.onlineTime.isEmpty() ? null : netTime(m.onlineTime));
        b.put("ContentType", m.contentType);
        b.put("LinkType", m.linkType);
        b.put("LinkId", m.linkContentId);
        b.put("F_LocationPoint", m.locationPoint);
        b.put("F_LocationAddress", m.locationAddress);
        b.put("F_LinkContentId", m.linkContentId);
        b.put("F_CreatorTime", netTime(m.createdAt));
        b.put("F_CreatorUserId", m.creatorId);
        b.put("F_DeleteMark", m.deleted);
        b.put("F_LastModifyTime", netTime(m.modifiedAt));
        return b;
    }

    /** ManuscriptdDetailsBean: what the detail looks and the edit/save screens read. */
    public Map<String, Object> detailBean(Store s, Manuscript m) {
        Map<String, Object> b = listBean(s, m);
        NewsUser creator = s.newsUser(m.creatorId);
        b.put("F_Abstract", m.abstractText);
        b.put("F_ColumnName", columnNames(m));
        b.put("Ontime_Offline", m.offlineTime.isEmpty() ? null : netTime(m.offlineTime));
        b.put("F_CreatorDepartmentId", m.departmentId);
        b.put("F_CreatorRoleId", m.roleId);
        b.put("F_CreatorRoleName", creator == null ? "" : creator.roleName);
        b.put("F_LinkTaskID", m.linkTaskId);
        b.put("F_LinkTaskName", m.linkTaskName);
        b.put("F_InteractionType", m.interactionType);
        b.put("F_InteractionId", m.interactionId);
        Vote v = vote(m.interactionId);
        b.put("F_InteractionData", v == null ? null : Json.map("F_VoteId", v.id, "F_Title", v.title,
                "F_BeginTime", v.beginTime, "F_EndTime", v.endTime, "F_VoteType", v.voteType));
        b.put("F_LiveStatus", m.liveStatus);
        b.put("F_PreviewStreamUrl", m.previewStream);
        b.put("F_ReviewStreamUrl", m.reviewStream);
        b.put("LiveStartTime", netTime(m.liveStartTime));
        b.put("LiveEndTime", netTime(m.liveEndTime));
        b.put("F_PreviewUrl", s.baseUrl() + "wap/preview/content.html?id=" + m.id);
        b.put("EnableWithdraw", m.status == IN_REVIEW || m.status == TO_EDIT);
        b.put("EnableReedit", m.status == FINISHED || m.status == ISSUED);
        b.put("F_WorkflowStepId", m.auditorIds.isEmpty() ? "" : String.join(",", m.auditorIds));
        List<Map<String, Object>> links = new ArrayList<>();
        for (Link l : m.links) {
            links.add(Json.map("id", l.id, "name", l.name, "description", l.description, "url", l.url,
                    "playerimg", l.playerimg, "type", l.type, "playtime", l.playtime,
                    "thumbnailurl", l.thumbnailurl));
        }
        b.put("F_LinkInfo", links);
        List<Map<String, Object>> thumbs = new ArrayList<>();
        for (Thumb t : m.thumbs) {
            thumbs.add(Json.map("id", t.id, "url", t.url));
        }
        b.put("F_ThumbnailList", thumbs);
        List<Map<String, Object>> log = new ArrayList<>();
        for (LogEntry e : m.log) {
            log.add(Json.map("operatename", e.operatename, "operatetime", netTime(e.operatetime),
                    "operatorname", e.operatorname));
        }
        b.put("OperateLog", log);
        return b;
    }
}
